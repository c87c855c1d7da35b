/*
 * Drives the favourite tab of a logged-in MainActivity against a stub server that is started
 * before each test and stopped after it. The test first waits for the empty view and its title. It
 * then adds two favourites through direct server calls, and leaves and re-enters the tab so that
 * the tab is built again and shows them. Clicking the first row's heart must remove that favourite
 * on the server, which the test confirms by counting the entries in the server's list reply.
 */
package com.brarenix.bella.favorite;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.brarenix.bella.favorite.view.FavoriteListFragment;
import com.brarenix.bella.main.view.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symemex.beautybell.commonui.view.custom.EmptyView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Job I4: the favourite tab shows its empty title with no favourites, then lists the user's favourites from the server;
 * un-hearting one removes it there. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListTest {
    private StubServer server;

    @Before public void start() throws Exception { server = server(); login(); }

    @After public void stop() { server.stop(); }

    /**
     * Selecting the tab item creates the fragment asynchronously, so the lookup by tag is polled
     * before the cast. The returned list is a field of that fragment instance, so it is only
     * useful while that instance is shown.
     */
    private RecyclerView favouriteTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(R.id.favorite);
        until(() -> main.getSupportFragmentManager().findFragmentByTag("favorite") instanceof FavoriteListFragment);
        return ((FavoriteListFragment) main.getSupportFragmentManager().findFragmentByTag("favorite")).listing;
    }

    @Test public void favouriteTabListsAndHeartRemoves() {
        MainActivity main = main();
        EmptyView empty = ((View) favouriteTab(main).getParent()).findViewById(R.id.custom_empty_view);
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_favorite_found), ((TextView) empty.findViewById(R.id.title)).getText().toString());

        call("POST", "artisanFavoriteSet", "{\"artisanId\":1,\"isFavorite\":true}");
        call("POST", "artisanFavoriteSet", "{\"artisanId\":2,\"isFavorite\":true}");
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(R.id.home);
        until(() -> main.getSupportFragmentManager().findFragmentByTag("favorite") == null);
        RecyclerView list = favouriteTab(main);
        // Both counts are awaited. The adapter count shows the data arrived, and the child count
        // shows rows were laid out, so getChildAt(0) below has a view to return.
        until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Ayu Lestari", ((TextView) list.getChildAt(0).findViewById(R.id.beautician_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.favorite).performClick();
        // Splitting the reply on the email key gives one more piece than there are entries. A
        // length of 2 therefore means exactly one favourite remains, while two entries would give
        // 3.
        until(() -> call("GET", "artisanFavoriteList?page=1&limit=10", null).split("\"email\"").length == 2);
        assertTrue(call("GET", "artisanFavoriteList?page=1&limit=10", null).contains("Dewi Rahma"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
