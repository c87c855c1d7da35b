/*
 * Injection hook for FilterCategoryTypeFragment; its injectMembers sets no fields and leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class FilterCategoryTypeFragment_MembersInjector implements MembersInjector<FilterCategoryTypeFragment> {
  @Override
  public void injectMembers(FilterCategoryTypeFragment instance) {
  }
}
