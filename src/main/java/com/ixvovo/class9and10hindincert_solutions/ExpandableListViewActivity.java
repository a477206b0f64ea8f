/*
 * Shows a two-level list of groups and chapters and opens the tapped chapter in
 * FullScreenActivity. onCreate must call prepareListData before it creates the adapter, because
 * the adapter is given listDataHeader and listDataChild, and ChildClickListener reads the same two
 * fields to find the tapped chapter. A banner ad is loaded into the banner_container view. Each
 * chapter tap also loads an interstitial through Facebook_Interstial, and a StartApp ad is shown
 * if that load fails. onDestroy releases the banner and any interstitial still held.
 */
package com.ixvovo.class9and10hindincert_solutions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.ixvovo.class9and10hindincert_solutions.adapter.ExpandableListAdapter;
import com.ixvovo.class9and10hindincert_solutions.model.Chapter;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Obfuscate
public class ExpandableListViewActivity extends Activity {
    /**
     * Built once in onCreate from the header list and child map, and shared by reference with
     * them.
     */
    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group titles in display order: index i is the groupPosition that the list view reports, and
     * each title is also the key used to look up that group's chapters in listDataChild.
     */
    private List<String> listDataHeader;
    /**
     * Maps each group title to its chapters. Because titles are the keys, two equal titles would
     * share one entry, and the later put would replace the earlier chapter list.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    /**
     * Created and added to the layout in onCreate. onDestroy calls destroy on it without a null
     * check, so it depends on onCreate having reached the AdView creation.
     */
    private AdView mAdView;
    /**
     * btnbacklist is bound in onCreate to the back icon, and a click on it triggers normal back
     * navigation.
     */
    TextView btnbacklist, btn_favo, btn_moreapps;

    /**
     * Keeps the latest interstitial so that it can be destroyed before it is replaced, and again
     * in onDestroy.
     */
    private InterstitialAd mInterstitial;

    /**
     * Every call destroys the previous interstitial and replaces mInterstitial with a new one.
     */
    public void Facebook_Interstial() {
        // Releasing the old ad first means only one interstitial stays alive when the user opens
        // several chapters in a row.
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        mInterstitial = new InterstitialAd(this, getString(R.string.FB_publisher_interstitial_id));
        mInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // When loading fails, a StartApp ad is shown instead, using the application
                // context rather than this activity.
                StartAppAd.showAd(getApplicationContext());
            }

            // The ad shows itself as soon as loading finishes, so one call to Facebook_Interstial
            // both loads and displays it.
            @Override
            public void onAdLoaded(Ad ad) {
                ((InterstitialAd) ad).show();
            }

