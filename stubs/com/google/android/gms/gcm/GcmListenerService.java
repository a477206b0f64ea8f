// Stand-in for Google Play services' GcmListenerService: a Service with the default handling; no
// GCM connection is made.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
