package com.symemex.beautybell.module.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.brarenix.bella.SQLiteHelper;
import com.brarenix.bella.dependency.module.*;
import com.symemex.beautybell.data.*;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.*;
import com.symemex.beautybell.data.model.response.UserResponse;
import com.symemex.beautybell.data.network.NetworkConfig;
import com.symemex.beautybell.domain.UseCaseImpl;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import com.symemex.beautybell.module.booking.cache.CartDataSource;
import com.symemex.beautybell.module.booking.data.*;
import com.symemex.beautybell.module.booking.data.contract.BookingContract;
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest;
import com.symemex.beautybell.module.booking.domain.*;
import com.symemex.beautybell.module.booking.viewmodel.CartVenueViewModelImpl;
import com.symemex.beautybell.module.cart.domain.*;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.*;
import com.symemex.beautybell.module.review.data.*;
import com.symemex.beautybell.module.review.data.contract.ReviewContract;
import com.symemex.beautybell.module.review.data.model.Review;
import com.symemex.beautybell.module.review.viewmodel.CreateReviewViewModelImpl;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import java.math.BigDecimal;
import java.util.*;
import kotlin.Pair;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import stub.server.StubServer;

/** Booking, cart and review jobs through the app's view models, use cases, cloud services, mappers and
 * Retrofit against the stand-in backend, as a logged-in customer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings("unchecked")
public class BookingServerTest {
    private static final String PATH = "api/";
    private final Locale locale = Locale.US;
    private StubServer server;
    private BookingContract contract;
    private int areaId, addressId;

    @Before
    public void login() throws Exception {
        server = StubServer.start(8089);
        UserPreference<User> preference = (UserPreference<User>) new PreferenceModule_ProvidePreference$beautybell_customerReleaseFactory(
                new PreferenceModule(), RuntimeEnvironment::getApplication, () -> "com.brarenix.bella.preferences").get();
        Retrofit retrofit = new NetworkModule_ProvideRetrofit$beautybell_customerReleaseFactory(new NetworkModule(
                new NetworkConfig(60, true, "id", server.url()), "2.0.150", 150, "customer"), () -> preference).get();
        retrofit.create(RegistrationContract.class).register(PATH, "customer", new RegistrationRequest(
                "Nina", "nina@example.com", "secret12", "+6281234567", null, null, null, null, null, null)).blockingGet();
        LoginResponse<UserResponse> login = retrofit.create(LoginContract.class)
                .login(PATH, "customer", new LoginRequest("nina@example.com", "secret12")).blockingGet();
        UserResponse u = login.getData().getUser();
        preference.saveUser(new User(u.getId(), u.getEmail(), u.getName(), null, null, null, null, ItemStatus.ACTIVE, true, null, null),
                login.getData().getToken());
        AddressContract addresses = retrofit.create(AddressContract.class);
        areaId = addresses.getLocationAreas(PATH, 1, 10, "senayan").blockingGet().getData().getList().get(0).getId();
        addresses.createAddress(PATH, "customer", new AddressRequest(null, "Home", "Jl. Asia Afrika 8", areaId, -6.2, 106.8)).blockingGet();
        addressId = addresses.getAddresses(PATH, "customer", u.getId()).blockingGet().getData().getAddresses().get(0).getId();
        contract = retrofit.create(BookingContract.class);
        review = retrofit.create(ReviewContract.class);
    }

    private ReviewContract review;

    @After
    public void stop() {
        server.stop();
    }

    private static <T> T await(List<T> list) throws InterruptedException {
        for (int i = 0; i < 200 && list.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return list.get(0);
    }

    private BookingDetailMapper detailMapper() {
        return new BookingDetailMapper(new BookingMapper(locale, new BeauticianMapper(locale, null), new UserMapper(locale),
                new AddressMapper(null), new Paging(1, 1, 1)));
    }

    /** E3: the venue step books the cart at a saved address; the server then holds the booking. */
    private Booking book() throws InterruptedException {
        Cache<?, ?> unused = new Cache<>(new CartDataSource<>(new SQLiteHelper(RuntimeEnvironment.getApplication(), "cache", 1).getWritableDatabase()), 1);
        CartVenueViewModelImpl<Detail<Booking>> vm = new CartVenueViewModelImpl<>(new UseCaseBookingImpl<Booking>(
                r -> { throw new AssertionError("address is given"); }, new CreateBookingCloudService<>(PATH, contract, detailMapper()), (Cache) unused));
        List<Detail<Booking>> results = new ArrayList<>();
        vm.getOutput().getResults().subscribe(results::add);
        vm.getOutput().getExceptions().subscribe(e -> { throw new AssertionError(e); });
        vm.getOutput().getBooked().subscribe();
        List<Cart.Item> items = new ArrayList<>(Collections.singletonList(new Cart.Item(2, "Make up", null, 1, null, new BigDecimal("500000"), "early", 2)));
        vm.getInput().setCart(new Cart(1, "Artisan", null, items, null));
        vm.getInput().trackEvent("Wedding party");
        vm.getInput().setStart("2027-01-20 10:00:00");
        vm.getInput().setAddressId(addressId);
        vm.getInput().setAddressName("Home", 3, 50);
        vm.getInput().setAddressDetail("Jl. Asia Afrika 8", 3, 100);
        vm.getInput().setAreaId(areaId);
        vm.getInput().setLat(-6.2);
        vm.getInput().setLng(106.8);
        vm.getInput().book();
        return await(results).getContent();
    }

    private List<Booking> list(String keyword, List<Integer> statusIds) {
        Result<DataList<Booking>> r = new UseCaseImpl<>(new BookingListCloudService<>(PATH, contract, new BookingListMapper(locale)))
                .execute(new ListRequest(0, keyword, null, 1, 10, true, false, null, null, statusIds)).blockingGet();
        return (List<Booking>) ((Result.Success<DataList<Booking>>) r).getResponse().getItems();
    }

    @Test
    public void venueBooksAndTabListsByStatusAndSearch() throws Exception {
        Booking booked = book();
        assertEquals("Wedding party", booked.getName());
        assertEquals("1000000", booked.getTotalPrice());
        assertEquals(1, list(null, null).size());
        assertEquals(1, list(null, Collections.singletonList(BookingStatus.BOOKING.getStatusId())).size());
        assertEquals(0, list(null, Collections.singletonList(BookingStatus.COMPLETED.getStatusId())).size());
        assertEquals(1, list("wedding", null).size());
        assertEquals(0, list("birthday", null).size());
    }

    @Test
    public void cancelIsRecordedAndListed() throws Exception {
        Booking booked = book();
        Result<Detail<Booking>> r = new UseCaseUpdateBookingStatusImpl(new SetBookingStatusCloudService<>(PATH, contract, detailMapper()), null, null)
                .execute(new Pair<>(new BookingStatusRequest(null, booked.getBookingId(), booked.getBookingId(),
                        BookingStatus.CANCELED_BY_CUSTOMER.getStatusId(), null), null)).blockingGet();
        assertEquals(BookingStatus.CANCELED_BY_CUSTOMER, ((Result.Success<Detail<Booking>>) r).getResponse().getContent().getStatus());
        assertEquals(BookingStatus.CANCELED_BY_CUSTOMER, list(null, null).get(0).getStatus());
    }

    @Test
    public void reviewReachesServer() throws Exception {
        Booking booked = book();
        CreateReviewViewModelImpl<Detail<Review>> vm = new CreateReviewViewModelImpl<>(new UseCaseImpl<>(
                new CreateReviewCloudService<>(PATH, review, new ReviewDetailMapper(locale))));
        List<Detail<Review>> done = new ArrayList<>();
        vm.getOutput().getSuccess().subscribe(done::add);
        vm.getOutput().getException().subscribe(e -> { throw new AssertionError(e); });
        vm.getOutput().getCreated().subscribe();
        vm.getInput().setId(booked.getBookingId());
        vm.getInput().setRating(5);
        vm.getInput().setComment("Lovely work", 3, 100);
        vm.getInput().create();
        assertEquals("Lovely work", await(done).getContent().getComment());
        assertEquals("Lovely work", review.listReviews(PATH, 1, 10, 1).blockingGet().getData().getList().get(0).getComment());
    }

    /** E1: services added to the cart, quantity and note changed, then removed, in the cart tables. */
    @Test
    public void cartSavesUpdatesAndRemoves() {
        Cache<Integer, Cart> cache = new Cache<>(new CartDataSource<>(new SQLiteHelper(RuntimeEnvironment.getApplication(), "cache", 1).getWritableDatabase()), 2592000);
        Beautician artisan = new Beautician(1, "Artisan", null, null, null, ItemStatus.ACTIVE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        BeauticianService service = new BeauticianService(2, 1, "Make up", null, new BigDecimal("500000"), ItemStatus.ACTIVE, null, null, null);
        new UseCaseSaveCartImpl(cache).execute(new Pair<>(artisan, service)).blockingGet();
        assertEquals(1, cache.getFirst(1).getItems().size());
        Cart.Item item = new Cart.Item(2, "Make up", null, 1, null, new BigDecimal("500000"), "early please", 3);
        new UseCaseUpdateCartImpl(cache).execute(new Pair<>(service, item)).blockingGet();
        assertEquals(3, cache.getFirst(1).getItems().get(0).getQuantity());
        assertEquals("early please", cache.getFirst(1).getItems().get(0).getNote());
        new UseCaseUpdateCartImpl(cache).execute(new Pair<>(service, new Cart.Item(9, "none", null, 1, null, BigDecimal.ONE, null, 0))).blockingGet();
        new UseCaseUpdateCartImpl(cache).execute(new Pair<>(service, new Cart.Item(2, "Make up", null, 1, null, BigDecimal.ONE, null, 0))).blockingGet();
        assertEquals(null, cache.getFirst(1));
    }
}
