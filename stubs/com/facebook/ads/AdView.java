// Stand-in for Audience Network's banner AdView: an empty view that logs its load; no ad network is reached.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("AdView", "loadAd " + placementId + ": no ad network, the banner stays empty");
    }

    public void destroy() {
        Log.i("AdView", "destroy " + placementId);
    }
}
