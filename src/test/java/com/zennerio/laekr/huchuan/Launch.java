/*
 * A Robolectric test that asks the package manager for the launch Intent and loads the class that
 * Intent names. It drives that activity through setup (create, start, resume) and prints its
 * simple name followed by Screens.text of the activity. It asserts nothing and fails only if a
 * step throws.
 */
package com.zennerio.laekr.huchuan;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's launcher activity as Android would and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        System.out.println("=== " + screen.getSimpleName() + "\n" + Screens.text(activity));
    }
}
