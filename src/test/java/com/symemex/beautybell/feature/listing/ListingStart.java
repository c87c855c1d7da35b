package com.symemex.beautybell.feature.listing;

import static com.brarenix.bella.Start.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.Application;
import com.symemex.beautybell.commonui.dependency.FeatureModule;
import com.symemex.beautybell.data.UserMapper;
import com.symemex.beautybell.data.model.response.UserResponse;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.module.login.data.model.LoginResponse;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stub.server.StubServer;

/** The listing tests' start: the stand-in server and the real Application with a user logged in at the server. */
public abstract class ListingStart {
    StubServer server;
    protected Application app;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8089);
        app = (Application) RuntimeEnvironment.getApplication();
        app.getAppComponent().retrofit().create(RegistrationContract.class).register("api/", "customer",
                new RegistrationRequest("Nina", "nina@example.com", "secret1", "+6281234567", null, null, null, null, null, null)).blockingGet();
        LoginResponse<UserResponse> login = app.getAppComponent().retrofit().create(LoginContract.class)
                .login("api/", "customer", new LoginRequest("nina@example.com", "secret1")).blockingGet();
        app.getAppComponent().preference().saveUser(new UserMapper(Locale.getDefault()).map(login.getData().getUser()), login.getData().getToken());
        app.getAppComponent().preference().setFirstListingGuide(false);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The activity named by intent, built and shown after its feature module loaded (as SplitActivity.loadModule does). */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A open(FeatureModule module, Intent intent) throws Exception {
        app.load(module);
        return Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The activity that from started next, shown. */
    protected <A extends Activity> A next(Activity from, FeatureModule module) throws Exception {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(module, shadowOf(from).getNextStartedActivity());
    }

    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }
}
