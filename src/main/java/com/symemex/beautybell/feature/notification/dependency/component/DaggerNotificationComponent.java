/*
 * Wires the notification feature's objects on top of an AppComponent. The constructor stores that
 * component and creates providers that forward locale, Retrofit, path, app type, SQLite helper and
 * Context requests to it on demand, plus two providers that hand out factories for the
 * notification list activity and fragment subcomponents. Creating a fragment subcomponent builds
 * fresh modules and a chain of scoped providers, so within it the cache, view models, layout
 * manager and adapter are each made once and shared. Its inject copies them, with the app tracker,
 * into the fragment; the activity subcomponent's inject does nothing.
 */
package com.symemex.beautybell.feature.notification.dependency.component;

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
import com.symemex.beautybell.feature.notification.dependency.module.DeleteNotificationStatusModule;
import com.symemex.beautybell.feature.notification.dependency.module.DeleteNotificationStatusModule_ProvideDeleteViewModel$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListModule;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListModule_ProvideAdapter$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListModule_ProvideCache$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListModule_ProvideLayoutManager$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListModule_ProvideLoadingViewHolder$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListModule_ProvideViewHolder$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListModule_ProvideViewModel$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListViewModule_ContributeActivity;
import com.symemex.beautybell.feature.notification.dependency.module.NotificationListViewModule_ContributeFragment;
import com.symemex.beautybell.feature.notification.dependency.module.UpdateNotificationStatusModule;
import com.symemex.beautybell.feature.notification.dependency.module.UpdateNotificationStatusModule_ProvideViewModel$feature_notification_customerReleaseFactory;
import com.symemex.beautybell.feature.notification.view.NotificationListActivity;
import com.symemex.beautybell.feature.notification.view.NotificationListFragment;
import com.symemex.beautybell.module.notification.data.model.Notification;
import com.symemex.beautybell.module.notification.viewmodel.UpdateNotificationStatusViewModel;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The six app-level providers are read by NotificationListFragmentSubcomponentImpl through
 * DaggerNotificationComponent.this, so every fragment subcomponent made by one component shares
 * the same forwarders.
 */
public final class DaggerNotificationComponent implements NotificationComponent {
    /**
     * Source of activity subcomponent factories; each get returns a new
     * NotificationListActivitySubcomponentFactory tied to this component.
     */
    public Provider<NotificationListViewModule_ContributeActivity.NotificationListActivitySubcomponent.Factory> notificationListActivitySubcomponentFactoryProvider;

    /**
     * Fragment counterpart of the field above; each get returns a new
     * NotificationListFragmentSubcomponentFactory.
     */
    public Provider<NotificationListViewModule_ContributeFragment.NotificationListFragmentSubcomponent.Factory> notificationListFragmentSubcomponentFactoryProvider;

    /**
     * Parent component backing every forwarding provider; inject also calls its tracker()
     * directly, without a provider.
     */
    public final AppComponent appComponent;

    /**
     * Forwards to appComponent.locale() on each get; the Retrofit, path, app type and Context
     * providers below follow the same pattern, each with its own method.
     */
    public Provider<Locale> localeProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<String> pathProvider;

    public Provider<AppType> appTypeProvider;

    /**
     * Backed by appComponent.databaseHelper(); the fragment subcomponent passes it to the cache
     * factory.
     */
    public Provider<SQLiteOpenHelper> sqlLiteOpenHelperProvider;

    public Provider<Context> contextProvider;

    @SuppressWarnings("unchecked")
    public DaggerNotificationComponent(AppComponent appComponentParam, DaggerNotificationComponent$1 marker) {
        // Must be assigned before the forwarders are built, since each constructor call below
        // reads this field; assigned later, they would all capture null.
        appComponent = appComponentParam;
        // Passing this lets each get create an inner-class factory bound to this component
        // instance.
        this.notificationListActivitySubcomponentFactoryProvider = new DaggerNotificationComponent$1(this);
        this.notificationListFragmentSubcomponentFactoryProvider = new DaggerNotificationComponent$2(this);

        this.localeProvider = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponent);

