/*
 * Launches the splash activity and waits on the main looper until the splash wires a click on its
 * close or background image, or finishes. It then follows each started activity in turn. For every
 * activity reached, it prints the simple class name and the text of every shown TextView, walking
 * the view tree depth first. The walk stops at the first activity that starts nothing further.
 */
package com.obvinix.decoration.mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: Robolectric hosts the app as Android would, from its launcher activity, with the panel of stubs/panel
// served on localhost:8080 (see README). It prints every activity reached and what it shows; it clicks nothing.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Activity splash = activity;
        // The result of the 20 s wait is ignored, so the walk goes on even if neither listener was
        // set and the splash is still open.
        AppHost.idleUntil(() -> splash.findViewById(R.id.ivCloseSuscribe).hasOnClickListeners()
                || splash.findViewById(R.id.ivBackground).hasOnClickListeners() || splash.isFinishing());
        while (activity != null) {
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // Each next activity is built from the recorded intent's component class together with
            // that intent, so its extras arrive as they would on a device; a null intent ends the
            // loop.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
