package com.symemex.beautybell.feature.address;

import static com.symemex.beautybell.feature.address.Addresses.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.brarenix.bella.R;
import com.symemex.beautybell.data.model.Location;
import com.symemex.beautybell.feature.address.view.SearchLocationActivity;
import com.symemex.beautybell.feature.address.view.SearchLocationFragment;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Job H4: the area search lists the server's areas matching the typed text and returns the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class SearchLocationTest {
    private StubServer server;

    @Before public void start() throws Exception { server = StubServer.start(8089); }

    @After public void stop() { server.stop(); }

    @Test public void typedTextListsServerAreasAndTapReturnsOne() {
        login();
        SearchLocationActivity search = pickArea(new Intent(app(), SearchLocationActivity.class), "menteng");
        SearchLocationFragment fragment = (SearchLocationFragment) search.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals("Jakarta Pusat", ((TextView) fragment.listing.getChildAt(0).findViewById(R.id.city_name)).getText().toString());
        assertTrue(search.isFinishing());
        Location area = shadowOf(search).getResultIntent().getParcelableExtra("bundle.location");
        assertEquals(2, area.getAreaId());
        assertEquals("Gondangdia", area.getUrbanVillageName());
    }
}
