package com.ixvovo.class9and10hindincert_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void resetSettings() {
        System.clearProperty("paranoid.118");
    }

    /**
     * Gives up with null after 100 polls at 50 ms, about five seconds; it is package-private so
     * RunApp can reuse it.
     */
    static Intent awaitNextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashOpensHomeAfterAboutTwoSecondsAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        Intent next = awaitNextStartedActivity(splash);

        assertNotNull(next);
        // The lower bound is 1900 ms, 100 ms below two seconds.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertEquals(Category_Activity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash called finish, so Back cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonOpensChapterList() {
        Category_Activity home = Robolectric.buildActivity(Category_Activity.class).setup().get();

        home.findViewById(R.id.btn_chapters).performClick();

        // No polling here: the click handler starts the next activity before performClick returns.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpandableListViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void chapterListShowsFiveGroupsTheirChaptersAndABanner() {
        ExpandableListViewActivity list =
                Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
        ExpandableListView listView = list.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();

        // Child counts per group in display order, 5+17+6+5+17 = 50 chapters in all.
        int[] sizes = {5, 17, 6, 5, 17};
        assertEquals(sizes.length, adapter.getGroupCount());
        for (int group = 0; group < sizes.length; group++) {
            assertEquals(sizes[group], adapter.getChildrenCount(group));
        }
        // A null convertView forces a fresh inflate; group 4 is the last of the five headers.
        TextView header = (TextView) adapter.getGroupView(4, false, null, listView);
        assertEquals(Deobfuscator.getString(12), header.getText().toString());
        // Group 2 has 6 chapters, so child 5 is its last, which is why isLastChild is true.
        TextView chapter = (TextView) adapter.getChildView(2, 5, true, null, listView);
        assertEquals(Deobfuscator.getString(68), chapter.getText().toString());

        LinearLayout banner = list.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        list.findViewById(R.id.btn_backiconlist).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappingAChapterOpensItInTheViewerThenAsksForTheFallbackAd() {
        ExpandableListViewActivity list =
                Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
        ExpandableListView listView = list.findViewById(R.id.expListView);
        // The group is expanded first because children of a collapsed group have no flat list
        // position.
        listView.expandGroup(1);
        // Child 16 is the last of group 1's 17 chapters; with only group 1 expanded and no header
        // views, its flat position is 18 (group 0 at 0, group 1 at 1, its children at 2 to 18).
        int position = listView.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(1, 16));
        ShadowLog.clear();

        // ExpandableListView turns this item click into a child click for group 1, child 16.
        listView.performItemClick(null, position, 16);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Deobfuscator.getString(55), next.getStringExtra(Deobfuscator.getString(115)));
        assertEquals(Deobfuscator.getString(56), next.getStringExtra(Deobfuscator.getString(116)));
        // ShadowLog was cleared before the click, so any StartAppAd entry comes from this tap.
        assertFalse(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
    }

    @Test
    public void viewerLoadsTheChapterAndTitlesItWithThePage() {
        // With this format, the expected "page 1 of 1" means pages are numbered from 1 and the
        // chapter for id 111 has a single page.
        System.setProperty("paranoid.118", "%s, page %d of %d");
        Intent intent = new Intent()
                .putExtra(Deobfuscator.getString(115), Deobfuscator.getString(111))
                .putExtra(Deobfuscator.getString(116), Deobfuscator.getString(112));

        FullScreenActivity viewer =
                Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();

        assertEquals(Deobfuscator.getString(112) + ", page 1 of 1", viewer.getTitle().toString());
        LinearLayout banner = viewer.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        viewer.findViewById(R.id.btn_backiconlist).performClick();
        assertTrue(viewer.isFinishing());
    }
}
