/*
 * Checks the home tab of MainActivity for a logged-in session: its four section lists filled from
 * the stub server, its unread badge, the first-run guide bubbles, and the screens opened by
 * tapping a section's first item or the notification icon. The helpers share the sections field.
 * home() must run first, because it stores the home fragment's child fragment manager, which
 * list(), items() and tap() read. Waits go through the polling until helper, so asynchronous loads
 * and started activities settle before the asserts.
 */
package com.brarenix.bella.home;

import static com.brarenix.bella.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.brarenix.bella.home.view.HomeFragment;
import com.brarenix.bella.main.view.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.data.model.Category;
import com.symemex.beautybell.feature.Session;
import com.symemex.beautybell.module.news.data.model.News;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.server.StubServer;

/** Jobs C1-C6: the home tab of the launcher's MainActivity for a stored login, filled from the stand-in server on start and after
 * switching tabs; its taps open the screens MainActivity names. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private StubServer server;
    private FragmentManager sections;

    @Before
    public void start() throws Exception {
        server = Session.server();
        Session.login();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each section is a child fragment in a container with the given id, and its list view carries
     * the id listing.
     */
    private RecyclerView list(int id) {
        return sections.findFragmentById(id).requireView().findViewById(R.id.listing);
    }

    private List<?> items(int id) {
        RecyclerView list = list(id);
        // An adapter of another type, or no adapter yet, counts as an empty section. The polling
        // in home() then keeps waiting instead of failing on a cast.
        return list.getAdapter() instanceof RecyclerViewAdapter ? ((RecyclerViewAdapter<?, ?, ?>) list.getAdapter()).getItems() : new ArrayList<>();
    }

    private void tap(int id) {
        RecyclerView list = list(id);
        // Measuring and laying out in a fixed 1000 by 1000 box makes the list bind its first row.
        // Without it, findViewHolderForAdapterPosition(0) has no holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Waits until the activity starts the named screen (a feature loads first). */
    private static void opens(MainActivity main, String screen) {
        List<String> started = new ArrayList<>();
        until(() -> {
            // Each poll drains every intent started since the last one and keeps only the class
            // name after the last dot, so a screen started late, after its feature loads, is still
            // seen. For example, a.b.NewsDetailActivity is recorded as NewsDetailActivity.
            for (android.content.Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (i.getComponent() != null) started.add(i.getComponent().getClassName().replaceAll(".*\\.", ""));
            return started.contains(screen);
        });
    }

    /** The home tab once its four sections are filled and its badge shows the user's unread notifications on the server. */
    private HomeFragment home(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        sections = home.getChildFragmentManager();
        TextView badge = home.requireView().findViewById(R.id.badge_icon);
        // The expected badge text is the number of unread markers in the server's notification
        // list. Splitting on the marker gives one more piece than there are matches, so three
        // unread messages give length 4 and the text 3.
        String unread = String.valueOf(Session.call("GET", "customerNotificationMessages?page=1&limit=100", null)
                .split("\"status\":\"unread\"").length - 1);
        // All five conditions are rechecked together until they hold at once, so a section filled
        // early cannot pass while another is still loading.
        until(() -> items(R.id.category).size() == 3 && items(R.id.news).size() == 3 && items(R.id.top_beautician).size() == 4
                && items(R.id.editor_choice).size() == 2 && unread.contentEquals(badge.getText()));
        return home;
    }

    private static String bubble() {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The bubble text is read from the first child of the dialog's content view. The guide
        // test clicks that same child to move on to the next bubble.
        return ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** A6: on a new install the home tab, once its categories show, guides to the categories, then to the bookings tab, once. */
    @Test
    public void newInstallGuidesOnce() {
        // The flag is set before the activity starts so that the guide runs. The last assert
        // checks that the flag is cleared once both bubbles have shown.
        Session.app().getAppComponent().preference().setFirstHomeGuide(true);
        MainActivity main = Session.main();
        home(main);
        assertTrue(bubble().startsWith(main.getString(R.string.category_guide_title)));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(bubble().startsWith(main.getString(R.string.booking_guide_title)));
        assertFalse(Session.app().getAppComponent().preference().getFirstHomeGuide());
    }

    @Test
    public void sectionsFromTheServerBadgeAndTaps() {
        MainActivity main = Session.main();
        HomeFragment home = home(main);
        assertEquals("Makeup", ((Category) items(R.id.category).get(0)).getName());
        List<String> editors = new ArrayList<>();
        for (Object b : items(R.id.editor_choice)) editors.add(((Beautician) b).getName());
        assertTrue(editors.containsAll(java.util.Arrays.asList("Ayu Lestari", "Sinta Maharani")));

        BottomNavigationView tabs = main.findViewById(R.id.tab_bar);
        // Leaving for the account tab and coming back, idling the main looper after each switch,
        // checks that the sections fill again. home() reads the child fragment manager afresh in
        // case the fragment is a new instance.
        tabs.setSelectedItemId(R.id.account);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tabs.setSelectedItemId(R.id.home);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home = home(main);

        tap(R.id.category);
        opens(main, "CategoryTabActivity");
        tap(R.id.news);
        opens(main, "NewsDetailActivity");
        tap(R.id.top_beautician);
        opens(main, "BeauticianProfileActivity");
        home.requireView().findViewById(R.id.notification).performClick();
        opens(main, "NotificationListActivity");
    }
}
