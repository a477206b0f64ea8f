/*
 * Receives GCM messages through GcmListenerService's inherited behaviour and adds no handling of
 * its own.
 */
package com.ixvovo.class9and10hindincert_solutions;

import com.google.android.gms.gcm.GcmListenerService;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class NotificationsListenerService extends GcmListenerService {}
