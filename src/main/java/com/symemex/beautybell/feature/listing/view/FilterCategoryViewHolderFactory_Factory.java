/*
 * Hands dependency injection a new FilterCategoryViewHolderFactory, built with no arguments, on
 * each get.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.internal.Factory;

public final class FilterCategoryViewHolderFactory_Factory implements Factory {
  @Override
  public Object get() {
    return new FilterCategoryViewHolderFactory();
  }
}
