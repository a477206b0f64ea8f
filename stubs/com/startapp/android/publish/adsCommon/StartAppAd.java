// Stand-in for StartApp's StartAppAd: no ad network is reached; showAd only logs the request.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: no ad network");
    }
}
