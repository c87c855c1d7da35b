/*
 * Builds the listing feature's object graph on top of a parent AppComponent, using Dagger's
 * runtime helpers. The Builder requires a non-null AppComponent. The constructor wraps six of its
 * accessors as providers and registers one subcomponent-factory provider for each of fifteen
 * activity and fragment classes. inject(FeatureInjector) hands that class-to-factory map to two
 * dispatching injectors. When a screen is injected, its factory creates a fresh subcomponent with
 * new module instances, and that subcomponent memoizes its own view model, layout manager and
 * adapter providers, while tracker and user preference are read from the parent on every inject
 * call.
 */
package com.symemex.beautybell.feature.listing.dependency.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.Tracker;
import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.commonui.view.list.ClickableViewListListener;
import com.symemex.beautybell.commonui.view.list.FilterListListener;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.Request;
import com.symemex.beautybell.data.UserPreference;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.data.model.Booking;
import com.symemex.beautybell.data.model.Category;
import com.symemex.beautybell.data.model.CategoryType;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.EventTrackingRequest;
import com.symemex.beautybell.data.model.FilterRequest;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.data.model.User;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListModule;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListModule_ProvideAdapter$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListModule_ProvideArtistFilterViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListModule_ProvideLoadingViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListModule_ProvideTopBeauticianViewModel$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListModule_ProvideViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ArtistListViewModule_ContributeFragment.ArtistListFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTabViewModule_ContributeActivity.CategoryTabActivitySubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeListModule;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeListModule_ProvideAdapter$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeListModule_ProvideViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeListViewModule_ContributeActivity.CategoryTypeActivitySubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeListViewModule_ContributeFragment.CategoryTypeFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeModule;
import com.symemex.beautybell.feature.listing.dependency.module.CategoryTypeModule_ProvideViewModel$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestAddressViewModule_BindCustomizedRequestAddressActivity$feature_listing_customerRelease.CustomizedRequestAddressActivitySubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestEventViewModule_BindCustomFragment$feature_listing_customerRelease.CustomizedRequestEventFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestEventViewModule_BindCustomizedRequestEventActivity$feature_listing_customerRelease.CustomizedRequestEventActivitySubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestListModule;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestListModule_ProvideAdapter$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestListModule_ProvideCache$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestListModule_ProvideViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestListModule_ProvideViewModel$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomRequestListViewModule_ContributeFragment.CustomRequestListFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.CustomizedRequestAddressModule;
import com.symemex.beautybell.feature.listing.dependency.module.CustomizedRequestAddressModule_ProvideCache$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomizedRequestAddressModule_ProvideViewModel$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.CustomizedRequestEventModule;
import com.symemex.beautybell.feature.listing.dependency.module.CustomizedRequestEventModule_ProvideViewModel$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.FilterCategoryTypeModule;
import com.symemex.beautybell.feature.listing.dependency.module.FilterCategoryTypeModule_ProvideAdapter$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.FilterCategoryTypeModule_ProvideLayoutManager$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.FilterCategoryTypeModule_ProvideViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.FilterCategoryTypeViewModule_ContributeActivity.FilterCategoryTypeActivitySubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.FilterCategoryTypeViewModule_ContributeFragment.FilterCategoryTypeFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.FilterServiceCategoryModule;
import com.symemex.beautybell.feature.listing.dependency.module.FilterServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.FilterServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.FilterServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.FilterServiceCategoryViewModule_ContributeActivity.FilterServiceCategoryActivitySubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.FilterServiceCategoryViewModule_ContributeFragment.FilterServiceCategoryFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyModule;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyModule_ProvideAdapter$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyModule_ProvideInfoViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyModule_ProvideLayoutManager$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyModule_ProvideNearbyViewModel$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyModule_ProvideSearchViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyModule_ProvideViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.NearbyViewModule_ContributeFragment.NearbyFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.ServiceCategoryModule;
import com.symemex.beautybell.feature.listing.dependency.module.ServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory;
import com.symemex.beautybell.feature.listing.dependency.module.ServiceCategoryViewModule_ContributeActivity.ServiceCategoryActivitySubcomponent;
import com.symemex.beautybell.feature.listing.dependency.module.ServiceCategoryViewModule_ContributeFragment.ServiceCategoryFragmentSubcomponent;
import com.symemex.beautybell.feature.listing.view.ArtistListFragment;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;
import com.symemex.beautybell.feature.listing.view.CategoryTypeActivity;
import com.symemex.beautybell.feature.listing.view.CategoryTypeFragment;
import com.symemex.beautybell.feature.listing.view.CustomRequestListFragment;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestAddressActivity;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestEventActivity;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestEventFragment;
import com.symemex.beautybell.feature.listing.view.FilterCategoryTypeActivity;
import com.symemex.beautybell.feature.listing.view.FilterCategoryTypeFragment;
import com.symemex.beautybell.feature.listing.view.FilterServiceCategoryActivity;
import com.symemex.beautybell.feature.listing.view.FilterServiceCategoryFragment;
import com.symemex.beautybell.feature.listing.view.NearbyFragment;
import com.symemex.beautybell.feature.listing.view.ServiceCategoryActivity;
import com.symemex.beautybell.feature.listing.view.ServiceCategoryFragment;
import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestAddressViewModel;
import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestEventViewModel;
import com.symemex.beautybell.module.favorite.data.model.Favorite;
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.category.dependency.module.CategoryModule;
import com.brarenix.bella.category.dependency.module.CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory;
import com.brarenix.bella.dependency.component.AppComponent;
import com.brarenix.bella.favorite.dependency.module.SetFavoriteModule;
import com.brarenix.bella.favorite.dependency.module.SetFavoriteModule_ProvidePostViewModel$beautybell_customerReleaseFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.symemex.beautybell.feature.listing.dependency.FeatureInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements ListingComponent by holding the parent AppComponent, fifteen subcomponent-factory
 * providers and six forwarding providers. The subcomponent classes below are inner, non-static
 * classes, so they read these outer fields directly instead of receiving them as arguments. Any
 * value a screen needs from the parent is therefore either forwarded through one of the six
 * providers or fetched from appComponent inside an inject method.
 */
@SuppressWarnings({"all", "SizeLimitExceeded"})
public final class DaggerListingComponent implements ListingComponent {
  // The parent graph. The six forwarding providers read it, and so do the inject methods that need
  // the tracker or the user preference. The public constructor stores it without a null check;
  // only the Builder path checks it.
  public final AppComponent appComponent;

