/*
 * Injection hook for CategoryTabActivity; its injectMembers sets no fields and leaves the instance
 * unchanged.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class CategoryTabActivity_MembersInjector implements MembersInjector<CategoryTabActivity> {
  @Override
  public void injectMembers(CategoryTabActivity instance) {
  }
}
