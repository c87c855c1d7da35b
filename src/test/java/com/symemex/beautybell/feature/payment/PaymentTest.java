/*
 * Before each test, a booking is made through Session, paid through the server's pay call for its
 * invoice, and set to status 9. Then the payment module is loaded and the balance histories screen
 * is opened, and the test waits for its two rows. balance reads the amount from the server's JSON,
 * so each test compares what a screen shows with the server's own figure. The tests cover the
 * balance list, the disburse flow with its amount check and payout page, and a history row's
 * detail.
 */
package com.symemex.beautybell.feature.payment;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView;
import com.symemex.beautybell.feature.payment.view.*;
import java.math.BigDecimal;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Jobs J1-J3: a paid then canceled booking credits the balance; the balance screen, its disburse and its history detail. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private StubServer server;
    private int booking;
    private PaymentBalanceHistoriesActivity list;
    private RecyclerView listing;

    @Before public void start() throws Exception {
        server = server();
        login();
        booking = book();
        // The invoice is named "INV-" followed by the booking id; the detail test expects that
        // reference.
        call("GET", "pay?invoice=INV-" + booking, null);
        call("PUT", "setBookingStatus", "{\"bookingId\":" + booking + ",\"statusId\":9}");
        app().load(new Modules.Payment());
        // The balance screen is started with the app's package name under "bundle.application_id".
        list = Robolectric.buildActivity(PaymentBalanceHistoriesActivity.class, new Intent(app(), PaymentBalanceHistoriesActivity.class)
                .putExtra("bundle.application_id", app().getPackageName())).setup().get();
        listing = list.findViewById(R.id.listing);
        // The two rows are the payment and its refund, with the refund first, as the tests assert.
        until(() -> listing.getChildCount() == 2);
    }

    @After public void stop() { server.stop(); }

    /**
     * The (?s) flag lets .* span line breaks, and the group keeps the digits and dots after
     * "balance":{"amount": so that a body with "amount":150000.00 yields 150000.00. If the pattern
     * does not match, replaceAll returns the whole body and the BigDecimal constructor throws
     * NumberFormatException.
     */
    private static BigDecimal balance() {
        return new BigDecimal(call("GET", "customerPaymentBalance", null).replaceAll("(?s).*\"balance\":\\{\"amount\":([\\d.]+).*", "$1"));
    }

    @Test public void balanceAndHistoriesComeFromTheServer() {
        CurrencyTextView total = list.findViewById(R.id.total_balance);
        assertTrue(balance().signum() > 0);
        // compareTo is used instead of equals so that a difference in scale, such as 150000
        // against 150000.00, does not fail the check.
        assertEquals(0, balance().compareTo(total.getDecimalValue()));
        assertEquals("refund", ((TextView) listing.getChildAt(0).findViewById(R.id.payment_context)).getText().toString());
        assertEquals("payment", ((TextView) listing.getChildAt(1).findViewById(R.id.payment_context)).getText().toString());
        assertTrue(((TextView) listing.getChildAt(0).findViewById(R.id.payment_nominal)).getText().toString().startsWith("+")); // credited
        assertTrue(((TextView) listing.getChildAt(1).findViewById(R.id.payment_nominal)).getText().toString().startsWith("-")); // paid out
    }

    @Test public void disburseChecksTheAmountAndStartsThePayout() {
        BigDecimal before = balance();
        list.findViewById(R.id.disburse_button).performClick();
        DisburseAmountActivity amount = next(list);
        EditText input = amount.findViewById(R.id.amount);
        // An amount of 500 must show an error and keep confirm off; 10000 must clear both.
        input.setText("500");
        assertNotNull(input.getError());
        assertFalse(amount.findViewById(R.id.confirm_amount).isEnabled());
        input.setText("10000");
        assertNull(input.getError());
        amount.findViewById(R.id.confirm_amount).performClick();
        DisburseConfirmationActivity confirm = next(amount);
        // By the time the passcode is shown, the server balance must already be 10000 lower.
        until(() -> confirm.findViewById(R.id.passcode_layout).isShown());
        assertEquals(0, before.subtract(new BigDecimal(10000)).compareTo(balance()));
        confirm.findViewById(R.id.confirm_disburse).performClick();
        Intent page = shadowOf(confirm).getNextStartedActivity();
        // The page started after confirming names a file whose text holds the payout code shown on
        // the screen.
        assertTrue(page.getStringExtra("bundle.file_name").contains("payout?code=" + ((TextView) confirm.findViewById(R.id.passcode)).getText()));
    }

    @Test public void historyRowOpensItsDetail() {
        // Row 0 is the refund, so its detail carries the booking's invoice reference.
        listing.getChildAt(0).performClick(); // the refund
        PaymentBalanceHistoryDetailActivity detail = next(list);
        until(() -> ("INV-" + booking).contentEquals(((TextView) detail.findViewById(R.id.reference)).getText()));
        assertEquals("Nina", ((TextView) detail.findViewById(R.id.customer_name)).getText().toString());
        // The refund's total equals the whole balance, which the setup booking alone credited.
        assertEquals(0, balance().compareTo(((CurrencyTextView) detail.findViewById(R.id.total_amount)).getDecimalValue()));
    }
}
