/*
 * Drives the category tabs' search under Robolectric, from typed text to favourite and profile.
 * The tabs screen from CategoryTabTest.tabs starts the search, and the first result's favourite
 * button and row are then pressed in turn. Each step waits with until for asynchronous work and
 * checks the server through the app's own Retrofit client. The last lines call the fragment's
 * favourite handler directly with a beautician whose favourite data is null.
 */
package com.symemex.beautybell.feature.beautician;

import static com.brarenix.bella.Start.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.symemex.beautybell.commonui.R;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianActivity;
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianFragment;
import com.symemex.beautybell.feature.listing.CategoryTabTest;
import com.symemex.beautybell.feature.listing.ListingStart;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;
import com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity;
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F8: the tabs' search finds an artist by part of the name, the favourite reaches the server, a tap opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchBeauticianTest extends ListingStart {
    @Test
    public void searchByPartOfNameFavouriteAndProfile() throws Exception {
        CategoryTabActivity tab = CategoryTabTest.tabs(this);
        tab.onSearchClick();
        SearchBeauticianActivity search = next(tab, Modules.Beautician.INSTANCE);
        SearchBeauticianFragment fragment = (SearchBeauticianFragment) search.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The field is created with the fragment's view, so setting text before it exists would
        // throw a NullPointerException.
        until(() -> fragment.getSearchField() != null);
        // "lest" differs in case from "Lestari", so the single expected result holds only when
        // matching ignores case.
        fragment.getSearchField().setText("lest");
        RecyclerView list = fragment.requireView().findViewById(R.id.listing);
        until(() -> CategoryTabTest.names(list).toString().equals("[Ayu Lestari]"));

        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list goes through laidOut before its first row is read.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorite).performClick();
        FavoriteContract favorites = app.getAppComponent().retrofit().create(FavoriteContract.class);
        // The favourite request runs in the background, so the server's list is polled until it
        // holds exactly one entry.
        until(() -> favorites.getFavoriteList("api/").blockingGet().getData().getList().size() == 1);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> shadowOf(search).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that peekNextStartedActivity only looked at.
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(BeauticianProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Ayu Lestari", profile.<Beautician>getParcelableExtra("bundle.beautician").getName());

        Beautician noLikes = profile.getParcelableExtra("bundle.beautician"); // one that came without favourite data
        noLikes.setFavorite(null);
        // Passing true must build the missing favourite object instead of failing on null.
        fragment.onFavoriteChanged(noLikes, true);
        assertTrue(noLikes.getFavorite().isFavorite());
    }
}
