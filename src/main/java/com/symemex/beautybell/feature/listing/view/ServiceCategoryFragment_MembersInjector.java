/*
 * Injection hook for ServiceCategoryFragment; its injectMembers sets no fields and leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class ServiceCategoryFragment_MembersInjector implements MembersInjector<ServiceCategoryFragment> {
  @Override
  public void injectMembers(ServiceCategoryFragment instance) {
  }
}
