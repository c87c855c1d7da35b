/*
 * Opens the category tabs for the Makeup category and checks the tab set, the title, the artist
 * list from the stub server, and that a favourite pressed in the list is stored on the server.
 * tabs and names are static so SearchBeauticianTest reuses them to open the same screen and read
 * its list.
 */
package com.symemex.beautybell.feature.listing;

import static com.brarenix.bella.Start.until;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.symemex.beautybell.commonui.R;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.data.model.Category;
import com.symemex.beautybell.data.model.ItemStatus;
import com.symemex.beautybell.feature.listing.view.ArtistListFragment;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F1 + F2: a home category opens its tabs; the artist tab lists the server's artists of it and a favourite reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest extends ListingStart {
    /**
     * Its name "Makeup" becomes the screen title asserted below.
     */
    static final Category MAKEUP = new Category(1, "Makeup", null, 1, null, ItemStatus.ACTIVE, false, null);

    /** The tabs as MainActivity.onCategoryClicked opens them for a home category. */
    public static CategoryTabActivity tabs(ListingStart s) throws Exception {
        // The package is given explicitly, both in the component and as the application id extra.
        Intent intent = new Intent().setClassName("com.brarenix.bella", CategoryTabActivity.class.getName())
                .putExtra("bundle.application_id", "com.brarenix.bella").putExtra("bundle.category", MAKEUP);
        return s.open(Modules.Listing.INSTANCE, intent);
    }

    /** The beauticians the list shows (none while its loading skeleton stands in for the adapter). */
    public static List<String> names(RecyclerView list) {
        List<String> r = new ArrayList<>();
        // Returns an empty list while the loading skeleton is the adapter, so polling with until
        // never fails on the cast.
        if (!(list.getAdapter() instanceof RecyclerViewAdapter)) return r;
        // Rows that are not Beautician are skipped.
        for (Object o : ((RecyclerViewAdapter<?, ?, ?>) list.getAdapter()).getItems())
            if (o instanceof Beautician) r.add(((Beautician) o).getName());
        return r;
    }

    @Test
    public void categoryOpensTabsWithItsArtistsAndFavourite() throws Exception {
        CategoryTabActivity tab = tabs(this);
        TabLayout tabs = tab.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Nearby", tabs.getTabAt(1).getText().toString());
        assertEquals("Makeup", tab.getSupportActionBar().getTitle());
        ViewPager pager = tab.findViewById(R.id.view_pager);
        // The first attached fragment is the artist list.
        ArtistListFragment artists = (ArtistListFragment) tab.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = artists.requireView().findViewById(R.id.listing);
        until(() -> names(list).size() == 3);
        // The order is the one the server returns.
        assertEquals("[Ayu Lestari, Sinta Maharani, Putu Ariani]", names(list).toString());

        laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favorite).performClick();
        FavoriteContract favorites = app.getAppComponent().retrofit().create(FavoriteContract.class);
        // The favourite request is asynchronous, so the server's list is polled until it holds one
        // entry.
        until(() -> favorites.getFavoriteList("api/").blockingGet().getData().getList().size() == 1);
        assertEquals("Ayu Lestari", favorites.getFavoriteList("api/").blockingGet().getData().getList().get(0).getName());
        // Pressing the favourite must not switch tabs.
        assertEquals(0, pager.getCurrentItem());
    }
}
