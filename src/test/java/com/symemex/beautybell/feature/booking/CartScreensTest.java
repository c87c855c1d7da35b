/*
 * Walks the cart flow as a logged-in customer against a stub server on port 8089: cart, event
 * step, venue step, payment page and confirmation. Before each test, login saves two services of
 * one artisan into the cart table through the save use case, so the cart screen starts with them.
 * Helpers build the cart activity, read a screen's fee total and read a saved cart item back from
 * the table. Each test changes a screen, then polls with until until the table, the screen or the
 * server shows the change.
 */
package com.symemex.beautybell.feature.booking;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import com.brarenix.bella.Application;
import com.brarenix.bella.R;
import com.brarenix.bella.dependency.component.AppComponent;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.commonui.view.WebViewActivity;
import com.symemex.beautybell.commonui.view.custom.*;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.*;
import com.symemex.beautybell.feature.Session;
import com.symemex.beautybell.feature.booking.view.*;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import com.symemex.beautybell.module.booking.cache.CartDataSource;
import com.symemex.beautybell.module.booking.data.contract.BookingContract;
import com.symemex.beautybell.module.cart.domain.UseCaseSaveCartImpl;
import com.symemex.beautybell.module.login.data.model.*;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.*;
import kotlin.Pair;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import stub.server.StubServer;

