package com.symemex.beautybell.feature.address;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.brarenix.bella.Application;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** Test helpers for the address screens: a logged-in user on the stand-in server, waiting, touches. */
final class Addresses {
    static Application app() { return (Application) RuntimeEnvironment.getApplication(); }

    /** Registers and logs in a user (token kept as the app keeps it); the app's address API for checks. */
    static AddressContract login() {
        Retrofit retrofit = app().getAppComponent().retrofit();
        retrofit.create(RegistrationContract.class).register("api/", "customer",
                new RegistrationRequest("Nina", "nina@example.com", "secret1", "+6281234567", null, null, null, null, null, null)).blockingGet();
        String token = retrofit.create(LoginContract.class).login("api/", "customer",
                new LoginRequest("nina@example.com", "secret1")).blockingGet().getData().getToken();
        app().getSharedPreferences("com.brarenix.bella.preferences", 0).edit()
                .putString("prefs.user.authorizationCode", token).putBoolean("prefs.user.isFirstInstall", false).commit();
        return retrofit.create(AddressContract.class);
    }

    /** Runs the main looper until done holds (the server answers on other threads). */
    static void until(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 400) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
