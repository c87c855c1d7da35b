/*
 * Creates the listing component from the application's component and uses it to fill the activity
 * and fragment injectors that ModuleInjector requires.
 */
package com.symemex.beautybell.feature.listing.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.listing.dependency.component.DaggerListingComponent
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class FeatureInjector: ModuleInjector {
    /**
     * Both are lateinit, so reading either before inject(app) runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun inject(app: Application) {
        // appComponent has to be set before build(), because the component depends on
        // AppComponent.
        val component = DaggerListingComponent.builder()
            .appComponent(app.appComponent)
            .build()
        // Fills both injectors from the component's injector factories
        component.inject(this)
    }
}
