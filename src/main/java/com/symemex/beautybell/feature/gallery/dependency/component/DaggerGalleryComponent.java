/*
 * Assembles the gallery feature's dependencies on top of an AppComponent. Builder insists on an
 * AppComponent, and the constructor wraps each app-level accessor it needs (Retrofit, path,
 * AppType, database helper, Locale, Context) in a Provider, reading nothing until get is called.
 * Activity and fragment injector factories are handed out through getActivityInjectorFactory and
 * getFragmentInjectorFactory. Each fragment create builds a fresh
 * GalleryListFragmentSubcomponentImpl whose DoubleCheck providers hold one instance apiece, and
 * inject copies those instances plus the app tracker into the fragment's fields. Call
 * builder().appComponent(...).build() before asking for any injector.
 */
package com.symemex.beautybell.feature.gallery.dependency.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.Tracker;
import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.EventTrackingRequest;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryActivityModule_ContributeActivity;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryListFragmentModule_ContributeFragment;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideAdapter$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideCache$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideContract$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideDeleteViewModel$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideLayoutManager$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideListViewModel$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideLoadingViewHolder$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideUploadViewModel$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule_ProvideViewHolder$feature_gallery_customerReleaseFactory;
import com.symemex.beautybell.feature.gallery.view.GalleryListActivity;
import com.symemex.beautybell.feature.gallery.view.GalleryListFragment;
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract;
import com.symemex.beautybell.module.gallery.data.model.Gallery;
import com.symemex.beautybell.module.gallery.data.model.GalleryUploadConfirmed;
import com.symemex.beautybell.module.upload.data.model.UploadMediaRequest;
import com.symemex.beautybell.module.upload.viewmodel.UploadMediaViewModel;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGalleryComponent implements GalleryComponent {
  /**
   * Source of every app-wide binding; the adapter providers below call it on each get, and inject
   * reads the tracker from it directly.
   */
  public final AppComponent appComponent;

  /**
   * Backed by DaggerGalleryComponent$1, so each get returns a new activity factory bound to this
   * component.
   */
  public Provider<GalleryActivityModule_ContributeActivity.GalleryListActivitySubcomponent.Factory> activitySubcomponentFactoryProvider;

  /**
   * Fragment counterpart backed by DaggerGalleryComponent$2; each get likewise returns a new
   * factory.
   */
  public Provider<GalleryListFragmentModule_ContributeFragment.GalleryListFragmentSubcomponent.Factory> fragmentSubcomponentFactoryProvider;

  /**
   * These six providers forward to the matching AppComponent accessor on every get without
   * caching, so any reuse of derived objects comes from the DoubleCheck wrappers in the fragment
   * subcomponent.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<String> pathProvider;

  public Provider<AppType> appTypeProvider;

  public Provider<SQLiteOpenHelper> sqlLiteOpenHelperProvider;

  public Provider<Locale> localeProvider;

  public Provider<Context> contextProvider;

  /**
   * Only wires providers; AppComponent is not queried here, so a null from one of its accessors
   * shows up later as a NullPointerException at the first get that needs it.
   */
  public DaggerGalleryComponent(AppComponent appComponent, DaggerGalleryComponent$1 accessMarker) {
    this.appComponent = appComponent;
    this.activitySubcomponentFactoryProvider = new DaggerGalleryComponent$1(this);
    this.fragmentSubcomponentFactoryProvider = new DaggerGalleryComponent$2(this);
    this.retrofitProvider = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponent);
    this.pathProvider = new com_brarenix_bella_dependency_component_AppComponent_path(appComponent);
    this.appTypeProvider = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponent);
    this.sqlLiteOpenHelperProvider = new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponent);
    this.localeProvider = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponent);
    this.contextProvider = new com_brarenix_bella_dependency_component_AppComponent_context(appComponent);
  }

  /**
   * Inner rather than static, so its constructor can read the outer component's app-level
   * providers such as retrofitProvider; one instance exists per create call on the fragment
   * factory.
   */
  public final class GalleryListFragmentSubcomponentImpl implements GalleryListFragmentModule_ContributeFragment.GalleryListFragmentSubcomponent {
    public Provider<GalleryContract> galleryContractProvider;

    public Provider<Cache<ListRequest, Gallery>> cacheProvider;

    public Provider<ListViewModel<ListRequest, Gallery>> listViewModelProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<UploadMediaViewModel<UploadMediaRequest, GalleryUploadConfirmed>> uploadViewModelProvider;

    public Provider<ViewModel<List<Integer>, Status>> deleteViewModelProvider;

    public Provider<ViewHolderFactory> viewHolderProvider;

    public Provider<ViewHolderFactory> loadingViewHolderProvider;

    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

    public Provider<RecyclerViewAdapter<AdapterListener<Gallery>, Gallery, ?>> adapterProvider;

    /**
     * Order matters: each factory captures the field values current at its construction.
     * galleryContractProvider and cacheProvider must be assigned before listViewModelProvider and
     * uploadViewModelProvider, and the two view-holder providers before the map; otherwise the
     * captured value would be null.
     */
    public GalleryListFragmentSubcomponentImpl(GalleryModule module, GalleryListFragment fragment, DaggerGalleryComponent$1 accessMarker) {
      // DoubleCheck keeps the first result, so the list and upload view models share one
      // GalleryContract within this subcomponent.
      this.galleryContractProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideContract$feature_gallery_customerReleaseFactory(module, retrofitProvider));
      // The same cache instance goes to the list view model and, through inject, to
      // fragment.cache.
      this.cacheProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideCache$feature_gallery_customerReleaseFactory(module, sqlLiteOpenHelperProvider));
      // Combines the memoized contract and cache from this subcomponent with path, AppType and
      // Locale taken straight from AppComponent.
      this.listViewModelProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideListViewModel$feature_gallery_customerReleaseFactory(module, galleryContractProvider, pathProvider, appTypeProvider, cacheProvider, localeProvider));
      this.layoutManagerProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideLayoutManager$feature_gallery_customerReleaseFactory(module, contextProvider));
      // Gets Retrofit directly as well as the shared GalleryContract, plus Context, Locale, path
      // and AppType.
      this.uploadViewModelProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideUploadViewModel$feature_gallery_customerReleaseFactory(module, contextProvider, localeProvider, retrofitProvider, galleryContractProvider, pathProvider, appTypeProvider));
      // The delete view model maps a List<Integer> to a Status and needs only Retrofit, path and
      // AppType, not the contract or cache.
      this.deleteViewModelProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideDeleteViewModel$feature_gallery_customerReleaseFactory(module, retrofitProvider, pathProvider, appTypeProvider));
      this.viewHolderProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideViewHolder$feature_gallery_customerReleaseFactory(module));
      this.loadingViewHolderProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideLoadingViewHolder$feature_gallery_customerReleaseFactory(module));
      // view type 0 is a gallery item, 99 the loading row
      this.viewHolderFactoriesProvider = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, viewHolderProvider).put(99, loadingViewHolderProvider).build();
      // The adapter receives the resolved map {0 -> item factory, 99 -> loading factory};
      // MapFactory calls each entry's provider when the adapter factory asks for the map.
      this.adapterProvider = DoubleCheck.provider((Provider) new GalleryModule_ProvideAdapter$feature_gallery_customerReleaseFactory(module, viewHolderFactoriesProvider));
    }

    @Override
    public void inject(GalleryListFragment fragment) {
      // Each get returns this subcomponent's single memoized instance, so a repeated inject
      // through the same subcomponent reuses the same objects, while a new create yields new ones.
      fragment.viewModel = listViewModelProvider.get();
      fragment.layoutManager = layoutManagerProvider.get();
      // The tracker is not memoized here and is fetched from AppComponent on every inject. A null
      // return throws NullPointerException with the message below, leaving viewModel and
      // layoutManager set but the later fields untouched.
      Tracker<EventTrackingRequest, Status> tracker = DaggerGalleryComponent.this.appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      fragment.tracker = tracker;
      fragment.uploadViewModel = uploadViewModelProvider.get();
      fragment.deleteViewModel = deleteViewModelProvider.get();
      fragment.adapter = adapterProvider.get();
      // This is the Cache object the list view model was given at construction.
      fragment.cache = cacheProvider.get();
    }
  }

  /**
   * Keeps no state of its own; it reaches the outer component's providers by being an inner class.
   */
  public final class GalleryListFragmentSubcomponentFactory implements GalleryListFragmentModule_ContributeFragment.GalleryListFragmentSubcomponent.Factory {
    public GalleryListFragmentSubcomponentFactory(DaggerGalleryComponent$1 accessMarker) {
    }

    @Override
    public GalleryListFragmentModule_ContributeFragment.GalleryListFragmentSubcomponent create(GalleryListFragment fragment) {
      // A null fragment throws NullPointerException before any module or provider is created.
      Preconditions.checkNotNull(fragment);
      // A fresh GalleryModule and subcomponent on each call means no memoized instance is shared
      // between two fragments.
      return new GalleryListFragmentSubcomponentImpl(new GalleryModule(), fragment, null);
    }
  }

  /**
   * Stateless injector for GalleryListActivity, returned by
   * GalleryListActivitySubcomponentFactory.create.
   */
  public final class GalleryListActivitySubcomponentImpl implements GalleryActivityModule_ContributeActivity.GalleryListActivitySubcomponent {
    public GalleryListActivitySubcomponentImpl(GalleryListActivity activity) {
    }

    @Override
    public void inject(GalleryListActivity activity) {
      // the activity has no members to inject
    }
  }

  public final class GalleryListActivitySubcomponentFactory implements GalleryActivityModule_ContributeActivity.GalleryListActivitySubcomponent.Factory {
    public GalleryListActivitySubcomponentFactory(DaggerGalleryComponent$1 accessMarker) {
    }

    @Override
    public GalleryActivityModule_ContributeActivity.GalleryListActivitySubcomponent create(GalleryListActivity activity) {
      // The null check happens here, so a null activity fails at creation rather than at inject.
      Preconditions.checkNotNull(activity);
      return new GalleryListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Each adapter below holds the AppComponent and calls its accessor on every get. A null result
   * becomes a NullPointerException carrying the message shown, and none of them caches.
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

  public static class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider<Locale> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Locale get() {
      return Preconditions.checkNotNull(appComponent.locale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper implements Provider<SQLiteOpenHelper> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SQLiteOpenHelper get() {
      // The SQLiteOpenHelper binding comes from AppComponent.databaseHelper, which feeds the
      // gallery cache.
      return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider<String> {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      // The path String goes to the list, upload and delete view models alike.
      return Preconditions.checkNotNull(appComponent.path(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Entry point; the returned Builder must receive an AppComponent before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public Provider<AndroidInjector.Factory<?>> getActivityInjectorFactory() {
    // The raw cast widens the typed provider to the AndroidInjector.Factory<?> shape, and get
    // still yields a new GalleryListActivitySubcomponentFactory each time.
    return (Provider) activitySubcomponentFactoryProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public Provider<AndroidInjector.Factory<?>> getFragmentInjectorFactory() {
    // Same widening for the fragment provider, whose get yields a new
    // GalleryListFragmentSubcomponentFactory.
    return (Provider) fragmentSubcomponentFactoryProvider;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder(DaggerGalleryComponent$1 accessMarker) {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so a missing AppComponent is caught at this setter rather than
      // inside build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerGalleryComponent build() {
      // Throws IllegalStateException if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes an independent component with its own provider objects.
      return new DaggerGalleryComponent(appComponent, null);
    }
  }
}
