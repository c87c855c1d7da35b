package com.brarenix.bella.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector

/**
 * Gives the application, activities and fragments their Dagger injectors; either injector may be
 * null.
 */
interface ModuleInjector {
  fun inject(app: com.brarenix.bella.Application)

  fun activityInjector(): DispatchingAndroidInjector<Activity>?

  fun fragmentInjector(): DispatchingAndroidInjector<Fragment>?
}
