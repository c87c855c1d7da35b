package com.brarenix.bella.home;

import static com.brarenix.bella.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.brarenix.bella.home.view.HomeFragment;
import com.brarenix.bella.main.view.MainActivity;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.data.model.Category;
import com.symemex.beautybell.module.news.data.model.News;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Jobs C1-C6: the home tab of the launcher's MainActivity, filled from the stand-in server; its taps open the screens MainActivity names. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private StubServer server;
    private FragmentManager sections;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8089);
    }

    @After
    public void stop() {
        server.stop();
    }

    private RecyclerView list(int id) {
        return sections.findFragmentById(id).requireView().findViewById(R.id.listing);
    }

    private List<?> items(int id) {
        RecyclerView list = list(id);
        return list.getAdapter() instanceof RecyclerViewAdapter ? ((RecyclerViewAdapter<?, ?, ?>) list.getAdapter()).getItems() : new ArrayList<>();
    }

    private void tap(int id) {
        RecyclerView list = list(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Waits until the activity starts the named screen (a feature loads first). */
    private static void opens(MainActivity main, String screen) {
        List<String> started = new ArrayList<>();
        until(() -> {
            for (android.content.Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (i.getComponent() != null) started.add(i.getComponent().getClassName().replaceAll(".*\\.", ""));
            return started.contains(screen);
        });
    }

    @Test
    public void sectionsFromTheServerBadgeAndTaps() {
        MainActivity main = loggedIn("nina@example.com", "secret12").get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        sections = home.getChildFragmentManager();
        TextView badge = home.requireView().findViewById(R.id.badge_icon);
        until(() -> items(R.id.category).size() == 3 && items(R.id.news).size() == 3 && items(R.id.top_beautician).size() == 4
                && items(R.id.editor_choice).size() == 2 && badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        assertEquals("Makeup", ((Category) items(R.id.category).get(0)).getName());
        List<String> editors = new ArrayList<>();
        for (Object b : items(R.id.editor_choice)) editors.add(((Beautician) b).getName());
        assertTrue(editors.containsAll(java.util.Arrays.asList("Ayu Lestari", "Sinta Maharani")));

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
