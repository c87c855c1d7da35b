/*
 * Runs MainActivity for a logged-in user against a stub server on port 8089 and checks several
 * behaviours: the push token upload, tab switching and restoring the home sections, recreation,
 * logout with its cache wipe, the deep-link hand-off and event tracking. called() searches the
 * server's call log while holding the log's lock, and rows() counts the rows of the app's database
 * tables that cache the home sections. Most steps idle the main looper or poll with until so that
 * posted work finishes before the asserts.
 */
package com.brarenix.bella.main.view;

import static com.brarenix.bella.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.brarenix.bella.R;
import com.brarenix.bella.account.view.AccountFragment;
import com.brarenix.bella.booking.view.BookingListFragment;
import com.brarenix.bella.category.view.CategoryListFragment;
import com.brarenix.bella.deeplink.view.DeepLinkActivity;
import com.brarenix.bella.favorite.view.FavoriteListFragment;
import com.brarenix.bella.home.view.HomeFragment;
import com.brarenix.bella.login.view.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.symemex.beautybell.commonui.Tracker;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stub.server.StubServer;

/** Jobs A2, A4, A5, A8, A10, A11 from the launcher with a user who logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoggedInStartTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8089);
    }

    @After
    public void stop() {
        server.stop();
    }

    private boolean called(String call) {
        // Holding the list's own lock while streaming keeps other code that locks the list from
        // appending during the iteration.
        synchronized (server.calls) {
            return server.calls.stream().anyMatch(c -> c.startsWith(call));
        }
    }

    private static long rows(String table) {
        SQLiteDatabase db = app().getAppComponent().databaseHelper().getReadableDatabase();
        // queryNumEntries counts every row of the table, so a result of zero means the table is
        // empty.
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void tabsPushTokenAndLogout() {
        ActivityController<MainActivity> running = loggedIn("nina@example.com", "secret12");
        MainActivity main = running.get();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The token reported by the messaging library must appear in the body of the push-token
        // request.
        until(() -> called("POST customerPushToken") && server.calls.toString().contains(token));
        // the home tab caches its sections before it is left (leaving it stops its loads)
        until(() -> rows("categories") == 3 && rows("news") > 0);

        BottomNavigationView tabs = main.findViewById(R.id.tab_bar);
        Class<?>[] shown = {HomeFragment.class, FavoriteListFragment.class, BookingListFragment.class, AccountFragment.class};
        // The four menu items are selected in order, and each one must put the fragment type at
        // the same index of shown into the frame container.
        for (int i = 0; i < 4; i++) {
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        }
        tabs.setSelectedItemId(R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        // the home tab comes back from its saved state: its sections are restored, not added again
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        // A count other than four would mean the restored sections were lost or added a second
        // time.
        assertEquals(4, home.getChildFragmentManager().getFragments().size());
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.category) instanceof CategoryListFragment);

        // recreated on the booking tab (rotation): the bar selects the tab that the container shows
        tabs.setSelectedItemId(R.id.booking);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity as a configuration change does, so the tab bar
        // reference is read again from the new activity.
        main = running.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        tabs = main.findViewById(R.id.tab_bar);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals(R.id.home, tabs.getSelectedItemId());

        tabs.setSelectedItemId(R.id.account);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.logout_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The logout row opens an action sheet dialog fragment, and its negative button confirms
        // the logout. After that, the user is logged out, both cache tables are empty and the
        // login screen has been started.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActionSheet");
        sheet.getDialog().findViewById(R.id.bottom_sheet_negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app().getAppComponent().preference().isLoggedIn());
        assertEquals(0, rows("categories") + rows("news"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deepLinkOpensMainThenLogin() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bella.example.com/home"));
        // The deep-link activity forwards to MainActivity with the action ActionDeepLink and then
        // finishes itself.
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("ActionDeepLink", main.getAction());
        assertTrue(deepLink.isFinishing());

        app().getAppComponent().preference().setFirstInstall(false);
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        // The first started intent is discarded so that the one checked next comes from newIntent.
        // With nobody logged in, the deep link leads to LoginActivity.
        shadowOf(running.get()).getNextStartedActivity();
        running.newIntent(main);
        assertEquals(LoginActivity.class.getName(), shadowOf(running.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void eventTrackingReachesTheServer() {
        loggedIn("nina@example.com", "secret12");
        Tracker tracker = app().getAppComponent().tracker();
        // The tracker is subscribed before the event is tracked, and the event name must then show
        // up in the body of the event-log request.
        tracker.subscribe();
        tracker.track("open_home", Collections.singletonMap("screen", "home"));
        until(() -> called("POST customerEventLog") && server.calls.toString().contains("open_home"));
    }
}
