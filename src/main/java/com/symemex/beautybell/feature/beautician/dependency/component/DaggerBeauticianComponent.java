/*
 * Wires the beautician search screens. A component built from an AppComponent wraps five of its
 * accessors as lazy providers, and two injector-factory providers hand out factories for the
 * search activity and search fragment subcomponents. Creating a fragment subcomponent chains
 * memoized providers in dependency order: cache, view model, favorite view model, layout manager,
 * view holder factory, holder map and adapter. Injecting a fragment then reads each of them into
 * its fields. The activity injector assigns nothing. Instances must come from Builder, which
 * requires an AppComponent before build.
 */
package com.symemex.beautybell.feature.beautician.dependency.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.view.list.FilterListListener;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.SearchViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.Request;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.Beautician;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.FilterRequest;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianModule;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianModule_ProvideAdapter$feature_beautician_customerReleaseFactory;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianModule_ProvideCache$feature_beautician_customerReleaseFactory;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianModule_ProvideLayoutManager$feature_beautician_customerReleaseFactory;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianModule_ProvideViewHolder$feature_beautician_customerReleaseFactory;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianModule_ProvideViewModel$feature_beautician_customerReleaseFactory;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianViewModule_ContributeActivity;
import com.symemex.beautybell.feature.beautician.dependency.module.SearchBeauticianViewModule_ContributeFragment;
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianActivity;
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianFragment;
import com.symemex.beautybell.module.favorite.data.model.Favorite;
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest;
import com.brarenix.bella.dependency.component.AppComponent;
import com.brarenix.bella.favorite.dependency.module.SetFavoriteModule;
import com.brarenix.bella.favorite.dependency.module.SetFavoriteModule_ProvidePostViewModel$beautybell_customerReleaseFactory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component holding one set of app-level providers per AppComponent it was built from.
 */
public final class DaggerBeauticianComponent implements BeauticianComponent
{
    /**
     * Entry point: call appComponent on the returned Builder, then build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each get calls AppComponent.path() again. Both the search view-model factory and the
     * favorite view-model factory of every fragment subcomponent read it.
     */
    public Provider<String> path;

    /**
     * Read by both view-model factories together with path; each get goes back to
     * AppComponent.retrofit().
     */
    public Provider<Retrofit> retrofit;

    /**
     * Only the search view-model factory receives the locale.
     */
    public Provider<Locale> locale;

    /**
     * Backs the cache factory; its get forwards to AppComponent.databaseHelper().
     */
    public Provider<SQLiteOpenHelper> sqlLiteOpenHelper;

    /**
     * Used only to build the layout manager.
     */
    public Provider<Context> context;

    /**
     * Field initializers run before the constructor body, so both providers exist as soon as the
     * component does. Each get yields a new factory rather than a shared one.
     */
    public Provider<AndroidInjector.Factory<?>>
            searchBeauticianActivityInjectorFactoryProvider = new DaggerBeauticianComponent$1(this);

    public Provider<AndroidInjector.Factory<?>>
            searchBeauticianFragmentInjectorFactoryProvider = new DaggerBeauticianComponent$2(this);

    /**
     * Only stores adapters; no AppComponent method is called here. A null accessor result
     * therefore surfaces later, as a NullPointerException from the adapter's get.
     */
    public DaggerBeauticianComponent(AppComponent appComponent) {

        this.path = new com_brarenix_bella_dependency_component_AppComponent_path(appComponent);

        this.retrofit = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponent);

