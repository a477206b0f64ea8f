// Stand-in for Google Play services' InstanceIDListenerService: a Service whose onTokenRefresh()
// the host calls when the token changes; no Play services connection is made.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
        Log.i("InstanceIDListenerService", "onTokenRefresh");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
