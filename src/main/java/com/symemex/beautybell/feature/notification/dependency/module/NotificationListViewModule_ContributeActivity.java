/*
 * Declares an activity-scoped Dagger subcomponent that injects NotificationListActivity, with a
 * nested Factory whose create(activity) returns that subcomponent as an AndroidInjector for the
 * given activity instance.
 */
package com.symemex.beautybell.feature.notification.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.notification.view.NotificationListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class NotificationListViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface NotificationListActivitySubcomponent extends AndroidInjector<NotificationListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationListActivity> {}
  }
}
