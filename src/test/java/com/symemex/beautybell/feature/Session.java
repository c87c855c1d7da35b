package com.symemex.beautybell.feature;

import static com.brarenix.bella.Start.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.Application;
import com.brarenix.bella.main.view.MainActivity;
import com.symemex.beautybell.data.UserMapper;
import com.symemex.beautybell.data.model.response.UserResponse;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.module.login.data.model.LoginResponse;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import java.util.Locale;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import stub.server.StubServer;

/** Test helpers: a logged-in user on the stand-in server (StubServer on 8089), the app from its launcher, waiting, touches. */
public final class Session {
    public static Application app() { return (Application) RuntimeEnvironment.getApplication(); }

    /** The stand-in server on 8089, waiting while another test run holds the port. */
    public static StubServer server() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return StubServer.start(8089);
            } catch (java.net.BindException e) {
                if (i == 120) throw e;
                Thread.sleep(1000);
            }
        }
    }

    public static Retrofit retrofit() { return app().getAppComponent().retrofit(); }

    /** The device's last known place, as its GPS reports it. */
    public static void locate(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
    }

    /** Registers and logs in a user at the server; the user and token are saved as the app saves them. */
    public static void login() {
        retrofit().create(RegistrationContract.class).register("api/", "customer",
                new RegistrationRequest("Nina", "nina@example.com", "secret12", "+6281234567", null, null, null, null, null, null)).blockingGet();
        LoginResponse<UserResponse> login = retrofit().create(LoginContract.class)
                .login("api/", "customer", new LoginRequest("nina@example.com", "secret12")).blockingGet();
        app().getAppComponent().preference().saveUser(new UserMapper(Locale.getDefault()).map(login.getData().getUser()), login.getData().getToken());
        app().getAppComponent().preference().setFirstInstall(false);
        app().getAppComponent().preference().setFirstHomeGuide(false); // seen before (HomeTabTest shows it on a new install)
    }

    /** A call on the stand-in server as the logged-in user (the app's own HTTP client); the body text. */
    public static String call(String method, String name, String json) {
        try {
            RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
            return ((OkHttpClient) retrofit().callFactory()).newCall(new Request.Builder()
                    .url(retrofit().baseUrl() + "api/" + name).method(method, body).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A booking of service 1 for the user: the server notifies about it; its id. */
    public static int book() {
        String r = call("POST", "booking", "{\"artisanId\":1,\"eventName\":\"Wedding\",\"start\":\"2030-01-05T08:00:00.000Z\","
                + "\"bookingServiceRequests\":[{\"serviceId\":1,\"quantity\":1}],\"addressName\":\"Home\",\"addressDetail\":\"Jl. A 1\",\"areaId\":1}");
        return Integer.parseInt(r.replaceAll("(?s).*?\"id\":(\\d+).*", "$1"));
    }

    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
    }

    /** The Intent of the activity the given one started last (waiting for it). */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The activity the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) {
        Intent next = started(from);
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Swipes the list's row left, then taps the delete strip it reveals. */
    public static void swipe(RecyclerView list, int row) {
        View v = list.getChildAt(row);
        float y = v.getTop() + v.getHeight() / 2f, right = list.getWidth() - 5;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        for (int dx = 30; dx <= 300; dx += 30) touch(list, MotionEvent.ACTION_MOVE, right - dx, y);
        touch(list, MotionEvent.ACTION_UP, right - 300, y);
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_UP, right, y);
    }

    public static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }
}
