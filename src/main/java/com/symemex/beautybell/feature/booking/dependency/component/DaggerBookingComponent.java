/*
 * Wires the booking screens to their dependencies. A root component is built from an AppComponent
 * and exposes a map from each screen class to a provider of that screen's injector factory. Each
 * factory creates a subcomponent whose constructor builds cached providers for caches and view
 * models, and whose inject method assigns those, plus app-wide values such as the tracker, to the
 * screen's fields. Shared inputs (database helper, Retrofit, path, app type, locale, context) are
 * read from the AppComponent through small adapter providers that reject null. Subcomponents reach
 * those adapters through the enclosing root instance, so they are only created after the root
 * constructor has finished.
 */
package com.symemex.beautybell.feature.booking.dependency.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.Tracker;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.SearchViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.DataList;
import com.symemex.beautybell.data.Request;
import com.symemex.beautybell.data.Searchable;
import com.symemex.beautybell.data.UserPreference;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.BeauticianService;
import com.symemex.beautybell.data.model.Bid;
import com.symemex.beautybell.data.model.Booking;
import com.symemex.beautybell.data.model.Cart;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.EventTrackingRequest;
import com.symemex.beautybell.data.model.PaymentSummary;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.data.model.User;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.feature.booking.dependency.module.BookingComplaintModule;
import com.symemex.beautybell.feature.booking.dependency.module.BookingComplaintModule_ProvideCreateViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.BookingConfirmationViewModule_ContributeActivity;
import com.symemex.beautybell.feature.booking.dependency.module.CancelCustomRequestBidModule;
import com.symemex.beautybell.feature.booking.dependency.module.CancelCustomRequestBidModule_ProvideBidViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.CartEventModule;
import com.symemex.beautybell.feature.booking.dependency.module.CartEventModule_ProvideViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.CartEventViewModule_ContributeActivity;
import com.symemex.beautybell.feature.booking.dependency.module.CartModule;
import com.symemex.beautybell.feature.booking.dependency.module.CartModule_ProvideBookingCache$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.CartModule_ProvideGetCartViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.CartModule_ProvideUpdateCartViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.CartVenueModule;
import com.symemex.beautybell.feature.booking.dependency.module.CartVenueModule_ProvideCache$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.CartVenueModule_ProvideViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.CartVenueViewModule_ContributeActivity;
import com.symemex.beautybell.feature.booking.dependency.module.CartViewModule_ContributeActivity;
import com.symemex.beautybell.feature.booking.dependency.module.CommonBookingDetailViewModule_BindActivity;
import com.symemex.beautybell.feature.booking.dependency.module.CustomRequestBidModule;
import com.symemex.beautybell.feature.booking.dependency.module.CustomRequestBidModule_ProvideBidViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.PaymentSummaryModule;
import com.symemex.beautybell.feature.booking.dependency.module.PaymentSummaryModule_ProvideGetCustomRequestPaymentViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.PaymentSummaryModule_ProvideGetPaymentRefundViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.PaymentSummaryModule_ProvideGetPaymentViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingModule;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingModule_ProvideAdapter$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingModule_ProvideCache$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingModule_ProvideLayoutManager$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingModule_ProvideViewHolder$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingModule_ProvideViewModel$feature_booking_customerReleaseFactory;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingViewModule_ContributeActivity;
import com.symemex.beautybell.feature.booking.dependency.module.SearchBookingViewModule_ContributeFragment;
import com.symemex.beautybell.feature.booking.view.BookingConfirmationActivity;
import com.symemex.beautybell.feature.booking.view.CartActivity;
import com.symemex.beautybell.feature.booking.view.CartEventActivity;
import com.symemex.beautybell.feature.booking.view.CartVenueActivity;
import com.symemex.beautybell.feature.booking.view.CommonBookingDetailActivity;
import com.symemex.beautybell.feature.booking.view.SearchBookingActivity;
import com.symemex.beautybell.feature.booking.view.SearchBookingFragment;
import com.symemex.beautybell.module.booking.data.model.BookingComplaint;
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest;
import com.symemex.beautybell.module.booking.data.model.CheckAvailabilityRequest;
import com.symemex.beautybell.module.booking.data.model.GetPaymentRequest;
import com.symemex.beautybell.module.booking.view.BookingListListener;
import com.symemex.beautybell.module.booking.viewmodel.BookingComplaintViewModel;
import com.symemex.beautybell.module.booking.viewmodel.CartEventViewModel;
import com.symemex.beautybell.module.booking.viewmodel.CartVenueViewModel;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.custom.dependency.AcceptCustomRequestModule;
import com.brarenix.bella.custom.dependency.AcceptCustomRequestModule_ProvidePostViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.custom.dependency.CustomRequestBidsModule;
import com.brarenix.bella.custom.dependency.CustomRequestBidsModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.custom.dependency.CustomizedRequestDetailModule;
import com.brarenix.bella.custom.dependency.CustomizedRequestDetailModule_ProvideCache$beautybell_customerReleaseFactory;
import com.brarenix.bella.custom.dependency.CustomizedRequestDetailModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.custom.dependency.SetBookingStatusModule;
import com.brarenix.bella.custom.dependency.SetBookingStatusModule_ProvidePutViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;

