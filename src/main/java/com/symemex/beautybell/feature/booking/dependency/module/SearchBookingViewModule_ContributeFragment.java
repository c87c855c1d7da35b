/*
 * Declares a Dagger Android subcomponent that injects SearchBookingFragment, bound to fragment
 * lifetime by @FragmentScope. Its nested Factory is the AndroidInjector.Factory that Dagger calls
 * to build it for a given fragment.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.booking.view.SearchBookingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class SearchBookingViewModule_ContributeFragment {
  @FragmentScope
  @Subcomponent
  public interface SearchBookingFragmentSubcomponent extends AndroidInjector<SearchBookingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchBookingFragment> {
    }
  }
}
