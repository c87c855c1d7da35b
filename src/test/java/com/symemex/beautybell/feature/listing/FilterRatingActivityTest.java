/*
 * Builds the rating filter screen with the ratings 2 and 5 already chosen, taps the rows for 4 and
 * 5, presses Apply, and checks the result code and the returned set.
 */
package com.symemex.beautybell.feature.listing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import com.symemex.beautybell.commonui.R;
import com.symemex.beautybell.feature.listing.view.FilterRatingActivity;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** F4: the rating picker opens with the given ratings, row taps toggle them and Apply returns the set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterRatingActivityTest {
    @Test
    public void tapsToggleRatingsAndApplyReturnsThem() {
        // Starting from {2, 5}, a tap on 4 adds it and a tap on 5 removes it, so Apply must return
        // {2, 4}.
        Intent in = new Intent().putExtra("bundle.rating", new HashSet<>(Arrays.asList(2, 5)));
        ActivityController<FilterRatingActivity> c = Robolectric.buildActivity(FilterRatingActivity.class, in).setup();
        FilterRatingActivity a = c.get();
        a.findViewById(R.id.rating_4_star).performClick();
        a.findViewById(R.id.rating_5_star).performClick();
        a.findViewById(R.id.apply).performClick();
        // The result code and intent are read through the shadow, since no parent activity
        // receives them.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(a).getResultCode());
        assertEquals(new HashSet<>(Arrays.asList(2, 4)),
                org.robolectric.Shadows.shadowOf(a).getResultIntent().getSerializableExtra("bundle.rating"));
    }
}
