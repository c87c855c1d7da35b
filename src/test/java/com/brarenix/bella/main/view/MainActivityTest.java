/*
 * Checks the app's first launch. The launcher intent must target MainActivity, which on a first
 * install shows the feature's install dialog and starts onboarding. The onboarding result is then
 * delivered between pause and resume, as on a device. After that, exactly one further start must
 * follow: the login screen, carrying the force flag through.
 */
package com.brarenix.bella.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import com.brarenix.bella.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstInstallGoesToOnboardingThenLogin() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Application);
        // The launch intent is resolved through the package manager, so this also checks the
        // manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The module's install dialog showed Cancel while it downloaded.
        assertEquals("Cancel", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ShadowActivity shadow = shadowOf(controller.get());
        Intent onboard = shadow.getNextStartedActivity();
        assertEquals("com.symemex.beautybell.feature.onboard.view.OnboardActivity", onboard.getComponent().getClassName());

        // As on a device: paused while the onboarding shows, then its result (Register), then resumed.
        controller.pause();
        // The bundle.force extra sent back with the result must reappear unchanged on the login
        // intent.
        shadow.receiveResult(onboard, Activity.RESULT_OK, new Intent().putExtra("bundle.force", true));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadow.getNextStartedActivity();
        assertEquals("com.brarenix.bella.login.view.LoginActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("bundle.force", false));
        // No further intent means the result starts the login screen only once, even with the
        // resume that follows it.
        assertNull(shadow.getNextStartedActivity());
    }
}