/** Cart, event step, venue step, payment page and confirmation, as a logged-in customer whose cart was filled as the profile fills it. */
@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {
    private static final String PATH = "api/";
    private StubServer server;
    private Application app;
    private Retrofit retrofit;
    /**
     * Cart table behind the screens; tests read it with key 1 to check what the screens saved.
     */
    private Cache<Integer, Cart> cache;
    /**
     * The same artisan is saved into the cart and passed to the cart screen; only id, name, status
     * and rating are set.
     */
    private Beautician artisan = new Beautician(1, "Ayu Lestari", null, null, null, ItemStatus.ACTIVE, null, null, null, null, null, null, null,
            null, null, null, 4.5, null, null, null, null, null, null, null, null, null, null);

    @Before
    public void login() throws Exception {
        // Started on a fixed port here, unlike BookingScreensTest, which takes it from
        // Session.server; stop shuts it after each test.
        server = StubServer.start(8089);
        app = (Application) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        Session.login();
        retrofit = component.retrofit();
        // two services added to the cart as the profile's service list adds them
        cache = new Cache<>(new CartDataSource<>(component.databaseHelper().getWritableDatabase()), 2592000);
        UseCaseSaveCartImpl save = new UseCaseSaveCartImpl(cache);
        // blockingGet finishes each save before any screen reads the cart; 2500000 and 500000 make
        // the 3000000 the cart first shows.
        save.execute(new Pair<>(artisan, new BeauticianService(1, 1, "Bridal Makeup", null, new BigDecimal("2500000"), ItemStatus.ACTIVE, null, null, null))).blockingGet();
        save.execute(new Pair<>(artisan, new BeauticianService(2, 1, "Party Makeup", null, new BigDecimal("500000"), ItemStatus.ACTIVE, null, null, null))).blockingGet();
        app.load(Modules.Booking.INSTANCE);
    }

    @After
    public void stop() {
        server.stop();
    }


    private CartActivity cart() {
        return Robolectric.buildActivity(CartActivity.class, new Intent().setClassName(app, CartActivity.class.getName())
                .putExtra("bundle.beautician", artisan).putExtra("bundle.application_id", app.getPackageName())).setup().get();
    }

    private static BigDecimal total(Activity a) {
        // Serves both the cart and the confirmation, which share the total_service_fee view id.
        return a.<CurrencyTextView>findViewById(R.id.total_service_fee).getDecimalValue();
    }

    /** The cart table's item i, or null while the update rewrites the items. */
    private Cart.Item saved(int i) {
        List<Cart.Item> items = cache.getFirst(1).getItems();
        // The size check yields null instead of IndexOutOfBoundsException, so until conditions can
        // test it while items are being rewritten.
        return items.size() > i ? items.get(i) : null;
    }

    /** E1: the saved services show in the cart; quantity and note change it, delete removes it. */
    @Test
    public void cartQuantityNoteDelete() throws Exception {
        CartActivity cart = cart();
        LinearLayout items = cart.findViewById(R.id.cart_item_layout);
        until(() -> items.getChildCount() == 2);
        assertEquals(0, total(cart).compareTo(new BigDecimal("3000000")));
        // Child 1 is Party Makeup: after its quantity goes to 2 the total is 2500000 + 2 × 500000
        // = 3500000.
        View party = items.getChildAt(1);
        party.findViewById(R.id.increase_quantity).performClick();
        until(() -> saved(1) != null && saved(1).getQuantity() == 2);
        assertEquals(0, total(cart).compareTo(new BigDecimal("3500000")));
        party.<EditText>findViewById(R.id.note).setText("Early please");
        // The note is saved on text change with no further action.
        until(() -> saved(1) != null && "Early please".equals(saved(1).getNote()));
        items.getChildAt(0).findViewById(R.id.delete).performClick();
        // The delete confirmation is an ActionSheet fragment, added only once the looper runs; its
        // negative button confirms.
        shadowOf(Looper.getMainLooper()).idle();
        ((ActionSheet) cart.getSupportFragmentManager().findFragmentByTag("ActionSheet")).requireView()
                .findViewById(R.id.bottom_sheet_negative_button).performClick();
        until(() -> cache.getFirst(1).getItems().size() == 1);
        assertEquals(1, items.getChildCount());
        // Bridal Makeup is gone, leaving 2 × 500000 = 1000000.
        assertEquals(0, total(cart).compareTo(new BigDecimal("1000000")));
    }

    /** E2: the event step refuses an empty name and a past time, and opens the venue step once the server says the slot is free. */
    @Test
    public void eventStepChecks() throws Exception {
        CartActivity cart = cart();
        until(() -> cart.<LinearLayout>findViewById(R.id.cart_item_layout).getChildCount() == 2);
        cart.findViewById(R.id.event_date).performClick();
        CartEventActivity event = next(cart);
        EditText name = event.findViewById(R.id.client_name), date = event.findViewById(R.id.event_date);
        TextView busy = event.findViewById(R.id.availability_message);
        View venue = event.findViewById(R.id.event_venue);
        assertEquals("Nina", name.getText().toString());
        // Locale.ENGLISH keeps month names in the form the screen expects, e.g. "20 January 2099".
        SimpleDateFormat day = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        // 400L keeps the product in long: 400 × 86400000 is 34560000000, far past the int range.
        date.setText(day.format(new Date(System.currentTimeMillis() + 400L * 86400000)));
        event.<EditText>findViewById(R.id.event_time).setText("10:00");
        // The venue button enables only after name, date and time are valid and the server has
        // answered.
        until(venue::isEnabled);
        name.setText("");
        until(() -> !venue.isEnabled());
        assertEquals(event.getString(R.string.field_is_required), name.getError().toString());
        name.setText("Wedding party");
        // Yesterday's date makes the availability message appear.
        date.setText(day.format(new Date(System.currentTimeMillis() - 86400000)));
        until(() -> busy.getVisibility() == View.VISIBLE);
        date.setText("20 January 2099");
        // A far future date clears the message and enables the venue step again.
        until(() -> busy.getVisibility() == View.GONE && venue.isEnabled());
        venue.performClick();
        Intent next = shadowOf(event).getNextStartedActivity();
        assertEquals(CartVenueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Wedding party", next.getStringExtra("bundle.event_name"));
        assertEquals("20 January 2099 10:00", next.getStringExtra("bundle.event_start"));
    }

    /** E3: the venue step books at a typed address; the server holds the booking and the address, the payment page
     * pays it and the confirmation shows it. */
    @Test
    public void venueBooksAndConfirms() throws Exception {
        Session.locate(-6.2, 106.8166);
        // The extras are what the event step sends, plus the cart from the table.
        CartVenueActivity venue = Robolectric.buildActivity(CartVenueActivity.class, new Intent().setClassName(app, CartVenueActivity.class.getName())
                .putExtra("bundle.application_id", app.getPackageName()).putExtra("bundle.cart", cache.getFirst(1))
                .putExtra("bundle.event_name", "Wedding party").putExtra("bundle.event_start", "20 January 2099 10:00")).setup().get();
        // The map asks for location (request 1); once it is granted, the map centres on the device's place.
        assertEquals(1, shadowOf(venue).getLastRequestedPermission().requestCode);
        // Removes the permission dialog's intent so later peeks see only screens the venue step
        // starts.
        shadowOf(venue).getNextStartedActivity(); // the system's permission dialog
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED.
        venue.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        venue.<EditText>findViewById(R.id.venue_name).setText("Grand Ballroom");
        venue.<EditText>findViewById(R.id.address_detail).setText("Jl. Sudirman 1");
        venue.findViewById(R.id.province).performClick();
        until(() -> shadowOf(venue).peekNextStartedActivity() != null);
        Intent search = shadowOf(venue).getNextStartedActivity();
        assertEquals("com.symemex.beautybell.feature.address.view.SearchLocationActivity", search.getComponent().getClassName());
        shadowOf(venue).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("bundle.location",
                new Location(1, 1, 1, "DKI Jakarta", "Jakarta Pusat", null, "Tanah Abang", "Senayan", "10270", null, null, null)));
        venue.findViewById(R.id.open_map).performClick();
        until(() -> shadowOf(venue).peekNextStartedActivity() != null);
        Intent map = shadowOf(venue).getNextStartedActivity();
        assertEquals("com.symemex.beautybell.feature.address.view.MapsActivity", map.getComponent().getClassName());
        // The map opens at the latitude given to Session.locate, compared within 1e-9.
        assertEquals(-6.2, map.getDoubleExtra("double.latitude", 0), 1e-9);
        shadowOf(venue).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("double.latitude", -6.22).putExtra("double.longitude", 106.8));
        View book = venue.findViewById(R.id.booking);
        until(book::isEnabled);
        book.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ActionSheet) venue.getSupportFragmentManager().findFragmentByTag("ActionSheet")).requireView()
                .findViewById(R.id.bottom_sheet_negative_button).performClick();

        until(() -> shadowOf(venue).peekNextStartedActivity() != null);
        Intent payment = shadowOf(venue).getNextStartedActivity();
        WebViewActivity pay = Robolectric.buildActivity(WebViewActivity.class, payment).setup().get();
        int userId = app.getAppComponent().preference().getUser().getUserId();
        // The typed venue was saved on the server as the customer's first address.
        assertEquals("Grand Ballroom", retrofit.create(AddressContract.class).getAddresses(PATH, "customer", userId)
                .blockingGet().getData().getAddresses().get(0).getName());
        WebView web = pay.findViewById(R.id.web_view);
        // Robolectric's WebView loads nothing, so the last requested URL is fetched over HTTP to
        // check the stub server answers it.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        // Calling onPageFinished by hand with the page's URL must make the payment activity
        // finish.
        shadowOf(web).getWebViewClient().onPageFinished(web, page.getURL().toString());
        assertTrue(pay.isFinishing());
        // The page's result goes back to the venue step, which then opens the confirmation.
        shadowOf(venue).receiveResult(payment, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        BookingConfirmationActivity done = next(venue);
        String invoice = done.<TextView>findViewById(R.id.booking_id).getText().toString();
        assertEquals("Wedding party", done.<TextView>findViewById(R.id.client_name).getText().toString());
        // Venue name and address detail are joined by ", ".
        assertEquals("Grand Ballroom, Jl. Sudirman 1", done.<TextView>findViewById(R.id.event_venue).getText().toString());
        // The cart is untouched in this test, so the total is still 3000000.
        assertEquals(0, total(done).compareTo(new BigDecimal("3000000")));
        // substring(4) drops the "INV-" prefix, e.g. "INV-15" gives booking id 15.
        assertEquals("Wedding party", retrofit.create(BookingContract.class).getBooking(PATH, Integer.parseInt(invoice.substring(4)))
                .blockingGet().getData().getBooking().getEventName());
    }
}
