package com.symemex.beautybell.feature.listing;

import static com.brarenix.bella.Start.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.Application;
import com.symemex.beautybell.commonui.dependency.FeatureModule;
import com.symemex.beautybell.feature.Session;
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
        Session.login();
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
