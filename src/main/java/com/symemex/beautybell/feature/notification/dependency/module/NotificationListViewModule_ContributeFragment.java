/*
 * Declares a fragment-scoped Dagger subcomponent that injects NotificationListFragment, with a
 * nested Factory whose create(fragment) returns that subcomponent as the AndroidInjector bound to
 * the given fragment instance.
 */
package com.symemex.beautybell.feature.notification.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.notification.view.NotificationListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class NotificationListViewModule_ContributeFragment {
  @FragmentScope
  @Subcomponent
  public interface NotificationListFragmentSubcomponent extends AndroidInjector<NotificationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationListFragment> {}
  }
}
