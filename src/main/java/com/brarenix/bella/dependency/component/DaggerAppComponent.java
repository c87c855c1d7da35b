/*
 * Builds the app's dependency graph with Dagger and uses it to fill fields of activities,
 * fragments and a messaging service. An app-wide part holds memoizing providers for shared
 * objects: context, user preference, Retrofit, locale, SQLite helper, path, app type and the
 * cache-removal view model. Each of these is created at most once, on first use.
 * inject(Application) installs dispatching injectors backed by injectorFactoryMap, which maps each
 * injectable class to a provider of its subcomponent factory. When Android code asks for
 * injection, the matching factory builds a fresh subcomponent with new module objects, and that
 * subcomponent's inject method assigns view models, adapters, layout managers, trackers and
 * app-wide singletons to the instance's fields.
 */
package com.brarenix.bella.dependency.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.Tracker;
import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.commonui.view.list.FilterListListener;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.Request;
import com.symemex.beautybell.data.Searchable;
import com.symemex.beautybell.data.UserPreference;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.data.model.Booking;
import com.symemex.beautybell.data.model.Category;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.EventTrackingRequest;
import com.symemex.beautybell.data.model.FilterRequest;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.data.model.User;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.booking.view.BookingListListener;
import com.symemex.beautybell.module.favorite.data.model.Favorite;
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest;
import com.symemex.beautybell.module.login.data.model.Login;
import com.symemex.beautybell.module.login.viewmodel.LoginViewModel;
import com.symemex.beautybell.module.news.data.model.News;
import com.symemex.beautybell.module.notification.viewmodel.PushTokenViewModel;
import com.symemex.beautybell.registration.data.model.Registration;
import com.symemex.beautybell.registration.viewmodel.RegistrationViewModel;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.Application;
import com.brarenix.bella.RemoveCacheViewModel;
import com.brarenix.bella.account.dependency.module.AccountModule;
import com.brarenix.bella.account.dependency.module.AccountModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.account.view.AccountFragment;
import com.brarenix.bella.beautician.dependency.module.BeauticianModule;
import com.brarenix.bella.beautician.dependency.module.BeauticianModule_ProvideTopBeauticianViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.EditorChoiceCacheModule;
import com.brarenix.bella.beautician.dependency.module.EditorChoiceCacheModule_ProvideCache$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.EditorChoiceModule;
import com.brarenix.bella.beautician.dependency.module.EditorChoiceModule_ProvideAdapter$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.EditorChoiceModule_ProvideLayoutManager$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.EditorChoiceModule_ProvideViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.TopBeauticianCacheModule;
import com.brarenix.bella.beautician.dependency.module.TopBeauticianCacheModule_ProvideCache$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.TopBeauticianModule;
import com.brarenix.bella.beautician.dependency.module.TopBeauticianModule_ProvideAdapter$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.TopBeauticianModule_ProvideLayoutManager$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.dependency.module.TopBeauticianModule_ProvideViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.beautician.view.EditorChoiceFragment;
import com.brarenix.bella.beautician.view.TopBeauticianFragment;
import com.brarenix.bella.booking.dependency.module.BookingListModule;
import com.brarenix.bella.booking.dependency.module.BookingListModule_ProvideAdapter$beautybell_customerReleaseFactory;
import com.brarenix.bella.booking.dependency.module.BookingListModule_ProvideCache$beautybell_customerReleaseFactory;
import com.brarenix.bella.booking.dependency.module.BookingListModule_ProvideLayoutManager$beautybell_customerReleaseFactory;
import com.brarenix.bella.booking.dependency.module.BookingListModule_ProvideLoadingViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.booking.dependency.module.BookingListModule_ProvideStatusViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.booking.dependency.module.BookingListModule_ProvideViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.booking.dependency.module.BookingListModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.booking.view.BookingListFragment;
import com.brarenix.bella.category.dependency.module.CategoryHomeModule;
import com.brarenix.bella.category.dependency.module.CategoryHomeModule_ProvideAdapter$beautybell_customerReleaseFactory;
import com.brarenix.bella.category.dependency.module.CategoryHomeModule_ProvideLayoutManager$beautybell_customerReleaseFactory;
import com.brarenix.bella.category.dependency.module.CategoryHomeModule_ProvideViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.category.dependency.module.CategoryModule;
import com.brarenix.bella.category.dependency.module.CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.category.view.CategoryListFragment;
import com.brarenix.bella.deeplink.view.DeepLinkActivity;
import com.brarenix.bella.dependency.module.ActivityBindingModule_BindDeepLinkActivity$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.ActivityBindingModule_BindLoginActivity$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.ActivityBindingModule_BindMainActivity$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.ActivityBindingModule_BindRegistrationActivity$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.AppModule;
import com.brarenix.bella.dependency.module.AppModule_AppType$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.AppModule_Path$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.AppModule_ProvideContext$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.AppModule_ProvideLocale$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.AppModule_ProvideRemoveCache$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.CacheModule;
import com.brarenix.bella.dependency.module.CacheModule_ProvideDatabaseHelper$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.EventTrackingModule;
import com.brarenix.bella.dependency.module.EventTrackingModule_ProvideTracker$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindAccountFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindBookingListFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindCategoryFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindEditorChoiceFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindFavoriteListFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindHomeFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindNewsBannerFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.FragmentBindingModule_BindTopBeauticianFragment$beautybell_customerRelease;
import com.brarenix.bella.dependency.module.NetworkModule;
import com.brarenix.bella.dependency.module.NetworkModule_ProvideRetrofit$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.PreferenceModule;
import com.brarenix.bella.dependency.module.PreferenceModule_ProvidePreference$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.PreferenceModule_ProvidePreferenceName$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.module.ServiceBindingModule_BindMessagingService$beautybell_customerRelease;
import com.brarenix.bella.favorite.dependency.module.FavoriteListModule;
import com.brarenix.bella.favorite.dependency.module.FavoriteListModule_ProvideAdapter$beautybell_customerReleaseFactory;
import com.brarenix.bella.favorite.dependency.module.FavoriteListModule_ProvideCache$beautybell_customerReleaseFactory;
import com.brarenix.bella.favorite.dependency.module.FavoriteListModule_ProvideFavoriteViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.favorite.dependency.module.FavoriteListModule_ProvideLayoutManager$beautybell_customerReleaseFactory;
import com.brarenix.bella.favorite.dependency.module.FavoriteListModule_ProvideViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.favorite.dependency.module.SetFavoriteModule;
import com.brarenix.bella.favorite.dependency.module.SetFavoriteModule_ProvidePostViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.favorite.view.FavoriteListFragment;
import com.brarenix.bella.home.view.HomeFragment;
import com.brarenix.bella.login.dependency.module.LoginModule;
import com.brarenix.bella.login.dependency.module.LoginModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.login.view.LoginActivity;
import com.brarenix.bella.main.view.MainActivity;
import com.brarenix.bella.news.dependency.module.NewsBannerModule;
import com.brarenix.bella.news.dependency.module.NewsBannerModule_ProvideAdapter$beautybell_customerReleaseFactory;
import com.brarenix.bella.news.dependency.module.NewsBannerModule_ProvideLayoutManager$beautybell_customerReleaseFactory;
import com.brarenix.bella.news.dependency.module.NewsBannerModule_ProvideViewHolder$beautybell_customerReleaseFactory;
import com.brarenix.bella.news.dependency.module.NewsModule;
import com.brarenix.bella.news.dependency.module.NewsModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.news.view.NewsBannerFragment;
import com.brarenix.bella.notification.dependency.module.NotificationUnreadCountModule;
import com.brarenix.bella.notification.dependency.module.NotificationUnreadCountModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.notification.dependency.module.PushTokenModule;
import com.brarenix.bella.notification.dependency.module.PushTokenModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.notification.view.BeautyBellMessagingService;
import com.brarenix.bella.register.dependency.module.RegistrationModule;
import com.brarenix.bella.register.dependency.module.RegistrationModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.register.view.RegistrationActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one provider field per binding. Every subcomponent below is an
 * inner class, so it reads these fields through DaggerAppComponent.this instead of copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the Builder, so get returns that same object. The context,
   * locale, path and app type factories read it.
   */
  public Provider<Application> application;

  /**
   * Memoized with DoubleCheck in the constructor, so every consumer here shares the one Context
   * that AppModule derives from the Application.
   */
  public Provider<Context> context;

  /**
   * Passed to the push-token, registration, login, unread-count and account view model factories
   * and to tracker(). The list and cache-backed view model factories below do not take it.
   */
  public Provider<AppType> appType;

  /**
   * Passed to every subcomponent's view model factory except in the deep-link subcomponent, which
   * has none, and to tracker().
   */
  public Provider<String> path;

  /**
   * Built from userPreference, so the first get also creates the preference object. Each view
   * model factory in the subcomponents takes this provider.
   */
  public Provider<Retrofit> retrofit;

  /**
   * Derived from the Application by AppModule. Read by the registration, login, account and list
   * view models, but not by the push-token, unread-count or favorite-posting ones.
   */
  public Provider<Locale> locale;

  /**
   * Comes from PreferenceModule alone and feeds both userPreference and tracker().
   */
  public Provider<String> preferenceName;

  /**
   * One preference object for the whole component, built from context and preferenceName. Every
   * activity or fragment field filled from it below receives this same instance.
   */
  public Provider<UserPreference<User>> userPreference;

  /**
   * A single SQLite helper built from context. The cache providers, the category and news view
   * models and the cache-removal view model are all built on it, so they share one database
   * helper.
   */
  public Provider<SQLiteOpenHelper> databaseHelper;

  /**
   * Like the other subcomponent factory providers below, this one is not wrapped in DoubleCheck:
   * each get returns a new factory object. That factory keeps nothing besides its link to this
   * component.
   */
  public Provider<
          ActivityBindingModule_BindMainActivity$beautybell_customerRelease.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_BindRegistrationActivity$beautybell_customerRelease.RegistrationActivitySubcomponent.Factory>
      registrationActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_BindLoginActivity$beautybell_customerRelease.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_BindDeepLinkActivity$beautybell_customerRelease.DeepLinkActivitySubcomponent.Factory>
      deepLinkActivitySubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindHomeFragment$beautybell_customerRelease.HomeFragmentSubcomponent.Factory>
      homeFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindCategoryFragment$beautybell_customerRelease.CategoryListFragmentSubcomponent.Factory>
      categoryListFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindAccountFragment$beautybell_customerRelease.AccountFragmentSubcomponent.Factory>
      accountFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindNewsBannerFragment$beautybell_customerRelease.NewsBannerFragmentSubcomponent.Factory>
      newsBannerFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindTopBeauticianFragment$beautybell_customerRelease.TopBeauticianFragmentSubcomponent.Factory>
      topBeauticianFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindEditorChoiceFragment$beautybell_customerRelease.EditorChoiceFragmentSubcomponent.Factory>
      editorChoiceFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindBookingListFragment$beautybell_customerRelease.BookingListFragmentSubcomponent.Factory>
      bookingListFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_BindFavoriteListFragment$beautybell_customerRelease.FavoriteListFragmentSubcomponent.Factory>
      favoriteListFragmentSubcomponentFactoryProvider;

  public Provider<
          ServiceBindingModule_BindMessagingService$beautybell_customerRelease.BeautyBellMessagingServiceSubcomponent.Factory>
      beautyBellMessagingServiceSubcomponentFactoryProvider;

  /**
   * App-wide and memoized, but only MainActivity injection reads it. Every MainActivity instance
   * injected from this component therefore gets the same object.
   */
  public Provider<RemoveCacheViewModel> removeCacheViewModelProvider;

  /**
   * Kept as a plain field, unlike the other modules, because tracker() calls into it directly on
   * each use rather than through a memoized provider.
   */
  public final EventTrackingModule eventTrackingModule;

  /**
   * Wires the graph without building any real dependency; instances appear on first get. Each
   * factory receives the provider fields as they stand at that moment, so a field must be assigned
   * before any factory that takes it. For example, assigning userPreference before context would
   * hand its factory a null context provider.
   */
  public DaggerAppComponent(
      CacheModule cacheModuleParam,
      EventTrackingModule eventTrackingModuleParam,
      NetworkModule networkModuleParam,
      PreferenceModule preferenceModuleParam,
      AppModule appModuleParam,
      Application applicationParam) {

    // Stored for tracker(), the one app-level binding here that is not held by a provider field.
    this.eventTrackingModule = eventTrackingModuleParam;

    // Must come first: the context, locale, path and appType factories all take this provider.
    this.application = InstanceFactory.create(applicationParam);
    this.context =
        DoubleCheck.provider(new AppModule_ProvideContext$beautybell_customerReleaseFactory(
                appModuleParam, this.application));

    // Needs no other binding, but it must exist before userPreference, which takes it.
    this.preferenceName =
        DoubleCheck.provider(
            new PreferenceModule_ProvidePreferenceName$beautybell_customerReleaseFactory(
                preferenceModuleParam));

    // Depends on both context and preferenceName, so it must stay below both assignments.
    this.userPreference =
        DoubleCheck.provider(
            new PreferenceModule_ProvidePreference$beautybell_customerReleaseFactory(
                preferenceModuleParam, this.context, this.preferenceName));

    // Depends on userPreference, so the chain context, preferenceName, userPreference, retrofit
    // has to keep this order.
    this.retrofit =
        DoubleCheck.provider(
            new NetworkModule_ProvideRetrofit$beautybell_customerReleaseFactory(
                networkModuleParam, this.userPreference));

    this.locale =
        DoubleCheck.provider(
            new AppModule_ProvideLocale$beautybell_customerReleaseFactory(
                appModuleParam, this.application));

    // Needs context only. It must precede removeCacheViewModelProvider at the end of the
    // constructor, which takes it.
    this.databaseHelper =
        DoubleCheck.provider(
            new CacheModule_ProvideDatabaseHelper$beautybell_customerReleaseFactory(
                cacheModuleParam, this.context));

    this.path = DoubleCheck.provider(new AppModule_Path$beautybell_customerReleaseFactory(appModuleParam, this.application));

    this.appType = DoubleCheck.provider(new AppModule_AppType$beautybell_customerReleaseFactory(appModuleParam, this.application));

    // DaggerAppComponent.this hands each holder this component, so the factories it creates later
    // reach these providers. These holders take no other bindings, so their order among themselves
    // does not matter.
    this.mainActivitySubcomponentFactoryProvider =
        new DaggerAppComponent.MainActivitySubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.registrationActivitySubcomponentFactoryProvider =
        new DaggerAppComponent.RegistrationActivitySubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.loginActivitySubcomponentFactoryProvider =
        new DaggerAppComponent.LoginActivitySubcomponentFactoryProvider(DaggerAppComponent.this);

    this.deepLinkActivitySubcomponentFactoryProvider =
        new DaggerAppComponent.DeepLinkActivitySubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.homeFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.HomeFragmentSubcomponentFactoryProvider(DaggerAppComponent.this);

    this.categoryListFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.CategoryListFragmentSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.accountFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.AccountFragmentSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.newsBannerFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.NewsBannerFragmentSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.topBeauticianFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.TopBeauticianFragmentSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.editorChoiceFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.EditorChoiceFragmentSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.bookingListFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.BookingListFragmentSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.favoriteListFragmentSubcomponentFactoryProvider =
        new DaggerAppComponent.FavoriteListFragmentSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    this.beautyBellMessagingServiceSubcomponentFactoryProvider =
        new DaggerAppComponent.BeautyBellMessagingServiceSubcomponentFactoryProvider(
            DaggerAppComponent.this);

    // Placed last. It needs only databaseHelper, which is already assigned above.
    this.removeCacheViewModelProvider =
        DoubleCheck.provider(
            new AppModule_ProvideRemoveCache$beautybell_customerReleaseFactory(
                appModuleParam, this.databaseHelper));
  }

  /**
   * Entry point for callers: they set the modules and the Application, then call build().
   * AppModule has no setter and is created inside build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public Context context() {
    // Like the other exposed getters, this returns the memoized instance, so repeated calls give
    // the same object.
    return context.get();
  }

  @Override
  public AppType appType() {
    return appType.get();
  }

  @Override
  public Retrofit retrofit() {
    // The first call here also creates userPreference, context and preferenceName if nothing has
    // requested them yet.
    return retrofit.get();
  }

  @Override
  public UserPreference<User> preference() {
    return userPreference.get();
  }

  @Override
  public SQLiteOpenHelper databaseHelper() {
    return databaseHelper.get();
  }

  /**
   * Gives the Application three dispatching injectors, one per field. Each is built from its own
   * call to injectorFactoryMap, so each can look up activities, fragments and the messaging
   * service alike. An instance whose class is not a key in that map finds no factory in any of
   * them.
   */
  @Override
  public void inject(Application application) {
    // No string-keyed injector factories are bound.
    ImmutableBiMap emptyMap = ImmutableBiMap.of();
    // Each call to injectorFactoryMap builds a new immutable map, so the three injectors hold
    // equal but separate maps.
    application.dispatchingActivityInjector =
        DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), emptyMap);
    application.dispatchingFragmentInjector =
        DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), emptyMap);
    application.dispatchingServiceInjector =
        DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), emptyMap);
  }

  @Override
  public Locale locale() {
    return locale.get();
  }

  /**
   * Has no memoizing provider: every call runs the module's provideTracker with the current
   * singletons. Each fragment injection that sets a tracker calls this again. The get calls also
   * create any singleton not yet built; a first call before retrofit() also creates
   * userPreference.
   */
  @Override
  public Tracker<EventTrackingRequest, Status> tracker() {
    return EventTrackingModule_ProvideTracker$beautybell_customerReleaseFactory.provideTracker(
        eventTrackingModule, context.get(), path.get(), appType.get(), preferenceName.get(), retrofit.get());
  }

  /**
   * Keys are classes matched against the injected instance's runtime class, so a subclass of a
   * listed fragment would not match its key. The map has thirteen entries: four activities, eight
   * fragments and one service, each pointing at the provider field set in the constructor.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
    ImmutableMap.Builder builder = ImmutableMap.builder();
    builder.put(MainActivity.class, mainActivitySubcomponentFactoryProvider);
    builder.put(RegistrationActivity.class, registrationActivitySubcomponentFactoryProvider);
    builder.put(LoginActivity.class, loginActivitySubcomponentFactoryProvider);
    builder.put(DeepLinkActivity.class, deepLinkActivitySubcomponentFactoryProvider);
    builder.put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider);
    builder.put(CategoryListFragment.class, categoryListFragmentSubcomponentFactoryProvider);
    builder.put(AccountFragment.class, accountFragmentSubcomponentFactoryProvider);
    builder.put(NewsBannerFragment.class, newsBannerFragmentSubcomponentFactoryProvider);
    builder.put(TopBeauticianFragment.class, topBeauticianFragmentSubcomponentFactoryProvider);
    builder.put(EditorChoiceFragment.class, editorChoiceFragmentSubcomponentFactoryProvider);
    builder.put(BookingListFragment.class, bookingListFragmentSubcomponentFactoryProvider);
    builder.put(FavoriteListFragment.class, favoriteListFragmentSubcomponentFactoryProvider);
    builder.put(BeautyBellMessagingService.class, beautyBellMessagingServiceSubcomponentFactoryProvider);
    // ImmutableMap.Builder.build throws if the same key was put twice, so each class may appear
    // only once above.
    return builder.build();
  }

  @Override
  public String path() {
    return path.get();
  }

  /**
   * Mutable holder for the inputs to build(). The fields are public, but build() still checks the
   * required ones however they were set.
   */
  public static final class Builder implements AppComponent.Builder {
    public Application application;
    public EventTrackingModule eventTrackingModule;
    public CacheModule cacheModule;
    public NetworkModule networkModule;
    public PreferenceModule preferenceModule;

    public Builder() {}

    /**
     * Requires application, cacheModule and networkModule; Preconditions.checkBuilderRequirement
     * throws an IllegalStateException naming a missing one. eventTrackingModule and
     * preferenceModule fall back to new default instances, so callers may skip them.
     */
    public AppComponent build() {
      // Checked first, so if both the Application and the cache module are missing, the error
      // names the Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      if (eventTrackingModule == null) {
        this.eventTrackingModule = new EventTrackingModule();
      }
      Preconditions.checkBuilderRequirement(cacheModule, CacheModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      // Arguments follow the constructor's parameter order, not the setter order. Each build()
      // makes a new component with its own singletons and a new AppModule.
      return new DaggerAppComponent(
          cacheModule,
          eventTrackingModule,
          networkModule,
          preferenceModule,
          new AppModule(),
          application);
    }

    /**
     * Rejects null at once with checkNotNull. The module setters instead store null and leave it
     * for build() to reject or replace.
     */
    public AppComponent.Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Required: storing null here makes build() throw.
     */
    public AppComponent.Builder setCacheModule(CacheModule cacheModule) {
      this.cacheModule = cacheModule;
      return this;
    }

    /**
     * A null stored here is replaced by a new EventTrackingModule in build().
     */
    public AppComponent.Builder setEventTrackingModule(EventTrackingModule eventTrackingModule) {
      this.eventTrackingModule = eventTrackingModule;
      return this;
    }

    /**
     * Required: storing null here makes build() throw.
     */
    public AppComponent.Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = networkModule;
      return this;
    }

    /**
     * A null stored here is replaced by a new PreferenceModule in build().
     */
    public AppComponent.Builder setPreferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = preferenceModule;
      return this;
    }
  }

  /**
   * Static holder that keeps a component reference, so get can create an inner factory bound to
   * that component. injectorFactoryMap registers it as the provider for MainActivity.
   */
  public static class MainActivitySubcomponentFactoryProvider
      implements Provider<
          ActivityBindingModule_BindMainActivity$beautybell_customerRelease.MainActivitySubcomponent.Factory> {
    public final DaggerAppComponent component;

    public MainActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityBindingModule_BindMainActivity$beautybell_customerRelease.MainActivitySubcomponent.Factory get() {
      // component.new builds the inner class against the held component, so the factory reads that
      // component's providers.
      return component.new MainActivitySubcomponentFactory();
    }
  }

  /**
   * Each create call builds a separate subcomponent with a new PushTokenModule. As a result, the
   * view model memoized inside a subcomponent is tied to one activity instance, not to the app.
   */
  public final class MainActivitySubcomponentFactory
      implements ActivityBindingModule_BindMainActivity$beautybell_customerRelease.MainActivitySubcomponent.Factory {

    public MainActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<MainActivity> create(MainActivity instance) {
      // A null activity throws a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(new PushTokenModule(), instance);
    }
  }

  public final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity$beautybell_customerRelease.MainActivitySubcomponent {

    /**
     * The activity parameter is not stored. Only the module is used, together with the app-level
     * retrofit, path and appType providers, to build the push-token view model provider.
     */
    public MainActivitySubcomponentImpl(
       PushTokenModule pushTokenModuleParam,
       MainActivity mainActivityParam) {
      this.pushTokenViewModelProvider =
          DoubleCheck.provider(
              new PushTokenModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  pushTokenModuleParam, DaggerAppComponent.this.retrofit, DaggerAppComponent.this.path,
                  DaggerAppComponent.this.appType));
    }

    /**
     * Memoized per subcomponent. The messaging service's subcomponent wraps its own provider, so
     * the two do not share this provider.
     */
    public Provider<PushTokenViewModel<Status>> pushTokenViewModelProvider;

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets three fields: the push-token view model from this subcomponent, plus the preference and
     * the cache-removal view model, both shared app-wide through the outer component.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      instance.viewModel = pushTokenViewModelProvider.get();
      instance.mPreference = DaggerAppComponent.this.userPreference.get();
      instance.mRemoveCacheViewModel = DaggerAppComponent.this.removeCacheViewModelProvider.get();
      return instance;
    }
  }

  /**
   * Same holder pattern as for MainActivity: a new registration factory on each get, bound to the
   * held component.
   */
  public static class RegistrationActivitySubcomponentFactoryProvider
      implements Provider<
          ActivityBindingModule_BindRegistrationActivity$beautybell_customerRelease.RegistrationActivitySubcomponent.Factory> {
    public final DaggerAppComponent component;

    public RegistrationActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityBindingModule_BindRegistrationActivity$beautybell_customerRelease.RegistrationActivitySubcomponent.Factory get() {
      return component.new RegistrationActivitySubcomponentFactory();
    }
  }

  public final class RegistrationActivitySubcomponentFactory
      implements ActivityBindingModule_BindRegistrationActivity$beautybell_customerRelease.RegistrationActivitySubcomponent.Factory {

    public RegistrationActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<RegistrationActivity> create(RegistrationActivity instance) {
      // A null activity throws here. Otherwise each registration activity gets its own
      // RegistrationModule and so its own memoized view model.
      Preconditions.checkNotNull(instance);
      return new RegistrationActivitySubcomponentImpl(new RegistrationModule(), instance);
    }
  }

  public final class RegistrationActivitySubcomponentImpl
      implements ActivityBindingModule_BindRegistrationActivity$beautybell_customerRelease.RegistrationActivitySubcomponent {

    /**
     * The view model factory takes retrofit, path, appType and locale from the outer component;
     * the activity parameter itself is unused.
     */
    public RegistrationActivitySubcomponentImpl(
       RegistrationModule registrationModuleParam,
       RegistrationActivity registrationActivityParam) {
      this.viewModelProvider =
          DoubleCheck.provider(
              new RegistrationModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  registrationModuleParam, DaggerAppComponent.this.retrofit, DaggerAppComponent.this.path,
                  DaggerAppComponent.this.appType, DaggerAppComponent.this.locale));
    }

    public Provider<RegistrationViewModel<Registration>> viewModelProvider;

    @Override
    public void inject(
        RegistrationActivity registrationActivity) {
      injectRegistrationActivity(registrationActivity);
    }

    private RegistrationActivity injectRegistrationActivity(
        RegistrationActivity instance) {
      // Both providers are memoized, so swapping these two assignments would yield the same
      // objects.
      instance.mPreference = DaggerAppComponent.this.userPreference.get();
      instance.viewModel = viewModelProvider.get();
      return instance;
    }
  }

  /**
   * Same holder pattern again, registered for LoginActivity in injectorFactoryMap.
   */
  public static class LoginActivitySubcomponentFactoryProvider
      implements Provider<
          ActivityBindingModule_BindLoginActivity$beautybell_customerRelease.LoginActivitySubcomponent.Factory> {
    public final DaggerAppComponent component;

    public LoginActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityBindingModule_BindLoginActivity$beautybell_customerRelease.LoginActivitySubcomponent.Factory get() {
      return component.new LoginActivitySubcomponentFactory();
    }
  }

  public final class LoginActivitySubcomponentFactory
      implements ActivityBindingModule_BindLoginActivity$beautybell_customerRelease.LoginActivitySubcomponent.Factory {

    public LoginActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<LoginActivity> create(LoginActivity instance) {
      // Rejects a null activity; otherwise it creates a new LoginModule for this one injection.
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(new LoginModule(), instance);
    }
  }

  public final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_BindLoginActivity$beautybell_customerRelease.LoginActivitySubcomponent {

    /**
     * Takes the same four app-level inputs as registration: retrofit, path, appType and locale.
     */
    public LoginActivitySubcomponentImpl(
       LoginModule loginModuleParam,
       LoginActivity loginActivityParam) {
      this.viewModelProvider =
          DoubleCheck.provider(
              new LoginModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  loginModuleParam, DaggerAppComponent.this.retrofit, DaggerAppComponent.this.path,
                  DaggerAppComponent.this.appType, DaggerAppComponent.this.locale));
    }

    /**
     * Typed for login results that carry a User. The module is asked for it at most once per
     * subcomponent.
     */
    public Provider<LoginViewModel<Login<User>>> viewModelProvider;

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      instance.mPreference = DaggerAppComponent.this.userPreference.get();
      instance.viewModel = viewModelProvider.get();
      // Gets the same app-wide UserPreference object as mPreference above, so the two fields
      // always refer to one instance.
      instance.preference = DaggerAppComponent.this.userPreference.get();
      return instance;
    }
  }

  /**
   * Holder registered for DeepLinkActivity; each get returns a fresh, stateless factory.
   */
  public static class DeepLinkActivitySubcomponentFactoryProvider
      implements Provider<
          ActivityBindingModule_BindDeepLinkActivity$beautybell_customerRelease.DeepLinkActivitySubcomponent.Factory> {
    public final DaggerAppComponent component;

    public DeepLinkActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityBindingModule_BindDeepLinkActivity$beautybell_customerRelease.DeepLinkActivitySubcomponent.Factory get() {
      return component.new DeepLinkActivitySubcomponentFactory();
    }
  }

  public final class DeepLinkActivitySubcomponentFactory
      implements ActivityBindingModule_BindDeepLinkActivity$beautybell_customerRelease.DeepLinkActivitySubcomponent.Factory {

    public DeepLinkActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<DeepLinkActivity> create(DeepLinkActivity instance) {
      Preconditions.checkNotNull(instance);
      // No module is created, because this subcomponent wires no providers of its own.
      return new DeepLinkActivitySubcomponentImpl(instance);
    }
  }

  public final class DeepLinkActivitySubcomponentImpl
      implements ActivityBindingModule_BindDeepLinkActivity$beautybell_customerRelease.DeepLinkActivitySubcomponent {

    /**
     * Nothing to wire: the parameter is unused and the subcomponent has no fields.
     */
    public DeepLinkActivitySubcomponentImpl(
       DeepLinkActivity deepLinkActivityParam) {
    }

    @Override
    public void inject(DeepLinkActivity deepLinkActivity) {
      injectDeepLinkActivity(deepLinkActivity);
    }

    /**
     * The only assignment is the app-wide preference, so every deep-link activity sees the same
     * preference object as the other screens.
     */
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      instance.preference = DaggerAppComponent.this.userPreference.get();
      return instance;
    }
  }

  /**
   * Holder registered for HomeFragment in injectorFactoryMap.
   */
  public static class HomeFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindHomeFragment$beautybell_customerRelease.HomeFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public HomeFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindHomeFragment$beautybell_customerRelease.HomeFragmentSubcomponent.Factory get() {
      return component.new HomeFragmentSubcomponentFactory();
    }
  }

  public final class HomeFragmentSubcomponentFactory
      implements FragmentBindingModule_BindHomeFragment$beautybell_customerRelease.HomeFragmentSubcomponent.Factory {

    public HomeFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<HomeFragment> create(HomeFragment instance) {
      Preconditions.checkNotNull(instance);
      // Each HomeFragment injection gets a new NotificationUnreadCountModule and therefore a
      // separately memoized view model.
      return new HomeFragmentSubcomponentImpl(new NotificationUnreadCountModule(), instance);
    }
  }

  public final class HomeFragmentSubcomponentImpl
      implements FragmentBindingModule_BindHomeFragment$beautybell_customerRelease.HomeFragmentSubcomponent {

    /**
     * Builds the unread-count view model from retrofit, path and appType; no locale or database
     * helper is passed.
     */
    public HomeFragmentSubcomponentImpl(
       NotificationUnreadCountModule notificationUnreadCountModuleParam,
       HomeFragment homeFragmentParam) {
      this.viewModelProvider =
          DoubleCheck.provider(
              new NotificationUnreadCountModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  notificationUnreadCountModuleParam, DaggerAppComponent.this.retrofit,
                  DaggerAppComponent.this.path, DaggerAppComponent.this.appType));
    }

    /**
     * Declared with wildcard ViewModel type arguments, so the fragment's field gets no type
     * arguments from here.
     */
    public Provider<ViewModel<?, ?>> viewModelProvider;

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * The view model is the only field set; the home fragment receives no tracker, adapter or
     * preference here.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      instance.viewModel = viewModelProvider.get();
      return instance;
    }
  }

  /**
   * Holder registered for CategoryListFragment; the module binding it is named
   * BindCategoryFragment.
   */
  public static class CategoryListFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindCategoryFragment$beautybell_customerRelease.CategoryListFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public CategoryListFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindCategoryFragment$beautybell_customerRelease.CategoryListFragmentSubcomponent.Factory get() {
      return component.new CategoryListFragmentSubcomponentFactory();
    }
  }

  public final class CategoryListFragmentSubcomponentFactory
      implements FragmentBindingModule_BindCategoryFragment$beautybell_customerRelease.CategoryListFragmentSubcomponent.Factory {

    public CategoryListFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<CategoryListFragment> create(CategoryListFragment instance) {
      Preconditions.checkNotNull(instance);
      // CategoryModule supplies the view model, and CategoryHomeModule supplies the list UI parts:
      // layout manager, row factory and adapter.
      return new CategoryListFragmentSubcomponentImpl(
          new CategoryModule(),
          new CategoryHomeModule(),
          instance);
    }
  }

  public final class CategoryListFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCategoryFragment$beautybell_customerRelease.CategoryListFragmentSubcomponent {

    /**
     * Providers are built in dependency order: view model, layout manager, row factory, then the
     * view-type map that needs the row factory, and last the adapter that needs the map. Moving
     * the adapter above the map would pass it null.
     */
    public CategoryListFragmentSubcomponentImpl(
       CategoryModule categoryModuleParam,
       CategoryHomeModule categoryHomeModuleParam,
       CategoryListFragment categoryListFragmentParam) {
      // Uses the factory's static create method instead of a constructor. It receives path,
      // retrofit, the database helper and locale, but no app type.
      this.viewModelProvider =
          DoubleCheck.provider(
              CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory.create(
                  categoryModuleParam, DaggerAppComponent.this.path, DaggerAppComponent.this.retrofit,
                  DaggerAppComponent.this.databaseHelper, DaggerAppComponent.this.locale));

      // Depends on the app-level context and is memoized, so the module creates at most one
      // LayoutManager per subcomponent.
      this.layoutManagerProvider =
          DoubleCheck.provider(
              new CategoryHomeModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
                  categoryHomeModuleParam, DaggerAppComponent.this.context));

      this.viewHolderFactoryProvider =
          DoubleCheck.provider(
              new CategoryHomeModule_ProvideViewHolder$beautybell_customerReleaseFactory(
                  categoryHomeModuleParam));

      // MapFactory calls each value provider whenever the map is requested. Key 0 returns the
      // memoized row factory, while the method reference at key 99 builds a new
      // LoadingViewHolderFactory on every request.
      MapFactory.Builder<Integer, ViewHolderFactory> mapFactoryBuilder0 =
          MapFactory.builder(1);
      mapFactoryBuilder0.put(0, viewHolderFactoryProvider);
      // The fragment shows the loading row (view type 99) while its list loads.
      mapFactoryBuilder0.put(99, com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory::new);
      // This map provider is not wrapped in DoubleCheck, unlike the providers around it.
      this.viewHolderFactoriesProvider = mapFactoryBuilder0.build();

      // The adapter is memoized here, so the adapter factory runs at most once for this
      // subcomponent.
      this.adapterProvider =
          DoubleCheck.provider(
              new CategoryHomeModule_ProvideAdapter$beautybell_customerReleaseFactory(
                  categoryHomeModuleParam, viewHolderFactoriesProvider));
    }

    public Provider<ListViewModel<ListRequest, Category>> viewModelProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<ViewHolderFactory> viewHolderFactoryProvider;

    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    /**
     * The wildcard third type argument leaves the adapter's view-holder type open, so the
     * fragment's field must accept any such adapter.
     */
    public Provider<
            RecyclerViewAdapter<
                AdapterListener<Category>, Category, ?>>
        adapterProvider;

    @Override
    public void inject(
        CategoryListFragment categoryListFragment) {
      injectCategoryListFragment(categoryListFragment);
    }

    /**
     * Sets five fields. The tracker comes from tracker(), so it is a new module call on each
     * injection, while the preference is the app-wide instance.
     */
    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      instance.viewModel = viewModelProvider.get();
      instance.layoutManager = layoutManagerProvider.get();
      instance.tracker = DaggerAppComponent.this.tracker();
      instance.adapter = adapterProvider.get();
      instance.mPreference = DaggerAppComponent.this.userPreference.get();
      return instance;
    }
  }

  /**
   * Holder registered for AccountFragment; a new factory is returned on each get.
   */
  public static class AccountFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindAccountFragment$beautybell_customerRelease.AccountFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public AccountFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindAccountFragment$beautybell_customerRelease.AccountFragmentSubcomponent.Factory get() {
      return component.new AccountFragmentSubcomponentFactory();
    }
  }

  public final class AccountFragmentSubcomponentFactory
      implements FragmentBindingModule_BindAccountFragment$beautybell_customerRelease.AccountFragmentSubcomponent.Factory {

    public AccountFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<AccountFragment> create(AccountFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new AccountModule per injection, so each account fragment gets its own memoized view
      // model.
      return new AccountFragmentSubcomponentImpl(new AccountModule(), instance);
    }
  }

  public final class AccountFragmentSubcomponentImpl
      implements FragmentBindingModule_BindAccountFragment$beautybell_customerRelease.AccountFragmentSubcomponent {

    /**
     * The account view model factory takes retrofit, path, appType and locale, the same inputs as
     * login and registration.
     */
    public AccountFragmentSubcomponentImpl(
       AccountModule accountModuleParam,
       AccountFragment accountFragmentParam) {
      this.viewModelProvider =
          DoubleCheck.provider(
              new AccountModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  accountModuleParam, DaggerAppComponent.this.retrofit, DaggerAppComponent.this.path,
                  DaggerAppComponent.this.appType, DaggerAppComponent.this.locale));
    }

    /**
     * Keyed by an Integer request and yielding a Detail that wraps a User.
     */
    public Provider<ViewModel<Integer, Detail<User>>> viewModelProvider;

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    /**
     * Only the view model and the app-wide preference are set; this fragment gets no tracker.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      instance.viewModel = viewModelProvider.get();
      instance.mPreference = DaggerAppComponent.this.userPreference.get();
      return instance;
    }
  }

  /**
   * Holder registered for NewsBannerFragment in injectorFactoryMap.
   */
  public static class NewsBannerFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindNewsBannerFragment$beautybell_customerRelease.NewsBannerFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public NewsBannerFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindNewsBannerFragment$beautybell_customerRelease.NewsBannerFragmentSubcomponent.Factory get() {
      return component.new NewsBannerFragmentSubcomponentFactory();
    }
  }

  public final class NewsBannerFragmentSubcomponentFactory
      implements FragmentBindingModule_BindNewsBannerFragment$beautybell_customerRelease.NewsBannerFragmentSubcomponent.Factory {

    public NewsBannerFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<NewsBannerFragment> create(NewsBannerFragment instance) {
      Preconditions.checkNotNull(instance);
      // NewsModule supplies the view model and NewsBannerModule the list UI parts, both new for
      // each fragment injection.
      return new NewsBannerFragmentSubcomponentImpl(
          new NewsModule(), new NewsBannerModule(), instance);
    }
  }

  public final class NewsBannerFragmentSubcomponentImpl
      implements FragmentBindingModule_BindNewsBannerFragment$beautybell_customerRelease.NewsBannerFragmentSubcomponent {

    public NewsBannerFragmentSubcomponentImpl(
       NewsModule newsModuleParam,
       NewsBannerModule newsBannerModuleParam,
       NewsBannerFragment newsBannerFragmentParam) {
      // Takes the same inputs as the category view model: path, retrofit, database helper and
      // locale.
      this.viewModelProvider =
          DoubleCheck.provider(
              new NewsModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  newsModuleParam, DaggerAppComponent.this.path, DaggerAppComponent.this.retrofit,
                  DaggerAppComponent.this.databaseHelper, DaggerAppComponent.this.locale));

      this.layoutManagerProvider =
          DoubleCheck.provider(
              new NewsBannerModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
                  newsBannerModuleParam, DaggerAppComponent.this.context));

      this.viewHolderFactoryProvider =
          DoubleCheck.provider(
              new NewsBannerModule_ProvideViewHolder$beautybell_customerReleaseFactory(
                  newsBannerModuleParam));

      // Same two-key layout as the category list: key 0 for the news row factory and key 99 for a
      // loading factory created anew on each map request.
      MapFactory.Builder<Integer, ViewHolderFactory> mapFactoryBuilder0 =
          MapFactory.builder(1);
      mapFactoryBuilder0.put(0, viewHolderFactoryProvider);
      // The fragment shows the loading row (view type 99) while its list loads.
      mapFactoryBuilder0.put(99, com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory::new);
      this.viewHolderFactoriesProvider = mapFactoryBuilder0.build();

      // Must come after viewHolderFactoriesProvider is assigned, because the adapter factory is
      // handed that provider here.
      this.adapterProvider =
          DoubleCheck.provider(
              new NewsBannerModule_ProvideAdapter$beautybell_customerReleaseFactory(
                  newsBannerModuleParam, viewHolderFactoriesProvider));
    }

    public Provider<ListViewModel<ListRequest, News>> viewModelProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<ViewHolderFactory> viewHolderFactoryProvider;

    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    public Provider<
            RecyclerViewAdapter<
                AdapterListener<News>, News, ?>>
        adapterProvider;

    @Override
    public void inject(
        NewsBannerFragment newsBannerFragment) {
      injectNewsBannerFragment(newsBannerFragment);
    }

    /**
     * Same four fields as the category fragment except the preference, which this fragment does
     * not receive.
     */
    private NewsBannerFragment injectNewsBannerFragment(NewsBannerFragment instance) {
      instance.viewModel = viewModelProvider.get();
      instance.layoutManager = layoutManagerProvider.get();
      instance.tracker = DaggerAppComponent.this.tracker();
      instance.adapter = adapterProvider.get();
      return instance;
    }
  }

  /**
   * Holder registered for TopBeauticianFragment; each get returns a new factory bound to the held
   * component.
   */
  public static class TopBeauticianFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindTopBeauticianFragment$beautybell_customerRelease.TopBeauticianFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public TopBeauticianFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindTopBeauticianFragment$beautybell_customerRelease.TopBeauticianFragmentSubcomponent.Factory get() {
      return component.new TopBeauticianFragmentSubcomponentFactory();
    }
  }

  public final class TopBeauticianFragmentSubcomponentFactory
      implements FragmentBindingModule_BindTopBeauticianFragment$beautybell_customerRelease.TopBeauticianFragmentSubcomponent.Factory {

    public TopBeauticianFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<TopBeauticianFragment> create(TopBeauticianFragment instance) {
      Preconditions.checkNotNull(instance);
      // Three new modules per injection: TopBeauticianModule for the list UI,
      // TopBeauticianCacheModule for the cache and BeauticianModule for the view model.
      return new TopBeauticianFragmentSubcomponentImpl(
          new TopBeauticianModule(),
          new TopBeauticianCacheModule(),
          new BeauticianModule(),
          instance);
    }
  }

  public final class TopBeauticianFragmentSubcomponentImpl
      implements FragmentBindingModule_BindTopBeauticianFragment$beautybell_customerRelease.TopBeauticianFragmentSubcomponent {

    /**
     * The cache must be assigned before the view model, whose factory takes cacheProvider.
     * Reversing the two assignments would hand that factory a null provider.
     */
    public TopBeauticianFragmentSubcomponentImpl(
       TopBeauticianModule topBeauticianModuleParam,
       TopBeauticianCacheModule topBeauticianCacheModuleParam,
       BeauticianModule beauticianModuleParam,
       TopBeauticianFragment topBeauticianFragmentParam) {
      // The cache is built on the shared database helper and memoized for this subcomponent only.
      this.cacheProvider =
          DoubleCheck.provider(
              new TopBeauticianCacheModule_ProvideCache$beautybell_customerReleaseFactory(
                  topBeauticianCacheModuleParam, DaggerAppComponent.this.databaseHelper));

      // Unlike the category and news view models, this one receives a cache provider rather than
      // the database helper.
      this.viewModelProvider =
          DoubleCheck.provider(
              new BeauticianModule_ProvideTopBeauticianViewModel$beautybell_customerReleaseFactory(
                  beauticianModuleParam, DaggerAppComponent.this.path, DaggerAppComponent.this.retrofit,
                  DaggerAppComponent.this.locale, cacheProvider));

      this.layoutManagerProvider =
          DoubleCheck.provider(
              new TopBeauticianModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
                  topBeauticianModuleParam, DaggerAppComponent.this.context));

      this.viewHolderFactoryProvider =
          DoubleCheck.provider(
              new TopBeauticianModule_ProvideViewHolder$beautybell_customerReleaseFactory(
                  topBeauticianModuleParam));

      // Only key 0 is registered. Unlike the category, news, booking and favorite lists, no view
      // type 99 has a factory here.
      MapFactory.Builder<Integer, ViewHolderFactory> mapFactoryBuilder0 =
          MapFactory.builder(1);
      mapFactoryBuilder0.put(0, viewHolderFactoryProvider);
      this.viewHolderFactoriesProvider = mapFactoryBuilder0.build();

      this.adapterProvider =
          DoubleCheck.provider(
              new TopBeauticianModule_ProvideAdapter$beautybell_customerReleaseFactory(
                  topBeauticianModuleParam, viewHolderFactoriesProvider));
    }

    public Provider<Cache<FilterRequest, Beautician>> cacheProvider;

    public Provider<ListViewModel<FilterRequest, Beautician>> viewModelProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<ViewHolderFactory> viewHolderFactoryProvider;

    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    public Provider<
            RecyclerViewAdapter<AdapterListener<Beautician>, Beautician, ?>>
        adapterProvider;

    @Override
    public void inject(
        TopBeauticianFragment topBeautycianFragment) {
      injectTopBeautycianFragment(topBeautycianFragment);
    }

    /**
     * Sets the view model, layout manager, a fresh tracker and the adapter; no preference is set.
     */
    private TopBeauticianFragment injectTopBeautycianFragment(
        TopBeauticianFragment instance) {
      instance.viewModel = viewModelProvider.get();
      instance.layoutManager = layoutManagerProvider.get();
      instance.tracker = DaggerAppComponent.this.tracker();
      instance.adapter = adapterProvider.get();
      return instance;
    }
  }

  /**
   * Holder registered for EditorChoiceFragment in injectorFactoryMap.
   */
  public static class EditorChoiceFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindEditorChoiceFragment$beautybell_customerRelease.EditorChoiceFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public EditorChoiceFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindEditorChoiceFragment$beautybell_customerRelease.EditorChoiceFragmentSubcomponent.Factory get() {
      return component.new EditorChoiceFragmentSubcomponentFactory();
    }
  }

  public final class EditorChoiceFragmentSubcomponentFactory
      implements FragmentBindingModule_BindEditorChoiceFragment$beautybell_customerRelease.EditorChoiceFragmentSubcomponent.Factory {

    public EditorChoiceFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<EditorChoiceFragment> create(EditorChoiceFragment instance) {
      Preconditions.checkNotNull(instance);
      // Reuses BeauticianModule for the view model, as the top-beautician subcomponent does, but
      // with new module instances per injection.
      return new EditorChoiceFragmentSubcomponentImpl(
          new EditorChoiceModule(),
          new EditorChoiceCacheModule(),
          new BeauticianModule(),
          instance);
    }
  }

  public final class EditorChoiceFragmentSubcomponentImpl
      implements FragmentBindingModule_BindEditorChoiceFragment$beautybell_customerRelease.EditorChoiceFragmentSubcomponent {

    public EditorChoiceFragmentSubcomponentImpl(
       EditorChoiceModule editorChoiceModuleParam,
       EditorChoiceCacheModule editorChoiceCacheModuleParam,
       BeauticianModule beauticianModuleParam,
       EditorChoiceFragment editorChoiceFragmentParam) {
      // Same order rule as the top-beautician list: the cache must exist before the view model
      // factory that takes it.
      this.cacheProvider =
          DoubleCheck.provider(
              new EditorChoiceCacheModule_ProvideCache$beautybell_customerReleaseFactory(
                  editorChoiceCacheModuleParam, DaggerAppComponent.this.databaseHelper));

      // Built by the same view model factory class as the top-beautician list, but it receives the
      // editor-choice cache provider instead of the top-beautician one.
      this.viewModelProvider =
          DoubleCheck.provider(
              new BeauticianModule_ProvideTopBeauticianViewModel$beautybell_customerReleaseFactory(
                  beauticianModuleParam, DaggerAppComponent.this.path, DaggerAppComponent.this.retrofit,
                  DaggerAppComponent.this.locale, cacheProvider));

      this.layoutManagerProvider =
          DoubleCheck.provider(
              new EditorChoiceModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
                  editorChoiceModuleParam, DaggerAppComponent.this.context));

      this.viewHolderFactoryProvider =
          DoubleCheck.provider(
              new EditorChoiceModule_ProvideViewHolder$beautybell_customerReleaseFactory(
                  editorChoiceModuleParam));

      // Like the top-beautician list, only key 0 is registered, so there is no loading view type
      // in this map.
      MapFactory.Builder<Integer, ViewHolderFactory> mapFactoryBuilder0 =
          MapFactory.builder(1);
      mapFactoryBuilder0.put(0, viewHolderFactoryProvider);
      this.viewHolderFactoriesProvider = mapFactoryBuilder0.build();

      this.adapterProvider =
          DoubleCheck.provider(
              new EditorChoiceModule_ProvideAdapter$beautybell_customerReleaseFactory(
                  editorChoiceModuleParam, viewHolderFactoriesProvider));
    }

    public Provider<Cache<FilterRequest, Beautician>> cacheProvider;

    public Provider<ListViewModel<FilterRequest, Beautician>> viewModelProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<ViewHolderFactory> viewHolderFactoryProvider;

    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    public Provider<
            RecyclerViewAdapter<AdapterListener<Beautician>, Beautician, ?>>
        adapterProvider;

    @Override
    public void inject(
        EditorChoiceFragment editorChoiceFragment) {
      injectEditorChoiceFragment(editorChoiceFragment);
    }

    private EditorChoiceFragment injectEditorChoiceFragment(
        EditorChoiceFragment instance) {
      // Same four fields as the top-beautician fragment. Each view model, layout manager and
      // adapter comes from this subcomponent's own memoized providers.
      instance.viewModel = viewModelProvider.get();
      instance.layoutManager = layoutManagerProvider.get();
      instance.tracker = DaggerAppComponent.this.tracker();
      instance.adapter = adapterProvider.get();
      return instance;
    }
  }

  /**
   * Holder registered for BookingListFragment; each get returns a new factory.
   */
  public static class BookingListFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindBookingListFragment$beautybell_customerRelease.BookingListFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public BookingListFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindBookingListFragment$beautybell_customerRelease.BookingListFragmentSubcomponent.Factory get() {
      return component.new BookingListFragmentSubcomponentFactory();
    }
  }

  public final class BookingListFragmentSubcomponentFactory
      implements FragmentBindingModule_BindBookingListFragment$beautybell_customerRelease.BookingListFragmentSubcomponent.Factory {

    public BookingListFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<BookingListFragment> create(BookingListFragment instance) {
      Preconditions.checkNotNull(instance);
      // A single BookingListModule supplies the cache, view model, layout manager, all three row
      // factories and the adapter.
      return new BookingListFragmentSubcomponentImpl(new BookingListModule(), instance);
    }
  }

  public final class BookingListFragmentSubcomponentImpl
      implements FragmentBindingModule_BindBookingListFragment$beautybell_customerRelease.BookingListFragmentSubcomponent {

    /**
     * The same order rule applies: cache before view model, the three row factories before the
     * map, and the map before the adapter.
     */
    public BookingListFragmentSubcomponentImpl(
       BookingListModule bookingListModuleParam,
       BookingListFragment bookingListFragmentParam) {

      this.cacheProvider =
          DoubleCheck.provider(
              new BookingListModule_ProvideCache$beautybell_customerReleaseFactory(
                  bookingListModuleParam, DaggerAppComponent.this.databaseHelper));

      // Takes path, retrofit, locale and this subcomponent's cache provider, but no app type or
      // database helper.
      this.viewModelProvider =
          DoubleCheck.provider(
              new BookingListModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  bookingListModuleParam, DaggerAppComponent.this.path, DaggerAppComponent.this.retrofit,
                  DaggerAppComponent.this.locale, cacheProvider));

      this.layoutManagerProvider =
          DoubleCheck.provider(
              new BookingListModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
                  bookingListModuleParam, DaggerAppComponent.this.context));

      this.viewHolderFactoryProvider =
          DoubleCheck.provider(
              new BookingListModule_ProvideViewHolder$beautybell_customerReleaseFactory(
                  bookingListModuleParam));

      this.statusViewHolderFactoryProvider =
          DoubleCheck.provider(
              new BookingListModule_ProvideStatusViewHolder$beautybell_customerReleaseFactory(
                  bookingListModuleParam));

      this.loadingViewHolderFactoryProvider =
          DoubleCheck.provider(
              new BookingListModule_ProvideLoadingViewHolder$beautybell_customerReleaseFactory(
                  bookingListModuleParam));

      // Three keys: 0 for booking rows, 1 for status rows and 99 for loading rows. All three
      // values are memoized module providers, so unlike the category, news and favorite maps,
      // repeated map requests return the same loading factory.
      MapFactory.Builder<Integer, ViewHolderFactory> mapFactoryBuilder0 =
          MapFactory.builder(3);
      mapFactoryBuilder0.put(0, viewHolderFactoryProvider);
      mapFactoryBuilder0.put(1, statusViewHolderFactoryProvider);
      mapFactoryBuilder0.put(99, loadingViewHolderFactoryProvider);
      this.viewHolderFactoriesProvider = mapFactoryBuilder0.build();

      this.adapterProvider =
          DoubleCheck.provider(
              new BookingListModule_ProvideAdapter$beautybell_customerReleaseFactory(
                  bookingListModuleParam, viewHolderFactoriesProvider));
    }

    public Provider<Cache<ListRequest, Booking>> cacheProvider;

    public Provider<ListViewModel<ListRequest, Booking>> viewModelProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<ViewHolderFactory> viewHolderFactoryProvider;

    public Provider<ViewHolderFactory> statusViewHolderFactoryProvider;

    public Provider<ViewHolderFactory> loadingViewHolderFactoryProvider;

    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    /**
     * Typed with a BookingListListener over Searchable and with Request items, unlike the other
     * adapters, which are keyed by their model type.
     */
    public Provider<
            RecyclerViewAdapter<BookingListListener<Searchable>, Request, ?>>
        adapterProvider;

    @Override
    public void inject(BookingListFragment bookingListFragment) {
      injectBookingListFragment(bookingListFragment);
    }

    private BookingListFragment injectBookingListFragment(BookingListFragment instance) {
      instance.viewModel = viewModelProvider.get();
      instance.layoutManager = layoutManagerProvider.get();
      instance.tracker = DaggerAppComponent.this.tracker();
      // The cache is resolved here but not assigned to the fragment.
      Cache<ListRequest, Booking> cache = cacheProvider.get();
      // cacheProvider is memoized, so any get made through the view model's copy of this provider
      // returns the same Cache object as the local variable above.
      instance.adapter = adapterProvider.get();
      return instance;
    }
  }

  /**
   * Holder registered for FavoriteListFragment in injectorFactoryMap.
   */
  public static class FavoriteListFragmentSubcomponentFactoryProvider
      implements Provider<
          FragmentBindingModule_BindFavoriteListFragment$beautybell_customerRelease.FavoriteListFragmentSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public FavoriteListFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FragmentBindingModule_BindFavoriteListFragment$beautybell_customerRelease.FavoriteListFragmentSubcomponent.Factory get() {
      return component.new FavoriteListFragmentSubcomponentFactory();
    }
  }

  public final class FavoriteListFragmentSubcomponentFactory
      implements FragmentBindingModule_BindFavoriteListFragment$beautybell_customerRelease.FavoriteListFragmentSubcomponent.Factory {

    public FavoriteListFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<FavoriteListFragment> create(FavoriteListFragment instance) {
      Preconditions.checkNotNull(instance);
      // FavoriteListModule supplies the list, cache and view model; SetFavoriteModule supplies the
      // view model that posts favorite changes.
      return new FavoriteListFragmentSubcomponentImpl(
          new FavoriteListModule(),
          new SetFavoriteModule(),
          instance);
    }
  }

  public final class FavoriteListFragmentSubcomponentImpl
      implements FragmentBindingModule_BindFavoriteListFragment$beautybell_customerRelease.FavoriteListFragmentSubcomponent {

    public FavoriteListFragmentSubcomponentImpl(
       FavoriteListModule favoriteListModuleParam,
       SetFavoriteModule setFavoriteModuleParam,
       FavoriteListFragment favoriteListFragmentParam) {
      // Assigned first because the favorite view model factory just below takes cacheProvider.
      this.cacheProvider =
          DoubleCheck.provider(
              new FavoriteListModule_ProvideCache$beautybell_customerReleaseFactory(
                  favoriteListModuleParam, DaggerAppComponent.this.databaseHelper));

      // Shares this subcomponent's cacheProvider, which is also used to fill the fragment's cache
      // field, so both see one memoized Cache object.
      this.viewModelProvider =
          DoubleCheck.provider(
              new FavoriteListModule_ProvideFavoriteViewModel$beautybell_customerReleaseFactory(
                  favoriteListModuleParam, DaggerAppComponent.this.path, DaggerAppComponent.this.retrofit,
                  DaggerAppComponent.this.locale, cacheProvider));

      this.layoutManagerProvider =
          DoubleCheck.provider(
              new FavoriteListModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
                  favoriteListModuleParam, DaggerAppComponent.this.context));

      this.viewHolderFactoryProvider =
          DoubleCheck.provider(
              new FavoriteListModule_ProvideViewHolder$beautybell_customerReleaseFactory(
                  favoriteListModuleParam));

      // Key 0 for the favorite rows, 99 for the loading row the fragment shows.
      MapFactory.Builder<Integer, ViewHolderFactory> mapFactoryBuilder0 =
          MapFactory.builder(2);
      mapFactoryBuilder0.put(0, viewHolderFactoryProvider);
      // The method reference has no memoizing wrapper, so each request for the map creates a new
      // loading factory at key 99.
      mapFactoryBuilder0.put(99, LoadingViewHolderFactory::new);
      this.viewHolderFactoriesProvider = mapFactoryBuilder0.build();

      this.adapterProvider =
          DoubleCheck.provider(
              new FavoriteListModule_ProvideAdapter$beautybell_customerReleaseFactory(
                  favoriteListModuleParam, viewHolderFactoriesProvider));

      // Needs only path and retrofit; no locale, app type or cache is passed.
      this.postViewModelProvider =
          DoubleCheck.provider(
              new SetFavoriteModule_ProvidePostViewModel$beautybell_customerReleaseFactory(
                  setFavoriteModuleParam, DaggerAppComponent.this.path, DaggerAppComponent.this.retrofit));
    }

    public Provider<ListViewModel<FilterRequest, Beautician>> viewModelProvider;

    public Provider<Cache<FilterRequest, Beautician>> cacheProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<ViewHolderFactory> viewHolderFactoryProvider;

    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    public Provider<
            RecyclerViewAdapter<
                FilterListListener<Beautician>, Beautician, ?>>
        adapterProvider;

    /**
     * Takes a FavoriteRequest and yields a Detail wrapping a Favorite. It is built from a separate
     * module from the list view model above.
     */
    public Provider<ViewModel<FavoriteRequest, Detail<Favorite>>> postViewModelProvider;

    @Override
    public void inject(
        FavoriteListFragment favoriteListFragment) {
      injectFavoriteListFragment(favoriteListFragment);
    }

    /**
     * Sets six fields. instance.cache receives the very object that cacheProvider holds for this
     * subcomponent, the same one offered to the list view model's factory.
     */
    private FavoriteListFragment injectFavoriteListFragment(
        FavoriteListFragment instance) {
      instance.viewModel = viewModelProvider.get();
      instance.layoutManager = layoutManagerProvider.get();
      instance.tracker = DaggerAppComponent.this.tracker();
      instance.adapter = adapterProvider.get();
      instance.cache = cacheProvider.get();
      instance.setFavoriteViewModel = postViewModelProvider.get();
      return instance;
    }
  }

  /**
   * Holder registered for the messaging service, the only service key in injectorFactoryMap.
   */
  public static class BeautyBellMessagingServiceSubcomponentFactoryProvider
      implements Provider<
          ServiceBindingModule_BindMessagingService$beautybell_customerRelease.BeautyBellMessagingServiceSubcomponent.Factory> {
    public final DaggerAppComponent component;

    public BeautyBellMessagingServiceSubcomponentFactoryProvider(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceBindingModule_BindMessagingService$beautybell_customerRelease.BeautyBellMessagingServiceSubcomponent.Factory get() {
      return component.new BeautyBellMessagingServiceSubcomponentFactory();
    }
  }

  public final class BeautyBellMessagingServiceSubcomponentFactory
      implements ServiceBindingModule_BindMessagingService$beautybell_customerRelease.BeautyBellMessagingServiceSubcomponent.Factory {

    public BeautyBellMessagingServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<BeautyBellMessagingService> create(BeautyBellMessagingService instance) {
      Preconditions.checkNotNull(instance);
      // Each service injection gets a new PushTokenModule, separate from the one made for each
      // MainActivity.
      return new BeautyBellMessagingServiceSubcomponentImpl(
          new PushTokenModule(),
          instance);
    }
  }

  public final class BeautyBellMessagingServiceSubcomponentImpl
      implements ServiceBindingModule_BindMessagingService$beautybell_customerRelease.BeautyBellMessagingServiceSubcomponent {

    /**
     * Builds a push-token view model provider from the same retrofit, path and appType as
     * MainActivity's, but wrapped in its own DoubleCheck, so the memoized value is kept per
     * service subcomponent.
     */
    public BeautyBellMessagingServiceSubcomponentImpl(
       PushTokenModule pushTokenModuleParam,
       BeautyBellMessagingService beautyBellMessagingServiceParam) {
      this.pushTokenViewModelProvider =
          DoubleCheck.provider(
              new PushTokenModule_ProvideViewModel$beautybell_customerReleaseFactory(
                  pushTokenModuleParam, DaggerAppComponent.this.retrofit, DaggerAppComponent.this.path,
                  DaggerAppComponent.this.appType));
    }

    public Provider<PushTokenViewModel<Status>> pushTokenViewModelProvider;

    @Override
    public void inject(
        BeautyBellMessagingService beautyBellMessagingService) {
      injectBeautyBellMessagingService(beautyBellMessagingService);
    }

    /**
     * Only the view model field is set; the service receives no preference or tracker.
     */
    private BeautyBellMessagingService injectBeautyBellMessagingService(
        BeautyBellMessagingService instance) {
      instance.viewModel = pushTokenViewModelProvider.get();
      return instance;
    }
  }
}
