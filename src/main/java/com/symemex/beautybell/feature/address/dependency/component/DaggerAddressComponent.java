/*
 * Wires the address screens into Dagger injection on top of an AppComponent. Builder checks the
 * AppComponent, and the constructor then runs initialize, which stores seven subcomponent factory
 * providers and five providers that forward to AppComponent. injectorFactories maps each activity
 * and fragment class to its factory provider, and activityInjector and fragmentInjector hand that
 * map to a DispatchingAndroidInjector. When a screen is injected, its factory builds a fresh
 * subcomponent. That subcomponent's initialize chains module factories memoized by DoubleCheck,
 * and its inject writes the results into the screen's fields, so bindings live as long as one
 * subcomponent while AppComponent is asked again on every lookup.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.Tracker;
import com.symemex.beautybell.commonui.view.SearchListListener;
import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.SearchViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.Searchable;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.Address;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.EventTrackingRequest;
import com.symemex.beautybell.data.model.Location;
import com.symemex.beautybell.data.model.Province;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule_ProvideAdapter$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule_ProvideCache$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule_ProvideDeleteViewModel$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule_ProvideLayoutManager$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule_ProvideViewHolder$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.AddressListModule_ProvideViewModel$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.AddressListViewModule_ContributeActivity;
import com.symemex.beautybell.feature.address.dependency.module.AddressListViewModule_ContributeFragment;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule_ProvideAdapter$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule_ProvideArtistFilterViewHolder$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule_ProvideCache$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule_ProvideLayoutManager$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule_ProvideViewHolder$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.ProvinceListModule_ProvideViewModel$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationModule;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationModule_ProvideAdapter$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationModule_ProvideCache$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationModule_ProvideLayoutManager$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationModule_ProvideViewHolder$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationModule_ProvideViewModel$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationViewModule_ContributeActivity;
import com.symemex.beautybell.feature.address.dependency.module.SearchLocationViewModule_ContributeFragment;
import com.symemex.beautybell.feature.address.dependency.module.SearchProvinceViewModule_ContributeActivity;
import com.symemex.beautybell.feature.address.dependency.module.SearchProvinceViewModule_ContributeFragment;
import com.symemex.beautybell.feature.address.dependency.module.UpdateAddressModule;
import com.symemex.beautybell.feature.address.dependency.module.UpdateAddressModule_ProvidePutViewModel$feature_address_customerReleaseFactory;
import com.symemex.beautybell.feature.address.dependency.module.UpdateAddressViewModule_ContributeActivity;
import com.symemex.beautybell.feature.address.view.AddressListActivity;
import com.symemex.beautybell.feature.address.view.AddressListFragment;
import com.symemex.beautybell.feature.address.view.ProvinceListActivity;
import com.symemex.beautybell.feature.address.view.ProvinceListFragment;
import com.symemex.beautybell.feature.address.view.SearchLocationActivity;
import com.symemex.beautybell.feature.address.view.SearchLocationFragment;
import com.symemex.beautybell.feature.address.view.UpdateAddressActivity;
import com.symemex.beautybell.module.address.viewmodel.UpdateAddressViewModel;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider fields are public and shared: every inner subcomponent reads these same instances, and
 * they stay null until initialize has run inside the constructor.
 */
public final class DaggerAddressComponent implements AddressComponent {

  /**
   * One factory provider per screen class, seven in all; each is a small Provider class that calls
   * back into this component to create an inner factory.
   */
  public Provider<AddressListViewModule_ContributeActivity.AddressListActivitySubcomponent.Factory>
      addressListActivitySubcomponentFactoryProvider;

  public Provider<AddressListViewModule_ContributeFragment.AddressListFragmentSubcomponent.Factory>
      addressListFragmentSubcomponentFactoryProvider;

  public Provider<UpdateAddressViewModule_ContributeActivity.UpdateAddressActivitySubcomponent.Factory>
      updateAddressActivitySubcomponentFactoryProvider;

  public Provider<SearchLocationViewModule_ContributeActivity.SearchLocationActivitySubcomponent.Factory>
      searchLocationActivitySubcomponentFactoryProvider;

  public Provider<SearchLocationViewModule_ContributeFragment.SearchLocationFragmentSubcomponent.Factory>
      searchLocationFragmentSubcomponentFactoryProvider;

  public Provider<SearchProvinceViewModule_ContributeActivity.ProvinceListActivitySubcomponent.Factory>
      provinceListActivitySubcomponentFactoryProvider;