  // Each of the fifteen factory providers is registered in getInjectorFactories under the class
  // its subcomponent injects. They are plain anonymous providers, not memoized, so every get
  // builds a new factory object; only the subcomponent that such a factory creates holds memoized
  // state.
  public Provider<CategoryTabActivitySubcomponent.Factory> categoryTabActivitySubcomponentFactoryProvider;

  public Provider<ArtistListFragmentSubcomponent.Factory> artistListFragmentSubcomponentFactoryProvider;

  public Provider<FilterServiceCategoryActivitySubcomponent.Factory> filterServiceCategoryActivitySubcomponentFactoryProvider;

  public Provider<FilterServiceCategoryFragmentSubcomponent.Factory> filterServiceCategoryFragmentSubcomponentFactoryProvider;

  public Provider<FilterCategoryTypeActivitySubcomponent.Factory> filterCategoryTypeActivitySubcomponentFactoryProvider;

  public Provider<FilterCategoryTypeFragmentSubcomponent.Factory> filterCategoryTypeFragmentSubcomponentFactoryProvider;

  public Provider<NearbyFragmentSubcomponent.Factory> nearbyFragmentSubcomponentFactoryProvider;

  public Provider<ServiceCategoryActivitySubcomponent.Factory> serviceCategoryActivitySubcomponentFactoryProvider;

  public Provider<ServiceCategoryFragmentSubcomponent.Factory> serviceCategoryFragmentSubcomponentFactoryProvider;

  public Provider<CategoryTypeActivitySubcomponent.Factory> categoryTypeActivitySubcomponentFactoryProvider;

  public Provider<CategoryTypeFragmentSubcomponent.Factory> categoryTypeFragmentSubcomponentFactoryProvider;

  public Provider<CustomRequestListFragmentSubcomponent.Factory> customRequestListFragmentSubcomponentFactoryProvider;

  public Provider<CustomizedRequestEventActivitySubcomponent.Factory> customizedRequestEventActivitySubcomponentFactoryProvider;

  public Provider<CustomizedRequestEventFragmentSubcomponent.Factory> customizedRequestEventFragmentSubcomponentFactoryProvider;

  public Provider<CustomizedRequestAddressActivitySubcomponent.Factory> customizedRequestAddressActivitySubcomponentFactoryProvider;

  // Shared by every subcomponent of this component. Every get re-reads appComponent.path() and
  // throws NullPointerException if that returns null.
  public Provider<String> pathProvider;

  // Passed to every view-model factory below except the one for CustomizedRequestEventFragment,
  // whose factory takes only its module.
  public Provider<Retrofit> retrofitProvider;

  // Besides the list view models, it also feeds the two Cache<ListRequest, Booking> factories.
  public Provider<SQLiteOpenHelper> sqlLiteOpenHelperProvider;

  // Appears in every view-model factory call that takes retrofitProvider, except the set-favorite
  // one, which takes only path and retrofit.
  public Provider<Locale> localeProvider;

  // Used only by the layout-manager factories, one in each of the seven list subcomponents.
  public Provider<Context> contextProvider;

  // Consumed only by the CustomizedRequestAddressModule view-model factory, which both
  // customized-request activity subcomponents build.
  public Provider<AppType> appTypeProvider;