        this.locale = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponent);

        this.sqlLiteOpenHelper =
                new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponent);

        this.context = new com_brarenix_bella_dependency_component_AppComponent_context(appComponent);
    }

    /**
     * A null activity makes checkNotNull throw NullPointerException before any subcomponent is
     * built.
     */
    public final class SearchBeauticianActivitySubcomponentFactory
            implements SearchBeauticianViewModule_ContributeActivity.SearchBeauticianActivitySubcomponent.Factory
    {

        @Override
        public AndroidInjector<SearchBeauticianActivity> create(SearchBeauticianActivity searchBeauticianActivity) {

            Preconditions.checkNotNull(searchBeauticianActivity);

            return new SearchBeauticianActivitySubcomponentImpl(searchBeauticianActivity);
        }
    }

    /**
     * Each create builds fresh SearchBeauticianModule and SetFavoriteModule instances and a new
     * subcomponent. For example, two create calls give two subcomponents, each with its own
     * memoized cache, view model and adapter.
     */
    public final class SearchBeauticianFragmentSubcomponentFactory
            implements SearchBeauticianViewModule_ContributeFragment.SearchBeauticianFragmentSubcomponent.Factory
    {

        @Override
        public AndroidInjector<SearchBeauticianFragment> create(SearchBeauticianFragment searchBeauticianFragment) {

            Preconditions.checkNotNull(searchBeauticianFragment);

            return new SearchBeauticianFragmentSubcomponentImpl(
                    new SearchBeauticianModule(), new SetFavoriteModule(), searchBeauticianFragment);
        }
    }

    /**
     * Activity injector that keeps no state; the constructor ignores its argument.
     */
    public final class SearchBeauticianActivitySubcomponentImpl
            implements SearchBeauticianViewModule_ContributeActivity.SearchBeauticianActivitySubcomponent
    {
        public SearchBeauticianActivitySubcomponentImpl(SearchBeauticianActivity searchBeauticianActivity) {

        }

        @Override
        public void inject(SearchBeauticianActivity searchBeauticianActivity) {

            injectSearchBeauticianActivity(searchBeauticianActivity);
        }

        /**
         * Returns the same instance untouched; no field of the activity is assigned.
         */
        private SearchBeauticianActivity injectSearchBeauticianActivity(SearchBeauticianActivity instance) {

            return instance;
        }
    }

    /**
     * Holds one memoized provider per binding, all assigned in the constructor in dependency
     * order.
     */
    public final class SearchBeauticianFragmentSubcomponentImpl
            implements SearchBeauticianViewModule_ContributeFragment.SearchBeauticianFragmentSubcomponent
    {
        /**
         * Built from path, Retrofit, locale and the cache provider below.
         */
        public Provider<SearchViewModel<FilterRequest, Beautician>> viewModel;

        /**
         * Built by SetFavoriteModule from path and Retrofit only.
         */
        public Provider<ViewModel<FavoriteRequest, Detail<Favorite>>> favoriteViewModel;

        public Provider<RecyclerView.LayoutManager> layoutManager;

        public Provider<Cache<FilterRequest, Beautician>> cache;

        public Provider<ViewHolderFactory> viewHolderFactory;

        /**
         * Provider of a map keyed by view type, with the single key 1.
         */
        public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoryMap;

        /**
         * Built from viewHolderFactoryMap and injected into the fragment's adapter field.
         */
        public Provider<RecyclerViewAdapter<FilterListListener<Beautician>, Object, ?>>
                adapter;

        public SearchBeauticianFragmentSubcomponentImpl(
                SearchBeauticianModule searchBeauticianModule,
                SetFavoriteModule setFavoriteModule,
                SearchBeauticianFragment searchBeauticianFragment) {

            // The cache comes first because the view-model factory below takes this.cache. With
            // the order swapped, that factory would capture a still-null field.
            Provider cacheFactory =
                    new SearchBeauticianModule_ProvideCache$feature_beautician_customerReleaseFactory(
                            searchBeauticianModule, DaggerBeauticianComponent.this.sqlLiteOpenHelper);
            // DoubleCheck.provider memoizes under a lock: the first get builds the cache, and
            // every later get, from any thread, returns that same object for this subcomponent. A
            // provider that is already a DoubleCheck is kept as is.
            this.cache = cacheFactory instanceof DoubleCheck ? cacheFactory : DoubleCheck.provider(cacheFactory);

            // Receives the memoized cache provider itself, so the view model and the fragment's
            // cache field share one provider.
            Provider viewModelFactory =
                    new SearchBeauticianModule_ProvideViewModel$feature_beautician_customerReleaseFactory(
                            searchBeauticianModule,
                            DaggerBeauticianComponent.this.path,
                            DaggerBeauticianComponent.this.retrofit,
                            DaggerBeauticianComponent.this.locale,
                            cache);
            this.viewModel = viewModelFactory instanceof DoubleCheck
                    ? viewModelFactory : DoubleCheck.provider(viewModelFactory);

            // The favorite view model takes neither locale nor cache, only path and Retrofit.
            Provider favoriteViewModelFactory =
                    new SetFavoriteModule_ProvidePostViewModel$beautybell_customerReleaseFactory(
                            setFavoriteModule,
                            DaggerBeauticianComponent.this.path,
                            DaggerBeauticianComponent.this.retrofit);
            this.favoriteViewModel = favoriteViewModelFactory instanceof DoubleCheck
                    ? favoriteViewModelFactory : DoubleCheck.provider(favoriteViewModelFactory);

            // The layout manager depends on the app-level context provider.
            Provider layoutManagerFactory =
                    new SearchBeauticianModule_ProvideLayoutManager$feature_beautician_customerReleaseFactory(
                            searchBeauticianModule, DaggerBeauticianComponent.this.context);
            this.layoutManager = layoutManagerFactory instanceof DoubleCheck
                    ? layoutManagerFactory : DoubleCheck.provider(layoutManagerFactory);

            Provider viewHolderFactoryProvider =
                    new SearchBeauticianModule_ProvideViewHolder$feature_beautician_customerReleaseFactory(searchBeauticianModule);
            this.viewHolderFactory = viewHolderFactoryProvider instanceof DoubleCheck
                    ? viewHolderFactoryProvider : DoubleCheck.provider(viewHolderFactoryProvider);

            // Must run after viewHolderFactory is assigned, because put takes the field's current
            // value. Each get of this map provider returns {1 -> viewHolderFactory.get()}, which
            // is the same memoized instance every time.
            this.viewHolderFactoryMap =
                    MapFactory.<Integer, ViewHolderFactory>builder(1).put(1, viewHolderFactory).build();

            // The adapter depends on the map provider. Because the adapter is memoized below, the
            // map is read for at most one adapter per subcomponent.
            Provider adapterFactory =
                    new SearchBeauticianModule_ProvideAdapter$feature_beautician_customerReleaseFactory(
                            searchBeauticianModule, viewHolderFactoryMap);
            this.adapter = adapterFactory instanceof DoubleCheck ? adapterFactory : DoubleCheck.provider(adapterFactory);
        }

        @Override
        public void inject(SearchBeauticianFragment searchBeauticianFragment) {

            // Delegates to the private helper and drops the instance it returns.
            injectSearchBeauticianFragment(searchBeauticianFragment);
        }

        private SearchBeauticianFragment injectSearchBeauticianFragment(SearchBeauticianFragment instance) {

            // Every provider read here is memoized. A second fragment injected through the same
            // subcomponent receives the very same view model, favorite view model, layout manager,
            // adapter and cache objects.
            instance.viewModel = this.viewModel.get();

            instance.setFavoriteViewModel = this.favoriteViewModel.get();

            instance.layoutManager = this.layoutManager.get();

            instance.adapter = this.adapter.get();

            // The same provider handed to the view-model factory, so the fragment holds the cache
            // object that this provider memoized.
            instance.cache = cache.get();

            return instance;
        }
    }

    /**
     * Adapts AppComponent.context() to Provider. Every get calls through again without caching and
     * throws NullPointerException with the given message if the result is null.
     */
    public static class com_brarenix_bella_dependency_component_AppComponent_context
            implements Provider<Context>
    {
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
     * Same pattern for locale(): no caching, and a null result is rejected with
     * NullPointerException.
     */
    public static class com_brarenix_bella_dependency_component_AppComponent_locale
            implements Provider<Locale>
    {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public Locale get() {

            return Preconditions.checkNotNull(appComponent.locale(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for path(): each get asks AppComponent again and rejects null.
     */
    public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider<String>
    {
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
     * Same pattern for retrofit(): each get asks AppComponent again and rejects null.
     */
    public static class com_brarenix_bella_dependency_component_AppComponent_retrofit
            implements Provider<Retrofit>
    {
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
     * Same pattern, but get calls databaseHelper() on the AppComponent.
     */
    public static class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper
            implements Provider<SQLiteOpenHelper>
    {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public SQLiteOpenHelper get() {

            return Preconditions.checkNotNull(
                    appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder
    {
        public AppComponent appComponent;

        public Builder() {

        }

        /**
         * Rejects null at once with NullPointerException and returns this for chaining. A later
         * call replaces the earlier AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if appComponent was never set, as in builder().build().
         * Otherwise it constructs the component from the stored AppComponent.
         */
        public DaggerBeauticianComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBeauticianComponent(appComponent);
        }
    }
}
