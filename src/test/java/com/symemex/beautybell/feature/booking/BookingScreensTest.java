/*
 * Exercises the main activity's booking screens as a logged-in customer against a stub server.
 * Before each test, login gets the server from Session, logs in and creates one booking through
 * BookingContract, keeping its id in bookingId; stop shuts the server afterwards. The bookingTab
 * and detail helpers open the booking tab or a booking's detail and wait until their data has
 * arrived, and statusName reads a status back from the server. Each test acts on a screen, then
 * polls with until until the server or the screen reflects the action.
 */
package com.symemex.beautybell.feature.booking;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brarenix.bella.R;
import com.brarenix.bella.booking.view.BookingListFragment;
import com.brarenix.bella.main.view.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symemex.beautybell.commonui.view.custom.ActionSheet;
import com.symemex.beautybell.data.model.*;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.feature.Session;
import com.symemex.beautybell.feature.booking.view.*;
import com.symemex.beautybell.feature.review.view.InputReviewActivity;
import com.symemex.beautybell.module.booking.cache.BookingListDataSource;
import com.symemex.beautybell.module.booking.data.contract.BookingContract;
import com.symemex.beautybell.module.booking.data.model.*;
import com.symemex.beautybell.module.login.data.model.*;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.server.StubServer;

/** Booking tab, search, detail with its cancel action and the review, from the program's start as a logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class BookingScreensTest {
    private static final String PATH = "api/";
    private StubServer server;
    private BookingContract contract;
    /**
     * Id of the one booking login creates, so every test starts with it on the server.
     */
    private int bookingId;

    @Before
    public void login() throws Exception {
        server = Session.server();
        Session.login();
        contract = Session.retrofit().create(BookingContract.class);
        // blockingGet makes the booking exist before any screen opens; its name "Wedding party" is
        // what later assertions look for.
        bookingId = contract.createBooking(PATH, new BookingRequest(1, null, "Wedding party", "2027-01-20 10:00:00",
                Collections.singletonList(new BookingServiceRequest(2, 2, null)), "Home", "Jl. Asia Afrika 8", 1, -6.2, 106.8))
                .blockingGet().getData().getBooking().getId();
    }

    @After
    public void stop() {
        server.stop();
    }

    private BookingListFragment bookingTab(MainActivity main) throws InterruptedException {
        // Row counts run one above the number of bookings: one booking gives 2 rows, and in the
        // bookingTab test ten give 11 and twelve give 13.
        return bookingTab(main, 2);
    }

    private BookingListFragment bookingTab(MainActivity main, int rows) throws InterruptedException {
        main.<BottomNavigationView>findViewById(R.id.tab_bar).setSelectedItemId(R.id.booking);
        // Idling the main looper commits the fragment switch so the filter below can find it;
        // findFirst().get() throws if it is not attached.
        shadowOf(Looper.getMainLooper()).idle();
        BookingListFragment tab = (BookingListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookingListFragment).findFirst().get();
        // The count must match exactly, so a caller passing the wrong number keeps polling.
        until(() -> tab.adapter.getItems().size() == rows);
        return tab;
    }


    /** The detail of booking id, opened from the booking tab showing rows rows. */
    private CommonBookingDetailActivity detail(int id, int rows) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookingListFragment tab = bookingTab(main, rows);
        // Only Booking rows are searched, since the list also holds a row of another type; get()
        // throws NoSuchElementException when no booking has the id.
        tab.onItemClick(tab.adapter.getItems().stream().filter(b -> b instanceof Booking && ((Booking) b).getBookingId() == id)
                .map(b -> (Booking) b).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
        CommonBookingDetailActivity detail = next(main);
        // The detail loads its booking asynchronously, and getBooking returns null until then.
        until(() -> detail.getBooking() != null);
        return detail;
    }

    /** A notification's booking that no longer exists: its detail says so in a text that fits it, not the list's. */
    @Test
    public void missingBookingCannotBeLoaded() {
        // bookingId + 1 names no booking, as login made only one.
        Intent tapped = new Intent("ActionNotification").putExtra("bundle.id", bookingId + 1);
        next(Robolectric.buildActivity(MainActivity.class, tapped).setup().get());
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // the module install dialog is gone by then
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("It could not be loaded. Please try again.", message.getText().toString());
    }

    private String statusName() {
        // Reads the status string from the server rather than the screen, e.g.
        // "canceledByCustomer" after a cancel.
        return contract.getBooking(PATH, bookingId).blockingGet().getData().getBooking().getStatus();
    }

    /** D1: the tab lists the user's first ten of twelve bookings and the last two at the list's end; chips narrow it away and
     * back, each showing the loading row and answered, again and again. */
    @Test
    public void bookingTab() throws Exception {
        for (int i = 0; i < 11; i++) Session.book();
        // 11 rows: the first page of ten bookings plus the one row that is not a booking.
        BookingListFragment tab = bookingTab(Session.main(), 11);
        androidx.recyclerview.widget.RecyclerView list = tab.requireView().findViewById(R.id.listing);
        until(() -> {
            // Each poll scrolls further down so the list requests its next page; 13 rows means all
            // twelve bookings plus the extra row.
            list.scrollBy(0, 1000);
            return tab.adapter.getItems().size() == 13;
        });
        // Row 12 is the last one, so login's booking, made first, is listed last.
        assertEquals("Wedding party", ((Booking) tab.adapter.getItems().get(12)).getName());
        // Reads the locally stored "bookings" table directly; all-null query arguments select
        // every row.
        Booking cached = new BookingListDataSource("bookings", Session.app().getAppComponent().databaseHelper().getReadableDatabase())
                .query(null, null, null, null, null, null).get(0);
        assertNull(cached.getCustomer().getDob()); // stored with no date of birth, read back with none
        assertNull(cached.getArtisan().getDob());
        for (int i = 0; i < 3; i++) {
            tab.onStatusClick(BookingStatus.COMPLETED, 0);
            assertTrue(tab.adapter.getShowLoadingItem());
            ListRequest completed = tab.getRequest();
            tab.onStatusClick(BookingStatus.CANCELED_BY_CUSTOMER, 0);
            // The request captured after the COMPLETED click still lists 7 and 12 after the next
            // chip is pressed, so pressing a chip leaves an earlier request unchanged.
            assertEquals(java.util.Arrays.asList(7, 12), completed.getStatusIds());
            until(() -> tab.adapter.getItems().size() == 1);
            tab.onStatusClick(BookingStatus.ALL, 0);
            until(() -> tab.adapter.getItems().size() > 1);
        }
    }

    /** D1: pulling the tab down loads it again from the server. */
    @Test
    public void pullToRefresh() throws Exception {
        // Session.book adds a booking on the server after the tab has shown its 2 rows, so only a
        // reload can show it.
        BookingListFragment tab = bookingTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Session.book();
        android.view.ViewGroup refresh = tab.requireView().findViewById(R.id.refresh_layout);
        // Each pair is an action and a y position at x 50: press at 10, drag through 60 to 400,
        // release at 400.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}})
            Session.touch(refresh, e[0], 50, e[1]);
        // Robolectric draws no views, so the spinner's animation never ends by itself; ending it is what calls onRefresh.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // onAnimationEnd is protected in View, hence setAccessible; it is called on every child
        // because the spinner is not looked up by id.
        for (int i = 0; i < refresh.getChildCount(); i++) end.invoke(refresh.getChildAt(i));
        until(() -> tab.adapter.getItems().size() == 3);
    }

    /** D2: a word of the booking's name finds it. */
    @Test
    public void bookingSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onSearchClicked();
        shadowOf(Looper.getMainLooper()).idle();
        SearchBookingActivity search = next(main);
        SearchBookingFragment fragment = search.fragment;
        // "wedding" is lowercase while the booking is "Wedding party", so the one hit requires
        // matching that ignores case.
        fragment.getSearchField().setText("wedding");
        until(() -> fragment.adapter.getItems().size() == 1);
        fragment.getSearchField().setText("birthday");
        until(() -> fragment.adapter.getItems().isEmpty());
    }

    /** D3 + D4: the detail opens from the tab, shows the server's booking, and its cancel reaches the server. */
    @Test
    public void detailShowsAndCancels() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookingListFragment tab = bookingTab(main);
        // Row 0 is the non-booking row, so row 1 holds login's booking.
        tab.onItemClick((Booking) tab.adapter.getItems().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        CommonBookingDetailActivity detail = next(main);
        until(() -> detail.getBooking() != null);
        assertEquals("Wedding party", detail.<TextView>findViewById(R.id.name).getText().toString());
        // The booking id follows an "INV-" prefix; CartScreensTest strips the same four characters
        // to get the id back.
        assertEquals("INV-" + bookingId, detail.<TextView>findViewById(R.id.booking_id).getText().toString());
        // compareTo, unlike equals, ignores scale, so a value such as 1000000.00 passes.
        assertEquals(0, detail.getMTotalServiceFee().getDecimalValue().compareTo(new java.math.BigDecimal("1000000")));
        until(() -> detail.findViewById(R.id.payment).getVisibility() == View.VISIBLE); // unpaid: "Go to payment", no method yet
        assertEquals("", detail.<TextView>findViewById(R.id.payment_method).getText().toString());

        shadowOf(detail).clickMenuItem(R.id.action_cancel);
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheet sheet = (ActionSheet) detail.getSupportFragmentManager().findFragmentByTag("ActionSheet");
        // The ActionSheet is added only once the looper has run; its negative button is the one
        // that goes ahead with the cancel.
        sheet.requireView().findViewById(R.id.bottom_sheet_negative_button).performClick();
        until(() -> detail.getBooking().getStatus() == BookingStatus.CANCELED_BY_CUSTOMER);
        // Checking the server as well as the screen makes a cancel that is shown but never sent
        // fail.
        assertEquals("canceledByCustomer", statusName());

        // Hands the detail's result back to the main activity as if it had finished, which makes
        // the tab reload; the count stays 2 but row 1 now shows the cancel.
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        until(() -> tab.adapter.getItems().size() == 2
                && ((Booking) tab.adapter.getItems().get(1)).getStatus() == BookingStatus.CANCELED_BY_CUSTOMER);
    }

    /** D4: on a completed booking a complaint reaches the server, then the complaint button writes to customer service; the artisan's row opens the profile. */
    @Test
    public void complaintAndProfile() throws Exception {
        // Completes the booking on the server first; 7 is one of the two status ids the COMPLETED
        // chip requests in bookingTab.
        contract.completeBooking(PATH, new BookingStatusRequest(null, bookingId, bookingId, 7, null)).blockingGet();
        CommonBookingDetailActivity detail = detail(bookingId, 2);
        detail.findViewById(R.id.complaint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail.getComplainSheet().reasonInput.getEditText().setText("The artisan came two hours late");
        detail.getComplainSheet().sendButton.performClick();
        // Waits for the server first, then for the detail to show the new status.
        until(() -> "complaint".equals(statusName()));
        until(() -> detail.getBooking().getStatus() == BookingStatus.COMPLAINT);
        // A second press, now that the booking is in complaint, starts a chat with customer
        // service instead of opening the sheet.
        detail.findViewById(R.id.complaint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://api.whatsapp.com/send?phone=622150000000", shadowOf(detail).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.artisan_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** D4: a refund's passcode is shown and copied. */
    @Test
    public void passcodeCopied() throws Exception {
        // The invoice is paid on the stub server and the status set by id before the refund is
        // initialised.
        Session.call("GET", "pay?invoice=INV-" + bookingId, null);
        Session.call("PUT", "setBookingStatus", "{\"bookingId\":" + bookingId + ",\"statusId\":9}");
        String code = Session.call("GET", "bookingPaymentRefundInit?bookingId=" + bookingId, null)
                .replaceAll("(?s).*\"providerPayoutPasscode\":\"(\\d+)\".*", "$1");
        CommonBookingDetailActivity detail = detail(bookingId, 2);
        // contentEquals is used because getText returns a CharSequence, not a String.
        until(() -> code.contentEquals(detail.passcode.getText()));
        detail.findViewById(R.id.passcode_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** D4: accepting an artisan's bid on a custom request makes the server bill the bid and opens its payment page; once paid, the booking is that artisan's. */
    @Test
    public void bidAccepted() throws Exception {
        String r = Session.call("POST", "customRequest", "{\"eventName\":\"Graduation\",\"start\":\"2030-02-01T08:00:00.000Z\",\"customRequestServiceRequests\":"
                + "[{\"categoryTypeId\":1,\"quantity\":1,\"price\":500000}],\"addressName\":\"Home\",\"addressDetail\":\"Jl. A 1\",\"areaId\":1}");
        // The lazy .*? stops at the first "id" key, so a body such as {"data":{"id":42,...}} gives
        // 42.
        int id = Integer.parseInt(r.replaceAll("(?s).*?\"id\":(\\d+).*", "$1"));
        Session.call("POST", "customRequestBid", "{\"bookingId\":" + id + ",\"artisanId\":2,\"price\":450000}");
        // 3 rows: login's booking, the custom request and the extra row.
        CommonBookingDetailActivity detail = detail(id, 3);
        LinearLayout bids = detail.findViewById(R.id.bids);
        until(() -> bids.getChildCount() == 1);
        bids.getChildAt(0).findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ActionSheet) detail.getSupportFragmentManager().findFragmentByTag("ActionSheet")).requireView()
                .findViewById(R.id.bottom_sheet_negative_button).performClick();
        Intent[] page = new Intent[1];
        // The array lets the lambda keep the intent, since getNextStartedActivity removes it from
        // the queue and a second call would return null.
        until(() -> page[0] != null || (page[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertTrue(page[0].getStringExtra("bundle.file_name").contains("pay?invoice=INV-" + id));
        // The server's total must be the bid of 450000, not the 500000 asked in the request.
        assertEquals(0, new java.math.BigDecimal(contract.getBooking(PATH, id).blockingGet().getData().getBooking().getTotalPrice()).compareTo(new java.math.BigDecimal(450000)));
        // Everything up to "/api/" is cut off, leaving the relative path Session.call takes.
        Session.call("GET", page[0].getStringExtra("bundle.file_name").replaceAll(".*/api/", ""), null); // paid on the page
        // RESULT_OK returns control to the detail, which reloads the booking.
        shadowOf(detail).receiveResult(page[0], Activity.RESULT_OK, null);
        // After payment the client name shows the winning artisan and the bid list is emptied.
        until(() -> "Dewi Rahma".contentEquals(detail.<TextView>findViewById(R.id.client_name).getText()) && bids.getChildCount() == 0);
        assertEquals(View.GONE, detail.findViewById(R.id.payment).getVisibility());
    }

    /** D5: a review written on a completed booking reaches the server. */
    @Test
    public void reviewPosts() throws Exception {
        contract.completeBooking(PATH, new BookingStatusRequest(null, bookingId, bookingId, 7, null)).blockingGet();
        // Repeats the steps of detail inline, keeping the main activity at hand for next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookingListFragment tab = bookingTab(main);
        tab.onItemClick((Booking) tab.adapter.getItems().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        CommonBookingDetailActivity detail = next(main);
        until(() -> detail.getBooking() != null);
        detail.findViewById(R.id.review).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputReviewActivity review = next(detail);
        review.<android.widget.RatingBar>findViewById(R.id.rating).setRating(5);
        review.<TextView>findViewById(R.id.comment).setText("Lovely work");
        review.findViewById(R.id.send).performClick();
        // The review is posted in the background, so the server is polled until the booking
        // carries one.
        until(() -> contract.getBooking(PATH, bookingId).blockingGet().getData().getBooking().getReview() != null);
        assertEquals("Lovely work", contract.getBooking(PATH, bookingId).blockingGet().getData().getBooking().getReview().getComment());
    }
}
