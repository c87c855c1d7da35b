package com.brarenix.bella.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector

/**
 * Gives the application, activities and fragments their Dagger injectors.
 */
interface ModuleInjector {
  fun inject(app: com.brarenix.bella.Application)

  val activityInjector: DispatchingAndroidInjector<Activity>

  val fragmentInjector: DispatchingAndroidInjector<Fragment>
}
