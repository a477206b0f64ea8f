/*
 * Prints each screen's visible text to standard output. show builds an activity from the class
 * named in an intent's component, and print walks its content view depth first, printing the text
 * of each TextView and descending into view groups. run shows the launcher screen, then passes
 * that screen's first started intent to a second show.
 */
package com.ixvovo.class9and10hindincert_solutions;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would: the manifest's launcher activity, then the screen it asks for.
 * Run with: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Polls up to 100 times at 50 ms, about five seconds; a null result would make the second
        // show throw at getComponent.
        Intent next = ScreensTest.awaitNextStartedActivity(splash);
        show(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        // android.R.id.content is the frame that holds the layout from setContentView, so views
        // outside it, such as window decor, are not printed.
        print(activity.findViewById(android.R.id.content));
        return activity;
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
