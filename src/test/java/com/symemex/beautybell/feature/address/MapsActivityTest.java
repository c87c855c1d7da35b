/*
 * Drives MapsActivity through Addresses.pickPoint. The map opens at one coordinate, a tap lands at
 * another, and accept must return the tapped point with RESULT_OK. Pressing the search entry then
 * starts a place search limited to country "ID". Its result, fed back through receiveResult, must
 * replace the point on the next accept.
 */
package com.symemex.beautybell.feature.address;

import static com.symemex.beautybell.feature.address.Addresses.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brarenix.bella.R;
import com.symemex.beautybell.feature.address.view.MapsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job H3: the map picker returns the tapped point, moves to a searched place and returns the point. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    @Test public void tappedOrSearchedPointComesBack() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Makes Robolectric check that the activities this screen starts can be resolved.
        shadowOf(app()).checkActivities(true);
        Intent open = new Intent(app(), MapsActivity.class).putExtra("double.latitude", -6.2).putExtra("double.longitude", 106.8);
        MapsActivity maps = pickPoint(open, -6.92, 107.61);
        ShadowActivity shadow = shadowOf(maps);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // A delta of 0 requires the exact tapped coordinates to come back, with no rounding.
        assertEquals(-6.92, shadow.getResultIntent().getDoubleExtra("double.latitude", 0), 0);
        assertEquals(107.61, shadow.getResultIntent().getDoubleExtra("double.longitude", 0), 0);

        // Place search: the autocomplete result moves the point.
        maps.findViewById(R.id.search_layout).performClick();
        Intent search = shadow.getNextStartedActivity();
        assertEquals("ID", search.getStringExtra("country"));
        // The place result carries only coordinates; accept returns the new latitude in place of
        // the tapped one.
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("place.latitude", -6.3).putExtra("place.longitude", 106.7));
        maps.findViewById(R.id.accept).performClick();
        assertEquals(-6.3, shadow.getResultIntent().getDoubleExtra("double.latitude", 0), 0);
    }
}
