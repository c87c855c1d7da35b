/*
 * Dagger factory that returns a new CategoryViewHolderFactory on each get call.
 */
package com.brarenix.bella.category.view;

import dagger.internal.Factory;

public final class CategoryViewHolderFactory_Factory implements Factory {
  @Override
  public Object get() {
    return new CategoryViewHolderFactory();
  }
}
