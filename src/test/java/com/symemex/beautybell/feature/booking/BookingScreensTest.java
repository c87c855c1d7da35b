package com.symemex.beautybell.feature.booking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.brarenix.bella.Application;
import com.brarenix.bella.R;
import com.brarenix.bella.booking.view.BookingListFragment;
import com.brarenix.bella.dependency.component.AppComponent;
import com.brarenix.bella.main.view.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symemex.beautybell.commonui.view.custom.ActionSheet;
import com.symemex.beautybell.data.model.*;
import com.symemex.beautybell.data.model.response.UserResponse;
import com.symemex.beautybell.feature.booking.view.*;
import com.symemex.beautybell.feature.review.view.InputReviewActivity;
import com.symemex.beautybell.module.booking.data.contract.BookingContract;
import com.symemex.beautybell.module.booking.data.model.*;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.*;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import stub.server.StubServer;

/** Booking tab, search, detail with its cancel action and the review, from the program's start as a logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class BookingScreensTest {
    private static final String PATH = "api/";
    private StubServer server;
    private BookingContract contract;
    private int bookingId;

    @Before
    public void login() throws Exception {
        server = StubServer.start(8089);
        AppComponent app = ((Application) RuntimeEnvironment.getApplication()).getAppComponent();
        Retrofit retrofit = app.retrofit();
        retrofit.create(RegistrationContract.class).register(PATH, "customer", new RegistrationRequest(
                "Nina", "nina@example.com", "secret1", "+6281234567", null, null, null, null, null, null)).blockingGet();
        LoginResponse<UserResponse> login = retrofit.create(LoginContract.class)
                .login(PATH, "customer", new LoginRequest("nina@example.com", "secret1")).blockingGet();
        UserResponse u = login.getData().getUser();
        app.preference().saveUser(new User(u.getId(), u.getEmail(), u.getName(), null, null, null, null, ItemStatus.ACTIVE, true, null, null),
                login.getData().getToken());
        contract = retrofit.create(BookingContract.class);
        bookingId = contract.createBooking(PATH, new BookingRequest(1, null, "Wedding party", "2027-01-20 10:00:00",
                Collections.singletonList(new BookingServiceRequest(2, 2, null)), "Home", "Jl. Asia Afrika 8", 1, -6.2, 106.8))
                .blockingGet().getData().getBooking().getId();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private BookingListFragment bookingTab(MainActivity main) throws InterruptedException {
        main.<BottomNavigationView>findViewById(R.id.tab_bar).setSelectedItemId(R.id.booking);
        shadowOf(Looper.getMainLooper()).idle();
        BookingListFragment tab = (BookingListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookingListFragment).findFirst().get();
        waitFor(() -> tab.adapter.getItems().size() == 2);
        return tab;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String statusName() {
        return contract.getBooking(PATH, bookingId).blockingGet().getData().getBooking().getStatus();
    }

    /** D1: the tab lists the user's booking; the completed chip narrows it away, "all" brings it back. */
    @Test
    public void bookingTab() throws Exception {
        BookingListFragment tab = bookingTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("Wedding party", ((Booking) tab.adapter.getItems().get(1)).getName());
        tab.onStatusClick(BookingStatus.COMPLETED, 0);
        waitFor(() -> tab.adapter.getItems().size() == 1);
        tab.onStatusClick(BookingStatus.ALL, 0);
        waitFor(() -> tab.adapter.getItems().size() == 2);
    }

    /** D2: a word of the booking's name finds it. */
    @Test
    public void bookingSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onSearchClicked();
        shadowOf(Looper.getMainLooper()).idle();
        SearchBookingActivity search = next(main, SearchBookingActivity.class);
        SearchBookingFragment fragment = search.fragment;
        fragment.getSearchField().setText("wedding");
        waitFor(() -> fragment.adapter.getItems().size() == 1);
        fragment.adapter.getItems().clear();
        fragment.getSearchField().setText("birthday");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> true);
        assertEquals(0, fragment.adapter.getItems().size());
    }

    /** D3 + D4: the detail opens from the tab, shows the server's booking, and its cancel reaches the server. */
    @Test
    public void detailShowsAndCancels() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookingListFragment tab = bookingTab(main);
        tab.onItemClick((Booking) tab.adapter.getItems().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        CommonBookingDetailActivity detail = next(main, CommonBookingDetailActivity.class);
        waitFor(() -> detail.getBooking() != null);
        assertEquals("Wedding party", detail.<TextView>findViewById(R.id.name).getText().toString());
        assertEquals("INV-" + bookingId, detail.<TextView>findViewById(R.id.booking_id).getText().toString());
        assertEquals(0, detail.getMTotalServiceFee().getDecimalValue().compareTo(new java.math.BigDecimal("1000000")));

        shadowOf(detail).clickMenuItem(R.id.action_cancel);
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheet sheet = (ActionSheet) detail.getSupportFragmentManager().findFragmentByTag("ActionSheet");
        sheet.requireView().findViewById(R.id.bottom_sheet_negative_button).performClick();
        waitFor(() -> detail.getBooking().getStatus() == BookingStatus.CANCELED_BY_CUSTOMER);
        assertEquals("canceledByCustomer", statusName());
    }

    /** D5: a review written on a completed booking reaches the server. */
    @Test
    public void reviewPosts() throws Exception {
        contract.completeBooking(PATH, new BookingStatusRequest(null, bookingId, bookingId, 7, null)).blockingGet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookingListFragment tab = bookingTab(main);
        tab.onItemClick((Booking) tab.adapter.getItems().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        CommonBookingDetailActivity detail = next(main, CommonBookingDetailActivity.class);
        waitFor(() -> detail.getBooking() != null);
        detail.findViewById(R.id.review).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputReviewActivity review = next(detail, InputReviewActivity.class);
        review.<android.widget.RatingBar>findViewById(R.id.rating).setRating(5);
        review.<TextView>findViewById(R.id.comment).setText("Lovely work");
        review.findViewById(R.id.send).performClick();
        waitFor(() -> contract.getBooking(PATH, bookingId).blockingGet().getData().getBooking().getReview() != null);
        assertEquals("Lovely work", contract.getBooking(PATH, bookingId).blockingGet().getData().getBooking().getReview().getComment());
    }
}
