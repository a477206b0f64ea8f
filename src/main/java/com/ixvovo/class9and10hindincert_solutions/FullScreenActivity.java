/*
 * Displays one PDF from the app's assets. The file path and display name come from the extras of
 * the launching Intent, under the keys at indices 115 and 116 that ExpandableListViewActivity
 * writes. The PDF view calls back into this activity: onPageChanged keeps pageNumber and the title
 * in step with the visible page, and onInitiallyRendered fits the page to the width. A banner ad
 * sits under the viewer and is destroyed in onDestroy.
 */
package com.ixvovo.class9and10hindincert_solutions;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class FullScreenActivity extends Activity implements
		OnPageChangeListener, OnRenderListener {

	/**
	 * Defaults looked up at indices 113 and 114. onCreate overwrites both with the Intent extras.
	 */
	private String fileDisplayName =Deobfuscator.getString(113);
	private String filePath =Deobfuscator.getString(114);

	private PDFView pdfView;
	/**
	 * Zero-based index of the visible page. It is the default page when loading, which is 0 on a
	 * fresh create, and it is updated on each page change.
	 */
	private int pageNumber = 0;
	TextView btnbacklist, btn_moreapps, btn_favo;
	private AdView mAdView;
	


	private InterstitialAd mInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreenactivity);
		// getExtras() must return a non-null Bundle, or this line throws. A missing key gives a
		// null path to fromAsset.
		filePath = getIntent().getExtras().getString(Deobfuscator.getString(115));
		fileDisplayName = getIntent().getExtras().getString(Deobfuscator.getString(116));
		
		setTitle(fileDisplayName);
		btnbacklist = findViewById(R.id.btn_backiconlist);
		pdfView = findViewById(R.id.pdfView);
		pdfView.useBestQuality(true);
		// Loads with vertical swiping, double-tap zoom, antialiasing and no annotation rendering,
		// and passes the string at index 117 as the document password.
		pdfView.fromAsset(filePath).enableSwipe(true).swipeHorizontal(false)
				.enableDoubletap(true).defaultPage(pageNumber)
				.onPageChange(this).onRender(this)
				.enableAnnotationRendering(false)
				.password(Deobfuscator.getString(117)).enableAntialiasing(true).load();

		// Facebook banner
		mAdView = new AdView(this, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(mAdView);
		mAdView.loadAd();

		btnbacklist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		pageNumber = page;
		// page is zero-based, so the format string at index 118 receives page + 1. For example,
		// the first of 12 pages passes the name, 1 and 12.
		setTitle(String.format(Deobfuscator.getString(118), fileDisplayName, page + 1, pageCount));
	}

	@Override
	public void onInitiallyRendered(int pageCount, float pageWidth,
			float pageHeight) {
		// Runs once when rendering starts and scales the page to the view's width.
		pdfView.fitToWidth();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}



	/**
	 * Loads an interstitial that shows itself once loaded, or shows a StartApp ad if loading
	 * fails.
	 */
	public void Facebook_Interstial() {
		mInterstitial = new InterstitialAd(this, getString(R.string.FB_publisher_interstitial_id));
		mInterstitial.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				StartAppAd.showAd(getApplicationContext());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				mInterstitial.show();
			}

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
		mInterstitial.loadAd();

	}
}
