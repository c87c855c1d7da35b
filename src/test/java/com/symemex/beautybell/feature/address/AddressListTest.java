/*
 * Runs the address list end to end against a StubServer that is started on port 8089 before each
 * test and stopped after it. login from Addresses registers a user and returns the address API,
 * two addresses are created through it, and the list opened from the launcher's account tab must
 * show both of them. A swipe then deletes the first row on the server. A second
 * AddressListActivity in pick mode returns the tapped address as its result.
 */
package com.symemex.beautybell.feature.address;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.swipe;
import static com.symemex.beautybell.feature.Session.touch;
import static com.symemex.beautybell.feature.address.Addresses.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.symemex.beautybell.data.model.Address;
import com.symemex.beautybell.data.model.AddressRequest;
import com.symemex.beautybell.feature.address.view.AddressListActivity;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Job H1: the account tab lists the user's addresses from the server, a swipe deletes one there, pick mode returns one. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {
    /**
     * A fresh server for each test, so addresses created in one test are gone in the next.
     */
    private StubServer server;

    @Before public void start() throws Exception { server = StubServer.start(8089); }

    @After public void stop() { server.stop(); }

    /**
     * The list loads from the server asynchronously. This waits until every adapter item has a
     * child view and at least one exists; without the second check, an empty list would pass at
     * once.
     */
    private static RecyclerView listOf(AddressListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.listing);
        until(() -> list.getChildCount() == list.getAdapter().getItemCount() && list.getChildCount() > 0);
        return list;
    }

    @Test public void accountTabListsSwipeDeletesAndPickReturns() {
        AddressContract api = login();
        api.createAddress("api/", "customer", new AddressRequest(null, "Home", "Jl. Asia Afrika 8", 1, -6.2, 106.8)).blockingGet();
        api.createAddress("api/", "customer", new AddressRequest(null, "Office", "Jl. Sudirman 1", 2, -6.21, 106.82)).blockingGet();
        RecyclerView list = listOf(openList());
        // Rows appear in creation order, so "Home" is the first row.
        assertEquals(2, list.getChildCount());
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.address_name)).getText().toString());

        swipe(list, 0);
        // Polls the server rather than the screen, because the swipe sends the delete there and
        // the list follows it.
        until(() -> api.getAddresses("api/", "customer", 0).blockingGet().getData().getAddresses().size() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Office", api.getAddresses("api/", "customer", 0).blockingGet().getData().getAddresses().get(0).getName());

        // Pick mode (as the booking screens open it): a tapped address goes back to the caller.
        Intent pick = new Intent(app(), AddressListActivity.class).putExtra("bundle.application_id", "com.brarenix.bella")
                .putExtra("bundle.is_only_get_result", true);
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView choices = listOf(picker);
        // A down and an up at (20, 20) land on the first row, which is "Office" after the delete.
        touch(choices, MotionEvent.ACTION_DOWN, 20, 20);
        touch(choices, MotionEvent.ACTION_UP, 20, 20);
        // In pick mode, a tap finishes the picker and sets its result instead of opening the form.
        assertTrue(picker.isFinishing());
        Address chosen = shadowOf(picker).getResultIntent().getParcelableExtra("bundle.address");
        assertEquals("Office", chosen.getName());
    }
}
