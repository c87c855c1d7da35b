/*
 * Dagger module declaring a fragment-scoped subcomponent that injects BookingListFragment, with a
 * nested Subcomponent.Factory that dagger.android calls with each fragment instance to create that
 * subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.brarenix.bella.booking.view.BookingListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentBindingModule_BindBookingListFragment$beautybell_customerRelease {
  @Subcomponent
  @FragmentScope
  public interface BookingListFragmentSubcomponent extends AndroidInjector<BookingListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingListFragment> {}
  }
}
