/*
 * Dagger component for the profile feature. It wraps an AppComponent in small providers and hands
 * out dispatching injectors that map two activity classes and three fragment classes to
 * subcomponent factories. Injecting one of those screens runs its factory's create, which builds a
 * fresh module and subcomponent. That subcomponent's initialize chains memoizing providers fed by
 * the parent's context, Retrofit, locale, path, app type and SQLite helper, and its inject copies
 * the results into the screen's fields. A component can only be obtained through Builder with a
 * non-null AppComponent, and it keeps no copies of AppComponent values: each request asks the
 * parent again.
 */
package com.symemex.beautybell.feature.profile.dependency.component;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.Tracker;
import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.DataList;
import com.symemex.beautybell.data.UserMapper;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.data.model.BeauticianService;
import com.symemex.beautybell.data.model.Cart;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.EventTrackingRequest;
import com.symemex.beautybell.data.model.FilterRequest;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.data.model.User;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianDetailModule;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianDetailModule_ProvideFavoriteCache$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianDetailModule_ProvidePostViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianDetailModule_ProvideUpdateCacheBeauticianViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianDetailModule_ProvideViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule_ProvideAdapter$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule_ProvideCache$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule_ProvideContract$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule_ProvideLayoutManager$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule_ProvideListViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule_ProvideViewHolder$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianProfileViewModule_ContributeActivity;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianProfileViewModule_ContributeBeauticianReviewListFragment;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianProfileViewModule_ContributeBeauticianServiceListFragment;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianProfileViewModule_ContributeGalleryListFragment;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianReviewModule;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianReviewModule_ProvideAdapter$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianReviewModule_ProvideLayoutManager$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianReviewModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianReviewModule_ProvideViewHolder$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianReviewModule_ProvideViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideAdapter$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideBookingCache$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideGetCartViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideLayoutManager$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideSaveCartViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideUpdateCartViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideViewHolder$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule_ProvideViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.UpdateProfileModule;
import com.symemex.beautybell.feature.profile.dependency.module.UpdateProfileModule_ProvideMapper$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.UpdateProfileModule_ProvideRetrofit$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.UpdateProfileModule_ProvideUpdateBeauticianViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.UpdateProfileModule_ProvideUpdateCustomerViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.UpdateProfileModule_ProvideUploadViewModel$feature_profile_customerReleaseFactory;
import com.symemex.beautybell.feature.profile.dependency.module.UpdateProfileViewModule_ContributeActivity;
import com.symemex.beautybell.feature.profile.view.ArtisanGalleryFragment;
import com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity;
import com.symemex.beautybell.feature.profile.view.BeauticianReviewListFragment;
import com.symemex.beautybell.feature.profile.view.BeauticianServiceListFragment;
import com.symemex.beautybell.feature.profile.view.UpdateProfileActivity;
import com.symemex.beautybell.feature.profile.view.list.BeauticianServiceListListener;
import com.symemex.beautybell.module.booking.data.model.BeauticianServiceCart;
import com.symemex.beautybell.module.favorite.data.model.Favorite;
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest;
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract;
import com.symemex.beautybell.module.gallery.data.model.Gallery;
import com.symemex.beautybell.module.profile.data.contract.ProfileContract;
import com.symemex.beautybell.module.profile.viewmodel.UpdateProfileViewModel;
import com.symemex.beautybell.module.review.data.model.Review;
import com.symemex.beautybell.module.upload.data.model.UploadMediaRequest;
import com.symemex.beautybell.module.upload.viewmodel.UploadMediaViewModel;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;

import retrofit2.Retrofit;