            // Click, impression, display and dismiss events need no handling here.
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        // Loading is asynchronous, and the result arrives later through onAdLoaded or onError
        // above.
        mInterstitial.loadAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandablelistview);
        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        expListView = findViewById(R.id.expListView);
        btnbacklist = findViewById(R.id.btn_backiconlist);

        // Must run before the adapter is built, because the adapter receives the two collections
        // that this call fills.
        prepareListData();

        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        expListView.setAdapter(listAdapter);

        // The banner is created in code with a 50-unit-high size and then added to the container
        // from the layout.
        mAdView = new AdView(this, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.loadAd();

        // The group click listener returns false, so the list view still expands and collapses
        // groups itself.
        expListView.setOnGroupClickListener(new GroupClickListener());

        expListView.setOnGroupExpandListener(new GroupExpandListener());

        expListView.setOnGroupCollapseListener(new GroupCollapseListener());

        // A tap on a chapter row opens that chapter and requests an interstitial.
        expListView.setOnChildClickListener(new ChildClickListener());

        btnbacklist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown runs.
        mAdView.destroy();
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        super.onDestroy();
    }

    private void prepareListData() {
        // Both collections are built from scratch, so the adapter sees only the entries added
        // below.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Five group titles are looked up by index, and their insertion order fixes group
        // positions 0 to 4.
        listDataHeader.add(Deobfuscator.getString(8));
        listDataHeader.add(Deobfuscator.getString(9));
        listDataHeader.add(Deobfuscator.getString(10));
        listDataHeader.add(Deobfuscator.getString(11));
        listDataHeader.add(Deobfuscator.getString(12));

        // Adding child data

        List<Chapter> firstGroup = new ArrayList<Chapter>();
        // Each Chapter is built from two looked-up strings. ChildClickListener later reads them
        // back through getFilePath and getFileDisplayName.
        firstGroup.add(new Chapter(Deobfuscator.getString(13), Deobfuscator.getString(14)));
        firstGroup.add(new Chapter(Deobfuscator.getString(15), Deobfuscator.getString(16)));
        firstGroup.add(new Chapter(Deobfuscator.getString(17), Deobfuscator.getString(18)));
        firstGroup.add(new Chapter(Deobfuscator.getString(19), Deobfuscator.getString(20)));
        firstGroup.add(new Chapter(Deobfuscator.getString(21), Deobfuscator.getString(22)));

        // The second group holds seventeen chapters, from string indices 23 to 56 in pairs.
        List<Chapter> secondGroup = new ArrayList<Chapter>();
        secondGroup.add(new Chapter(Deobfuscator.getString(23), Deobfuscator.getString(24)));
        secondGroup.add(new Chapter(Deobfuscator.getString(25), Deobfuscator.getString(26)));
        secondGroup.add(new Chapter(Deobfuscator.getString(27), Deobfuscator.getString(28)));
        secondGroup.add(new Chapter(Deobfuscator.getString(29), Deobfuscator.getString(30)));
        secondGroup.add(new Chapter(Deobfuscator.getString(31), Deobfuscator.getString(32)));
        secondGroup.add(new Chapter(Deobfuscator.getString(33), Deobfuscator.getString(34)));
        secondGroup.add(new Chapter(Deobfuscator.getString(35), Deobfuscator.getString(36)));
        secondGroup.add(new Chapter(Deobfuscator.getString(37), Deobfuscator.getString(38)));
        secondGroup.add(new Chapter(Deobfuscator.getString(39), Deobfuscator.getString(40)));
        secondGroup.add(new Chapter(Deobfuscator.getString(41), Deobfuscator.getString(42)));
        secondGroup.add(new Chapter(Deobfuscator.getString(43), Deobfuscator.getString(44)));
        secondGroup.add(new Chapter(Deobfuscator.getString(45), Deobfuscator.getString(46)));
        secondGroup.add(new Chapter(Deobfuscator.getString(47), Deobfuscator.getString(48)));
        secondGroup.add(new Chapter(Deobfuscator.getString(49), Deobfuscator.getString(50)));
        secondGroup.add(new Chapter(Deobfuscator.getString(51), Deobfuscator.getString(52)));
        secondGroup.add(new Chapter(Deobfuscator.getString(53), Deobfuscator.getString(54)));
        secondGroup.add(new Chapter(Deobfuscator.getString(55), Deobfuscator.getString(56)));

        // Six chapters are in the third group and five in the fourth. The fifth group below has
        // seventeen.
        List<Chapter> thirdGroup = new ArrayList<Chapter>();
        thirdGroup.add(new Chapter(Deobfuscator.getString(57), Deobfuscator.getString(58)));
        thirdGroup.add(new Chapter(Deobfuscator.getString(59), Deobfuscator.getString(60)));
        thirdGroup.add(new Chapter(Deobfuscator.getString(61), Deobfuscator.getString(62)));
        thirdGroup.add(new Chapter(Deobfuscator.getString(63), Deobfuscator.getString(64)));
        thirdGroup.add(new Chapter(Deobfuscator.getString(65), Deobfuscator.getString(66)));
        thirdGroup.add(new Chapter(Deobfuscator.getString(67), Deobfuscator.getString(68)));

        List<Chapter> fourthGroup = new ArrayList<Chapter>();
        fourthGroup.add(new Chapter(Deobfuscator.getString(69), Deobfuscator.getString(70)));
        fourthGroup.add(new Chapter(Deobfuscator.getString(71), Deobfuscator.getString(72)));
        fourthGroup.add(new Chapter(Deobfuscator.getString(73), Deobfuscator.getString(74)));
        fourthGroup.add(new Chapter(Deobfuscator.getString(75), Deobfuscator.getString(76)));
        fourthGroup.add(new Chapter(Deobfuscator.getString(77), Deobfuscator.getString(78)));

        List<Chapter> fifthGroup = new ArrayList<Chapter>();
        fifthGroup.add(new Chapter(Deobfuscator.getString(79), Deobfuscator.getString(80)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(81), Deobfuscator.getString(82)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(83), Deobfuscator.getString(84)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(85), Deobfuscator.getString(86)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(87), Deobfuscator.getString(88)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(89), Deobfuscator.getString(90)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(91), Deobfuscator.getString(92)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(93), Deobfuscator.getString(94)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(95), Deobfuscator.getString(96)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(97), Deobfuscator.getString(98)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(99), Deobfuscator.getString(100)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(101), Deobfuscator.getString(102)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(103), Deobfuscator.getString(104)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(105), Deobfuscator.getString(106)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(107), Deobfuscator.getString(108)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(109), Deobfuscator.getString(110)));
        fifthGroup.add(new Chapter(Deobfuscator.getString(111), Deobfuscator.getString(112)));



        // Group positions reach their lists through the title: for example, position 1 gives
        // listDataHeader.get(1), and that key returns secondGroup.
        listDataChild.put(listDataHeader.get(0), firstGroup); // Header, Child data
        listDataChild.put(listDataHeader.get(1), secondGroup);
        listDataChild.put(listDataHeader.get(2), thirdGroup);
        listDataChild.put(listDataHeader.get(3), fourthGroup);
        listDataChild.put(listDataHeader.get(4), fifthGroup);
    }

    /**
     * Closes the dialog and does nothing else.
     */
    class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
    /**
     * Opens the app's store page through the market URI scheme first. If no activity handles it,
     * the ActivityNotFoundException leads to the same page over http. The dialog is then dismissed
     * and this activity finishes.
     */
    class RateClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
            dialog.dismiss();
            finish();
        }
    }

    /**
     * Sends the whole task to the background before dismissing and finishing, so the user leaves
     * the app instead of returning to an earlier screen.
     */
    class ExitClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            moveTaskToBack(true);
            dialog.dismiss();
            finish();
        }
    }
    /**
     * Returning false leaves the click unconsumed, so the default expand and collapse behaviour
     * still happens.
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {
            return false;
        }
    }

    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        @Override
        public void onGroupExpand(int groupPosition) {
        }
    }

    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        @Override
        public void onGroupCollapse(int groupPosition) {
        }
    }

    /**
     * Finds the tapped chapter as
     * listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition). For example, a tap
     * on the third row of group 1 reads index 2 of secondGroup.
     */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {

            Intent in = new Intent();
            // The file path goes in under the key at string index 115, and FullScreenActivity
            // reads back the same index. The two classes must keep these indices in step.
            in.setClass(getApplicationContext(), FullScreenActivity.class)
                    .putExtra(
                            Deobfuscator.getString(115),
                            listDataChild
                                    .get(listDataHeader
                                            .get(groupPosition))
                                    .get(childPosition)
                                    .getFilePath());

            // Sets the same target class again on the same Intent and adds the display name under
            // the key at index 116, which FullScreenActivity also reads.
            in.setClass(getApplicationContext(), FullScreenActivity.class)
                    .putExtra(
                            Deobfuscator.getString(116),
                            listDataChild
                                    .get(listDataHeader
                                            .get(groupPosition))
                                    .get(childPosition)
                                    .getFileDisplayName());
            // The chapter screen is launched first and the interstitial is requested afterwards,
            // so the ad appears over the chapter screen once it loads.
            startActivity(in);
            Facebook_Interstial();
            // Returning false reports the child click to the list view as not consumed.
            return false;
        }
    }
}
