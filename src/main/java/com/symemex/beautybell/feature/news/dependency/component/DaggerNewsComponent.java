/*
 * Builds the news feature's dependency graph on top of an AppComponent and injects the news list
 * activity, the news list fragment and the news detail activity. Builder takes the AppComponent,
 * the constructor keeps it, and initialize wires one provider per AppComponent value plus one per
 * subcomponent factory. getMapOfClassOfAndProviderOfFactoryOf ties each view class to the provider
 * of its factory; a factory's create checks the view and builds a subcomponent whose inject copies
 * memoized objects into the view's fields. Subcomponents are inner classes reaching the parent's
 * providers through DaggerNewsComponent.this, so all of them share the same path, retrofit,
 * database helper, locale and context providers.
 */
package com.symemex.beautybell.feature.news.dependency.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.feature.news.dependency.module.NewsDetailModule;
import com.symemex.beautybell.feature.news.dependency.module.NewsDetailModule_ProvideViewModel$feature_news_customerReleaseFactory;
import com.symemex.beautybell.feature.news.dependency.module.NewsDetailViewModule_ContributeActivity;
import com.symemex.beautybell.feature.news.dependency.module.NewsListModule;
import com.symemex.beautybell.feature.news.dependency.module.NewsListModule_ProvideAdapter$feature_news_customerReleaseFactory;
import com.symemex.beautybell.feature.news.dependency.module.NewsListModule_ProvideLayoutManager$feature_news_customerReleaseFactory;
import com.symemex.beautybell.feature.news.dependency.module.NewsListModule_ProvideViewHolder$feature_news_customerReleaseFactory;
import com.symemex.beautybell.feature.news.dependency.module.NewsListViewModule_ContributeActivity;
import com.symemex.beautybell.feature.news.dependency.module.NewsListViewModule_ContributeFragment;
import com.symemex.beautybell.feature.news.view.NewsDetailActivity;
import com.symemex.beautybell.feature.news.view.NewsListActivity;
import com.symemex.beautybell.feature.news.view.NewsListFragment;
import com.symemex.beautybell.module.news.data.model.News;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.dependency.component.AppComponent;
import com.brarenix.bella.news.dependency.module.NewsModule;
import com.brarenix.bella.news.dependency.module.NewsModule_ProvideViewModel$beautybell_customerReleaseFactory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNewsComponent implements NewsComponent {
  /**
   * Kept so values such as tracker can be read directly at injection time, besides the providers
   * built from it in initialize.
   */
  public final AppComponent appComponent;
  /**
   * Each of these three providers returns a new subcomponent factory on every get.
   */
  public Provider<NewsListViewModule_ContributeActivity.NewsListActivitySubcomponent.Factory> newsListActivitySubcomponentFactoryProvider;
  public Provider<NewsListViewModule_ContributeFragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;
  public Provider<NewsDetailViewModule_ContributeActivity.NewsDetailActivitySubcomponent.Factory> newsDetailActivitySubcomponentFactoryProvider;
  /**
   * These five providers forward to AppComponent on each get and throw NullPointerException if it
   * returns null; nothing is cached at this level.
   */
  public Provider<String> path;
  public Provider<Retrofit> retrofit;
  public Provider<SQLiteOpenHelper> sqlLiteOpenHelper;
  public Provider<Locale> locale;
  public Provider<Context> context;
  public static Builder builder() {
    return new Builder();
  }

  /**
   * accessMarker is ignored and Builder passes null; initialize runs here, so every provider field
   * is set before the instance is returned.
   */
  public DaggerNewsComponent(AppComponent appComponentParam, DaggerNewsComponent$1 accessMarker) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);

  }

  /**
   * Returns a new immutable map on each call with exactly three entries, one per injectable view
   * class, each pointing at the provider of that class's subcomponent factory; a class not listed
   * has no entry. The raw Provider casts only let the specific factory providers fit the map's
   * wildcard value type.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(NewsListActivity.class, (Provider) newsListActivitySubcomponentFactoryProvider, NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider, NewsDetailActivity.class, (Provider) newsDetailActivitySubcomponentFactoryProvider);
  }

  /**
   * Only wrapper objects are created here; AppComponent itself is not called until some provider's
   * get runs.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.newsListActivitySubcomponentFactoryProvider = new DaggerNewsComponent$1(this);
    this.newsListFragmentSubcomponentFactoryProvider = new DaggerNewsComponent$2(this);
    this.newsDetailActivitySubcomponentFactoryProvider = new DaggerNewsComponent$3(this);
    this.path = new com_brarenix_bella_dependency_component_AppComponent_path(appComponentParam);
    this.retrofit = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponentParam);
    this.sqlLiteOpenHelper = new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponentParam);
    this.locale = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponentParam);
    this.context = new com_brarenix_bella_dependency_component_AppComponent_context(appComponentParam);
  }

  /**
   * Collects the one required dependency; each build call returns a new component sharing the same
   * AppComponent.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder(DaggerNewsComponent$1 accessMarker) {
    }

    /**
     * Rejects null at once with NullPointerException, so the error surfaces where the value is set
     * rather than at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set, before any component is created.
     */
    public DaggerNewsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewsComponent(appComponent, null);
    }
  }

  public final class NewsListActivitySubcomponentFactory implements NewsListViewModule_ContributeActivity.NewsListActivitySubcomponent.Factory {
    public NewsListActivitySubcomponentFactory(DaggerNewsComponent$1 accessMarker) {
    }

    /**
     * A null activity throws NullPointerException before a subcomponent is built; otherwise each
     * call returns a new subcomponent.
     */
    @Override
    public AndroidInjector create(NewsListActivity instance) {
      NewsListActivity activity = (NewsListActivity) instance;
      Preconditions.checkNotNull(activity);
      return new NewsListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds no providers, and its inject sets no fields on NewsListActivity.
   */
  public final class NewsListActivitySubcomponentImpl implements NewsListViewModule_ContributeActivity.NewsListActivitySubcomponent {
    public NewsListActivitySubcomponentImpl(NewsListActivity activity) {

    }

    @Override
    public void inject(NewsListActivity instance) {
    }
  }

  public final class NewsListFragmentSubcomponentFactory implements NewsListViewModule_ContributeFragment.NewsListFragmentSubcomponent.Factory {
    public NewsListFragmentSubcomponentFactory(DaggerNewsComponent$1 accessMarker) {
    }

    /**
     * A null fragment throws NullPointerException; otherwise fresh NewsModule and NewsListModule
     * instances are made per call, so objects memoized in one subcomponent are never shared with
     * another.
     */
    @Override
    public AndroidInjector create(NewsListFragment instance) {
      NewsListFragment fragment = (NewsListFragment) instance;
      Preconditions.checkNotNull(fragment);
      return new NewsListFragmentSubcomponentImpl(new NewsModule(), new NewsListModule(), fragment, null);
    }
  }

  /**
   * Per-fragment graph in which the view model, layout manager, row view holder factory and
   * adapter are each created at most once per subcomponent instance.
   */
  public final class NewsListFragmentSubcomponentImpl implements NewsListViewModule_ContributeFragment.NewsListFragmentSubcomponent {
    public Provider<ViewHolderFactory> viewHolderFactory;

    /**
     * Row type key to view holder factory; handed as a provider to the adapter factory.
     */
    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactories;

    public Provider<RecyclerViewAdapter<AdapterListener<News>, News, ?>> adapter;

    public Provider<RecyclerView.LayoutManager> layoutManager;

    /**
     * Backed by NewsModule's factory, which receives the parent's path, retrofit, database helper
     * and locale providers.
     */
    public Provider<ListViewModel<ListRequest, News>> viewModel;

    public NewsListFragmentSubcomponentImpl(NewsModule newsModuleParam, NewsListModule newsListModuleParam, NewsListFragment fragment,
        DaggerNewsComponent$1 accessMarker) {


      initialize(newsModuleParam, newsListModuleParam, fragment);
    }

    private void initialize(final NewsModule newsModuleParam, final NewsListModule newsListModuleParam,
        final NewsListFragment fragment) {
      Provider viewModelProvider = new NewsModule_ProvideViewModel$beautybell_customerReleaseFactory(newsModuleParam, DaggerNewsComponent.this.path, DaggerNewsComponent.this.retrofit, DaggerNewsComponent.this.sqlLiteOpenHelper, DaggerNewsComponent.this.locale);
      // DoubleCheck memoizes the factory, so the first get creates the view model and later gets
      // in this subcomponent return the same instance.
      this.viewModel = DoubleCheck.provider(viewModelProvider);
      // The layout manager depends on the application context from AppComponent, read only when
      // the layout manager is first requested.
      Provider layoutManagerProvider = new NewsListModule_ProvideLayoutManager$feature_news_customerReleaseFactory(newsListModuleParam, DaggerNewsComponent.this.context);
      this.layoutManager = DoubleCheck.provider(layoutManagerProvider);
      Provider viewHolderFactoryProvider = new NewsListModule_ProvideViewHolder$feature_news_customerReleaseFactory(newsListModuleParam);
      this.viewHolderFactory = DoubleCheck.provider(viewHolderFactoryProvider);
      // viewHolderFactory must be assigned before this map is built, because the map keeps the
      // provider it is given and would otherwise hold null. Key 0 maps to that factory, 99 to the loading row the fragment shows.
      this.viewHolderFactories = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, viewHolderFactory).put(99, LoadingViewHolderFactory::new).build();
      // The adapter factory receives the map provider rather than a map, so both row factories are
      // resolved when the adapter is first created.
      Provider adapterProvider = new NewsListModule_ProvideAdapter$feature_news_customerReleaseFactory(newsListModuleParam, this.viewHolderFactories);
      this.adapter = DoubleCheck.provider(adapterProvider);
    }

    @Override
    public void inject(NewsListFragment instance) {
      injectNewsListFragment((NewsListFragment) instance);
    }

    /**
     * Assigns fields in a fixed order; a second inject through the same subcomponent assigns the
     * same memoized instances again.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      instance.viewModel = viewModel.get();
      instance.layoutManager = layoutManager.get();
      // tracker comes straight from AppComponent on every inject without memoization; a null
      // result throws NullPointerException with this message after viewModel and layoutManager are
      // already set but before adapter is.
      instance.tracker = Preconditions.checkNotNull(DaggerNewsComponent.this.appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      instance.adapter = adapter.get();
      return instance;
    }
  }

  public final class NewsDetailActivitySubcomponentFactory implements NewsDetailViewModule_ContributeActivity.NewsDetailActivitySubcomponent.Factory {
    public NewsDetailActivitySubcomponentFactory(DaggerNewsComponent$1 accessMarker) {
    }

    /**
     * A null activity throws NullPointerException; otherwise each call builds a new
     * NewsDetailModule and subcomponent, so each detail activity gets its own view model.
     */
    @Override
    public AndroidInjector create(NewsDetailActivity instance) {
      NewsDetailActivity activity = (NewsDetailActivity) instance;
      Preconditions.checkNotNull(activity);
      return new NewsDetailActivitySubcomponentImpl(new NewsDetailModule(), activity, null);
    }
  }

  /**
   * Detail graph holding only a view model that yields a Detail of News for a ListRequest.
   */
  public final class NewsDetailActivitySubcomponentImpl implements NewsDetailViewModule_ContributeActivity.NewsDetailActivitySubcomponent {
    public Provider<ViewModel<ListRequest, Detail<News>>> viewModel;

    public NewsDetailActivitySubcomponentImpl(NewsDetailModule newsDetailModuleParam, NewsDetailActivity activity,
        DaggerNewsComponent$1 accessMarker) {


      initialize(newsDetailModuleParam, activity);
    }

    private void initialize(final NewsDetailModule newsDetailModuleParam,
        final NewsDetailActivity activity) {
      // Uses the same four parent providers as the list view model, but through NewsDetailModule's
      // factory.
      Provider viewModelProvider = new NewsDetailModule_ProvideViewModel$feature_news_customerReleaseFactory(newsDetailModuleParam, DaggerNewsComponent.this.path, DaggerNewsComponent.this.retrofit, DaggerNewsComponent.this.sqlLiteOpenHelper, DaggerNewsComponent.this.locale);
      this.viewModel = DoubleCheck.provider(viewModelProvider);
    }

    @Override
    public void inject(NewsDetailActivity instance) {
      injectNewsDetailActivity((NewsDetailActivity) instance);
    }

    /**
     * Only viewModel is injected; repeated injects through one subcomponent give the same
     * instance.
     */
    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
      instance.viewModel = viewModel.get();
      return instance;
    }
  }

  /**
   * Adapts AppComponent.context() to a Provider; each get calls AppComponent again, and a null
   * result throws NullPointerException with the message shown.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_context implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for AppComponent.locale().
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.locale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, except the SQLiteOpenHelper comes from databaseHelper(), not a method named
   * after the field.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for AppComponent.retrofit().
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the String from AppComponent.path().
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.path(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