        this.retrofitProvider = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponent);

        this.pathProvider = new com_brarenix_bella_dependency_component_AppComponent_path(appComponent);

        this.appTypeProvider = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponent);

        this.sqlLiteOpenHelperProvider = new com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(appComponent);

        this.contextProvider = new com_brarenix_bella_dependency_component_AppComponent_context(appComponent);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder(DaggerNotificationComponent$1 marker) {
        }
    }

    /**
     * Holds the AppComponent it was given and asks it again on every get, so it caches nothing
     * itself.
     */
    public static class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // Preconditions.checkNotNull returns a non-null value unchanged and otherwise throws
            // NullPointerException carrying this message; the other five forwarders check the same
            // way.
            return Preconditions.checkNotNull(appComponent.locale(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    public static class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_appType(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return Preconditions.checkNotNull(appComponent.appType(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper implements Provider {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_sqlLiteOpenHelper(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // The method name differs from the field: the SQLite helper comes from
            // databaseHelper().
            return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_brarenix_bella_dependency_component_AppComponent_context implements Provider {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_context(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // This Context feeds the layout manager factory in the fragment subcomponent.
            return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each create yields a separate fragment subcomponent; as an inner class, it links that
     * subcomponent to the enclosing component's app-level providers.
     */
    public final class NotificationListFragmentSubcomponentFactory implements NotificationListViewModule_ContributeFragment.NotificationListFragmentSubcomponent.Factory {
        public NotificationListFragmentSubcomponentFactory(DaggerNotificationComponent$1 marker) {
        }

        @Override
        public AndroidInjector<NotificationListFragment> create(NotificationListFragment fragment) {
            // fails fast on a null fragment
            fragment.getClass();
            // New instances of all three modules on each call, so two fragments share no module
            // state or scoped objects; the fragment itself is passed on but not stored by the
            // impl.
            return new NotificationListFragmentSubcomponentImpl(new NotificationListModule(),
                    new UpdateNotificationStatusModule(), new DeleteNotificationStatusModule(), fragment, null);
        }
    }

    /**
     * Provider fields are set once in the constructor and reused by inject, so injecting through
     * the same subcomponent twice hands out the same cache, view models, layout manager and
     * adapter.
     */
    public final class NotificationListFragmentSubcomponentImpl implements NotificationListViewModule_ContributeFragment.NotificationListFragmentSubcomponent {
        public Provider<Cache<ListRequest, Notification>> cacheProvider;

        public Provider<ListViewModel<ListRequest, Notification>> listViewModelProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<ViewHolderFactory> viewHolderProvider;

        public Provider<ViewHolderFactory> provideLoadingViewHolder$feature_notification_customerReleaseProvider;

        /**
         * Not wrapped in DoubleCheck itself; its only reader here is the adapter factory, which is
         * scoped.
         */
        public Provider<Map<Integer, ViewHolderFactory>> mapOfIntegerAndViewHolderFactoryProvider;

        /**
         * Typed with a wildcard, so users of this provider see only the listener and item types.
         */
        public Provider<RecyclerViewAdapter<AdapterListener<Notification>, Notification, ?>> adapterProvider;

        public Provider<ViewModel<ListRequest, Status>> provideDeleteViewModel$feature_notification_customerReleaseProvider;

        public Provider<UpdateNotificationStatusViewModel<Status>> provideViewModel$feature_notification_customerReleaseProvider;

        @SuppressWarnings("unchecked")
        public NotificationListFragmentSubcomponentImpl(NotificationListModule notificationListModule,
                UpdateNotificationStatusModule updateNotificationStatusModule,
                DeleteNotificationStatusModule deleteNotificationStatusModule,
                NotificationListFragment notificationListFragmentParam, DaggerNotificationComponent$1 marker) {
            // every binding is scoped: each factory is wrapped in a DoubleCheck unless it already is one
            Provider cacheFactory = new NotificationListModule_ProvideCache$feature_notification_customerReleaseFactory(notificationListModule, DaggerNotificationComponent.this.sqlLiteOpenHelperProvider);
            // Built first because the list view model factory on the next line takes
            // cacheProvider; swapping them would pass that factory a null provider.
            this.cacheProvider = DoubleCheck.provider(cacheFactory);
            // Mixes four parent providers with this subcomponent's scoped cacheProvider, the same
            // provider inject reads for the fragment's cache field.
            Provider listViewModelFactory = new NotificationListModule_ProvideViewModel$feature_notification_customerReleaseFactory(notificationListModule, DaggerNotificationComponent.this.localeProvider, DaggerNotificationComponent.this.retrofitProvider, DaggerNotificationComponent.this.pathProvider, DaggerNotificationComponent.this.appTypeProvider, cacheProvider);
            this.listViewModelProvider = DoubleCheck.provider(listViewModelFactory);
            // Needs only the Context from the app component.
            Provider layoutManagerFactory = new NotificationListModule_ProvideLayoutManager$feature_notification_customerReleaseFactory(notificationListModule, DaggerNotificationComponent.this.contextProvider);
            this.layoutManagerProvider = DoubleCheck.provider(layoutManagerFactory);
            // Item view-holder provider, registered in the map below under key 0.
            Provider viewHolderFactory = new NotificationListModule_ProvideViewHolder$feature_notification_customerReleaseFactory(notificationListModule);
            this.viewHolderProvider = DoubleCheck.provider(viewHolderFactory);
            // Loading view-holder provider, registered in the map below under key 99.
            Provider loadingViewHolderFactory = new NotificationListModule_ProvideLoadingViewHolder$feature_notification_customerReleaseFactory(notificationListModule);
            this.provideLoadingViewHolder$feature_notification_customerReleaseProvider = DoubleCheck.provider(loadingViewHolderFactory);
            // builder(2) sizes the map for exactly these two entries; put reads both provider
            // fields at this point, so they must already be assigned above.
            this.mapOfIntegerAndViewHolderFactoryProvider = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, viewHolderProvider).put(99, provideLoadingViewHolder$feature_notification_customerReleaseProvider).build();
            // Takes the map provider, giving the adapter factory both view-holder factories, keyed
            // 0 and 99.
            Provider adapterFactory = new NotificationListModule_ProvideAdapter$feature_notification_customerReleaseFactory(notificationListModule, mapOfIntegerAndViewHolderFactoryProvider);
            this.adapterProvider = DoubleCheck.provider(adapterFactory);
            // The delete and update view models take only Retrofit, path and app type from the
            // parent, with no cache, and each gets its own scoped provider.
            Provider deleteViewModelFactory = new DeleteNotificationStatusModule_ProvideDeleteViewModel$feature_notification_customerReleaseFactory(deleteNotificationStatusModule, DaggerNotificationComponent.this.retrofitProvider, DaggerNotificationComponent.this.pathProvider, DaggerNotificationComponent.this.appTypeProvider);
            this.provideDeleteViewModel$feature_notification_customerReleaseProvider = DoubleCheck.provider(deleteViewModelFactory);
            Provider updateViewModelFactory = new UpdateNotificationStatusModule_ProvideViewModel$feature_notification_customerReleaseFactory(updateNotificationStatusModule, DaggerNotificationComponent.this.retrofitProvider, DaggerNotificationComponent.this.pathProvider, DaggerNotificationComponent.this.appTypeProvider);
            this.provideViewModel$feature_notification_customerReleaseProvider = DoubleCheck.provider(updateViewModelFactory);
        }

        @Override
        public void inject(NotificationListFragment instance) {
            instance.viewModel = this.listViewModelProvider.get();
            instance.layoutManager = this.layoutManagerProvider.get();
            // Not cached: the tracker is requested from the parent on every inject, and if it is
            // null, checkNotNull throws before the adapter, cache and two status view models are
            // set.
            Tracker<EventTrackingRequest, Status> tracker = DaggerNotificationComponent.this.appComponent.tracker();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            instance.tracker = tracker;
            instance.adapter = this.adapterProvider.get();
            instance.cache = this.cacheProvider.get();
            instance.deleteNotificationViewModel = this.provideDeleteViewModel$feature_notification_customerReleaseProvider.get();
            instance.updateNotificationStatusViewModel = this.provideViewModel$feature_notification_customerReleaseProvider.get();
        }
    }

    /**
     * Activity counterpart of the fragment factory; the subcomponent it creates takes no modules.
     */
    public final class NotificationListActivitySubcomponentFactory implements NotificationListViewModule_ContributeActivity.NotificationListActivitySubcomponent.Factory {
        public NotificationListActivitySubcomponentFactory(DaggerNotificationComponent$1 marker) {
        }

        @Override
        public AndroidInjector<NotificationListActivity> create(NotificationListActivity activity) {
            // fails fast on a null activity
            activity.getClass();
            // The activity is handed over but not stored, and inject on the result leaves it
            // unchanged.
            return new NotificationListActivitySubcomponentImpl(activity);
        }
    }

    public final class NotificationListActivitySubcomponentImpl implements NotificationListViewModule_ContributeActivity.NotificationListActivitySubcomponent {
        /**
         * Keeps no state; the constructor ignores its argument.
         */
        public NotificationListActivitySubcomponentImpl(NotificationListActivity notificationListActivityParam) {
        }

        @Override
        public void inject(NotificationListActivity instance) {
            // the activity has no injected members
        }
    }
}