import retrofit2.Retrofit;

/**
 * Root of the booking graph. Its fields are all set once in the constructor: seven factory
 * providers, one per injectable screen class, and six adapters over AppComponent values that the
 * inner subcomponent classes read when they are constructed.
 */
public final class DaggerBookingComponent implements BookingComponent {
    /**
     * Each of these seven providers returns a new factory on every get() and caches nothing. All
     * per-screen caching happens inside the subcomponents that the factories create.
     */
    public Provider<CartViewModule_ContributeActivity.CartActivitySubcomponent.Factory> cartActivitySubcomponentFactoryProvider;
    public Provider<CartEventViewModule_ContributeActivity.CartEventActivitySubcomponent.Factory> cartEventActivitySubcomponentFactoryProvider;
    public Provider<CartVenueViewModule_ContributeActivity.CartVenueActivitySubcomponent.Factory> cartVenueActivitySubcomponentFactoryProvider;
    public Provider<BookingConfirmationViewModule_ContributeActivity.BookingConfirmationActivitySubcomponent.Factory> bookingConfirmationActivitySubcomponentFactoryProvider;
    public Provider<CommonBookingDetailViewModule_BindActivity.CommonBookingDetailActivitySubcomponent.Factory> commonBookingDetailActivitySubcomponentFactoryProvider;
    public Provider<SearchBookingViewModule_ContributeActivity.SearchBookingActivitySubcomponent.Factory> searchBookingActivitySubcomponentFactoryProvider;
    public Provider<SearchBookingViewModule_ContributeFragment.SearchBookingFragmentSubcomponent.Factory> searchBookingFragmentSubcomponentFactoryProvider;
    /**
     * These six adapters call the AppComponent again on every get() and do not keep the result. A
     * null from the AppComponent therefore surfaces as a NullPointerException at the moment a
     * subcomponent first asks for the value, not when the root is built.
     */
    public Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<String> pathProvider;
    public Provider<AppType> appTypeProvider;
    public Provider<Locale> localeProvider;
    public Provider<Context> contextProvider;
    /**
     * Inner subcomponents reach this through DaggerBookingComponent.this to fetch the tracker,
     * locale and user preference directly at inject time, bypassing the adapter providers.
     */
    public final AppComponent appComponent;

