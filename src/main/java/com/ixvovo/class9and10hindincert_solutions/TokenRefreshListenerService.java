/*
 * Restarts RegistrationService whenever the instance ID token is refreshed, so the new token is
 * fetched, reported and subscribed again.
 */
package com.ixvovo.class9and10hindincert_solutions;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class TokenRefreshListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationService.class);
        startService(intent);
    }
}
