/*
 * Drives the custom-request page of the category tab screen against the server that ListingStart
 * starts and logs into. form brings that page forward and returns its event form fragment. Both
 * tests then work the form: one walks the real category and type pickers, the other fills every
 * field and goes through the venue step to submission. Each screen is built on its own, so a child
 * screen's result reaches its parent only when the test hands it over with receiveResult or
 * callOnActivityResult. The submit test checks the outcome by asking the server directly for the
 * saved request list.
 */
package com.symemex.beautybell.feature.listing;

import static com.brarenix.bella.Start.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.symemex.beautybell.commonui.R;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.commonui.view.custom.ActionSheet;
import com.symemex.beautybell.data.model.CategoryType;
import com.symemex.beautybell.data.model.Location;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;
import com.symemex.beautybell.feature.listing.view.CategoryTypeActivity;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestAddressActivity;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestEventFragment;
import com.symemex.beautybell.feature.listing.view.ServiceCategoryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** F6: the custom tab's form (an empty event name is refused) then the venue step post the address and the request. F5: its service type pickers. */
@RunWith(RobolectricTestRunner.class)
public class CustomRequestTest extends ListingStart {
    /**
     * Selecting page 2 makes the pager attach its fragments. The wait is met by any attached
     * fragment, not only the form. The loop returns the first CustomizedRequestEventFragment it
     * finds and returns null when none is attached.
     */
    static CustomizedRequestEventFragment form(CategoryTabActivity tab) {
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(2);
        until(() -> !tab.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) if (f instanceof CustomizedRequestEventFragment) return (CustomizedRequestEventFragment) f;
        return null;
    }

    /**
     * The type is chosen through the real screens: the form's service type row opens the category
     * list, the row at position 1 opens that category's types, and the type at position 1 closes
     * the types screen. Its result then travels two levels back up to the form.
     */
    @Test
    public void serviceTypePickersReturnTheTappedCategorysType() throws Exception {
        CategoryTabActivity tab = CategoryTabTest.tabs(this);
        CustomizedRequestEventFragment form = form(tab);
        form.serviceTypeLayout.performClick();
        ServiceCategoryActivity categories = next(tab, Modules.Listing.INSTANCE);
        RecyclerView list = categories.findViewById(R.id.listing);
        // The category rows come from the server, so the test waits for all three. laidOut gives
        // the list a size so that findViewHolderForAdapterPosition has a laid-out row to return.
        until(() -> list.getAdapter().getItemCount() == 3);
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        CategoryTypeActivity types = next(categories, Modules.Listing.INSTANCE);
        RecyclerView typeList = types.findViewById(R.id.listing);
        until(() -> typeList.getAdapter().getItemCount() == 2);
        laidOut(typeList).findViewHolderForAdapterPosition(1).itemView.performClick();
        // A tap on a type is enough to finish the types screen; there is no separate apply step.
        assertTrue(types.isFinishing());
        // This line must come first: the category screen's result is read in the next line, after
        // it has received the type.
        shadowOf(categories).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        shadowOf(tab).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("Hair Coloring", form.serviceType.getText().toString());
    }

    /**
     * Fills the event form, checks that an empty event name disables Next, then fills the venue
     * step and confirms it. The server's list must then hold a request with the quantity, the
     * venue name and the total price.
     */
    @Test
    public void customRequestWithTwoServicesAndTypedVenueReachesServer() throws Exception {
        CategoryTabActivity tab = CategoryTabTest.tabs(this);
        CustomizedRequestEventFragment form = form(tab);
        form.clientName.setText("Garden party");
        form.eventDate.setText("20 December 2030");
        form.eventTime.setText("10:00:00");
        form.serviceTypeLayout.performClick();
        // The pickers are skipped here: the test waits for the started intent and answers it with
        // a CategoryType it builds, under the "bundle.category_type" extra.
        until(() -> shadowOf(tab).peekNextStartedActivity() != null);
        Intent pick = shadowOf(tab).getNextStartedActivity();
        shadowOf(tab).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bundle.category_type", new CategoryType(1, 1, "Wedding Makeup", "", false, null)));
        // A fee of 500000 and a quantity of 2 give the "totalPrice":"1000000" that is checked at
        // the end.
        form.offeredServiceFee.setText("500000");
        form.quantity.setText("2");
        form.note.setText("Outdoor");
        // The condition holds at once, so until makes a single pass before the button state is
        // read; the same pattern follows each text change below.
        until(() -> true);
        assertTrue(form.nextButton.isEnabled());
        // Clearing only the event name must turn Next off while every other field stays filled.
        form.clientName.setText("");
        until(() -> true);
        assertFalse(form.nextButton.isEnabled());
        form.clientName.setText("Garden party");
        until(() -> true);
        form.nextButton.performClick();

        // The venue screen is the next activity started from the tab, shown once the listing
        // module is loaded.
        CustomizedRequestAddressActivity venue = next(tab, Modules.Listing.INSTANCE);
        ((EditText) venue.findViewById(R.id.venue_name)).setText("Hotel Mulia");
        ((EditText) venue.findViewById(R.id.address_detail)).setText("Jl. Asia Afrika 8");
        // The location comes back as a result under code 3 with a "bundle.location" extra, and the
        // coordinates come back under code 51 as two double extras, each delivered straight to the
        // venue screen.
        shadowOf(venue).callOnActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("bundle.location",
                new Location(1, 1, 101, "DKI Jakarta", "Jakarta Selatan", "Kota", "Kebayoran Baru", "Senayan", "12190", null, null, null)));
        shadowOf(venue).callOnActivityResult(51, Activity.RESULT_OK, new Intent().putExtra("double.latitude", -6.2264).putExtra("double.longitude", 106.7999));
        // The test waits for the booking button to turn on after the typed fields and the two
        // results are in.
        until(() -> venue.findViewById(R.id.booking).isEnabled());
        venue.findViewById(R.id.booking).performClick();
        until(() -> venue.getSupportFragmentManager().findFragmentByTag("ActionSheet") != null);
        ((ActionSheet) venue.getSupportFragmentManager().findFragmentByTag("ActionSheet")).getNegativeAction().invoke();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The dialog text is compared with the app's own success string, read through the real
        // Application.
        assertEquals(app.getString(R.string.success_create_custom_request), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The app's stored authorization code is reused so that the test's own request sees the
        // same user's list.
        String token = app.getAppComponent().preference().getAuthorizationCode();
        okhttp3.Request list = new okhttp3.Request.Builder().url(server.url() + "api/customRequestList?page=1&limit=10").header("Authorization", token).build();
        // The post runs on its own, so the list is polled until the new request shows up.
        until(() -> body(list).contains("Garden party"));
        String saved = body(list);
        // The whole body is the assertion message, so a failure shows what the server stored.
        assertTrue(saved, saved.contains("\"quantity\":2") && saved.contains("\"name\":\"Hotel Mulia\"") && saved.contains("\"totalPrice\":\"1000000\""));
    }

    /**
     * Makes a blocking call with a new OkHttpClient and returns the response body as text.
     * try-with-resources closes the response. IOException is rethrown unchecked so the method can
     * be called inside the until lambdas.
     */
    private static String body(okhttp3.Request request) {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