  // Creates the factory providers first and the forwarding providers after. Nothing is fetched
  // from appComponent here, so a failing parent accessor only shows up later, when a subcomponent
  // first resolves that value during an inject call.
  public DaggerListingComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // Each get returns a new factory object. The factories have no fields of their own, only the
    // implicit reference to this component that every inner class carries.
    this.categoryTabActivitySubcomponentFactoryProvider = new Provider<CategoryTabActivitySubcomponent.Factory>() {
      @Override
      public CategoryTabActivitySubcomponent.Factory get() {
        return new CategoryTabActivitySubcomponentFactory();
      }
    };
    this.artistListFragmentSubcomponentFactoryProvider = new Provider<ArtistListFragmentSubcomponent.Factory>() {
      @Override
      public ArtistListFragmentSubcomponent.Factory get() {
        return new ArtistListFragmentSubcomponentFactory();
      }
    };
    this.filterServiceCategoryActivitySubcomponentFactoryProvider = new Provider<FilterServiceCategoryActivitySubcomponent.Factory>() {
      @Override
      public FilterServiceCategoryActivitySubcomponent.Factory get() {
        return new FilterServiceCategoryActivitySubcomponentFactory();
      }
    };
    this.filterServiceCategoryFragmentSubcomponentFactoryProvider = new Provider<FilterServiceCategoryFragmentSubcomponent.Factory>() {
      @Override
      public FilterServiceCategoryFragmentSubcomponent.Factory get() {
        return new FilterServiceCategoryFragmentSubcomponentFactory();
      }
    };
    this.filterCategoryTypeActivitySubcomponentFactoryProvider = new Provider<FilterCategoryTypeActivitySubcomponent.Factory>() {
      @Override
      public FilterCategoryTypeActivitySubcomponent.Factory get() {
        return new FilterCategoryTypeActivitySubcomponentFactory();
      }
    };
    this.filterCategoryTypeFragmentSubcomponentFactoryProvider = new Provider<FilterCategoryTypeFragmentSubcomponent.Factory>() {
      @Override
      public FilterCategoryTypeFragmentSubcomponent.Factory get() {
        return new FilterCategoryTypeFragmentSubcomponentFactory();
      }
    };
    this.nearbyFragmentSubcomponentFactoryProvider = new Provider<NearbyFragmentSubcomponent.Factory>() {
      @Override
      public NearbyFragmentSubcomponent.Factory get() {
        return new NearbyFragmentSubcomponentFactory();
      }
    };
    this.serviceCategoryActivitySubcomponentFactoryProvider = new Provider<ServiceCategoryActivitySubcomponent.Factory>() {
      @Override
      public ServiceCategoryActivitySubcomponent.Factory get() {
        return new ServiceCategoryActivitySubcomponentFactory();
      }
    };
    this.serviceCategoryFragmentSubcomponentFactoryProvider = new Provider<ServiceCategoryFragmentSubcomponent.Factory>() {
      @Override
      public ServiceCategoryFragmentSubcomponent.Factory get() {
        return new ServiceCategoryFragmentSubcomponentFactory();
      }
    };
    this.categoryTypeActivitySubcomponentFactoryProvider = new Provider<CategoryTypeActivitySubcomponent.Factory>() {
      @Override
      public CategoryTypeActivitySubcomponent.Factory get() {
        return new CategoryTypeActivitySubcomponentFactory();
      }
    };
    this.categoryTypeFragmentSubcomponentFactoryProvider = new Provider<CategoryTypeFragmentSubcomponent.Factory>() {
      @Override
      public CategoryTypeFragmentSubcomponent.Factory get() {
        return new CategoryTypeFragmentSubcomponentFactory();
      }
    };
    this.customRequestListFragmentSubcomponentFactoryProvider = new Provider<CustomRequestListFragmentSubcomponent.Factory>() {
      @Override
      public CustomRequestListFragmentSubcomponent.Factory get() {
        return new CustomRequestListFragmentSubcomponentFactory();
      }
    };
    this.customizedRequestEventActivitySubcomponentFactoryProvider = new Provider<CustomizedRequestEventActivitySubcomponent.Factory>() {
      @Override
      public CustomizedRequestEventActivitySubcomponent.Factory get() {
        return new CustomizedRequestEventActivitySubcomponentFactory();
      }
    };
    this.customizedRequestEventFragmentSubcomponentFactoryProvider = new Provider<CustomizedRequestEventFragmentSubcomponent.Factory>() {
      @Override
      public CustomizedRequestEventFragmentSubcomponent.Factory get() {
        return new CustomizedRequestEventFragmentSubcomponentFactory();
      }
    };
    this.customizedRequestAddressActivitySubcomponentFactoryProvider = new Provider<CustomizedRequestAddressActivitySubcomponent.Factory>() {
      @Override
      public CustomizedRequestAddressActivitySubcomponent.Factory get() {
        return new CustomizedRequestAddressActivitySubcomponentFactory();
      }
    };
    // The six providers below adapt AppComponent accessors. None of them caches, so every get
    // calls the accessor again and rejects a null result.
    this.pathProvider = new com_brarenix_bella_dependency_component_AppComponent_path(appComponent);
    this.retrofitProvider = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponent);
    // The field is named sqlLiteOpenHelperProvider, but the accessor this provider calls is
    // databaseHelper().
    this.sqlLiteOpenHelperProvider = new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponent);
    this.localeProvider = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponent);
    this.contextProvider = new com_brarenix_bella_dependency_component_AppComponent_context(appComponent);
    this.appTypeProvider = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponent);
  }

  // Builds a new ImmutableMap on every call, keyed by the screen class that a dispatching injector
  // looks up, with the matching factory provider as the value. Guava's builder throws
  // IllegalArgumentException on a duplicate key, so registering one class twice fails whenever
  // this map is built, which inject does twice per call.
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
    // Fifteen entries, one per factory field. The raw (Provider) casts are needed because Java
    // generics are invariant: a Provider of a specific Factory type cannot be put where
    // Provider<AndroidInjector.Factory<?>> is declared without them.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().put(CategoryTabActivity.class, (Provider) categoryTabActivitySubcomponentFactoryProvider).put(ArtistListFragment.class, (Provider) artistListFragmentSubcomponentFactoryProvider).put(FilterServiceCategoryActivity.class, (Provider) filterServiceCategoryActivitySubcomponentFactoryProvider).put(FilterServiceCategoryFragment.class, (Provider) filterServiceCategoryFragmentSubcomponentFactoryProvider).put(FilterCategoryTypeActivity.class, (Provider) filterCategoryTypeActivitySubcomponentFactoryProvider).put(FilterCategoryTypeFragment.class, (Provider) filterCategoryTypeFragmentSubcomponentFactoryProvider).put(NearbyFragment.class, (Provider) nearbyFragmentSubcomponentFactoryProvider).put(ServiceCategoryActivity.class, (Provider) serviceCategoryActivitySubcomponentFactoryProvider).put(ServiceCategoryFragment.class, (Provider) serviceCategoryFragmentSubcomponentFactoryProvider).put(CategoryTypeActivity.class, (Provider) categoryTypeActivitySubcomponentFactoryProvider).put(CategoryTypeFragment.class, (Provider) categoryTypeFragmentSubcomponentFactoryProvider).put(CustomRequestListFragment.class, (Provider) customRequestListFragmentSubcomponentFactoryProvider).put(CustomizedRequestEventActivity.class, (Provider) customizedRequestEventActivitySubcomponentFactoryProvider).put(CustomizedRequestEventFragment.class, (Provider) customizedRequestEventFragmentSubcomponentFactoryProvider).put(CustomizedRequestAddressActivity.class, (Provider) customizedRequestAddressActivitySubcomponentFactoryProvider).build();
  }

  // The Builder is the entry point that checks for a non-null AppComponent before constructing the
  // component.
  public static Builder builder() {
    return new Builder();
  }

  // Supplies both injectors of the given FeatureInjector. Each call builds the class map anew,
  // once for each injector, so the activity and fragment injectors get separate but equal maps,
  // and each gets an empty string-keyed map as its second argument. Because both maps hold all
  // fifteen keys, each injector can resolve activity classes and fragment classes alike.
  @Override
  public void inject(FeatureInjector injector) {
    // When this injector is asked to inject a CategoryTabActivity, for example, it looks up
    // CategoryTabActivity.class, gets a new CategoryTabActivitySubcomponentFactory from the
    // provider, creates a subcomponent for that activity and calls its inject.
    injector.activityInjector = DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
    // Same map contents as the activity injector. Because activity classes are also keys here, a
    // lookup for an activity through this injector still finds a factory.
    injector.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
  }

  // Collects the one required dependency. appComponent(...) rejects null immediately with
  // NullPointerException. build() rejects a builder on which appComponent(...) was never called.
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called. Calling that method again overwrites the
     * field, so the last non-null value wins.
     */
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerListingComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming AppComponent while the field
      // is still null. For example, builder().build() fails here, while
      // builder().appComponent(null) fails one step earlier with NullPointerException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build returns a new component around the same AppComponent. Two builds give two
      // independent graphs that share only what the AppComponent accessors themselves return.
      return new DaggerListingComponent(appComponent);
    }
  }

  // create rejects a null activity and then returns a new subcomponent. That subcomponent's
  // constructor accepts the activity but does not store it.
  public final class CategoryTabActivitySubcomponentFactory implements CategoryTabActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(CategoryTabActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CategoryTabActivitySubcomponentImpl(arg0);
    }
  }

  // Creates new ArtistListModule and SetFavoriteModule instances on every call. The memoized
  // providers built from them therefore belong to one fragment's subcomponent and are never shared
  // with another fragment instance.
  public final class ArtistListFragmentSubcomponentFactory implements ArtistListFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ArtistListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ArtistListFragmentSubcomponentImpl(new ArtistListModule(), new SetFavoriteModule(), arg0);
    }
  }

  // The activity subcomponent takes no module, because its inject sets no fields.
  public final class FilterServiceCategoryActivitySubcomponentFactory implements FilterServiceCategoryActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(FilterServiceCategoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FilterServiceCategoryActivitySubcomponentImpl(arg0);
    }
  }

  public final class FilterServiceCategoryFragmentSubcomponentFactory implements FilterServiceCategoryFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(FilterServiceCategoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Pairs a new CategoryModule, which supplies the view model, with a new
      // FilterServiceCategoryModule, which supplies the layout manager, view holder and adapter.
      return new FilterServiceCategoryFragmentSubcomponentImpl(new CategoryModule(), new FilterServiceCategoryModule(), arg0);
    }
  }

  public final class FilterCategoryTypeActivitySubcomponentFactory implements FilterCategoryTypeActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(FilterCategoryTypeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FilterCategoryTypeActivitySubcomponentImpl(arg0);
    }
  }

  public final class FilterCategoryTypeFragmentSubcomponentFactory implements FilterCategoryTypeFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(FilterCategoryTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // CategoryTypeModule supplies the view model and FilterCategoryTypeModule supplies the list
      // parts. Both are new for each fragment.
      return new FilterCategoryTypeFragmentSubcomponentImpl(new CategoryTypeModule(), new FilterCategoryTypeModule(), arg0);
    }
  }

  public final class NearbyFragmentSubcomponentFactory implements NearbyFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(NearbyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A single NearbyModule instance backs all five of the subcomponent's module bindings.
      return new NearbyFragmentSubcomponentImpl(new NearbyModule(), arg0);
    }
  }

  public final class ServiceCategoryActivitySubcomponentFactory implements ServiceCategoryActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(ServiceCategoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ServiceCategoryActivitySubcomponentImpl(arg0);
    }
  }

  public final class ServiceCategoryFragmentSubcomponentFactory implements ServiceCategoryFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ServiceCategoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Uses the same CategoryModule view-model binding as the filter service-category fragment,
      // paired with ServiceCategoryModule for the list parts. Each subcomponent gets its own
      // module and memoizing wrappers, so the two fragments never share a view-model instance.
      return new ServiceCategoryFragmentSubcomponentImpl(new CategoryModule(), new ServiceCategoryModule(), arg0);
    }
  }

  public final class CategoryTypeActivitySubcomponentFactory implements CategoryTypeActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(CategoryTypeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CategoryTypeActivitySubcomponentImpl(arg0);
    }
  }

  public final class CategoryTypeFragmentSubcomponentFactory implements CategoryTypeFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(CategoryTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // CategoryTypeModule is reused here for the view model, alongside CategoryTypeListModule for
      // the list parts.
      return new CategoryTypeFragmentSubcomponentImpl(new CategoryTypeModule(), new CategoryTypeListModule(), arg0);
    }
  }

  public final class CustomRequestListFragmentSubcomponentFactory implements CustomRequestListFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(CustomRequestListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A single CustomRequestListModule provides the cache, view model, layout manager, view
      // holder and adapter.
      return new CustomRequestListFragmentSubcomponentImpl(new CustomRequestListModule(), arg0);
    }
  }

  public final class CustomizedRequestEventActivitySubcomponentFactory implements CustomizedRequestEventActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(CustomizedRequestEventActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The subcomponent is given a CustomizedRequestAddressModule, and its view-model binding is
      // the same module factory the address activity uses.
      return new CustomizedRequestEventActivitySubcomponentImpl(new CustomizedRequestAddressModule(), arg0);
    }
  }

  public final class CustomizedRequestEventFragmentSubcomponentFactory implements CustomizedRequestEventFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(CustomizedRequestEventFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The view model comes from CustomizedRequestEventModule, with no forwarded parent
      // providers.
      return new CustomizedRequestEventFragmentSubcomponentImpl(new CustomizedRequestEventModule(), arg0);
    }
  }

  public final class CustomizedRequestAddressActivitySubcomponentFactory implements CustomizedRequestAddressActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(CustomizedRequestAddressActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Builds a new module for each activity, so the view model and cache providers are memoized
      // per activity instance.
      return new CustomizedRequestAddressActivitySubcomponentImpl(new CustomizedRequestAddressModule(), arg0);
    }
  }

  // Holds memoized providers for one artist-list fragment: a beautician list view model, a layout
  // manager, three view-holder factories combined into a keyed map, the adapter built from that
  // map, and a set-favorite view model. inject copies one instance of each into the fragment, plus
  // the parent's tracker.
  public final class ArtistListFragmentSubcomponentImpl implements ArtistListFragmentSubcomponent {
    public Provider<ListViewModel<FilterRequest, Beautician>> provideTopBeauticianViewModel$feature_listing_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideArtistFilterViewHolder$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideLoadingViewHolder$feature_listing_customerReleaseProvider;

    /**
     * Not memoized. Each get builds a new map by calling get on every entry's provider, but all
     * three entry providers are memoized, so every map built holds the same three factory objects.
     */
    public Provider<Map<Integer, ViewHolderFactory>> getMapOfIntegerAndViewHolderFactory;

    public Provider<RecyclerViewAdapter<FilterListListener<Beautician>, Object, ?>> provideAdapter$feature_listing_customerReleaseProvider;

    public Provider<ViewModel<FavoriteRequest, Detail<Favorite>>> providePostViewModel$beautybell_customerReleaseProvider;

    public ArtistListFragmentSubcomponentImpl(ArtistListModule artistListModuleParam, SetFavoriteModule setFavoriteModuleParam,
        ArtistListFragment fragment) {
      // Wrapped with DoubleCheck: the first get runs the module factory with the path, retrofit,
      // database-helper and locale providers, and every later get on this subcomponent returns
      // that same view model.
      this.provideTopBeauticianViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ArtistListModule_ProvideTopBeauticianViewModel$feature_listing_customerReleaseFactory(artistListModuleParam, pathProvider, retrofitProvider, sqlLiteOpenHelperProvider, localeProvider));
      // The layout manager depends only on the forwarded context and is memoized, so repeated gets
      // on this subcomponent return the same instance.
      this.provideLayoutManager$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ArtistListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(artistListModuleParam, contextProvider));
      this.provideViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ArtistListModule_ProvideViewHolder$feature_listing_customerReleaseFactory(artistListModuleParam));
      this.provideArtistFilterViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ArtistListModule_ProvideArtistFilterViewHolder$feature_listing_customerReleaseFactory(artistListModuleParam));
      this.provideLoadingViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ArtistListModule_ProvideLoadingViewHolder$feature_listing_customerReleaseFactory(artistListModuleParam));
      // Keys 1, 0 and 99 map to the providers named provideViewHolder,
      // provideArtistFilterViewHolder and provideLoadingViewHolder. The builder size of 3 equals
      // the number of put calls. MapFactory's put replaces an earlier entry with the same key, so
      // reusing an existing key would drop that entry instead of adding a new one.
      this.getMapOfIntegerAndViewHolderFactory = MapFactory.<Integer, ViewHolderFactory>builder(3).put(1, provideViewHolder$feature_listing_customerReleaseProvider).put(0, provideArtistFilterViewHolder$feature_listing_customerReleaseProvider).put(99, provideLoadingViewHolder$feature_listing_customerReleaseProvider).build();
      // Must run after the map assignment, because the adapter factory captures the field's
      // current value, which would still be null if this line ran first.
      this.provideAdapter$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ArtistListModule_ProvideAdapter$feature_listing_customerReleaseFactory(artistListModuleParam, getMapOfIntegerAndViewHolderFactory));
      // Built from SetFavoriteModule with only the path and retrofit providers. It is memoized
      // separately from the list view model and does not depend on it.
      this.providePostViewModel$beautybell_customerReleaseProvider = DoubleCheck.provider(new SetFavoriteModule_ProvidePostViewModel$beautybell_customerReleaseFactory(setFavoriteModuleParam, pathProvider, retrofitProvider));
    }

    /**
     * Assigns five fields. If the parent's tracker is null, NullPointerException stops injection
     * after viewModel and layoutManager are set but before adapter and setFavoriteViewModel.
     */
    @Override
    public void inject(ArtistListFragment arg0) {
      arg0.viewModel = provideTopBeauticianViewModel$feature_listing_customerReleaseProvider.get();
      arg0.layoutManager = provideLayoutManager$feature_listing_customerReleaseProvider.get();
      // Not cached by this subcomponent: each inject asks the parent again, so the fragment gets
      // whatever tracker the parent returns at that moment.
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      // The first get builds the keyed map, which calls the three view-holder providers, then runs
      // the module's adapter factory with that map. Later gets on this subcomponent return the
      // cached adapter.
      arg0.adapter = provideAdapter$feature_listing_customerReleaseProvider.get();
      // Memoized like the others, so injecting the same fragment twice through one subcomponent
      // reassigns the same view-model instance.
      arg0.setFavoriteViewModel = providePostViewModel$beautybell_customerReleaseProvider.get();
    }
  }

  // Has no providers of its own. inject reads the user preference and then the tracker from the
  // parent, null-checking each before assigning it, so a null tracker leaves preference already
  // set.
  public final class CategoryTabActivitySubcomponentImpl implements CategoryTabActivitySubcomponent {
    public CategoryTabActivitySubcomponentImpl(CategoryTabActivity activity) {
    }

    @Override
    public void inject(CategoryTabActivity arg0) {
      UserPreference<User> preference = appComponent.preference();
      Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable component method");
      arg0.preference = preference;
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
    }
  }

  // Serves one category-type list fragment: a memoized view model from CategoryTypeModule, plus a
  // layout manager, view-holder factory and adapter from CategoryTypeListModule.
  public final class CategoryTypeFragmentSubcomponentImpl implements CategoryTypeFragmentSubcomponent {
    public Provider<ListViewModel<ListRequest, CategoryType>> provideViewModel$feature_listing_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_listing_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> getMapOfIntegerAndViewHolderFactory;

    public Provider<RecyclerViewAdapter<AdapterListener<CategoryType>, CategoryType, ?>> provideAdapter$feature_listing_customerReleaseProvider;

    public CategoryTypeFragmentSubcomponentImpl(CategoryTypeModule categoryTypeModuleParam,
        CategoryTypeListModule categoryTypeListModuleParam, CategoryTypeFragment fragment) {
      // Memoized per fragment. It takes the same four forwarded providers as the artist view
      // model.
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CategoryTypeModule_ProvideViewModel$feature_listing_customerReleaseFactory(categoryTypeModuleParam, pathProvider, retrofitProvider, sqlLiteOpenHelperProvider, localeProvider));
      this.provideLayoutManager$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CategoryTypeListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(categoryTypeListModuleParam, contextProvider));
      this.provideViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CategoryTypeListModule_ProvideViewHolder$feature_listing_customerReleaseFactory(categoryTypeListModuleParam));
      // Key 0 maps to the memoized module view holder. Key 99 maps to
      // LoadingViewHolderFactory::new, a constructor reference used as a Provider, so each time
      // the map is built it holds a new LoadingViewHolderFactory rather than a shared one. The
      // builder size of 2 matches the two puts.
      this.getMapOfIntegerAndViewHolderFactory = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, provideViewHolder$feature_listing_customerReleaseProvider).put(99, LoadingViewHolderFactory::new).build();
      // Assigned after the map, for the same reason as in the artist subcomponent: the factory
      // captures the map field's value at this point.
      this.provideAdapter$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CategoryTypeListModule_ProvideAdapter$feature_listing_customerReleaseFactory(categoryTypeListModuleParam, getMapOfIntegerAndViewHolderFactory));
    }

    /**
     * Assigns in this order: view model, layout manager, tracker, adapter. A null tracker throws
     * before the adapter is assigned.
     */
    @Override
    public void inject(CategoryTypeFragment arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
      arg0.layoutManager = provideLayoutManager$feature_listing_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      arg0.adapter = provideAdapter$feature_listing_customerReleaseProvider.get();
    }
  }

  // Binds nothing. Its constructor ignores the activity and inject leaves every field alone, but
  // the factory still rejects a null activity before this class is reached.
  public final class CategoryTypeActivitySubcomponentImpl implements CategoryTypeActivitySubcomponent {
    public CategoryTypeActivitySubcomponentImpl(CategoryTypeActivity activity) {
    }

    @Override
    public void inject(CategoryTypeActivity arg0) {
    }
  }

  // Reuses the CategoryTypeModule view-model binding that CategoryTypeFragment uses, but takes the
  // layout manager, view holder and adapter from FilterCategoryTypeModule. Each fragment's
  // subcomponent memoizes its own view model.
  public final class FilterCategoryTypeFragmentSubcomponentImpl implements FilterCategoryTypeFragmentSubcomponent {
    public Provider<ListViewModel<ListRequest, CategoryType>> provideViewModel$feature_listing_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_listing_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> getMapOfIntegerAndViewHolderFactory;

    public Provider<RecyclerViewAdapter<AdapterListener<CategoryType>, CategoryType, ?>> provideAdapter$feature_listing_customerReleaseProvider;

    public FilterCategoryTypeFragmentSubcomponentImpl(CategoryTypeModule categoryTypeModuleParam,
        FilterCategoryTypeModule filterCategoryTypeModuleParam, FilterCategoryTypeFragment fragment) {
      // The same module factory and provider list as the category-type fragment, so both screens
      // build their view models the same way from separate module instances.
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CategoryTypeModule_ProvideViewModel$feature_listing_customerReleaseFactory(categoryTypeModuleParam, pathProvider, retrofitProvider, sqlLiteOpenHelperProvider, localeProvider));
      this.provideLayoutManager$feature_listing_customerReleaseProvider = DoubleCheck.provider(new FilterCategoryTypeModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(filterCategoryTypeModuleParam, contextProvider));
      this.provideViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new FilterCategoryTypeModule_ProvideViewHolder$feature_listing_customerReleaseFactory(filterCategoryTypeModuleParam));
      // Same two-key layout: 0 maps to the module's memoized holder, and 99 maps to a new
      // LoadingViewHolderFactory on each map build.
      this.getMapOfIntegerAndViewHolderFactory = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, provideViewHolder$feature_listing_customerReleaseProvider).put(99, LoadingViewHolderFactory::new).build();
      this.provideAdapter$feature_listing_customerReleaseProvider = DoubleCheck.provider(new FilterCategoryTypeModule_ProvideAdapter$feature_listing_customerReleaseFactory(filterCategoryTypeModuleParam, getMapOfIntegerAndViewHolderFactory));
    }

    /**
     * Same order and failure point as the category-type fragment: a null tracker leaves viewModel
     * and layoutManager set and adapter unset.
     */
    @Override
    public void inject(FilterCategoryTypeFragment arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
      arg0.layoutManager = provideLayoutManager$feature_listing_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      arg0.adapter = provideAdapter$feature_listing_customerReleaseProvider.get();
    }
  }

  // Like the other activity subcomponents without bindings, its inject sets nothing.
  public final class FilterCategoryTypeActivitySubcomponentImpl implements FilterCategoryTypeActivitySubcomponent {
    public FilterCategoryTypeActivitySubcomponentImpl(FilterCategoryTypeActivity activity) {
    }

    @Override
    public void inject(FilterCategoryTypeActivity arg0) {
    }
  }

  // Wires a Category list: the view model comes from CategoryModule through its static create
  // method, and the rest from FilterServiceCategoryModule. The adapter's listener type is
  // ClickableViewListListener<Category>, whereas ServiceCategoryFragment's adapter uses
  // AdapterListener<Category>.
  public final class FilterServiceCategoryFragmentSubcomponentImpl implements FilterServiceCategoryFragmentSubcomponent {
    public Provider<ListViewModel<ListRequest, Category>> provideViewModel$feature_listing_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_listing_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> getMapOfIntegerAndViewHolderFactory;

    public Provider<RecyclerViewAdapter<ClickableViewListListener<Category>, Category, ?>> provideAdapter$feature_listing_customerReleaseProvider;

    public FilterServiceCategoryFragmentSubcomponentImpl(CategoryModule categoryModuleParam,
        FilterServiceCategoryModule filterServiceCategoryModuleParam, FilterServiceCategoryFragment fragment) {
      // Uses create(...) instead of a constructor call, but the result is still wrapped by
      // DoubleCheck, so the view model is built once per subcomponent.
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory.create(categoryModuleParam, pathProvider, retrofitProvider, sqlLiteOpenHelperProvider, localeProvider));
      this.provideLayoutManager$feature_listing_customerReleaseProvider = DoubleCheck.provider(new FilterServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(filterServiceCategoryModuleParam, contextProvider));
      this.provideViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new FilterServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory(filterServiceCategoryModuleParam));
      // Two entries, as in the other single-holder lists: the module holder under 0 and a fresh
      // LoadingViewHolderFactory under 99.
      this.getMapOfIntegerAndViewHolderFactory = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, provideViewHolder$feature_listing_customerReleaseProvider).put(99, LoadingViewHolderFactory::new).build();
      this.provideAdapter$feature_listing_customerReleaseProvider = DoubleCheck.provider(new FilterServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory(filterServiceCategoryModuleParam, getMapOfIntegerAndViewHolderFactory));
    }

    /**
     * A null tracker throws after viewModel and layoutManager are assigned and before adapter.
     */
    @Override
    public void inject(FilterServiceCategoryFragment arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
      arg0.layoutManager = provideLayoutManager$feature_listing_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      arg0.adapter = provideAdapter$feature_listing_customerReleaseProvider.get();
    }
  }

  // No bindings, and its inject leaves the activity untouched.
  public final class FilterServiceCategoryActivitySubcomponentImpl implements FilterServiceCategoryActivitySubcomponent {
    public FilterServiceCategoryActivitySubcomponentImpl(FilterServiceCategoryActivity activity) {
    }

    @Override
    public void inject(FilterServiceCategoryActivity arg0) {
    }
  }

  // Serves the nearby beautician list: a view model taking FilterRequest, a layout manager, three
  // module view holders plus the loading holder under four keys, and an adapter, all from one
  // NearbyModule.
  public final class NearbyFragmentSubcomponentImpl implements NearbyFragmentSubcomponent {
    public Provider<ListViewModel<FilterRequest, Beautician>> provideNearbyViewModel$feature_listing_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideInfoViewHolder$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideSearchViewHolder$feature_listing_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> getMapOfIntegerAndViewHolderFactory;

    public Provider<RecyclerViewAdapter<FilterListListener<Beautician>, Object, ?>> provideAdapter$feature_listing_customerReleaseProvider;

    public NearbyFragmentSubcomponentImpl(NearbyModule nearbyModuleParam, NearbyFragment fragment) {
      // The argument order differs from the other view-model factories: retrofit, database helper
      // and locale come before path. The four provider types all differ, so a list in the wrong
      // order would not compile.
      this.provideNearbyViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new NearbyModule_ProvideNearbyViewModel$feature_listing_customerReleaseFactory(nearbyModuleParam, retrofitProvider, sqlLiteOpenHelperProvider, localeProvider, pathProvider));
      this.provideLayoutManager$feature_listing_customerReleaseProvider = DoubleCheck.provider(new NearbyModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(nearbyModuleParam, contextProvider));
      this.provideInfoViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new NearbyModule_ProvideInfoViewHolder$feature_listing_customerReleaseFactory(nearbyModuleParam));
      this.provideViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new NearbyModule_ProvideViewHolder$feature_listing_customerReleaseFactory(nearbyModuleParam));
      this.provideSearchViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new NearbyModule_ProvideSearchViewHolder$feature_listing_customerReleaseFactory(nearbyModuleParam));
      // Four entries with a builder size of 4: 99 maps to a new LoadingViewHolderFactory per map
      // build, 2 to the info holder, 1 to the plain holder and 0 to the search holder. A get of
      // this provider returns a map with those four keys, and only the entries under 2, 1 and 0
      // are the same objects on every build.
      this.getMapOfIntegerAndViewHolderFactory = MapFactory.<Integer, ViewHolderFactory>builder(4).put(99, LoadingViewHolderFactory::new).put(2, provideInfoViewHolder$feature_listing_customerReleaseProvider).put(1, provideViewHolder$feature_listing_customerReleaseProvider).put(0, provideSearchViewHolder$feature_listing_customerReleaseProvider).build();
      // Follows the map assignment so that the adapter factory receives a non-null map provider.
      this.provideAdapter$feature_listing_customerReleaseProvider = DoubleCheck.provider(new NearbyModule_ProvideAdapter$feature_listing_customerReleaseFactory(nearbyModuleParam, getMapOfIntegerAndViewHolderFactory));
    }

    /**
     * Same order and failure point as the other list fragments: a null tracker throws after
     * viewModel and layoutManager are set.
     */
    @Override
    public void inject(NearbyFragment arg0) {
      arg0.viewModel = provideNearbyViewModel$feature_listing_customerReleaseProvider.get();
      arg0.layoutManager = provideLayoutManager$feature_listing_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      arg0.adapter = provideAdapter$feature_listing_customerReleaseProvider.get();
    }
  }

  // Uses the same CategoryModule view model as the filter variant, with ServiceCategoryModule
  // supplying a layout manager, view holder and an adapter whose listener type is
  // AdapterListener<Category>.
  public final class ServiceCategoryFragmentSubcomponentImpl implements ServiceCategoryFragmentSubcomponent {
    public Provider<ListViewModel<ListRequest, Category>> provideViewModel$feature_listing_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_listing_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> getMapOfIntegerAndViewHolderFactory;

    public Provider<RecyclerViewAdapter<AdapterListener<Category>, Category, ?>> provideAdapter$feature_listing_customerReleaseProvider;

    public ServiceCategoryFragmentSubcomponentImpl(CategoryModule categoryModuleParam,
        ServiceCategoryModule serviceCategoryModuleParam, ServiceCategoryFragment fragment) {
      // Memoized per fragment. Although the view-model binding is shared with the filter variant,
      // the two subcomponents each wrap their own module instance.
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory.create(categoryModuleParam, pathProvider, retrofitProvider, sqlLiteOpenHelperProvider, localeProvider));
      this.provideLayoutManager$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(serviceCategoryModuleParam, contextProvider));
      this.provideViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory(serviceCategoryModuleParam));
      // The module holder goes under 0, and a new LoadingViewHolderFactory under 99 each time the
      // map is built.
      this.getMapOfIntegerAndViewHolderFactory = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, provideViewHolder$feature_listing_customerReleaseProvider).put(99, LoadingViewHolderFactory::new).build();
      this.provideAdapter$feature_listing_customerReleaseProvider = DoubleCheck.provider(new ServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory(serviceCategoryModuleParam, getMapOfIntegerAndViewHolderFactory));
    }

    /**
     * Assigns view model, layout manager, tracker, then adapter. A null tracker stops injection
     * before the adapter.
     */
    @Override
    public void inject(ServiceCategoryFragment arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
      arg0.layoutManager = provideLayoutManager$feature_listing_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      arg0.adapter = provideAdapter$feature_listing_customerReleaseProvider.get();
    }
  }

  // No bindings. The factory's null check on the activity is the only work done for this screen.
  public final class ServiceCategoryActivitySubcomponentImpl implements ServiceCategoryActivitySubcomponent {
    public ServiceCategoryActivitySubcomponentImpl(ServiceCategoryActivity activity) {
    }

    @Override
    public void inject(ServiceCategoryActivity arg0) {
    }
  }

  // Builds a Booking list whose view model depends on a Cache<ListRequest, Booking> from this same
  // subcomponent, so the cache provider is created first and its memoized instance is what the
  // view model receives.
  public final class CustomRequestListFragmentSubcomponentImpl implements CustomRequestListFragmentSubcomponent {
    public Provider<Cache<ListRequest, Booking>> provideCache$feature_listing_customerReleaseProvider;

    public Provider<ListViewModel<ListRequest, Booking>> provideViewModel$feature_listing_customerReleaseProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManager$feature_listing_customerReleaseProvider;

    public Provider<ViewHolderFactory> provideViewHolder$feature_listing_customerReleaseProvider;

    public Provider<Map<Integer, ViewHolderFactory>> getMapOfIntegerAndViewHolderFactory;

    public Provider<RecyclerViewAdapter<AdapterListener<Booking>, Booking, ?>> provideAdapter$feature_listing_customerReleaseProvider;

    public CustomRequestListFragmentSubcomponentImpl(
        CustomRequestListModule customRequestListModuleParam, CustomRequestListFragment fragment) {
      // Memoized per subcomponent, and it needs only the forwarded database helper.
      this.provideCache$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomRequestListModule_ProvideCache$feature_listing_customerReleaseFactory(customRequestListModuleParam, sqlLiteOpenHelperProvider));
      // Receives the memoized cache provider, so every get of the cache in this subcomponent
      // yields the instance the view model holds. Assigning this line before the cache field would
      // pass null to the factory.
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomRequestListModule_ProvideViewModel$feature_listing_customerReleaseFactory(customRequestListModuleParam, pathProvider, retrofitProvider, localeProvider, provideCache$feature_listing_customerReleaseProvider));
      this.provideLayoutManager$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomRequestListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(customRequestListModuleParam, contextProvider));
      this.provideViewHolder$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomRequestListModule_ProvideViewHolder$feature_listing_customerReleaseFactory(customRequestListModuleParam));
      // Two entries: the module holder under 0 and a new LoadingViewHolderFactory under 99 per map
      // build. The builder size of 2 matches.
      this.getMapOfIntegerAndViewHolderFactory = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, provideViewHolder$feature_listing_customerReleaseProvider).put(99, LoadingViewHolderFactory::new).build();
      this.provideAdapter$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomRequestListModule_ProvideAdapter$feature_listing_customerReleaseFactory(customRequestListModuleParam, getMapOfIntegerAndViewHolderFactory));
    }

    /**
     * Assigns view model, layout manager, tracker and adapter in that order. A null tracker throws
     * before the adapter and before the cache provider is read.
     */
    @Override
    public void inject(CustomRequestListFragment arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
      arg0.layoutManager = provideLayoutManager$feature_listing_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      arg0.adapter = provideAdapter$feature_listing_customerReleaseProvider.get();
      // Creates the scoped cache; the fragment does not keep a reference to it.
      Cache<ListRequest, Booking> cache = provideCache$feature_listing_customerReleaseProvider.get();
    }
  }

  // Provides only a view model of type CustomizedRequestAddressViewModel<Detail<Booking>>,
  // memoized per activity. Its inject sets no tracker or preference.
  public final class CustomizedRequestEventActivitySubcomponentImpl implements CustomizedRequestEventActivitySubcomponent {
    public Provider<CustomizedRequestAddressViewModel<Detail<Booking>>> provideViewModel$feature_listing_customerReleaseProvider;

    public CustomizedRequestEventActivitySubcomponentImpl(
        CustomizedRequestAddressModule customizedRequestAddressModuleParam, CustomizedRequestEventActivity activity) {
      // Six inputs: the module plus the path, app-type, database-helper, retrofit and locale
      // providers. This factory class is the only consumer of appTypeProvider in this component.
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomizedRequestAddressModule_ProvideViewModel$feature_listing_customerReleaseFactory(customizedRequestAddressModuleParam, pathProvider, appTypeProvider, sqlLiteOpenHelperProvider, retrofitProvider, localeProvider));
    }

    /**
     * A single assignment. A null path or app type surfaces here as NullPointerException on the
     * first get.
     */
    @Override
    public void inject(CustomizedRequestEventActivity arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
    }
  }

  // Provides the same view-model binding as the event activity plus a Cache<ListRequest, Booking>
  // from CustomizedRequestAddressModule. The view-model factory is not given the cache provider,
  // only the database-helper provider.
  public final class CustomizedRequestAddressActivitySubcomponentImpl implements CustomizedRequestAddressActivitySubcomponent {
    public Provider<CustomizedRequestAddressViewModel<Detail<Booking>>> provideViewModel$feature_listing_customerReleaseProvider;

    public Provider<Cache<ListRequest, Booking>> provideCache$feature_listing_customerReleaseProvider;

    public CustomizedRequestAddressActivitySubcomponentImpl(
        CustomizedRequestAddressModule customizedRequestAddressModuleParam, CustomizedRequestAddressActivity activity) {
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomizedRequestAddressModule_ProvideViewModel$feature_listing_customerReleaseFactory(customizedRequestAddressModuleParam, pathProvider, appTypeProvider, sqlLiteOpenHelperProvider, retrofitProvider, localeProvider));
      // Has no dependency on the view-model provider, so the order of these two assignments does
      // not matter.
      this.provideCache$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomizedRequestAddressModule_ProvideCache$feature_listing_customerReleaseFactory(customizedRequestAddressModuleParam, sqlLiteOpenHelperProvider));
    }

    /**
     * Assigns viewModel, then the null-checked tracker, then cache. A null tracker leaves cache
     * unset.
     */
    @Override
    public void inject(CustomizedRequestAddressActivity arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
      arg0.cache = provideCache$feature_listing_customerReleaseProvider.get();
    }
  }

  // Its view model takes no providers from the parent, only the module. The user preference and
  // tracker are fetched from AppComponent at inject time.
  public final class CustomizedRequestEventFragmentSubcomponentImpl implements CustomizedRequestEventFragmentSubcomponent {
    public Provider<CustomizedRequestEventViewModel> provideViewModel$feature_listing_customerReleaseProvider;

    public CustomizedRequestEventFragmentSubcomponentImpl(
        CustomizedRequestEventModule customizedRequestEventModuleParam, CustomizedRequestEventFragment fragment) {
      // The factory receives only the module, so this view model is built without any path,
      // network, locale or database input from this component.
      this.provideViewModel$feature_listing_customerReleaseProvider = DoubleCheck.provider(new CustomizedRequestEventModule_ProvideViewModel$feature_listing_customerReleaseFactory(customizedRequestEventModuleParam));
    }

    /**
     * Assigns in this order: view model, user preference (into the field userPreference), tracker.
     * Each parent value is null-checked just before assignment, so a failure leaves the earlier
     * fields set.
     */
    @Override
    public void inject(CustomizedRequestEventFragment arg0) {
      arg0.viewModel = provideViewModel$feature_listing_customerReleaseProvider.get();
      UserPreference<User> preference = appComponent.preference();
      Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable component method");
      arg0.userPreference = preference;
      Tracker<EventTrackingRequest, Status> tracker = appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      arg0.tracker = tracker;
    }
  }

  // Adapts AppComponent.appType() to a Provider. The class is static, so it holds its own
  // reference to the parent rather than the outer component instance.
  public static class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider<AppType> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_appType(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppType get() {
      // No caching: every get calls appType() again, and a null result throws NullPointerException
      // with the shown message instead of reaching the view-model factory.
      return Preconditions.checkNotNull(appComponent.appType(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds only the layout-manager factories, so a null context fails the first layout-manager get
  // in a list subcomponent.
  public static class com_brarenix_bella_dependency_component_AppComponent_context implements Provider<Context> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // Re-reads the context on every call. Memoization happens only in the DoubleCheck wrappers
      // that consume this provider.
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards the parent's locale, read afresh on every get.
  public static class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider<Locale> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Locale get() {
      // A null locale throws here, on the first get from whichever view-model factory consumes it
      // first.
      return Preconditions.checkNotNull(appComponent.locale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The Provider type is SQLiteOpenHelper, while the parent accessor it calls is named
  // databaseHelper().
  public static class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper implements Provider<SQLiteOpenHelper> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SQLiteOpenHelper get() {
      // Every get asks the parent again. Both cache factories and most view-model factories call
      // through here when first resolved.
      return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards the parent's Retrofit instance. Whether repeated calls return the same object is
  // decided by the parent, not here.
  public static class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider<Retrofit> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null result throws NullPointerException with the shown message at the first get by any
      // consuming factory.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards the parent's path string, which most view-model factories and the set-favorite
  // factory consume.
  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider<String> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      // A null path throws here on the first get from a factory that needs it, for example at the
      // first inject of an ArtistListFragment, when its list view model is resolved.
      return Preconditions.checkNotNull(appComponent.path(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
