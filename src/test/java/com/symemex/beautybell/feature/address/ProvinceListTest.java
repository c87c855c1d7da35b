/*
 * Logs in, then opens ProvinceListActivity with an empty selection against a StubServer on port
 * 8089. The list's first child is a search row, so four children mean three provinces and a filter
 * with one match leaves two. Rows are tapped by index, and the main looper idles 100 ms after each
 * tap. The result intent's "bundle.location" list carries the ticked provinces as FilterInfo.
 */
package com.symemex.beautybell.feature.address;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.address.Addresses.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.symemex.beautybell.data.model.FilterInfo;
import com.symemex.beautybell.feature.address.view.ProvinceListActivity;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Job H5: the server's provinces, narrowed by the search row; two ticked, one unticked again, apply returns the other; reset unticks them all. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceListTest {
    private StubServer server;

    @Before public void start() throws Exception { server = StubServer.start(8089); }

    @After public void stop() { server.stop(); }

    /**
     * The idle lets the tick state settle before the next tap or check reads the checkbox.
     */
    private static void tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test public void tickTwoUntickOneApplyReturnsTheOther() {
        login();
        Intent open = new Intent(app(), ProvinceListActivity.class).putExtra("bundle.location", new ArrayList<FilterInfo>());
        ProvinceListActivity activity = Robolectric.buildActivity(ProvinceListActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.listing);
        // Four children: the search row at index 0 and three province rows.
        until(() -> list.getChildCount() == 4);
        TextView search = list.getChildAt(0).findViewById(R.id.search_field);
        search.setText("jawa");
        // Two children: the search row and the only province that matches "jawa".
        until(() -> list.getChildCount() == 2);
        assertEquals("Jawa Barat", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        search.setText("");
        until(() -> list.getChildCount() == 4);
        // The extra idle lets the restored rows rebind before index 1 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("DKI Jakarta", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Ticks row 1 (DKI Jakarta) and row 2, then unticks row 1 again, which leaves only row 2
        // ticked.
        tap(list, 1);
        tap(list, 2);
        tap(list, 1);
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.check)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(2).findViewById(R.id.check)).isChecked());
        activity.findViewById(R.id.apply).performClick();
        ArrayList<FilterInfo> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("bundle.location");
        assertEquals(1, chosen.size());
        assertEquals("Jawa Barat", chosen.get(0).getName());
        shadowOf(activity).clickMenuItem(R.id.action_reset); // reset unticks every province
        activity.findViewById(R.id.apply).performClick();
        // After reset, apply returns an empty list rather than null; isEmpty would throw on null.
        assertTrue(shadowOf(activity).getResultIntent().getParcelableArrayListExtra("bundle.location").isEmpty());
    }
}
