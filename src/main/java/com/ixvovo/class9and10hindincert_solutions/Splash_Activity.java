/*
 * Shows the splash layout for about two seconds on a background thread. It then opens
 * Category_Activity and finishes, so the splash screen is not left on the back stack.
 */
package com.ixvovo.class9and10hindincert_solutions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        Thread t = new Thread() {
            @Override
            public void run() {

                try {
                    int cnt = 0;
                    // Twenty sleeps of 100 ms each: cnt goes 0, 100, …, 1900, then reaches 2000
                    // and the loop stops.
                    while (cnt < 2000) {
                        sleep(100);
                        cnt += 100;
                    }
                } catch (InterruptedException e) {
                    // an interrupted wait still moves on to the next screen below
                } finally {
                    // Runs in finally, so the next screen opens whether the wait ends normally or
                    // by interruption.
                    startActivity(new Intent(getApplicationContext(), Category_Activity.class));
                    finish();
                }
            }
        };
        t.start();
    }
}
