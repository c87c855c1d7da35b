/*
 * Sets up the app process and its dependency graph. onCreate checks for missing required splits,
 * plants a Timber tree, starts Firebase with remote config defaults, turns on Stetho in debuggable
 * builds, and routes RxJava errors to Timber. Its last step builds the lazy Dagger component,
 * which fills the three injector fields. Activities and fragments are first offered to the graph's
 * own dispatching injectors, then to injectors that load() adds for each feature module. A feature
 * module must therefore be loaded before its screens are created, while services use only the
 * graph's injector.
 */
package com.brarenix.bella

import android.app.Activity
import android.app.Service
import android.content.pm.ApplicationInfo

import androidx.fragment.app.Fragment

import com.symemex.beautybell.commonui.base.LoadableModule
import com.symemex.beautybell.commonui.base.MultiDexSplitCompatApplication
import com.symemex.beautybell.commonui.dependency.FeatureModule
import com.symemex.beautybell.data.network.NetworkConfig
import com.facebook.stetho.Stetho
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.brarenix.bella.dependency.ModuleInjector
import com.brarenix.bella.dependency.component.AppComponent
import com.brarenix.bella.dependency.component.DaggerAppComponent
import com.brarenix.bella.dependency.module.CacheModule
import com.brarenix.bella.dependency.module.EventTrackingModule
import com.brarenix.bella.dependency.module.NetworkModule
import com.brarenix.bella.dependency.module.PreferenceModule

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector

import io.reactivex.plugins.RxJavaPlugins

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

class Application : MultiDexSplitCompatApplication(), LoadableModule, HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {

    /**
     * These three fields are set by appComponent.inject(this) at the end of onCreate, so reading
     * one before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>
    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var dispatchingFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * load() appends to these lists in load order, and the injectors below walk them in that
     * order.
     */
    private val activityInjectors: MutableList<DispatchingAndroidInjector<Activity>> = ArrayList()
    private val fragmentInjectors: MutableList<DispatchingAndroidInjector<Fragment>> = ArrayList()

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    /**
     * The graph's injector is tried first, then each loaded module's injector. For example, if the
     * graph returns false and the first module returns true, the activity counts as injected. If
     * nothing claims it, the activity is rejected with an exception.
     */
    private val activityInjector = AndroidInjector<Activity> {
        var injected = dispatchingActivityInjector.maybeInject(it)
        if (!injected) {
            activityInjectors.forEach { injector ->
                injected = injector.maybeInject(it)
                if (injected) {
                    // This leaves the whole injector lambda, not just the forEach step, so later
                    // injectors and the final check are skipped.
                    return@AndroidInjector
                }
            }
        }
        // This is reached with injected still false only when the graph and every loaded module
        // declined.
        if (!injected) {
            throw IllegalStateException("Injector not found for $it")
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * This follows the same order and failure rule as the activity injector, using the fragment
     * dispatcher and fragmentInjectors.
     */
    private val fragmentInjector = AndroidInjector<Fragment> {
        var injected = dispatchingFragmentInjector.maybeInject(it)
        if (!injected) {
            fragmentInjectors.forEach { injector ->
                injected = injector.maybeInject(it)
                if (injected) {
                    return@AndroidInjector
                }
            }
        }
        if (!injected) {
            throw IllegalStateException("Injector not found for $it")
        }
    }

    /**
     * Services are never looked up in feature module injectors.
     */
    override fun serviceInjector(): AndroidInjector<Service> = dispatchingServiceInjector

    /**
     * The component is built on first access, which onCreate makes at its last step. Defaults are
     * set here as well, so the host lookup below has the XML defaults whichever code path reaches
     * this first.
     */
    val appComponent: AppComponent by lazy {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setDefaultsAsResource(R.xml.remote_config_default)

        val preferenceModule = PreferenceModule()
        // Before any fetch the value comes from the defaults resource. An empty string falls back
        // to the api_host string resource.
        val host = firebaseRemoteConfig.getString("api_host").let {
            if (it.isEmpty()) getString(R.string.api_host) else firebaseRemoteConfig.getString("api_host")
        }

        // Request logging is on only when the app is built debuggable.
        val networkConfig = NetworkConfig(isLoggingEnable = debuggable, baseUrl = host)
        val networkModule = NetworkModule(networkConfig, "2.0.150", 150, "customer")
        val cacheModule = CacheModule(getString(R.string.cache_name), resources.getInteger(R.integer.cache_version))
        val eventTrackingModule = EventTrackingModule()

        DaggerAppComponent.builder()
                .setApplication(this)
                .setEventTrackingModule(eventTrackingModule)
                .setCacheModule(cacheModule)
                .setNetworkModule(networkModule)
                .setPreferenceModule(preferenceModule)
                .build()
    }

    /**
     * Each FeatureModule is handled once, because the set check makes repeat calls no-ops. The
     * injector class is created by reflection, so it needs a public no-argument constructor, and
     * Class.forName throws if the class is absent. The module is recorded only after its injectors
     * are added, so a call that throws leaves it unrecorded.
     */
    override fun load(module: FeatureModule) {
        if (loadedModules.contains(module).not()) {
            val injector = Class.forName(module.getInjectorClassName()).newInstance() as ModuleInjector
            // This runs before the injector's activityInjector and fragmentInjector are read and
            // added to the lists.
            injector.inject(this)
            activityInjectors.add(injector.activityInjector)
            fragmentInjectors.add(injector.fragmentInjector)
            loadedModules.add(module)
        }
    }

    /**
     * Duplicates are decided by FeatureModule's equals and hashCode.
     */
    private val loadedModules: MutableSet<FeatureModule> = mutableSetOf()

    /**
     * A minimum fetch interval of zero lets every fetch reach the server instead of being served
     * from the cached result.
     */
    private fun setupRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
        firebaseRemoteConfig.setConfigSettings(configSettings)
        firebaseRemoteConfig.setDefaultsAsResource(R.xml.remote_config_default)
    }

    // Network logging and Stetho run only in a debuggable build.
    private val debuggable get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun onCreate() {
        super.onCreate()

        // Stop here when required splits are missing and the app has been disabled
        val splitManager = MissingSplitsManagerFactory.create(this)
        // When this returns early, injection never happens and the injector fields stay unset for
        // this process.
        if (splitManager.disableAppIfMissingRequiredSplits()) {
            return
        }

        // The DebugTree is planted in every build, not only debuggable ones.
        Timber.plant(Timber.DebugTree())

        FirebaseApp.initializeApp(this)
        setupRemoteConfig()

        if (debuggable) Stetho.initializeWithDefaults(this)

        // Without a handler, RxJava hands undeliverable errors to the thread's uncaught-exception
        // handler. With this handler they are only logged, under the app name tag.
        RxJavaPlugins.setErrorHandler { error -> Timber.tag(getString(R.string.app_name)).e(error) }

        appComponent.inject(this)
    }
}
