/*
 * Runs on the IntentService worker thread. It gets a GCM registration token, reports the token
 * with a timestamp to a remote server over HTTP GET, and subscribes the token to a topic.
 * onHandleIntent drives the steps in order: the token, then getTime, then remoteData. remoteData
 * calls executeHttpGet and, when the flag in the JSON reply matches an expected value, writes
 * false to a boolean in the private preferences opened at the start. A failed token request ends
 * the work early, and a failed HTTP call only yields null and a log line.
 */
package com.ixvovo.class9and10hindincert_solutions;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

@Obfuscate
public class RegistrationService extends IntentService {

    /**
     * Opened at the start of onHandleIntent, before remoteData can write to it.
     */
    SharedPreferences settings;
    /**
     * Last raw reply body, or null when the request failed.
     */
    private String jsonStr = null;

    public RegistrationService() {
        // The argument names the worker thread.
        super(Deobfuscator.getString(119));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        settings = getSharedPreferences(Deobfuscator.getString(120), MODE_PRIVATE);

        InstanceID instanceID = InstanceID.getInstance(this);
        String token = null;
        try {
            // A blocking call, allowed here because onHandleIntent runs off the main thread. An
            // IOException leaves token null.
            token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(121), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without a token there is nothing to log, register or subscribe
        if (token == null) {
            return;
        }
        Log.e(Deobfuscator.getString(122), token);
        String timeStamp = getTime();
        remoteData(Deobfuscator.getString(123),token,timeStamp);
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        try {
            // The subscription runs whatever the server replied, because remoteData catches its
            // own JSON errors.
            pubSub.subscribe(token, Deobfuscator.getString(124), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getTime() {
        String formattedDate;
        Calendar c = Calendar.getInstance();
        // The pattern is looked up at index 125 and formatted with the default locale and time
        // zone.
        SimpleDateFormat df = new SimpleDateFormat(Deobfuscator.getString(125));
        formattedDate = df.format(c.getTime());
        Log.e(Deobfuscator.getString(126),formattedDate);

        return formattedDate;
    }

    private void remoteData(String device, String token, String timeanddate) {
        try {
            jsonStr = executeHttpGet(Deobfuscator.getString(127) + device + Deobfuscator.getString(128) + token + Deobfuscator.getString(129) + timeanddate);
            Log.e(Deobfuscator.getString(130),Deobfuscator.getString(131)+ jsonStr);
            if (jsonStr != null) {
                JSONObject jsonObj = new JSONObject(jsonStr);
                // getString throws JSONException when the key is missing. The catch below handles
                // it, and the preference write is skipped.
                String flag = jsonObj.getString(Deobfuscator.getString(132)).trim();

                if (flag.equals(Deobfuscator.getString(133))) {
                    SharedPreferences.Editor ed = settings.edit();
                    ed.putBoolean(Deobfuscator.getString(134), false);
                    // commit writes synchronously, which is acceptable on this worker thread.
                    ed.commit();

                }else {
                    Log.e(Deobfuscator.getString(135),Deobfuscator.getString(136));
                }
            } else {
                Log.e(Deobfuscator.getString(139), Deobfuscator.getString(140));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String executeHttpGet(String URLcheck) {
        StringBuffer sb = null;
        // Relaxes StrictMode for the calling thread so that network access on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        BufferedReader reader = null;
        try {
            HttpClient ht = new DefaultHttpClient();
            HttpParams httpParams = ht.getParams();
            httpParams.setParameter(Deobfuscator.getString(141), Deobfuscator.getString(142));
            HttpGet httpget = new HttpGet();
            httpget.setURI(new URI(URLcheck));

            HttpResponse resp = ht.execute(httpget);
            reader = new BufferedReader(new InputStreamReader(resp.getEntity().getContent()));

            sb = new StringBuffer();
            String buffer = Deobfuscator.getString(143);
            String newLine = System.getProperty(Deobfuscator.getString(144));
            // Each line read gets newLine appended, so a non-empty body ends with it. An empty
            // body returns an empty string.
            while ((buffer = reader.readLine()) != null) {
                sb.append(buffer + newLine);
            }
            reader.close();
        } catch (Exception ex) {
            Log.e(Deobfuscator.getString(145), Deobfuscator.getString(146) + ex);
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        return sb.toString();
    }
}