  public Provider<SearchProvinceViewModule_ContributeFragment.ProvinceListFragmentSubcomponent.Factory>
      provinceListFragmentSubcomponentFactoryProvider;

  /**
   * Bridges into AppComponent. Each get() asks AppComponent again and throws NullPointerException
   * on a null result, so these values are neither cached here nor allowed to be null.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<String> pathProvider;

  public Provider<AppType> appTypeProvider;

  /**
   * Passed to every cache factory and to the update address view model factory; its get() reads
   * AppComponent.databaseHelper().
   */
  public Provider<SQLiteOpenHelper> sqlLiteOpenHelperProvider;

  /**
   * Only the three layout manager factories take this context.
   */
  public Provider<Context> contextProvider;

  /**
   * Besides feeding the bridge providers, the fragment injectors call tracker() on it directly,
   * outside any provider field.
   */
  public final AppComponent appComponent;

  /**
   * No null check happens here; Builder.appComponent rejects null before this constructor is
   * reached. initialize runs here so the provider fields are set before any injector map is built,
   * because ImmutableMap refuses null values.
   */
  public DaggerAddressComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize();
  }

  /**
   * Builds a new immutable map on every call, with seven distinct class keys; a repeated key would
   * make build() throw. The raw Provider casts let each specific factory provider fit the wildcard
   * AndroidInjector.Factory value type, which is why the unchecked warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(AddressListActivity.class, (Provider) addressListActivitySubcomponentFactoryProvider)
        .put(AddressListFragment.class, (Provider) addressListFragmentSubcomponentFactoryProvider)
        .put(UpdateAddressActivity.class,
            (Provider) updateAddressActivitySubcomponentFactoryProvider)
        .put(SearchLocationActivity.class,
            (Provider) searchLocationActivitySubcomponentFactoryProvider)
        .put(SearchLocationFragment.class,
            (Provider) searchLocationFragmentSubcomponentFactoryProvider)
        .put(ProvinceListActivity.class,
            (Provider) provinceListActivitySubcomponentFactoryProvider)
        .put(ProvinceListFragment.class,
            (Provider) provinceListFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * The order of these assignments does not matter. No provider reads another field while it is
   * constructed, and subcomponents read the bridge fields only later, inside their own initialize.
   */
  private void initialize() {
    this.addressListActivitySubcomponentFactoryProvider = new DaggerAddressComponent$1(this);
    this.addressListFragmentSubcomponentFactoryProvider = new DaggerAddressComponent$2(this);
    this.updateAddressActivitySubcomponentFactoryProvider = new DaggerAddressComponent$3(this);
    this.searchLocationActivitySubcomponentFactoryProvider = new DaggerAddressComponent$4(this);
    this.searchLocationFragmentSubcomponentFactoryProvider = new DaggerAddressComponent$5(this);
    this.provinceListActivitySubcomponentFactoryProvider = new DaggerAddressComponent$6(this);
    this.provinceListFragmentSubcomponentFactoryProvider = new DaggerAddressComponent$7(this);
    // Each of the five bridges keeps the AppComponent reference and defers every lookup to get().
    this.retrofitProvider = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponent);
    this.pathProvider = new com_brarenix_bella_dependency_component_AppComponent_path(appComponent);
    this.appTypeProvider = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponent);
    this.sqlLiteOpenHelperProvider = new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponent);
    this.contextProvider = new com_brarenix_bella_dependency_component_AppComponent_context(appComponent);
  }

  /**
   * Stateless factory. Every create call builds a new subcomponent, so each activity instance gets
   * its own subcomponent and no module is involved.
   */
  public final class AddressListActivitySubcomponentFactory
      implements AddressListViewModule_ContributeActivity.AddressListActivitySubcomponent.Factory {
    public AddressListActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<AddressListActivity> create(AddressListActivity activity) {
      // A null target throws NullPointerException before any subcomponent is built; the other six
      // factories follow the same rule.
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AddressListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike the activity factory, this one passes a fresh AddressListModule on each call, so module
   * objects are never shared between fragment subcomponents.
   */
  public final class AddressListFragmentSubcomponentFactory
      implements AddressListViewModule_ContributeFragment.AddressListFragmentSubcomponent.Factory {
    public AddressListFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<AddressListFragment> create(AddressListFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new AddressListFragmentSubcomponentImpl(new AddressListModule(), fragment);
    }
  }

  /**
   * Each call pairs a new UpdateAddressModule with the activity; the put view model factory is
   * built from that module.
   */
  public final class UpdateAddressActivitySubcomponentFactory
      implements UpdateAddressViewModule_ContributeActivity.UpdateAddressActivitySubcomponent.Factory {
    public UpdateAddressActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<UpdateAddressActivity> create(UpdateAddressActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new UpdateAddressActivitySubcomponentImpl(new UpdateAddressModule(), activity);
    }
  }

  /**
   * Builds a subcomponent without a module, like the address list activity factory.
   */
  public final class SearchLocationActivitySubcomponentFactory
      implements SearchLocationViewModule_ContributeActivity.SearchLocationActivitySubcomponent.Factory {
    public SearchLocationActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<SearchLocationActivity> create(SearchLocationActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new SearchLocationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * A new SearchLocationModule is created for each create call, so every search location fragment
   * gets its own module and bindings.
   */
  public final class SearchLocationFragmentSubcomponentFactory
      implements SearchLocationViewModule_ContributeFragment.SearchLocationFragmentSubcomponent.Factory {
    public SearchLocationFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<SearchLocationFragment> create(SearchLocationFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new SearchLocationFragmentSubcomponentImpl(new SearchLocationModule(), fragment);
    }
  }

  /**
   * Builds a module-less subcomponent, like the other activity factories except the update address
   * one.
   */
  public final class ProvinceListActivitySubcomponentFactory
      implements SearchProvinceViewModule_ContributeActivity.ProvinceListActivitySubcomponent.Factory {
    public ProvinceListActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<ProvinceListActivity> create(ProvinceListActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ProvinceListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * A new ProvinceListModule is created for each create call, so every province list fragment gets
   * its own module and bindings.
   */
  public final class ProvinceListFragmentSubcomponentFactory
      implements SearchProvinceViewModule_ContributeFragment.ProvinceListFragmentSubcomponent.Factory {
    public ProvinceListFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector<ProvinceListFragment> create(ProvinceListFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new ProvinceListFragmentSubcomponentImpl(new ProvinceListModule(), fragment);
    }
  }

  /**
   * Keeps nothing from the activity it is given, and inject returns without touching the activity.
   */
  public final class AddressListActivitySubcomponentImpl
      implements AddressListViewModule_ContributeActivity.AddressListActivitySubcomponent {
    public AddressListActivitySubcomponentImpl(AddressListActivity activity) {}

    @Override
    public void inject(AddressListActivity activity) {
    }
  }

  /**
   * Provider fields are filled once in initialize. Their chain runs from the cache to the list
   * view model, and from the item and loading holders through the holder map to the adapter. The
   * layout manager and the delete view model stand apart from that chain.
   */
  public final class AddressListFragmentSubcomponentImpl
      implements AddressListViewModule_ContributeFragment.AddressListFragmentSubcomponent {
    public Provider<Cache<ListRequest, Address>> cacheProvider;

    public Provider<ListViewModel<ListRequest, Address>> provideViewModel$feature_address_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_address_customerReleaseProvider;

    public Provider<ViewModel<Integer, Status>> provideDeleteViewModel$feature_address_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_address_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideLoadingViewHolder$feature_address_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> provideViewHolders$feature_address_customerReleaseProvider;

    public Provider<RecyclerViewAdapter> provideAdapter$feature_address_customerReleaseProvider;

    /**
     * The fragment is passed through to initialize but is not stored, so the subcomponent keeps no
     * reference to it; the other fragment subcomponents do the same.
     */
    public AddressListFragmentSubcomponentImpl(AddressListModule addressListModuleParam,
        AddressListFragment fragment) {

      initialize(addressListModuleParam, fragment);
    }

    // Each factory is wrapped in a DoubleCheck so it is created only once per subcomponent.
    @SuppressWarnings("unchecked")
    private void initialize(final AddressListModule addressListModuleParam,
        final AddressListFragment fragment) {
      // The cache must be built before the view model factory below, because that factory captures
      // the current value of cacheProvider when constructed; swapping the order would hand it
      // null.
      Provider cacheFactory =
          new AddressListModule_ProvideCache$feature_address_customerReleaseFactory(
              addressListModuleParam, sqlLiteOpenHelperProvider);
      // The instanceof test avoids wrapping a provider that already memoizes; this fresh factory
      // gets wrapped, so there is exactly one cache per subcomponent.
      this.cacheProvider =
          cacheFactory instanceof DoubleCheck ? cacheFactory : DoubleCheck.provider(cacheFactory);
      // The view model takes the Retrofit, path and app type bridges plus the memoized cache, so
      // any cache it obtains from cacheProvider is the same object later written to the fragment's
      // cache field.
      Provider viewModelFactory =
          new AddressListModule_ProvideViewModel$feature_address_customerReleaseFactory(
              addressListModuleParam, retrofitProvider, pathProvider, appTypeProvider,
              cacheProvider);
      this.provideViewModel$feature_address_customerReleaseProvider =
          viewModelFactory instanceof DoubleCheck
              ? viewModelFactory
              : DoubleCheck.provider(viewModelFactory);
      // The layout manager depends only on the module and the context bridge, and is memoized like
      // the rest.
      Provider layoutManagerFactory =
          new AddressListModule_ProvideLayoutManager$feature_address_customerReleaseFactory(
              addressListModuleParam, contextProvider);
      this.provideLayoutManager$feature_address_customerReleaseProvider =
          layoutManagerFactory instanceof DoubleCheck
              ? layoutManagerFactory
              : DoubleCheck.provider(layoutManagerFactory);
      // The delete view model uses the same three network bridges as the list view model but no
      // cache; its type takes an Integer and yields a Status.
      Provider deleteViewModelFactory =
          new AddressListModule_ProvideDeleteViewModel$feature_address_customerReleaseFactory(
              addressListModuleParam, retrofitProvider, pathProvider, appTypeProvider);
      this.provideDeleteViewModel$feature_address_customerReleaseProvider =
          deleteViewModelFactory instanceof DoubleCheck
              ? deleteViewModelFactory
              : DoubleCheck.provider(deleteViewModelFactory);
      // Both holder factories take only the module, so they have no upstream bindings and can be
      // built in either order before the map.
      Provider viewHolderFactory =
          new AddressListModule_ProvideViewHolder$feature_address_customerReleaseFactory(
              addressListModuleParam);
      this.provideViewHolder$feature_address_customerReleaseProvider =
          viewHolderFactory instanceof DoubleCheck
              ? viewHolderFactory
              : DoubleCheck.provider(viewHolderFactory);
      Provider loadingViewHolderFactory =
          new AddressListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory(
              addressListModuleParam);
      this.provideLoadingViewHolder$feature_address_customerReleaseProvider =
          loadingViewHolderFactory instanceof DoubleCheck
              ? loadingViewHolderFactory
              : DoubleCheck.provider(loadingViewHolderFactory);
      // Built only after both holder providers are assigned, since it captures their current
      // values. It is sized for two entries: key 0 for the item holder and key 99 for the loading
      // holder. Because those providers memoize, every map it yields holds the same holder
      // objects.
      this.provideViewHolders$feature_address_customerReleaseProvider =
          MapFactory.<Integer, ViewHolderFactory>builder(2)
              .put(0, provideViewHolder$feature_address_customerReleaseProvider)
              .put(
                  99,
                  provideLoadingViewHolder$feature_address_customerReleaseProvider)
              .build();
      // The adapter comes last because it needs the finished holder map provider.
      Provider adapterFactory =
          new AddressListModule_ProvideAdapter$feature_address_customerReleaseFactory(
              addressListModuleParam, provideViewHolders$feature_address_customerReleaseProvider);
      this.provideAdapter$feature_address_customerReleaseProvider =
          adapterFactory instanceof DoubleCheck ? adapterFactory : DoubleCheck.provider(adapterFactory);
    }

    /**
     * Entry point called by the dispatching injector; it delegates to the private method below.
     */
    @Override
    public void inject(AddressListFragment fragment) {
      injectAddressListFragment(fragment);
    }

    /**
     * Writes the view model, layout manager, tracker, delete view model, adapter and cache in that
     * order. Every binding is memoized, so reordering these writes would change no instance
     * identity; the first inject is what triggers creation of each binding and its dependencies.
     */
    private AddressListFragment injectAddressListFragment(AddressListFragment instance) {
      instance.viewModel = provideViewModel$feature_address_customerReleaseProvider.get();
      instance.layoutManager = provideLayoutManager$feature_address_customerReleaseProvider.get();
      // The tracker bypasses the subcomponent providers and is fetched from AppComponent on every
      // inject; a null result fails the check below.
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      instance.tracker = tracker;
      instance.deleteViewModel = provideDeleteViewModel$feature_address_customerReleaseProvider.get();
      instance.adapter = provideAdapter$feature_address_customerReleaseProvider.get();
      // Same object that any cacheProvider.get() inside the view model factory returned, because
      // the provider memoizes.
      instance.cache = cacheProvider.get();
      // inject ignores this return value.
      return instance;
    }
  }

  /**
   * Holds a single binding: the update view model, parameterized with Detail<Address>.
   */
  public final class UpdateAddressActivitySubcomponentImpl
      implements UpdateAddressViewModule_ContributeActivity.UpdateAddressActivitySubcomponent {
    public Provider<UpdateAddressViewModel<Detail<Address>>> providePutViewModel$feature_address_customerReleaseProvider;

    public UpdateAddressActivitySubcomponentImpl(UpdateAddressModule updateAddressModuleParam,
        UpdateAddressActivity activity) {

      initialize(updateAddressModuleParam, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateAddressModule updateAddressModuleParam,
        final UpdateAddressActivity activity) {
      // The put view model takes the path, app type, database helper and Retrofit bridges
      // directly; unlike the list screens, no cache provider is built here.
      Provider putViewModelFactory =
          new UpdateAddressModule_ProvidePutViewModel$feature_address_customerReleaseFactory(
              updateAddressModuleParam, pathProvider, appTypeProvider,
              sqlLiteOpenHelperProvider, retrofitProvider);
      this.providePutViewModel$feature_address_customerReleaseProvider =
          putViewModelFactory instanceof DoubleCheck
              ? putViewModelFactory
              : DoubleCheck.provider(putViewModelFactory);
    }

    @Override
    public void inject(UpdateAddressActivity activity) {
      injectUpdateAddressActivity(activity);
    }

    /**
     * Sets one field. Because the provider memoizes, injecting twice through the same subcomponent
     * yields the same view model.
     */
    private UpdateAddressActivity injectUpdateAddressActivity(UpdateAddressActivity instance) {
      instance.updateAddressViewModel =
          providePutViewModel$feature_address_customerReleaseProvider.get();
      return instance;
    }
  }

  public final class SearchLocationActivitySubcomponentImpl
      implements SearchLocationViewModule_ContributeActivity.SearchLocationActivitySubcomponent {
    public SearchLocationActivitySubcomponentImpl(SearchLocationActivity activity) {}

    @Override
    public void inject(SearchLocationActivity activity) {
    }
  }

  /**
   * Same shape as the address list fragment subcomponent, but without a tracker, a delete view
   * model or a loading holder.
   */
  public final class SearchLocationFragmentSubcomponentImpl
      implements SearchLocationViewModule_ContributeFragment.SearchLocationFragmentSubcomponent {
    public Provider<Cache<ListRequest, Location>> cacheProvider;

    public Provider<SearchViewModel<ListRequest, Location>> provideViewModel$feature_address_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_address_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_address_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> provideViewHolders$feature_address_customerReleaseProvider;

    public Provider<RecyclerViewAdapter<AdapterListener<Location>, Location, ?>> provideAdapter$feature_address_customerReleaseProvider;

    public SearchLocationFragmentSubcomponentImpl(SearchLocationModule searchLocationModuleParam,
        SearchLocationFragment fragment) {

      initialize(searchLocationModuleParam, fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchLocationModule searchLocationModuleParam,
        final SearchLocationFragment fragment) {
      Provider cacheFactory =
          new SearchLocationModule_ProvideCache$feature_address_customerReleaseFactory(
              searchLocationModuleParam, sqlLiteOpenHelperProvider);
      this.cacheProvider =
          cacheFactory instanceof DoubleCheck ? cacheFactory : DoubleCheck.provider(cacheFactory);
      // This view model takes the path, Retrofit and cache providers but no app type bridge; the
      // cache is assigned above so that it is not captured as null.
      Provider viewModelFactory =
          new SearchLocationModule_ProvideViewModel$feature_address_customerReleaseFactory(
              searchLocationModuleParam, pathProvider, retrofitProvider, cacheProvider);
      this.provideViewModel$feature_address_customerReleaseProvider =
          viewModelFactory instanceof DoubleCheck
              ? viewModelFactory
              : DoubleCheck.provider(viewModelFactory);
      Provider layoutManagerFactory =
          new SearchLocationModule_ProvideLayoutManager$feature_address_customerReleaseFactory(
              searchLocationModuleParam, contextProvider);
      this.provideLayoutManager$feature_address_customerReleaseProvider =
          layoutManagerFactory instanceof DoubleCheck
              ? layoutManagerFactory
              : DoubleCheck.provider(layoutManagerFactory);
      Provider viewHolderFactory =
          new SearchLocationModule_ProvideViewHolder$feature_address_customerReleaseFactory(
              searchLocationModuleParam);
      this.provideViewHolder$feature_address_customerReleaseProvider =
          viewHolderFactory instanceof DoubleCheck
              ? viewHolderFactory
              : DoubleCheck.provider(viewHolderFactory);
      // A one-entry map with the only holder under key 0, built after that holder's provider is
      // assigned.
      this.provideViewHolders$feature_address_customerReleaseProvider =
          MapFactory.<Integer, ViewHolderFactory>builder(1)
              .put(0, provideViewHolder$feature_address_customerReleaseProvider)
              .build();
      Provider adapterFactory =
          new SearchLocationModule_ProvideAdapter$feature_address_customerReleaseFactory(
              searchLocationModuleParam, provideViewHolders$feature_address_customerReleaseProvider);
      this.provideAdapter$feature_address_customerReleaseProvider =
          adapterFactory instanceof DoubleCheck ? adapterFactory : DoubleCheck.provider(adapterFactory);
    }

    @Override
    public void inject(SearchLocationFragment fragment) {
      injectSearchLocationFragment(fragment);
    }

    /**
     * Writes four fields, and no tracker is fetched for this fragment.
     */
    private SearchLocationFragment injectSearchLocationFragment(SearchLocationFragment instance) {
      instance.viewModel = provideViewModel$feature_address_customerReleaseProvider.get();
      instance.layoutManager = provideLayoutManager$feature_address_customerReleaseProvider.get();
      instance.adapter = provideAdapter$feature_address_customerReleaseProvider.get();
      instance.cache = cacheProvider.get();
      return instance;
    }
  }

  /**
   * Keeps nothing from the activity, and inject returns without touching it.
   */
  public final class ProvinceListActivitySubcomponentImpl
      implements SearchProvinceViewModule_ContributeActivity.ProvinceListActivitySubcomponent {
    public ProvinceListActivitySubcomponentImpl(ProvinceListActivity activity) {}

    @Override
    public void inject(ProvinceListActivity activity) {
    }
  }

  /**
   * Adds a third holder factory to the list-screen shape, so its holder map has three entries.
   */
  public final class ProvinceListFragmentSubcomponentImpl
      implements SearchProvinceViewModule_ContributeFragment.ProvinceListFragmentSubcomponent {
    public Provider<Cache<ListRequest, Province>> cacheProvider;

    public Provider<ListViewModel<ListRequest, Province>> provideViewModel$feature_address_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_address_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_address_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideArtistFilterViewHolder$feature_address_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideLoadingViewHolder$feature_address_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> provideViewHolders$feature_address_customerReleaseProvider;

    public Provider<RecyclerViewAdapter<SearchListListener<Searchable>, Searchable, ?>> provideAdapter$feature_address_customerReleaseProvider;

    public ProvinceListFragmentSubcomponentImpl(ProvinceListModule provinceListModuleParam,
        ProvinceListFragment fragment) {

      initialize(provinceListModuleParam, fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProvinceListModule provinceListModuleParam,
        final ProvinceListFragment fragment) {
      // The cache comes first for the same reason as in the other fragments: the view model
      // factory captures cacheProvider when it is constructed.
      Provider cacheFactory =
          new ProvinceListModule_ProvideCache$feature_address_customerReleaseFactory(
              provinceListModuleParam, sqlLiteOpenHelperProvider);
      this.cacheProvider =
          cacheFactory instanceof DoubleCheck ? cacheFactory : DoubleCheck.provider(cacheFactory);
      Provider viewModelFactory =
          new ProvinceListModule_ProvideViewModel$feature_address_customerReleaseFactory(
              provinceListModuleParam, pathProvider, retrofitProvider, cacheProvider);
      this.provideViewModel$feature_address_customerReleaseProvider =
          viewModelFactory instanceof DoubleCheck
              ? viewModelFactory
              : DoubleCheck.provider(viewModelFactory);
      Provider layoutManagerFactory =
          new ProvinceListModule_ProvideLayoutManager$feature_address_customerReleaseFactory(
              provinceListModuleParam, contextProvider);
      this.provideLayoutManager$feature_address_customerReleaseProvider =
          layoutManagerFactory instanceof DoubleCheck
              ? layoutManagerFactory
              : DoubleCheck.provider(layoutManagerFactory);
      Provider viewHolderFactory =
          new ProvinceListModule_ProvideViewHolder$feature_address_customerReleaseFactory(
              provinceListModuleParam);
      this.provideViewHolder$feature_address_customerReleaseProvider =
          viewHolderFactory instanceof DoubleCheck
              ? viewHolderFactory
              : DoubleCheck.provider(viewHolderFactory);
      // Like the other holder factories, this one depends only on the module.
      Provider artistFilterViewHolderFactory =
          new ProvinceListModule_ProvideArtistFilterViewHolder$feature_address_customerReleaseFactory(
              provinceListModuleParam);
      this.provideArtistFilterViewHolder$feature_address_customerReleaseProvider =
          artistFilterViewHolderFactory instanceof DoubleCheck
              ? artistFilterViewHolderFactory
              : DoubleCheck.provider(artistFilterViewHolderFactory);
      Provider loadingViewHolderFactory =
          new ProvinceListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory(
              provinceListModuleParam);
      this.provideLoadingViewHolder$feature_address_customerReleaseProvider =
          loadingViewHolderFactory instanceof DoubleCheck
              ? loadingViewHolderFactory
              : DoubleCheck.provider(loadingViewHolderFactory);
      // Keys differ from the address list map: the main holder sits under 1, the artist filter
      // holder under 0 and the loading holder under 99. The size hint 3 matches the three puts,
      // and all three providers must be assigned before this line.
      this.provideViewHolders$feature_address_customerReleaseProvider =
          MapFactory.<Integer, ViewHolderFactory>builder(3)
              .put(1, provideViewHolder$feature_address_customerReleaseProvider)
              .put(0, provideArtistFilterViewHolder$feature_address_customerReleaseProvider)
              .put(
                  99,
                  provideLoadingViewHolder$feature_address_customerReleaseProvider)
              .build();
      Provider adapterFactory =
          new ProvinceListModule_ProvideAdapter$feature_address_customerReleaseFactory(
              provinceListModuleParam, provideViewHolders$feature_address_customerReleaseProvider);
      this.provideAdapter$feature_address_customerReleaseProvider =
          adapterFactory instanceof DoubleCheck ? adapterFactory : DoubleCheck.provider(adapterFactory);
    }

    @Override
    public void inject(ProvinceListFragment fragment) {
      injectProvinceListFragment(fragment);
    }

    /**
     * The tracker is fetched from AppComponent with the same null check as in the address list
     * fragment, and the other fields come from memoized providers.
     */
    private ProvinceListFragment injectProvinceListFragment(ProvinceListFragment instance) {
      instance.viewModel = provideViewModel$feature_address_customerReleaseProvider.get();
      instance.layoutManager = provideLayoutManager$feature_address_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      instance.tracker = tracker;
      instance.adapter = provideAdapter$feature_address_customerReleaseProvider.get();
      // The cache is created here but not kept by the fragment.
      Cache<ListRequest, Province> cache = cacheProvider.get();
      return instance;
    }
  }

  /**
   * Callers must pass a non-null AppComponent to the builder before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
  }

  @Override
  public DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // Uses the same map as activityInjector, so it also holds the activity classes alongside the
    // fragment ones.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
  }

  /**
   * Collects the one dependency this component needs.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException; calling it again replaces the earlier
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddressComponent build() {
      // Throws IllegalStateException if appComponent was never set. Each build returns a new
      // component, and all of them share the same AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressComponent(appComponent);
    }
  }

  /**
   * Forwards to appType() on every get(); a null result throws NullPointerException with the
   * message shown.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider<AppType> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_appType(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppType get() {
      return Preconditions.checkNotNull(appComponent.appType(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to context() on every get(), with the same null check, and is used only by the layout
   * manager factories.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_context implements Provider<Context> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to path() on every get(); a null string is rejected by the same check.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider<String> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(appComponent.path(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to retrofit() on every get(), so every view model factory sees whatever AppComponent
   * returns at that moment.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider<Retrofit> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The AppComponent method it calls is databaseHelper(), whose name differs from this class and
   * field name; null is rejected the same way.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper implements Provider<SQLiteOpenHelper> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SQLiteOpenHelper get() {
      return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
