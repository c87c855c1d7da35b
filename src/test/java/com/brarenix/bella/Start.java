package com.brarenix.bella;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.brarenix.bella.login.view.LoginActivity;
import com.brarenix.bella.main.view.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: the program's start with a user who logs in on the real login screen. */
public final class Start {
    public static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, its clock going on, until done holds (the stand-in server answers on other threads);
     * done is asked once a step, so it may take what it checks. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1200) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        android.view.View view = activity.findViewById(id);
        ((TextView) (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : view)).setText(text);
    }

    public static void register(String email, String password) {
        app().getAppComponent().retrofit().create(RegistrationContract.class).register("api/", "customer",
                new RegistrationRequest("Nina", email, password, "+628123456789", null, null, null, null, null, null)).blockingGet();
    }

    /** The launcher's MainActivity after the user logged in on the LoginActivity it opened. */
    public static ActivityController<MainActivity> loggedIn(String email, String password) {
        register(email, password);
        app().getAppComponent().preference().setFirstInstall(false);
        app().getAppComponent().preference().setFirstHomeGuide(false); // seen before (HomeTabTest shows it on a new install)
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        until(login::isFinishing);
        shadowOf(main.get()).receiveResult(intent, shadowOf(login).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
