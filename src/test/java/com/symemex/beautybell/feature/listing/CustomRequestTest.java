package com.symemex.beautybell.feature.listing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.symemex.beautybell.commonui.R;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.commonui.view.custom.ActionSheet;
import com.symemex.beautybell.data.model.CategoryType;
import com.symemex.beautybell.data.model.Location;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestAddressActivity;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestEventFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F6: the custom tab's form (an empty event name is refused) then the venue step post the address and the request. */
@RunWith(RobolectricTestRunner.class)
public class CustomRequestTest extends ListingStart {
    @Test
    public void customRequestWithTwoServicesAndTypedVenueReachesServer() throws Exception {
        CategoryTabActivity tab = CategoryTabTest.tabs(this);
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(2);
        until(() -> !tab.getSupportFragmentManager().getFragments().isEmpty());
        CustomizedRequestEventFragment form = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) if (f instanceof CustomizedRequestEventFragment) form = (CustomizedRequestEventFragment) f;
        form.clientName.setText("Garden party");
        form.eventDate.setText("20 December 2030");
        form.eventTime.setText("10:00:00");
        form.serviceTypeLayout.performClick();
        until(() -> shadowOf(tab).peekNextStartedActivity() != null);
        Intent pick = shadowOf(tab).getNextStartedActivity();
        shadowOf(tab).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bundle.category_type", new CategoryType(1, 1, "Wedding Makeup", "", false, null)));
        form.offeredServiceFee.setText("500000");
        form.quantity.setText("2");
        form.note.setText("Outdoor");
        until(() -> true);
        assertTrue(form.nextButton.isEnabled());
        form.clientName.setText("");
        until(() -> true);
        assertFalse(form.nextButton.isEnabled());
        form.clientName.setText("Garden party");
        until(() -> true);
        form.nextButton.performClick();

        CustomizedRequestAddressActivity venue = next(tab, Modules.Listing.INSTANCE);
        ((EditText) venue.findViewById(R.id.venue_name)).setText("Hotel Mulia");
        ((EditText) venue.findViewById(R.id.address_detail)).setText("Jl. Asia Afrika 8");
        shadowOf(venue).callOnActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("bundle.location",
                new Location(1, 1, 101, "DKI Jakarta", "Jakarta Selatan", "Kota", "Kebayoran Baru", "Senayan", "12190", null, null, null)));
        shadowOf(venue).callOnActivityResult(51, Activity.RESULT_OK, new Intent().putExtra("double.latitude", -6.2264).putExtra("double.longitude", 106.7999));
        until(() -> venue.findViewById(R.id.booking).isEnabled());
        venue.findViewById(R.id.booking).performClick();
        until(() -> venue.getSupportFragmentManager().findFragmentByTag("ActionSheet") != null);
        ((ActionSheet) venue.getSupportFragmentManager().findFragmentByTag("ActionSheet")).getNegativeAction().invoke();
        String token = app.getAppComponent().preference().getAuthorizationCode();
        okhttp3.Request list = new okhttp3.Request.Builder().url(server.url() + "api/customRequestList?page=1&limit=10").header("Authorization", token).build();
        until(() -> body(list).contains("Garden party"));
        String saved = body(list);
        assertTrue(saved, saved.contains("\"quantity\":2") && saved.contains("\"name\":\"Hotel Mulia\"") && saved.contains("\"totalPrice\":\"1000000\""));
    }

    private static String body(okhttp3.Request request) {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
