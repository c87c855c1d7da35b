/*
 * Builds each screen directly and feeds results back through receiveResult, because Robolectric
 * only records the intents an activity starts. The add flow fills the form from an area search for
 * "senayan" and a map point. It then checks that an empty name disables saving and shows the
 * required-field error, and saves. The edit flow opens the saved row, renames it and saves again.
 * Each save is checked on the server through saved and on the list's rows.
 */
package com.symemex.beautybell.feature.address;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.started;
import static com.symemex.beautybell.feature.Session.touch;
import static com.symemex.beautybell.feature.address.Addresses.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.symemex.beautybell.feature.address.view.AddressListActivity;
import com.symemex.beautybell.feature.address.view.UpdateAddressActivity;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import com.symemex.beautybell.module.address.data.model.AddressListResponse;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.server.StubServer;

/** Job H2: a new address (area by search, point on the map) and an edit reach the server and the list; no name, no save. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAddressTest {
    /**
     * A fresh server for each test, so the add starts from an empty address list.
     */
    private StubServer server;

    @Before public void start() throws Exception { server = StubServer.start(8089); }

    @After public void stop() { server.stop(); }

    private static List<com.symemex.beautybell.data.model.response.AddressResponse> saved(AddressContract api) {
        return api.getAddresses("api/", "customer", 0).blockingGet().getData().getAddresses();
    }

    /** Saves the form and answers the success dialog; the list gets the result. */
    private static void save(AddressListActivity list, Intent intent, UpdateAddressActivity form) {
        // The success dialog appears asynchronously. The wait checks both that the latest dialog
        // is an AlertDialog and that it is showing before its positive button is pressed, which
        // finishes the form.
        form.findViewById(R.id.apply).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(form::isFinishing);
        // Hands the form's result code and intent to the list as if the form had returned; the
        // list's row checks after each save depend on this.
        shadowOf(list).receiveResult(intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test public void addWithAreaAndPointThenEdit() {
        AddressContract api = login();
        AddressListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_add);
        Intent add = started(list);
        UpdateAddressActivity form = Robolectric.buildActivity(UpdateAddressActivity.class, add).setup().get();
        // The province field starts the area search, and the result intent from pickArea goes back
        // into the form as its result.
        form.findViewById(R.id.province).performClick();
        Intent area = started(form);
        shadowOf(form).receiveResult(area, Activity.RESULT_OK, shadowOf(pickArea(area, "senayan")).getResultIntent());
        // The map button starts MapsActivity, and the point picked there is returned to the form
        // the same way.
        form.findViewById(R.id.open_map).performClick();
        Intent map = started(form);
        shadowOf(form).receiveResult(map, Activity.RESULT_OK, shadowOf(pickPoint(map, -6.22, 106.8)).getResultIntent());
        TextView city = form.findViewById(R.id.city);
        // The city fills in asynchronously after the picks, so the test waits for it before
        // touching other fields.
        until(() -> "Jakarta Selatan".contentEquals(city.getText()));
        ((TextView) form.findViewById(R.id.address_detail)).setText("Jl. Asia Afrika 8");
        ((TextView) form.findViewById(R.id.address_name)).setText("");
        // With the name empty, apply is disabled and the name field shows the required-field
        // error.
        assertFalse(form.findViewById(R.id.apply).isEnabled());
        assertEquals(form.getString(R.string.field_is_required), ((TextView) form.findViewById(R.id.address_name)).getError().toString());

        ((TextView) form.findViewById(R.id.address_name)).setText("Rumah Nina");
        assertTrue(form.findViewById(R.id.apply).isEnabled());
        save(list, add, form);
        assertEquals(1, saved(api).size());
        // The server stores the picked area as id 1 and the map latitude exactly as tapped.
        assertEquals(1, saved(api).get(0).getAreaId());
        assertEquals(-6.22, saved(api).get(0).getLat(), 0);
        RecyclerView rows = list.findViewById(R.id.listing);
        until(() -> rows.getChildCount() == 1);

        // Edit: tap the row, rename, save.
        touch(rows, MotionEvent.ACTION_DOWN, 20, 20);
        touch(rows, MotionEvent.ACTION_UP, 20, 20);
        Intent edit = started(list);
        form = Robolectric.buildActivity(UpdateAddressActivity.class, edit).setup().get();
        assertEquals("Rumah Nina", ((TextView) form.findViewById(R.id.address_name)).getText().toString());
        ((TextView) form.findViewById(R.id.address_name)).setText("Rumah Kita");
        save(list, edit, form);
        // Still one address after the edit, so saving an edited form updates the address instead
        // of adding one.
        assertEquals(1, saved(api).size());
        assertEquals("Rumah Kita", saved(api).get(0).getName());
        // Waits for the list row to rebind with the new name after the result is delivered.
        until(() -> "Rumah Kita".equals(((TextView) rows.getChildAt(0).findViewById(R.id.address_name)).getText().toString()));
    }
}
