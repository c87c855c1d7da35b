/*
 * Dagger module declaring a subcomponent that injects BeautyBellMessagingService, annotated with
 * ActivityScope, plus the nested Subcomponent.Factory that dagger.android uses to build it for
 * each service instance.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.brarenix.bella.notification.view.BeautyBellMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ServiceBindingModule_BindMessagingService$beautybell_customerRelease {
  @Subcomponent
  @ActivityScope
  public interface BeautyBellMessagingServiceSubcomponent extends AndroidInjector<BeautyBellMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BeautyBellMessagingService> {}
  }
}
