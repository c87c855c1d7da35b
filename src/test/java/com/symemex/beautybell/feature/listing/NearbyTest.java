package com.symemex.beautybell.feature.listing;

import static com.brarenix.bella.Start.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.symemex.beautybell.commonui.R;
import com.symemex.beautybell.feature.Session;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;
import com.symemex.beautybell.feature.listing.view.NearbyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F3: with location allowed and a last known fix in Jakarta, the nearby tab lists the artists within 20 km, nearest first; after a move, the new place's. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest extends ListingStart {
    @Test
    public void nearbyTabListsArtistsByDistance() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Session.locate(-6.2000, 106.8166);

        CategoryTabActivity tab = CategoryTabTest.tabs(this);
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(1);
        NearbyFragment nearby = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) if (f instanceof NearbyFragment) nearby = (NearbyFragment) f;
        RecyclerView list = nearby.requireView().findViewById(R.id.listing);
        until(() -> CategoryTabTest.names(list).size() == 2);
        assertEquals("[Dewi Rahma, Ayu Lestari]", CategoryTabTest.names(list).toString());

        Session.locate(-6.9000, 107.6000); // moved to Bandung: coming back to the tab asks for the new place's artists
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(0);
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(1);
        until(() -> CategoryTabTest.names(list).toString().equals("[Sinta Maharani]"));
    }
}