    /**
     * Entry point for building the root. Set appComponent on the returned builder before calling
     * build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder collects a single input, so a build only needs appComponent() to have been
     * called once; a later call replaces the stored value.
     */
    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects a null argument at the setter, so the failure points at the
            // caller that passed null rather than at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerBookingComponent build() {
            // If appComponent() was never called, this throws IllegalStateException. For example,
            // builder().build() fails here before any provider or subcomponent exists.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBookingComponent(appComponent);
        }
    }

    /**
     * Needs no module, because the confirmation screen only receives the tracker, which the
     * subcomponent reads straight from the AppComponent.
     */
    public final class BookingConfirmationActivitySubcomponentFactory implements BookingConfirmationViewModule_ContributeActivity.BookingConfirmationActivitySubcomponent.Factory {
        @Override // dagger.android.AndroidInjector.Factory
        public final AndroidInjector create(BookingConfirmationActivity bookingConfirmationActivity) {
            // Calling getClass() works as a null check: a null activity throws
            // NullPointerException here, before any subcomponent is allocated.
            bookingConfirmationActivity.getClass();
            return new BookingConfirmationActivitySubcomponentImpl(bookingConfirmationActivity);
        }

        public BookingConfirmationActivitySubcomponentFactory() {
        }
    }

    /**
     * Holds no providers and keeps no reference to the activity, so repeated inject calls each
     * fetch the tracker afresh from the AppComponent.
     */
    public final class BookingConfirmationActivitySubcomponentImpl implements BookingConfirmationViewModule_ContributeActivity.BookingConfirmationActivitySubcomponent {
        @Override // dagger.android.AndroidInjector
        public final void inject(BookingConfirmationActivity bookingConfirmationActivity) {
            // The tracker is checked before assignment, so a null from the AppComponent throws
            // NullPointerException with the message below and leaves the activity's field
            // untouched.
            Tracker<EventTrackingRequest, Status> tracker = DaggerBookingComponent.this.appComponent.tracker();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            bookingConfirmationActivity.tracker = tracker;
        }

        public BookingConfirmationActivitySubcomponentImpl(BookingConfirmationActivity bookingConfirmationActivity) {
        }
    }

    /**
     * Each create() passes a fresh CartModule, so two cart activities never share module state or
     * the caches built from it.
     */
    public final class CartActivitySubcomponentFactory implements CartViewModule_ContributeActivity.CartActivitySubcomponent.Factory {
        public CartActivitySubcomponentFactory() {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public final AndroidInjector create(CartActivity cartActivity) {
            cartActivity.getClass();
            // The getClass() call above makes a null activity fail before the module is allocated.
            return new CartActivitySubcomponentImpl(new CartModule(), cartActivity);
        }
    }

    /**
     * A new instance is made for each create() call. Its DoubleCheck providers therefore hold one
     * cache and one pair of view models per injected cart activity, not one for the whole app.
     */
    public final class CartActivitySubcomponentImpl implements CartViewModule_ContributeActivity.CartActivitySubcomponent {
        /**
         * This is only an input to the get-cart view model. inject never hands it to the activity.
         */
        public Provider<Cache<ListRequest, Cart>> cacheProvider;
        public Provider<ViewModel<ListRequest, DataList<Cart>>> getCartViewModelProvider;
        public Provider<ViewModel<Pair<BeauticianService, Cart.Item>, DataList<Cart>>> updateCartViewModelProvider;

        public CartActivitySubcomponentImpl(CartModule cartModule, CartActivity cartActivity) {
            // The cache is built first because the get-cart view model factory on the following
            // lines takes it as an argument. Reordering these steps would pass a null provider.
            Provider cache = new CartModule_ProvideBookingCache$feature_booking_customerReleaseFactory(cartModule, DaggerBookingComponent.this.sqLiteOpenHelperProvider);
            // DoubleCheck.provider makes get() return the same instance on every call after the
            // first. The instanceof test avoids wrapping a provider that already caches.
            if (!(cache instanceof DoubleCheck)) {
                cache = DoubleCheck.provider(cache);
            }
            this.cacheProvider = cache;
            // Receives the wrapped cache provider, so the view model sees the single cache
            // instance this subcomponent holds.
            Provider getCartViewModel = new CartModule_ProvideGetCartViewModel$feature_booking_customerReleaseFactory(cartModule, cache);
            this.getCartViewModelProvider = getCartViewModel instanceof DoubleCheck ? getCartViewModel : DoubleCheck.provider(getCartViewModel);
            // The update view model is built from the database helper adapter directly, not from
            // the cart cache above, so it does not share that cache object.
            Provider updateCartViewModel = new CartModule_ProvideUpdateCartViewModel$feature_booking_customerReleaseFactory(cartModule, DaggerBookingComponent.this.sqLiteOpenHelperProvider);
            this.updateCartViewModelProvider = updateCartViewModel instanceof DoubleCheck ? updateCartViewModel : DoubleCheck.provider(updateCartViewModel);
        }

        @Override // dagger.android.AndroidInjector
        public final void inject(CartActivity cartActivity) {
            // Both get() calls return cached instances. A second inject on the same subcomponent
            // assigns the very same view models again rather than new ones.
            cartActivity.getCartViewModel = this.getCartViewModelProvider.get();
            cartActivity.updateCartViewModel = this.updateCartViewModelProvider.get();
            // The tracker is read from the AppComponent at inject time, after both view models are
            // assigned. If it is null, the view model fields are already set when the exception is
            // thrown.
            Tracker<EventTrackingRequest, Status> tracker = DaggerBookingComponent.this.appComponent.tracker();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            cartActivity.tracker = tracker;
        }
    }

    /**
     * Each create() builds a new CartEventModule and subcomponent, so the event view model is
     * cached per injected activity.
     */
    public final class CartEventActivitySubcomponentFactory implements CartEventViewModule_ContributeActivity.CartEventActivitySubcomponent.Factory {
        public CartEventActivitySubcomponentFactory() {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public final AndroidInjector create(CartEventActivity cartEventActivity) {
            cartEventActivity.getClass();
            return new CartEventActivitySubcomponentImpl(new CartEventModule(), cartEventActivity);
        }
    }

    public final class CartEventActivitySubcomponentImpl implements CartEventViewModule_ContributeActivity.CartEventActivitySubcomponent {
        /**
         * This is the only cached provider here. The preference and tracker come from the
         * AppComponent on every inject.
         */
        public Provider<CartEventViewModel> viewModelProvider;

        public CartEventActivitySubcomponentImpl(CartEventModule cartEventModule, CartEventActivity cartEventActivity) {
            // Takes the Retrofit and path adapters. Neither caches, so both values are fetched
            // from the AppComponent only when this view model is first created by get().
            Provider viewModel = new CartEventModule_ProvideViewModel$feature_booking_customerReleaseFactory(cartEventModule, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.pathProvider);
            this.viewModelProvider = viewModel instanceof DoubleCheck ? viewModel : DoubleCheck.provider(viewModel);
        }

        @Override // dagger.android.AndroidInjector
        public final void inject(CartEventActivity cartEventActivity) {
            // The view model is assigned first. If the preference or tracker checks below throw,
            // this field is already set while the later ones are not.
            cartEventActivity.viewModel = this.viewModelProvider.get();
            Preconditions.checkNotNull(DaggerBookingComponent.this.appComponent.locale(), "Cannot return null from a non-@Nullable component method");
            // A null preference throws NullPointerException before userPreference is assigned, so
            // the activity never holds a null preference from this path.
            UserPreference<User> preference = DaggerBookingComponent.this.appComponent.preference();
            Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable component method");
            cartEventActivity.userPreference = preference;
            // The tracker is the last value assigned, so it is set only when every earlier step
            // has succeeded.
            Tracker<EventTrackingRequest, Status> tracker = DaggerBookingComponent.this.appComponent.tracker();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            cartEventActivity.tracker = tracker;
        }
    }

    /**
     * Creates one subcomponent, with its own CartVenueModule, for each venue activity injected.
     */
    public final class CartVenueActivitySubcomponentFactory implements CartVenueViewModule_ContributeActivity.CartVenueActivitySubcomponent.Factory {
        public CartVenueActivitySubcomponentFactory() {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public final AndroidInjector create(CartVenueActivity cartVenueActivity) {
            cartVenueActivity.getClass();
            return new CartVenueActivitySubcomponentImpl(new CartVenueModule(), cartVenueActivity);
        }
    }

    /**
     * Both providers built here are handed to the activity. They are independent: the view model
     * factory receives the database helper adapter, not this cache.
     */
    public final class CartVenueActivitySubcomponentImpl implements CartVenueViewModule_ContributeActivity.CartVenueActivitySubcomponent {
        /**
         * Cached per subcomponent, so one venue view model exists for each injected activity.
         */
        public Provider<CartVenueViewModel<Detail<Booking>>> viewModelProvider;
        public Provider<Cache<ListRequest, Booking>> cacheProvider;

        public CartVenueActivitySubcomponentImpl(CartVenueModule cartVenueModule, CartVenueActivity cartVenueActivity) {
            // Takes six inputs, all root adapters. The app type adapter is used by no other
            // factory in this component.
            Provider viewModel = new CartVenueModule_ProvideViewModel$feature_booking_customerReleaseFactory(cartVenueModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.appTypeProvider, DaggerBookingComponent.this.sqLiteOpenHelperProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider);
            this.viewModelProvider = viewModel instanceof DoubleCheck ? viewModel : DoubleCheck.provider(viewModel);
            // Built after the view model and from the database helper alone. Neither provider
            // depends on the other, so their order here does not matter.
            Provider cache = new CartVenueModule_ProvideCache$feature_booking_customerReleaseFactory(cartVenueModule, DaggerBookingComponent.this.sqLiteOpenHelperProvider);
            this.cacheProvider = cache instanceof DoubleCheck ? cache : DoubleCheck.provider(cache);
        }

        @Override // dagger.android.AndroidInjector
        public final void inject(CartVenueActivity cartVenueActivity) {
            Preconditions.checkNotNull(DaggerBookingComponent.this.appComponent.locale(), "Cannot return null from a non-@Nullable component method");
            cartVenueActivity.getClass();
            // The view model and cache are taken from DoubleCheck providers, so repeated inject
            // calls on this subcomponent assign the same two objects.
            cartVenueActivity.viewModel = this.viewModelProvider.get();
            cartVenueActivity.cache = this.cacheProvider.get();
            // The tracker is fetched and null-checked last, after the view model and cache are
            // already assigned.
            Tracker<EventTrackingRequest, Status> tracker = DaggerBookingComponent.this.appComponent.tracker();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            cartVenueActivity.tracker = tracker;
        }
    }

    /**
     * Creates the largest subcomponent, passing eight fresh modules in the exact parameter order
     * of the Impl constructor below. Each module has a distinct type, so a mix-up would not
     * compile.
     */
    public final class CommonBookingDetailActivitySubcomponentFactory implements CommonBookingDetailViewModule_BindActivity.CommonBookingDetailActivitySubcomponent.Factory {
        public CommonBookingDetailActivitySubcomponentFactory() {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public final AndroidInjector create(CommonBookingDetailActivity commonBookingDetailActivity) {
            commonBookingDetailActivity.getClass();
            return new CommonBookingDetailActivitySubcomponentImpl(new CustomizedRequestDetailModule(), new SetBookingStatusModule(), new CustomRequestBidsModule(), new AcceptCustomRequestModule(), new CustomRequestBidModule(), new CancelCustomRequestBidModule(), new PaymentSummaryModule(), new BookingComplaintModule(), commonBookingDetailActivity);
        }
    }

    /**
     * Builds eleven cached providers, one for each view model or cache field on the detail
     * activity. The locale and tracker are fetched separately at inject time.
     */
    public final class CommonBookingDetailActivitySubcomponentImpl implements CommonBookingDetailViewModule_BindActivity.CommonBookingDetailActivitySubcomponent {
        /**
         * Shared twice: once as an input to the detail view model and once as the activity's own
         * cache field.
         */
        public Provider<Cache<ListRequest, Booking>> cacheProvider;
        public Provider<ViewModel<ListRequest, Detail<Booking>>> detailViewModelProvider;
        public Provider<ViewModel<Integer, Detail<PaymentSummary>>> paymentViewModelProvider;
        public Provider<ViewModel<GetPaymentRequest, Detail<PaymentSummary>>> customRequestPaymentViewModelProvider;
        public Provider<ViewModel<GetPaymentRequest, Detail<PaymentSummary>>> paymentRefundViewModelProvider;
        public Provider<ViewModel<ListRequest, DataList<Bid>>> bidsViewModelProvider;
        public Provider<ViewModel<Pair<BookingStatusRequest, CheckAvailabilityRequest>, Detail<Booking>>> setBookingStatusViewModelProvider;
        public Provider<ViewModel<BookingStatusRequest, Detail<Booking>>> acceptCustomRequestViewModelProvider;
        public Provider<ViewModel<Pair<BookingStatusRequest, CheckAvailabilityRequest>, Detail<Booking>>> customRequestBidViewModelProvider;
        public Provider<ViewModel<BookingStatusRequest, Detail<Booking>>> cancelCustomRequestBidViewModelProvider;
        public Provider<BookingComplaintViewModel<Detail<BookingComplaint>>> bookingComplaintViewModelProvider;

        public CommonBookingDetailActivitySubcomponentImpl(CustomizedRequestDetailModule customizedRequestDetailModule, SetBookingStatusModule setBookingStatusModule, CustomRequestBidsModule customRequestBidsModule, AcceptCustomRequestModule acceptCustomRequestModule, CustomRequestBidModule customRequestBidModule, CancelCustomRequestBidModule cancelCustomRequestBidModule, PaymentSummaryModule paymentSummaryModule, BookingComplaintModule bookingComplaintModule, CommonBookingDetailActivity commonBookingDetailActivity) {
            // The cache is created before everything else because the detail view model factory
            // two lines below needs the wrapped provider.
            Provider cacheFactory = new CustomizedRequestDetailModule_ProvideCache$beautybell_customerReleaseFactory(customizedRequestDetailModule, DaggerBookingComponent.this.sqLiteOpenHelperProvider);
            // Because this DoubleCheck is passed to the detail view model and also assigned to the
            // activity, both hold the same cache object.
            Provider cache = cacheFactory instanceof DoubleCheck ? cacheFactory : DoubleCheck.provider(cacheFactory);
            this.cacheProvider = cache;
            Provider detailViewModel = new CustomizedRequestDetailModule_ProvideViewModel$beautybell_customerReleaseFactory(customizedRequestDetailModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider, cache);
            this.detailViewModelProvider = detailViewModel instanceof DoubleCheck ? detailViewModel : DoubleCheck.provider(detailViewModel);
            // The three payment view models come from one PaymentSummaryModule instance. Each has
            // its own DoubleCheck, so each is created and cached separately.
            Provider paymentViewModel = new PaymentSummaryModule_ProvideGetPaymentViewModel$feature_booking_customerReleaseFactory(paymentSummaryModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider);
            this.paymentViewModelProvider = paymentViewModel instanceof DoubleCheck ? paymentViewModel : DoubleCheck.provider(paymentViewModel);
            Provider customRequestPaymentViewModel = new PaymentSummaryModule_ProvideGetCustomRequestPaymentViewModel$feature_booking_customerReleaseFactory(paymentSummaryModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider);
            this.customRequestPaymentViewModelProvider = customRequestPaymentViewModel instanceof DoubleCheck ? customRequestPaymentViewModel : DoubleCheck.provider(customRequestPaymentViewModel);
            Provider paymentRefundViewModel = new PaymentSummaryModule_ProvideGetPaymentRefundViewModel$feature_booking_customerReleaseFactory(paymentSummaryModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider);
            this.paymentRefundViewModelProvider = paymentRefundViewModel instanceof DoubleCheck ? paymentRefundViewModel : DoubleCheck.provider(paymentRefundViewModel);
            // The bids view model also needs the locale. Like the remaining view models, it is
            // built from the path, Retrofit and locale adapters.
            Provider bidsViewModel = new CustomRequestBidsModule_ProvideViewModel$beautybell_customerReleaseFactory(customRequestBidsModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider);
            this.bidsViewModelProvider = bidsViewModel instanceof DoubleCheck ? bidsViewModel : DoubleCheck.provider(bidsViewModel);
            Provider setBookingStatusViewModel = new SetBookingStatusModule_ProvidePutViewModel$beautybell_customerReleaseFactory(setBookingStatusModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider);
            this.setBookingStatusViewModelProvider = setBookingStatusViewModel instanceof DoubleCheck ? setBookingStatusViewModel : DoubleCheck.provider(setBookingStatusViewModel);
            Provider acceptCustomRequestViewModel = new AcceptCustomRequestModule_ProvidePostViewModel$beautybell_customerReleaseFactory(acceptCustomRequestModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider);
            this.acceptCustomRequestViewModelProvider = acceptCustomRequestViewModel instanceof DoubleCheck ? acceptCustomRequestViewModel : DoubleCheck.provider(acceptCustomRequestViewModel);
            // This is the only view model in this group that also receives the database helper
            // adapter.
            Provider customRequestBidViewModel = new CustomRequestBidModule_ProvideBidViewModel$feature_booking_customerReleaseFactory(customRequestBidModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider, DaggerBookingComponent.this.sqLiteOpenHelperProvider);
            this.customRequestBidViewModelProvider = customRequestBidViewModel instanceof DoubleCheck ? customRequestBidViewModel : DoubleCheck.provider(customRequestBidViewModel);
            Provider cancelCustomRequestBidViewModel = new CancelCustomRequestBidModule_ProvideBidViewModel$feature_booking_customerReleaseFactory(cancelCustomRequestBidModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider);
            this.cancelCustomRequestBidViewModelProvider = cancelCustomRequestBidViewModel instanceof DoubleCheck ? cancelCustomRequestBidViewModel : DoubleCheck.provider(cancelCustomRequestBidViewModel);
            // Built last. No other provider depends on it, so its position in the sequence is
            // free.
            Provider bookingComplaintViewModel = new BookingComplaintModule_ProvideCreateViewModel$feature_booking_customerReleaseFactory(bookingComplaintModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider);
            this.bookingComplaintViewModelProvider = bookingComplaintViewModel instanceof DoubleCheck ? bookingComplaintViewModel : DoubleCheck.provider(bookingComplaintViewModel);
        }

        @Override // dagger.android.AndroidInjector
        public final void inject(CommonBookingDetailActivity commonBookingDetailActivity) {
            // The order of assignment carries no dependency: every provider was fully wired in the
            // constructor, and only the first get() of each creates its object.
            commonBookingDetailActivity.detailViewModel = this.detailViewModelProvider.get();
            commonBookingDetailActivity.paymentViewModel = this.paymentViewModelProvider.get();
            commonBookingDetailActivity.customRequestPaymentViewModel = this.customRequestPaymentViewModelProvider.get();
            commonBookingDetailActivity.paymentRefundViewModel = this.paymentRefundViewModelProvider.get();
            commonBookingDetailActivity.bidsViewModel = this.bidsViewModelProvider.get();
            // The same cache instance the detail view model received, because both go through the
            // single DoubleCheck.
            commonBookingDetailActivity.cache = this.cacheProvider.get();
            commonBookingDetailActivity.setBookingStatusViewModel = this.setBookingStatusViewModelProvider.get();
            commonBookingDetailActivity.acceptCustomRequestViewModel = this.acceptCustomRequestViewModelProvider.get();
            commonBookingDetailActivity.customRequestBidViewModel = this.customRequestBidViewModelProvider.get();
            commonBookingDetailActivity.cancelCustomRequestBidViewModel = this.cancelCustomRequestBidViewModelProvider.get();
            commonBookingDetailActivity.bookingComplaintViewModel = this.bookingComplaintViewModelProvider.get();
            // The locale and tracker are read straight from the AppComponent on each inject, not
            // through localeProvider. Each is null-checked before it is assigned.
            Locale locale = DaggerBookingComponent.this.appComponent.locale();
            Preconditions.checkNotNull(locale, "Cannot return null from a non-@Nullable component method");
            commonBookingDetailActivity.locale = locale;
            Tracker<EventTrackingRequest, Status> tracker = DaggerBookingComponent.this.appComponent.tracker();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            commonBookingDetailActivity.tracker = tracker;
        }
    }

    /**
     * Creates a subcomponent with no module, since nothing is injected into the search activity.
     */
    public final class SearchBookingActivitySubcomponentFactory implements SearchBookingViewModule_ContributeActivity.SearchBookingActivitySubcomponent.Factory {
        public SearchBookingActivitySubcomponentFactory() {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public final AndroidInjector create(SearchBookingActivity searchBookingActivity) {
            searchBookingActivity.getClass();
            return new SearchBookingActivitySubcomponentImpl(searchBookingActivity);
        }
    }

    /**
     * Has no providers and an empty inject. The class is still registered in injectorFactories, so
     * a lookup for the activity's class finds a factory.
     */
    public final class SearchBookingActivitySubcomponentImpl implements SearchBookingViewModule_ContributeActivity.SearchBookingActivitySubcomponent {
        @Override // dagger.android.AndroidInjector
        public final void inject(SearchBookingActivity searchBookingActivity) {
        }

        public SearchBookingActivitySubcomponentImpl(SearchBookingActivity searchBookingActivity) {
        }
    }

    /**
     * Each create() builds a new SearchBookingModule, so cache, view model, layout manager and
     * adapter are cached per injected fragment.
     */
    public final class SearchBookingFragmentSubcomponentFactory implements SearchBookingViewModule_ContributeFragment.SearchBookingFragmentSubcomponent.Factory {
        public SearchBookingFragmentSubcomponentFactory() {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public final AndroidInjector create(SearchBookingFragment searchBookingFragment) {
            searchBookingFragment.getClass();
            return new SearchBookingFragmentSubcomponentImpl(new SearchBookingModule(), searchBookingFragment);
        }
    }

    /**
     * Wires a list screen. The cache feeds the view model, and a one-entry map of view holder
     * factories feeds the adapter.
     */
    public final class SearchBookingFragmentSubcomponentImpl implements SearchBookingViewModule_ContributeFragment.SearchBookingFragmentSubcomponent {
        public Provider<Cache<ListRequest, Booking>> cacheProvider;
        public Provider<SearchViewModel<ListRequest, Booking>> searchViewModelProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<ViewHolderFactory> viewHolderFactoryProvider;
        /**
         * Map provider handed to the adapter factory. It is kept as a field but is not assigned to
         * the fragment.
         */
        public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoryMapProvider;
        public Provider<RecyclerViewAdapter<BookingListListener<Searchable>, Request, ?>> adapterProvider;

        public SearchBookingFragmentSubcomponentImpl(SearchBookingModule searchBookingModule, SearchBookingFragment searchBookingFragment) {
            // The cache is built first, because the search view model factory takes the wrapped
            // provider as an argument.
            Provider cacheFactory = new SearchBookingModule_ProvideCache$feature_booking_customerReleaseFactory(searchBookingModule, DaggerBookingComponent.this.sqLiteOpenHelperProvider);
            // The search view model and the fragment's cache field both draw from this
            // DoubleCheck, so they share one cache instance.
            Provider cache = cacheFactory instanceof DoubleCheck ? cacheFactory : DoubleCheck.provider(cacheFactory);
            this.cacheProvider = cache;
            Provider searchViewModel = new SearchBookingModule_ProvideViewModel$feature_booking_customerReleaseFactory(searchBookingModule, DaggerBookingComponent.this.pathProvider, DaggerBookingComponent.this.retrofitProvider, DaggerBookingComponent.this.localeProvider, cache);
            this.searchViewModelProvider = searchViewModel instanceof DoubleCheck ? searchViewModel : DoubleCheck.provider(searchViewModel);
            // Uses the context adapter, which is used by no other factory in this component. The
            // layout manager is cached, so each fragment subcomponent holds exactly one.
            Provider layoutManager = new SearchBookingModule_ProvideLayoutManager$feature_booking_customerReleaseFactory(searchBookingModule, DaggerBookingComponent.this.contextProvider);
            this.layoutManagerProvider = layoutManager instanceof DoubleCheck ? layoutManager : DoubleCheck.provider(layoutManager);
            // Takes only the module. It is wrapped so that every map built below carries the same
            // view holder factory instance.
            Provider viewHolderFactory = new SearchBookingModule_ProvideViewHolder$feature_booking_customerReleaseFactory(searchBookingModule);
            this.viewHolderFactoryProvider = viewHolderFactory instanceof DoubleCheck ? viewHolderFactory : DoubleCheck.provider(viewHolderFactory);
            // MapFactory.builder(1) sizes the map for one entry. Its get() builds a map by calling
            // each entry's provider, so the map is assembled lazily when the adapter is created.
            MapFactory.Builder mapBuilder = MapFactory.builder(1);
            // 0 is the only key, so a Map.get for any other integer returns null from this map.
            mapBuilder.put(0, this.viewHolderFactoryProvider);
            MapFactory viewHolderFactoryMap = mapBuilder.build();
            this.viewHolderFactoryMapProvider = viewHolderFactoryMap;
            // The adapter factory receives the map provider rather than the view holder factory
            // itself, which lets it read the holders by key.
            Provider adapter = new SearchBookingModule_ProvideAdapter$feature_booking_customerReleaseFactory(searchBookingModule, viewHolderFactoryMap);
            this.adapterProvider = adapter instanceof DoubleCheck ? adapter : DoubleCheck.provider(adapter);
        }

        @Override // dagger.android.AndroidInjector
        public final void inject(SearchBookingFragment searchBookingFragment) {
            // These four fields are filled from cached providers. The view model and the cache
            // refer to the same cache object built first in the constructor.
            searchBookingFragment.viewModel = this.searchViewModelProvider.get();
            searchBookingFragment.layoutManager = this.layoutManagerProvider.get();
            searchBookingFragment.adapter = this.adapterProvider.get();
            searchBookingFragment.cache = this.cacheProvider.get();
        }
    }

    /**
     * Static, so it holds its own AppComponent reference rather than the enclosing root. Every
     * get() delegates to the AppComponent; the cart venue view model is the only consumer.
     */
    public static final class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider<AppType> {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_appType(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public final AppType get() {
            AppType appType = this.appComponent.appType();
            // Throws NullPointerException with this message when the AppComponent returns null, so
            // no consumer ever receives a null app type.
            Preconditions.checkNotNull(appType, "Cannot return null from a non-@Nullable component method");
            return appType;
        }
    }

    /**
     * Supplies the Android context, used only when the search fragment's layout manager is first
     * created.
     */
    public static final class com_brarenix_bella_dependency_component_AppComponent_context implements Provider<Context> {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_context(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public final Context get() {
            // Fetched anew on each get(). Because the layout manager above caches, that happens at
            // most once per fragment subcomponent.
            Context context = this.appComponent.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Feeds every view model factory that needs a locale. Each get() asks the AppComponent again
     * rather than keeping the first value.
     */
    public static final class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider<Locale> {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public final Locale get() {
            // A null locale throws here, when a view model is first created, rather than when the
            // root is built.
            Locale locale = this.appComponent.locale();
            Preconditions.checkNotNull(locale, "Cannot return null from a non-@Nullable component method");
            return locale;
        }
    }

    /**
     * Supplies the path string passed to the Retrofit-backed view model factories across the cart,
     * detail and search screens.
     */
    public static final class com_brarenix_bella_dependency_component_AppComponent_path implements Provider<String> {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public final String get() {
            // Rejects null, so a factory can rely on receiving a non-null string, even though it
            // may be empty.
            String path = this.appComponent.path();
            Preconditions.checkNotNull(path, "Cannot return null from a non-@Nullable component method");
            return path;
        }
    }

    /**
     * Supplies the Retrofit instance to every network-backed view model factory. Whether that
     * instance is shared depends on the AppComponent, since nothing is cached here.
     */
    public static final class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider<Retrofit> {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_retrofit(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public final Retrofit get() {
            // Delegates on each get(). A null result throws before any view model is built around
            // it.
            Retrofit retrofit = this.appComponent.retrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    /**
     * Wraps AppComponent.databaseHelper(). The class name refers to the provided type, not to the
     * method it calls.
     */
    public static final class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper implements Provider<SQLiteOpenHelper> {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public final SQLiteOpenHelper get() {
            // Used by the cache factories and by the cart update, venue and custom request bid
            // view models. Each first get() per subcomponent calls here.
            SQLiteOpenHelper databaseHelper = this.appComponent.databaseHelper();
            Preconditions.checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable component method");
            return databaseHelper;
        }
    }

    /**
     * Builds a new ImmutableMap on every call, mapping seven screen classes to their factory
     * providers. Keys are exact Class objects. ImmutableMap.Builder throws
     * IllegalArgumentException at build() on a duplicate key and NullPointerException on a null
     * value, so each class must appear once with a set provider.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Entries keep insertion order in the built ImmutableMap, matching the order of the put
        // calls below.
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put(CartActivity.class, this.cartActivitySubcomponentFactoryProvider);
        builder.put(CartEventActivity.class, this.cartEventActivitySubcomponentFactoryProvider);
        builder.put(CartVenueActivity.class, this.cartVenueActivitySubcomponentFactoryProvider);
        builder.put(BookingConfirmationActivity.class, this.bookingConfirmationActivitySubcomponentFactoryProvider);
        builder.put(CommonBookingDetailActivity.class, this.commonBookingDetailActivitySubcomponentFactoryProvider);
        // The search activity is registered even though its subcomponent injects nothing, so
        // lookups for it still succeed.
        builder.put(SearchBookingActivity.class, this.searchBookingActivitySubcomponentFactoryProvider);
        builder.put(SearchBookingFragment.class, this.searchBookingFragmentSubcomponentFactoryProvider);
        return builder.build();
    }

    /**
     * Calling this constructor directly skips the builder's null check. A null AppComponent would
     * then fail only at the first tracker call or adapter get(), not here.
     */
    public DaggerBookingComponent(AppComponent appComponent) {
        // Stored first, because the adapters assigned at the end of this constructor take it as
        // their argument.
        this.appComponent = appComponent;
        // Each anonymous provider is an inner class tied to this root, so the factories it returns
        // reach this instance's adapter fields. Every get() returns a new factory.
        this.cartActivitySubcomponentFactoryProvider = new Provider<CartViewModule_ContributeActivity.CartActivitySubcomponent.Factory>() {
            @Override // javax.inject.Provider
            public final CartViewModule_ContributeActivity.CartActivitySubcomponent.Factory get() {
                return new CartActivitySubcomponentFactory();
            }
        };
        this.cartEventActivitySubcomponentFactoryProvider = new Provider<CartEventViewModule_ContributeActivity.CartEventActivitySubcomponent.Factory>() {
            @Override // javax.inject.Provider
            public final CartEventViewModule_ContributeActivity.CartEventActivitySubcomponent.Factory get() {
                return new CartEventActivitySubcomponentFactory();
            }
        };
        this.cartVenueActivitySubcomponentFactoryProvider = new Provider<CartVenueViewModule_ContributeActivity.CartVenueActivitySubcomponent.Factory>() {
            @Override // javax.inject.Provider
            public final CartVenueViewModule_ContributeActivity.CartVenueActivitySubcomponent.Factory get() {
                return new CartVenueActivitySubcomponentFactory();
            }
        };
        this.bookingConfirmationActivitySubcomponentFactoryProvider = new Provider<BookingConfirmationViewModule_ContributeActivity.BookingConfirmationActivitySubcomponent.Factory>() {
            @Override // javax.inject.Provider
            public final BookingConfirmationViewModule_ContributeActivity.BookingConfirmationActivitySubcomponent.Factory get() {
                return new BookingConfirmationActivitySubcomponentFactory();
            }
        };
        this.commonBookingDetailActivitySubcomponentFactoryProvider = new Provider<CommonBookingDetailViewModule_BindActivity.CommonBookingDetailActivitySubcomponent.Factory>() {
            @Override // javax.inject.Provider
            public final CommonBookingDetailViewModule_BindActivity.CommonBookingDetailActivitySubcomponent.Factory get() {
                return new CommonBookingDetailActivitySubcomponentFactory();
            }
        };
        this.searchBookingActivitySubcomponentFactoryProvider = new Provider<SearchBookingViewModule_ContributeActivity.SearchBookingActivitySubcomponent.Factory>() {
            @Override // javax.inject.Provider
            public final SearchBookingViewModule_ContributeActivity.SearchBookingActivitySubcomponent.Factory get() {
                return new SearchBookingActivitySubcomponentFactory();
            }
        };
        // The factory providers are assigned before the adapters below. This is safe only because
        // factories read the adapter fields when create() runs, which is after this constructor
        // returns.
        this.searchBookingFragmentSubcomponentFactoryProvider = new Provider<SearchBookingViewModule_ContributeFragment.SearchBookingFragmentSubcomponent.Factory>() {
            @Override // javax.inject.Provider
            public final SearchBookingViewModule_ContributeFragment.SearchBookingFragmentSubcomponent.Factory get() {
                return new SearchBookingFragmentSubcomponentFactory();
            }
        };
        // Assigned last. Subcomponent constructors read these fields through
        // DaggerBookingComponent.this, so a subcomponent created before these lines would capture
        // null providers.
        this.sqLiteOpenHelperProvider = new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponent);
        this.retrofitProvider = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponent);
        this.pathProvider = new com_brarenix_bella_dependency_component_AppComponent_path(appComponent);
        this.appTypeProvider = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponent);
        this.localeProvider = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponent);
        // The only consumer of this adapter is the search fragment's layout manager factory.
        this.contextProvider = new com_brarenix_bella_dependency_component_AppComponent_context(appComponent);
    }
}
