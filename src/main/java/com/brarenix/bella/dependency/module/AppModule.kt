/*
 * Supplies the unqualified String binding as the R.string.path resource, read through the
 * Application.
 */
package com.brarenix.bella.dependency.module

import com.brarenix.bella.Application
import com.brarenix.bella.R
import dagger.Module
import dagger.Provides

@Module
class AppModule {

  @Provides
  internal fun path(application: Application): String =
    application.getString(R.string.path)
}
