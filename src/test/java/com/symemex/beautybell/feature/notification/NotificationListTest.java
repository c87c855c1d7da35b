/*
 * Registers an extra customer and then logs in, creates notifications by making bookings through
 * Session, and opens the notification list from the main screen's bell. One test scrolls until the
 * paged list holds all 31 items. The other swipes two rows away, taps the last one, and after each
 * step reads the server's notification list through messages. Finally it passes the list screen's
 * back result to the main screen to check the badge.
 */
package com.symemex.beautybell.feature.notification;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.brarenix.bella.R;
import com.brarenix.bella.main.view.MainActivity;
import com.symemex.beautybell.feature.notification.view.NotificationListActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Job I3: the bell lists the user's notifications; a swipe deletes only that one, a tap marks it read and opens its booking; back gives home the unread count. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    private StubServer server;

    @Before public void start() throws Exception {
        server = server();
        // The seed's notifications belong to the first customer: someone else registers first.
        retrofit().create(RegistrationContract.class).register("api/", "customer", new RegistrationRequest("Rina", "rina@example.com",
                "secret12", "+6281234568", null, null, null, null, null, null)).blockingGet();
        login();
    }

    @After public void stop() { server.stop(); }

    /**
     * Returns the raw JSON of the first page, up to 20 notifications, for the logged-in user.
     */
    private static String messages() { return call("GET", "customerNotificationMessages?page=1&limit=20", null); }

    /** The list's end loads the next page once: 31 notifications, not the first 30 twice. */
    @Test public void listEndLoadsTheRestOnce() {
        // 31 bookings give the 31 notifications, one more than fits on the first page.
        for (int i = 0; i < 31; i++) book();
        MainActivity main = main();
        until(() -> main.findViewById(R.id.notification) != null);
        main.findViewById(R.id.notification).performClick();
        RecyclerView list = ((NotificationListActivity) next(main)).findViewById(R.id.listing);
        // Each poll scrolls 1000 pixels further so the end of the list is reached and the next
        // page is asked for. The condition needs exactly 31 items, so a page loaded twice would
        // push the count past 31 and the wait would never be met.
        until(() -> {
            list.scrollBy(0, 1000);
            return list.getAdapter() instanceof RecyclerViewAdapter && ((RecyclerViewAdapter<?, ?, ?>) list.getAdapter()).getItems().size() == 31;
        });
    }

    @Test public void listSwipeDeletesTapReadsAndOpensBooking() {
        // Three bookings give three rows; only the third id is used later.
        int first = book(), second = book(), third = book();
        MainActivity main = main();
        until(() -> main.findViewById(R.id.notification) != null);
        main.findViewById(R.id.notification).performClick();
        NotificationListActivity screen = next(main);
        RecyclerView list = screen.findViewById(R.id.listing);
        until(() -> list.getChildCount() == 3);

        // Splitting on "title" gives one piece more than there are titles, so a length of 3 means
        // two notifications are left and a length of 2 means one.
        swipe(list, 2);
        until(() -> messages().split("\"title\"").length == 3);
        swipe(list, 1);
        until(() -> messages().split("\"title\"").length == 2);
        // The notification left after both swipes is the one carrying the third booking's id.
        assertTrue(messages().contains("\"id\":" + third));

        // The only row left is now at position 0.
        list.getChildAt(0).performClick();
        until(() -> messages().contains("\"status\":\"read\""));
        // The same tap starts the booking detail screen, with the booking id under "bundle.id".
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.symemex.beautybell.feature.booking.view.CommonBookingDetailActivity", booking.getComponent().getClassName());
        assertEquals(third, booking.getIntExtra("bundle.id", 0));

        // Going back sets a result carrying the unread count, which is 0 because the one remaining
        // notification was just read.
        screen.onBackPressed();
        Intent back = shadowOf(screen).getResultIntent();
        assertEquals(0, back.getIntExtra("int.unread", -1));
        // Given that result, the main screen hides its badge at zero unread.
        shadowOf(main).receiveResult(screen.getIntent(), android.app.Activity.RESULT_OK, back);
        assertEquals(View.GONE, main.findViewById(R.id.badge_icon).getVisibility());
    }
}