/**
 * The non-static inner factory and subcomponent classes read this instance's provider fields and
 * appComponent, so they can only be created through an existing component.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * These six adapters over AppComponent are set once in the constructor and read by each
   * subcomponent's initialize when it wires its module factories. None of them caches, so every
   * get() calls the parent again.
   */
  public Provider<Context> context;
  public Provider<Retrofit> retrofit;
  public Provider<Locale> locale;
  public Provider<String> path;
  public Provider<AppType> appType;
  public Provider<SQLiteOpenHelper> sqlLiteOpenHelper;
  /**
   * These are the values of injectorFactories, keyed by screen class. Each get() returns a new
   * factory object, and a factory carries no state beyond its link to this component.
   */
  public Provider<UpdateProfileViewModule_ContributeActivity.UpdateProfileActivitySubcomponent.Factory> updateProfileActivityFactoryProvider;
  public Provider<BeauticianProfileViewModule_ContributeActivity.BeauticianProfileActivitySubcomponent.Factory> beauticianProfileActivityFactoryProvider;
  public Provider<BeauticianProfileViewModule_ContributeBeauticianServiceListFragment.BeauticianServiceListFragmentSubcomponent.Factory> beauticianServiceListFragmentFactoryProvider;
  public Provider<BeauticianProfileViewModule_ContributeBeauticianReviewListFragment.BeauticianReviewListFragmentSubcomponent.Factory> beauticianReviewListFragmentFactoryProvider;
  public Provider<BeauticianProfileViewModule_ContributeGalleryListFragment.ArtisanGalleryFragmentSubcomponent.Factory> artisanGalleryFragmentFactoryProvider;
  /**
   * Kept so that the inject methods can fetch the tracker and the locale directly from the parent
   * on each injection.
   */
  public final com.brarenix.bella.dependency.component.AppComponent appComponent;
  /**
   * Called from Builder.build, which passes null for the marker. The assignment order carries no
   * dependency: the factory providers only touch the adapter fields when a subcomponent is
   * created, which happens after construction has finished.
   */
  public DaggerProfileComponent(com.brarenix.bella.dependency.component.AppComponent appComponent, DaggerProfileComponent$1 marker) {
    this.appComponent = appComponent;
    updateProfileActivityFactoryProvider = new DaggerProfileComponent$1(this);
    beauticianProfileActivityFactoryProvider = new DaggerProfileComponent$2(this);
    beauticianServiceListFragmentFactoryProvider = new DaggerProfileComponent$3(this);
    beauticianReviewListFragmentFactoryProvider = new DaggerProfileComponent$4(this);
    artisanGalleryFragmentFactoryProvider = new DaggerProfileComponent$5(this);
    context = new com_brarenix_bella_dependency_component_AppComponent_context(appComponent);
    retrofit = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponent);
    locale = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponent);
    path = new com_brarenix_bella_dependency_component_AppComponent_path(appComponent);
    appType = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponent);
    sqlLiteOpenHelper = new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponent);
  }
  /**
   * Entry point for building the component. Builder.build requires an AppComponent to have been
   * set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new injector on every call from the five-entry class map plus an empty string-keyed
   * map. Both injector getters share that same map, which mixes the activity and fragment entries,
   * and a class outside it has no factory here.
   */
  @Override
  public DispatchingAndroidInjector<Activity> getActivityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
  }

  /**
   * Same construction as getActivityInjector. Only the Fragment type parameter differs; the lookup
   * map is identical.
   */
  @Override
  public DispatchingAndroidInjector<Fragment> getFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
  }

  /**
   * Creates a fresh ImmutableMap on each call, holding the five entries in insertion order.
   * ImmutableMap.of throws IllegalArgumentException for duplicate keys, so registering a class
   * twice would fail every time this map is built.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories(){
    // The raw Provider casts let each typed factory provider fit the declared value type
    // Provider<AndroidInjector.Factory<?>>.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(UpdateProfileActivity.class, (Provider) updateProfileActivityFactoryProvider,BeauticianProfileActivity.class, (Provider) beauticianProfileActivityFactoryProvider,BeauticianServiceListFragment.class, (Provider) beauticianServiceListFragmentFactoryProvider,BeauticianReviewListFragment.class, (Provider) beauticianReviewListFragmentFactoryProvider,ArtisanGalleryFragment.class, (Provider) artisanGalleryFragmentFactoryProvider);
  }
  /**
   * A stateless factory. As a non-static inner class it is bound to one component, whose provider
   * fields the subcomponent it creates will read.
   */
  public final class UpdateProfileActivitySubcomponentFactory implements UpdateProfileViewModule_ContributeActivity.UpdateProfileActivitySubcomponent.Factory
  {
    public UpdateProfileActivitySubcomponentFactory(DaggerProfileComponent$1 marker) {
    }

    /**
     * Rejects a null activity with a NullPointerException. It then returns a new subcomponent with
     * its own UpdateProfileModule, so memoized objects are shared only inside that one
     * subcomponent.
     */
    @Override
    public AndroidInjector create(UpdateProfileActivity instance){
      UpdateProfileActivity updateProfileActivity = instance;
      Preconditions.checkNotNull(updateProfileActivity);
      return new UpdateProfileActivitySubcomponentImpl(new UpdateProfileModule(), updateProfileActivity, null);
    }
  }

  public final class UpdateProfileActivitySubcomponentImpl implements UpdateProfileViewModule_ContributeActivity.UpdateProfileActivitySubcomponent
  {
    /**
     * All providers are wired during construction, so inject can be called as soon as create
     * returns.
     */
    public UpdateProfileActivitySubcomponentImpl(UpdateProfileModule updateProfileModule,UpdateProfileActivity updateProfileActivity,DaggerProfileComponent$1 marker){
      initialize(updateProfileModule, updateProfileActivity);
    }
    /**
     * Each provider is wrapped in DoubleCheck: the first get() builds the object, and later gets
     * on this subcomponent return that same instance.
     */
    public Provider<UserMapper> provideMapperProvider;
    public Provider<ProfileContract> provideRetrofitProvider;
    public Provider<UploadMediaViewModel<UploadMediaRequest, Detail<User>>> provideUploadViewModelProvider;
    public Provider<UpdateProfileViewModel<Detail<User>>> provideUpdateCustomerViewModelProvider;
    public Provider<UpdateProfileViewModel<Detail<Beautician>>> provideUpdateBeauticianViewModelProvider;
    /**
     * Order matters. Each module factory captures the current values of the provider fields it is
     * given, so the mapper and ProfileContract providers must be assigned before the upload view
     * model factory that takes them. Moving them below it would hand that factory null providers.
     */
    private void initialize(final UpdateProfileModule updateProfileModule,final UpdateProfileActivity updateProfileActivity){
      this.provideMapperProvider = DoubleCheck.provider((Provider) new UpdateProfileModule_ProvideMapper$feature_profile_customerReleaseFactory(updateProfileModule,locale));
      this.provideRetrofitProvider = DoubleCheck.provider((Provider) new UpdateProfileModule_ProvideRetrofit$feature_profile_customerReleaseFactory(updateProfileModule,retrofit));
      // The upload view model factory takes seven arguments: the module; context, Retrofit, path
      // and app type from the parent; and this subcomponent's memoized mapper and ProfileContract.
      this.provideUploadViewModelProvider = DoubleCheck.provider((Provider) new UpdateProfileModule_ProvideUploadViewModel$feature_profile_customerReleaseFactory(updateProfileModule,context,retrofit,provideMapperProvider,provideRetrofitProvider,path,appType));
      // The customer and beautician update view models take the same inputs (Retrofit, path,
      // locale) but come from separate module methods. The activity therefore receives two
      // separately memoized objects, typed for Detail<User> and Detail<Beautician>.
      this.provideUpdateCustomerViewModelProvider = DoubleCheck.provider((Provider) new UpdateProfileModule_ProvideUpdateCustomerViewModel$feature_profile_customerReleaseFactory(updateProfileModule,retrofit,path,locale));
      this.provideUpdateBeauticianViewModelProvider = DoubleCheck.provider((Provider) new UpdateProfileModule_ProvideUpdateBeauticianViewModel$feature_profile_customerReleaseFactory(updateProfileModule,retrofit,path,locale));
    }

    /**
     * Delegates to injectUpdateProfileActivity, which sets three fields; the returned activity is
     * discarded.
     */
    @Override
    public void inject(UpdateProfileActivity instance){
      injectUpdateProfileActivity(instance);
    }

    /**
     * On the first injection each get() triggers construction. For the upload view model this also
     * builds the mapper and ProfileContract, so an exception from any of those module methods
     * surfaces from inject.
     */
    private UpdateProfileActivity injectUpdateProfileActivity(UpdateProfileActivity instance){
      instance.uploadViewModel = provideUploadViewModelProvider.get();
      instance.updateProfileViewModel = provideUpdateCustomerViewModelProvider.get();
      instance.updateBeauticianProfileViewModel = provideUpdateBeauticianViewModelProvider.get();
      return instance;
    }

  }

  /**
   * Static adapter that exposes AppComponent.appType() as a Provider. It holds no outer reference
   * and calls the parent on every get().
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider<AppType> {
    public final com.brarenix.bella.dependency.component.AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_appType(com.brarenix.bella.dependency.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppType get() {
      // A null from the parent fails here with a NullPointerException carrying the message below,
      // before it can reach a module method.
      return Preconditions.checkNotNull(appComponent.appType(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the locale. It is passed to the mapper, both update view models, the three
   * list view models and the beautician detail view model.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider<Locale> {
    public final com.brarenix.bella.dependency.component.AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_locale(com.brarenix.bella.dependency.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Locale get() {
      return Preconditions.checkNotNull(appComponent.locale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the path String to the upload, update, list, detail and post view model factories.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider<String> {
    public final com.brarenix.bella.dependency.component.AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(com.brarenix.bella.dependency.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(appComponent.path(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Retrofit to the update-profile factories, the gallery contract, and the review,
   * service, detail and post view model factories.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider<Retrofit> {
    public final com.brarenix.bella.dependency.component.AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_retrofit(com.brarenix.bella.dependency.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context used by the upload view model and by the layout managers of the three
   * list fragments.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_context implements Provider<Context> {
    public final com.brarenix.bella.dependency.component.AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_context(com.brarenix.bella.dependency.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as the update-profile factory, except that each create pairs the fragment with a
   * new BeauticianGalleryModule.
   */
  public final class ArtisanGalleryFragmentSubcomponentFactory implements BeauticianProfileViewModule_ContributeGalleryListFragment.ArtisanGalleryFragmentSubcomponent.Factory
  {
    public ArtisanGalleryFragmentSubcomponentFactory(DaggerProfileComponent$1 marker) {
    }

    @Override
    public AndroidInjector create(ArtisanGalleryFragment instance){
      ArtisanGalleryFragment artisanGalleryFragment = instance;
      Preconditions.checkNotNull(artisanGalleryFragment);
      // A null fragment is rejected before any module or subcomponent is built.
      return new ArtisanGalleryFragmentSubcomponentImpl(new BeauticianGalleryModule(), artisanGalleryFragment, null);
    }
  }

  public final class ArtisanGalleryFragmentSubcomponentImpl implements BeauticianProfileViewModule_ContributeGalleryListFragment.ArtisanGalleryFragmentSubcomponent
  {
    public ArtisanGalleryFragmentSubcomponentImpl(BeauticianGalleryModule beauticianGalleryModule,ArtisanGalleryFragment artisanGalleryFragment,DaggerProfileComponent$1 marker){
      initialize(beauticianGalleryModule, artisanGalleryFragment);
    }
    /**
     * All eight providers are memoized per subcomponent, so one fragment injection gets one
     * contract, cache, view model, layout manager and adapter.
     */
    public Provider<GalleryContract> provideContractProvider;
    public Provider<Cache<ListRequest, Gallery>> provideCacheProvider;
    public Provider<ListViewModel<ListRequest, Gallery>> provideListViewModelProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<ViewHolderFactory> provideViewHolderProvider;
    public Provider<ViewHolderFactory> provideLoadingViewHolderProvider;
    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesSupplier;
    public Provider<RecyclerViewAdapter<AdapterListener<Gallery>, Gallery, ?>> provideAdapterProvider;
    /**
     * Built in dependency order: the contract and cache first, then the list view model that wraps
     * both; the two view-holder providers before the map that holds them, and that map before the
     * adapter. Moving a consumer above its input would capture null.
     */
    private void initialize(final BeauticianGalleryModule beauticianGalleryModule,final ArtisanGalleryFragment artisanGalleryFragment){
      this.provideContractProvider = DoubleCheck.provider((Provider) new BeauticianGalleryModule_ProvideContract$feature_profile_customerReleaseFactory(beauticianGalleryModule,retrofit));
      // The gallery cache is backed by the parent's SQLite helper, and it is built only when a
      // get() first asks for it.
      this.provideCacheProvider = DoubleCheck.provider((Provider) new BeauticianGalleryModule_ProvideCache$feature_profile_customerReleaseFactory(beauticianGalleryModule,sqlLiteOpenHelper));
      this.provideListViewModelProvider = DoubleCheck.provider((Provider) new BeauticianGalleryModule_ProvideListViewModel$feature_profile_customerReleaseFactory(beauticianGalleryModule,path,provideContractProvider,provideCacheProvider,locale));
      this.provideLayoutManagerProvider = DoubleCheck.provider((Provider) new BeauticianGalleryModule_ProvideLayoutManager$feature_profile_customerReleaseFactory(beauticianGalleryModule,context));
      this.provideViewHolderProvider = DoubleCheck.provider((Provider) new BeauticianGalleryModule_ProvideViewHolder$feature_profile_customerReleaseFactory(beauticianGalleryModule));
      this.provideLoadingViewHolderProvider = DoubleCheck.provider((Provider) new BeauticianGalleryModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory(beauticianGalleryModule));
      // MapFactory holds providers rather than values; its get() returns a map with key 0 bound to
      // the item view holder and key 99 to the loading view holder. builder(2) is sized for
      // exactly these two entries.
      this.viewHolderFactoriesSupplier = MapFactory.<Integer, ViewHolderFactory>builder(2)
              .put(0, provideViewHolderProvider)
              .put(99, provideLoadingViewHolderProvider)
              .build();
      // The adapter factory receives the map provider, not a built map, and the adapter itself is
      // memoized, so the fragment gets one adapter per subcomponent.
      this.provideAdapterProvider = DoubleCheck.provider((Provider) new BeauticianGalleryModule_ProvideAdapter$feature_profile_customerReleaseFactory(beauticianGalleryModule,viewHolderFactoriesSupplier));
    }

    /**
     * Delegates to the private method, which sets four fields on the fragment.
     */
    @Override
    public void inject(ArtisanGalleryFragment instance){
      injectArtisanGalleryFragment(instance);
    }

    /**
     * Fields are set in a fixed order: view model, layout manager, tracker, adapter. The tracker
     * comes straight from AppComponent rather than through a provider field, so it is not memoized
     * here.
     */
    private ArtisanGalleryFragment injectArtisanGalleryFragment(ArtisanGalleryFragment instance){
      instance.viewModel = provideListViewModelProvider.get();
      instance.layoutManager = provideLayoutManagerProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = DaggerProfileComponent.this.appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      instance.tracker = tracker;
      instance.adapter = provideAdapterProvider.get();
      return instance;
    }

  }

  /**
   * Adapter whose get() calls AppComponent.databaseHelper(). The gallery cache, review and service
   * view models, booking cache, save and update cart, and beautician detail providers all draw on
   * it.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper implements Provider<SQLiteOpenHelper> {
    public final com.brarenix.bella.dependency.component.AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(com.brarenix.bella.dependency.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SQLiteOpenHelper get() {
      return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each create pairs the review fragment with a new BeauticianReviewModule after a null check.
   */
  public final class BeauticianReviewListFragmentSubcomponentFactory implements BeauticianProfileViewModule_ContributeBeauticianReviewListFragment.BeauticianReviewListFragmentSubcomponent.Factory
  {
    public BeauticianReviewListFragmentSubcomponentFactory(DaggerProfileComponent$1 marker) {
    }

    @Override
    public AndroidInjector create(BeauticianReviewListFragment instance){
      BeauticianReviewListFragment beauticianReviewListFragment = instance;
      Preconditions.checkNotNull(beauticianReviewListFragment);
      return new BeauticianReviewListFragmentSubcomponentImpl(new BeauticianReviewModule(), beauticianReviewListFragment, null);
    }
  }

  public final class BeauticianReviewListFragmentSubcomponentImpl implements BeauticianProfileViewModule_ContributeBeauticianReviewListFragment.BeauticianReviewListFragmentSubcomponent
  {
    public BeauticianReviewListFragmentSubcomponentImpl(BeauticianReviewModule beauticianReviewModule,BeauticianReviewListFragment beauticianReviewListFragment,DaggerProfileComponent$1 marker){
      initialize(beauticianReviewModule, beauticianReviewListFragment);
    }
    /**
     * Six providers, all memoized per subcomponent, mirroring the gallery wiring but without a
     * contract or cache of their own.
     */
    public Provider<ListViewModel<ListRequest, Review>> provideViewModelProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<ViewHolderFactory> provideViewHolderProvider;
    public Provider<ViewHolderFactory> provideLoadingViewHolderProvider;
    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesSupplier;
    public Provider<RecyclerViewAdapter<AdapterListener<Review>, Review, ?>> provideAdapterProvider;
    private void initialize(final BeauticianReviewModule beauticianReviewModule,final BeauticianReviewListFragment beauticianReviewListFragment){
      // The review list view model factory receives path, Retrofit, SQLite helper and locale
      // directly. There are no intermediate contract or cache providers here as in the gallery
      // subcomponent.
      this.provideViewModelProvider = DoubleCheck.provider((Provider) new BeauticianReviewModule_ProvideViewModel$feature_profile_customerReleaseFactory(beauticianReviewModule,path,retrofit,sqlLiteOpenHelper,locale));
      this.provideLayoutManagerProvider = DoubleCheck.provider((Provider) new BeauticianReviewModule_ProvideLayoutManager$feature_profile_customerReleaseFactory(beauticianReviewModule,context));
      this.provideViewHolderProvider = DoubleCheck.provider((Provider) new BeauticianReviewModule_ProvideViewHolder$feature_profile_customerReleaseFactory(beauticianReviewModule));
      this.provideLoadingViewHolderProvider = DoubleCheck.provider((Provider) new BeauticianReviewModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory(beauticianReviewModule));
      // The same two-entry view-holder map as the gallery subcomponent, keys 0 and 99, built from
      // this subcomponent's own review view-holder providers.
      this.viewHolderFactoriesSupplier = MapFactory.<Integer, ViewHolderFactory>builder(2)
              .put(0, provideViewHolderProvider)
              .put(99, provideLoadingViewHolderProvider)
              .build();
      this.provideAdapterProvider = DoubleCheck.provider((Provider) new BeauticianReviewModule_ProvideAdapter$feature_profile_customerReleaseFactory(beauticianReviewModule,viewHolderFactoriesSupplier));
    }

    @Override
    public void inject(BeauticianReviewListFragment instance){
      injectBeauticianReviewListFragment(instance);
    }

    private BeauticianReviewListFragment injectBeauticianReviewListFragment(BeauticianReviewListFragment instance){
      instance.viewModel = provideViewModelProvider.get();
      instance.layoutManager = provideLayoutManagerProvider.get();
      // Fetched from the parent on each injection and null-checked with the same message the
      // adapters use.
      Tracker<EventTrackingRequest, Status> tracker = DaggerProfileComponent.this.appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      instance.tracker = tracker;
      instance.adapter = provideAdapterProvider.get();
      return instance;
    }

  }

  /**
   * Each create pairs the service fragment with a new BeauticianServiceModule after a null check.
   */
  public final class BeauticianServiceListFragmentSubcomponentFactory implements BeauticianProfileViewModule_ContributeBeauticianServiceListFragment.BeauticianServiceListFragmentSubcomponent.Factory
  {
    public BeauticianServiceListFragmentSubcomponentFactory(DaggerProfileComponent$1 marker) {
    }

    @Override
    public AndroidInjector create(BeauticianServiceListFragment instance){
      BeauticianServiceListFragment beauticianServiceListFragment = instance;
      Preconditions.checkNotNull(beauticianServiceListFragment);
      return new BeauticianServiceListFragmentSubcomponentImpl(new BeauticianServiceModule(), beauticianServiceListFragment, null);
    }
  }

  public final class BeauticianServiceListFragmentSubcomponentImpl implements BeauticianProfileViewModule_ContributeBeauticianServiceListFragment.BeauticianServiceListFragmentSubcomponent
  {
    public BeauticianServiceListFragmentSubcomponentImpl(BeauticianServiceModule beauticianServiceModule,BeauticianServiceListFragment beauticianServiceListFragment,DaggerProfileComponent$1 marker){
      initialize(beauticianServiceModule, beauticianServiceListFragment);
    }
    public Provider<ListViewModel<ListRequest, BeauticianService>> provideViewModelProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<ViewHolderFactory> provideViewHolderProvider;
    public Provider<ViewHolderFactory> provideLoadingViewHolderProvider;
    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesSupplier;
    /**
     * The adapter is typed for BeauticianServiceCart items and a BeauticianServiceListListener,
     * unlike the BeauticianService type of the list view model.
     */
    public Provider<RecyclerViewAdapter<BeauticianServiceListListener<BeauticianServiceCart>, BeauticianServiceCart, ?>> provideAdapterProvider;
    public Provider<Cache<ListRequest, Cart>> provideBookingCacheProvider;
    public Provider<ViewModel<ListRequest, DataList<Cart>>> provideGetCartViewModelProvider;
    public Provider<ViewModel<Pair<Beautician, BeauticianService>, DataList<Cart>>> provideSaveCartViewModelProvider;
    public Provider<ViewModel<Pair<BeauticianService, Cart.Item>, DataList<Cart>>> provideUpdateCartViewModelProvider;
    /**
     * Same list wiring as the review subcomponent, followed by the cart providers. The booking
     * cache must be assigned before the get-cart view model factory that captures it.
     */
    private void initialize(final BeauticianServiceModule beauticianServiceModule,final BeauticianServiceListFragment beauticianServiceListFragment){
      this.provideViewModelProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideViewModel$feature_profile_customerReleaseFactory(beauticianServiceModule,path,retrofit,sqlLiteOpenHelper,locale));
      this.provideLayoutManagerProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideLayoutManager$feature_profile_customerReleaseFactory(beauticianServiceModule,context));
      this.provideViewHolderProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideViewHolder$feature_profile_customerReleaseFactory(beauticianServiceModule));
      this.provideLoadingViewHolderProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory(beauticianServiceModule));
      this.viewHolderFactoriesSupplier = MapFactory.<Integer, ViewHolderFactory>builder(2)
              .put(0, provideViewHolderProvider)
              .put(99, provideLoadingViewHolderProvider)
              .build();
      this.provideAdapterProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideAdapter$feature_profile_customerReleaseFactory(beauticianServiceModule,viewHolderFactoriesSupplier));
      // The booking cache is memoized per subcomponent, so the get-cart view model built from it
      // is given this fragment's single cache instance.
      this.provideBookingCacheProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideBookingCache$feature_profile_customerReleaseFactory(beauticianServiceModule,sqlLiteOpenHelper));
      this.provideGetCartViewModelProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideGetCartViewModel$feature_profile_customerReleaseFactory(beauticianServiceModule,provideBookingCacheProvider));
      // The save and update cart view models take the SQLite helper directly, not the booking
      // cache provider above.
      this.provideSaveCartViewModelProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideSaveCartViewModel$feature_profile_customerReleaseFactory(beauticianServiceModule,sqlLiteOpenHelper));
      this.provideUpdateCartViewModelProvider = DoubleCheck.provider((Provider) new BeauticianServiceModule_ProvideUpdateCartViewModel$feature_profile_customerReleaseFactory(beauticianServiceModule,sqlLiteOpenHelper));
    }

    /**
     * Delegates to the private method, which sets seven fields on the fragment.
     */
    @Override
    public void inject(BeauticianServiceListFragment instance){
      injectBeauticianServiceListFragment(instance);
    }

    /**
     * The list wiring is set first, then the three cart view models. The tracker in the middle
     * comes from the parent on each call.
     */
    private BeauticianServiceListFragment injectBeauticianServiceListFragment(BeauticianServiceListFragment instance){
      instance.viewModel = provideViewModelProvider.get();
      instance.layoutManager = provideLayoutManagerProvider.get();
      Tracker<EventTrackingRequest, Status> tracker = DaggerProfileComponent.this.appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      instance.tracker = tracker;
      instance.adapter = provideAdapterProvider.get();
      instance.cartViewModel = provideGetCartViewModelProvider.get();
      instance.saveCartViewModel = provideSaveCartViewModelProvider.get();
      instance.updateCartViewModel = provideUpdateCartViewModelProvider.get();
      return instance;
    }

  }

  /**
   * Each create pairs the activity with a fresh BeauticianDetailModule after a null check.
   */
  public final class BeauticianProfileActivitySubcomponentFactory implements BeauticianProfileViewModule_ContributeActivity.BeauticianProfileActivitySubcomponent.Factory
  {
    public BeauticianProfileActivitySubcomponentFactory(DaggerProfileComponent$1 marker) {
    }

    @Override
    public AndroidInjector create(BeauticianProfileActivity instance){
      BeauticianProfileActivity beauticianProfileActivity = instance;
      Preconditions.checkNotNull(beauticianProfileActivity);
      return new BeauticianProfileActivitySubcomponentImpl(new BeauticianDetailModule(), beauticianProfileActivity, null);
    }
  }

  public final class BeauticianProfileActivitySubcomponentImpl implements BeauticianProfileViewModule_ContributeActivity.BeauticianProfileActivitySubcomponent
  {
    public BeauticianProfileActivitySubcomponentImpl(BeauticianDetailModule beauticianDetailModule,BeauticianProfileActivity beauticianProfileActivity,DaggerProfileComponent$1 marker){
      initialize(beauticianDetailModule, beauticianProfileActivity);
    }
    /**
     * The detail view model is keyed by FilterRequest, the cache-update view model takes a
     * Beautician, and the post view model takes a FavoriteRequest. All four providers are memoized
     * per activity subcomponent.
     */
    public Provider<ViewModel<FilterRequest, Detail<Beautician>>> provideViewModelProvider;
    public Provider<ViewModel<Beautician, DataList<Beautician>>> provideUpdateCacheBeauticianViewModelProvider;
    public Provider<ViewModel<FavoriteRequest, Detail<Favorite>>> providePostViewModelProvider;
    public Provider<Cache<FilterRequest, Beautician>> provideFavoriteCacheProvider;
    /**
     * None of these four providers depends on another, so their order here has no effect. All of
     * their inputs come from the parent's adapters.
     */
    private void initialize(final BeauticianDetailModule beauticianDetailModule,final BeauticianProfileActivity beauticianProfileActivity){
      this.provideViewModelProvider = DoubleCheck.provider((Provider) new BeauticianDetailModule_ProvideViewModel$feature_profile_customerReleaseFactory(beauticianDetailModule,path,sqlLiteOpenHelper,retrofit,locale));
      this.provideUpdateCacheBeauticianViewModelProvider = DoubleCheck.provider((Provider) new BeauticianDetailModule_ProvideUpdateCacheBeauticianViewModel$feature_profile_customerReleaseFactory(beauticianDetailModule,sqlLiteOpenHelper));
      this.providePostViewModelProvider = DoubleCheck.provider((Provider) new BeauticianDetailModule_ProvidePostViewModel$feature_profile_customerReleaseFactory(beauticianDetailModule,path,retrofit));
      this.provideFavoriteCacheProvider = DoubleCheck.provider((Provider) new BeauticianDetailModule_ProvideFavoriteCache$feature_profile_customerReleaseFactory(beauticianDetailModule,sqlLiteOpenHelper));
    }

    @Override
    public void inject(BeauticianProfileActivity instance){
      injectBeauticianProfileActivity(instance);
    }

    private BeauticianProfileActivity injectBeauticianProfileActivity(BeauticianProfileActivity instance){
      // On the first injection each get() builds its object; later gets on this subcomponent
      // return the same ones.
      instance.beauticianViewModel = provideViewModelProvider.get();
      instance.beauticianCacheViewModel = provideUpdateCacheBeauticianViewModelProvider.get();
      instance.favoriteViewModel = providePostViewModelProvider.get();
      // The favorite cache is resolved but not injected into the activity.
      provideFavoriteCacheProvider.get();
      // Tracker and locale are read from AppComponent and null-checked on every injection. The
      // locale is taken from appComponent.locale() directly, the same method the locale adapter
      // calls, not through that adapter field.
      Tracker<EventTrackingRequest, Status> tracker = DaggerProfileComponent.this.appComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      instance.tracker = tracker;
      Locale locale = DaggerProfileComponent.this.appComponent.locale();
      Preconditions.checkNotNull(locale, "Cannot return null from a non-@Nullable component method");
      instance.locale = locale;
      return instance;
    }

  }

  /**
   * Holds the single required AppComponent. Each build() call creates an independent component
   * around the AppComponent currently set.
   */
  public static final class Builder {
    public com.brarenix.bella.dependency.component.AppComponent appComponent;

    public Builder() {
    }

    /**
     * Accepts the marker type and ignores it, behaving like the no-argument constructor.
     */
    public Builder(DaggerProfileComponent$1 marker) {
    }

    /**
     * A null argument throws a NullPointerException at once. Calling this again replaces the
     * stored AppComponent.
     */
    public Builder appComponent(com.brarenix.bella.dependency.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProfileComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent(...) was never called on
      // this builder.
      Preconditions.checkBuilderRequirement(appComponent, com.brarenix.bella.dependency.component.AppComponent.class);
      // The null passed here is the marker argument, which the constructor never reads.
      return new DaggerProfileComponent(appComponent, null);
    }
  }
}
