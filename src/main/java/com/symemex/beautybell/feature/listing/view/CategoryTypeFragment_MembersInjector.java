/*
 * Injection hook for CategoryTypeFragment; its injectMembers sets no fields and leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class CategoryTypeFragment_MembersInjector implements MembersInjector<CategoryTypeFragment> {
  @Override
  public void injectMembers(CategoryTypeFragment instance) {
  }
}
