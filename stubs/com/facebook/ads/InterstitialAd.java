// Stand-in for Audience Network's InterstitialAd: no ad network is reached, so loadAd() reports an
// error to its listener.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("InterstitialAd", "loadAd " + placementId + ": no ad network");
        if (listener != null) {
            listener.onError(this, new AdError("no ad network"));
        }
    }

    public void show() {
        Log.i("InterstitialAd", "show " + placementId);
    }

    public void destroy() {
        Log.i("InterstitialAd", "destroy " + placementId);
        listener = null;
    }
}
