/*
 * Opens the filter screen from the category tab and applies fee range, rating, service type and
 * province together, then checks that the tab's artist list shrinks to one. The filter is reopened
 * twice: once to check that the applied fee range is shown and kept, and once to reset, after
 * which the list holds all three again and no province remains. Nested picker results are handed
 * up by receiveResult, apply hands the filter's result to the tab, and the list is polled because
 * the filtered answer arrives from the server.
 */
package com.symemex.beautybell.feature.listing;

import static com.brarenix.bella.Start.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.symemex.beautybell.commonui.R;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.commonui.view.custom.CurrencyEditText;
import com.symemex.beautybell.data.model.FilterInfo;
import com.symemex.beautybell.data.model.FilterInfo.FilterType;
import com.symemex.beautybell.data.model.FilterRequest;
import com.symemex.beautybell.feature.listing.view.ArtistListFragment;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;
import com.symemex.beautybell.feature.listing.view.FilterActivity;
import com.symemex.beautybell.feature.listing.view.FilterCategoryTypeActivity;
import com.symemex.beautybell.feature.listing.view.FilterServiceCategoryActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F4: fee range, rating, service category and type (through their pickers), and province narrow the artist list; reset clears them; reopened, it shows and keeps the applied fee range. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest extends ListingStart {
    /**
     * Wraps the values in a mutable ArrayList, the list type the location extra is put as.
     */
    private static ArrayList<FilterInfo> infos(FilterInfo... infos) {
        return new ArrayList<>(Arrays.asList(infos));
    }

    /**
     * Clicks apply, then gives the filter's result intent to the tab with RESULT_OK whatever code
     * the filter set. It returns the same filter so the caller can still read that result intent.
     */
    private FilterActivity apply(CategoryTabActivity tab, FilterActivity filter) {
        filter.findViewById(R.id.apply_filter).performClick();
        shadowOf(tab).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        return filter;
    }

    @Test
    public void filtersNarrowTheListAndResetClearsThem() throws Exception {
        CategoryTabActivity tab = CategoryTabTest.tabs(this);
        // The tab's first fragment holds the artist list, which has three names before any filter
        // is set.
        RecyclerView list = ((ArtistListFragment) tab.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.listing);
        until(() -> CategoryTabTest.names(list).size() == 3);

        tab.onFilterClick();
        FilterActivity filter = open(Modules.Listing.INSTANCE, shadowOf(tab).peekNextStartedActivity());
        // The fee range is set through the activity's value-change callback rather than by typing
        // into the fields.
        filter.onValueChanged(600000, 700000);
        // The rating comes back as a result under code 25 holding the set {5}.
        shadowOf(filter).callOnActivityResult(25, Activity.RESULT_OK, new Intent().putExtra("bundle.rating", new HashSet<>(Arrays.asList(5))));
        filter.findViewById(R.id.category_filter_layout).performClick(); // Makeup (the tab's) ticked -> its arrow -> Party Makeup
        FilterServiceCategoryActivity categories = next(filter, Modules.Listing.INSTANCE);
        RecyclerView rows = categories.findViewById(R.id.listing);
        until(() -> rows.getAdapter().getItemCount() == 3);
        // The row's next arrow is tapped, not the row, because the arrow is what opens that
        // category's types.
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.next).performClick();
        FilterCategoryTypeActivity types = next(categories, Modules.Listing.INSTANCE);
        // The type list that arrives after the reset must still accept a pick.
        shadowOf(types).clickMenuItem(R.id.action_reset); // before the list has come
        RecyclerView typeRows = types.findViewById(R.id.listing);
        until(() -> typeRows.getAdapter().getItemCount() == 2);
        // Picks the second type, at position 1, of the two the server returns.
        laidOut(typeRows).findViewHolderForAdapterPosition(1).itemView.performClick();
        types.findViewById(R.id.apply).performClick();
        // Results travel up in order: types to categories, then categories to the filter.
        shadowOf(categories).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        categories.findViewById(R.id.apply).performClick();
        shadowOf(filter).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        // The province comes back under code 33 as a list with one FilterInfo that is marked
        // chosen.
        shadowOf(filter).callOnActivityResult(33, Activity.RESULT_OK, new Intent()
                .putExtra("bundle.location", infos(new FilterInfo(2, null, "Jawa Barat", true, FilterType.LOCATION))));
        apply(tab, filter);
        // With all the criteria combined, exactly one artist is left.
        until(() -> CategoryTabTest.names(list).toString().equals("[Sinta Maharani]"));

        tab.onFilterClick();
        filter = open(Modules.Listing.INSTANCE, shadowOf(tab).peekNextStartedActivity());
        assertEquals(600000, ((CurrencyEditText) filter.findViewById(R.id.fee_minimum)).getDecimalValue().intValue()); // the applied range
        assertEquals(700000, ((CurrencyEditText) filter.findViewById(R.id.fee_maximum)).getDecimalValue().intValue());
        // Because apply returns the filter, its own result can be read; the "bundle.filter" extra
        // is a FilterRequest.
        FilterRequest kept = shadowOf(apply(tab, filter)).getResultIntent().getParcelableExtra("bundle.filter");
        assertEquals(600000, (int) kept.getPriceMin()); // applied again unchanged, it keeps the range

        tab.onFilterClick();
        filter = open(Modules.Listing.INSTANCE, shadowOf(tab).peekNextStartedActivity());
        // The reset menu item clears every criterion before apply sends the result.
        shadowOf(filter).clickMenuItem(R.id.action_reset);
        apply(tab, filter);
        until(() -> CategoryTabTest.names(list).size() == 3);
        tab.onFilterClick(); // reopened after the reset, no province is left chosen
        assertEquals(View.GONE, open(Modules.Listing.INSTANCE, shadowOf(tab).peekNextStartedActivity()).findViewById(R.id.chip_group_location).getVisibility());
    }
}
