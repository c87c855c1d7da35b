/*
 * Factory<String> whose get() takes the Application from its provider and returns the module's
 * path string for it.
 */
package com.brarenix.bella.dependency.module

import com.brarenix.bella.Application
import dagger.internal.Factory
import javax.inject.Provider

internal class `AppModule_Path$beautybell_customerReleaseFactory`(
  private val module: AppModule,
  private val applicationProvider: Provider<Application>
) :
  Factory<String> {
  override fun get() =
    module.path(
      applicationProvider.get()
    )
}
