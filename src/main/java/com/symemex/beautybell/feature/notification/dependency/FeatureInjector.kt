/*
 * Builds the notification feature's Dagger graph from the application's AppComponent and exposes
 * two dispatching injectors that route NotificationListActivity and NotificationListFragment to
 * their subcomponent factories. inject must run before either injector is read: both are lateinit
 * and only assigned inside it, so earlier access throws UninitializedPropertyAccessException. Each
 * call builds a fresh component and replaces both injectors.
 */
package com.symemex.beautybell.feature.notification.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.notification.dependency.component.DaggerNotificationComponent
import com.symemex.beautybell.feature.notification.view.NotificationListActivity
import com.symemex.beautybell.feature.notification.view.NotificationListFragment
import com.google.common.collect.ImmutableMap
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector
import com.brarenix.bella.dependency.component.AppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.Preconditions
import javax.inject.Inject
import javax.inject.Provider

class FeatureInjector : ModuleInjector {

    @Inject
    override lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun inject(app: Application) {
        // The builder only carries appComponent here; the component itself is constructed directly
        // from builder.appComponent two steps later.
        val builder = DaggerNotificationComponent.Builder(null)
        val appComponent = app.appComponent
        builder.appComponent = appComponent
        // Throws if the application has no AppComponent yet, before any component is built from
        // it.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        val component = DaggerNotificationComponent(builder.appComponent, null)
        // Both injectors share the same class-keyed factories and have no string-keyed ones.
        val activityFactories = ImmutableMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            NotificationListActivity::class.java, component.notificationListActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>,
            NotificationListFragment::class.java, component.notificationListFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>
        )
        val stringKeyFactories = ImmutableMap.of<String, Provider<AndroidInjector.Factory<*>>>()
        activityInjector = DispatchingAndroidInjector_Factory.newInstance(activityFactories, stringKeyFactories)
        val fragmentFactories = ImmutableMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            NotificationListActivity::class.java, component.notificationListActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>,
            NotificationListFragment::class.java, component.notificationListFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>
        )
        fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentFactories, stringKeyFactories)
    }
}
