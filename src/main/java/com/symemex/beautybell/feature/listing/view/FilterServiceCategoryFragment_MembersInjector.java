/*
 * Injection hook for FilterServiceCategoryFragment; its injectMembers sets no fields and leaves
 * the instance as it was.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class FilterServiceCategoryFragment_MembersInjector implements MembersInjector<FilterServiceCategoryFragment> {
  @Override
  public void injectMembers(FilterServiceCategoryFragment instance) {
  }
}
