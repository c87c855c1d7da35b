/*
 * Dagger factory that returns a new CategoryViewHolderFactory on every get call; it keeps the
 * module passed in but never reads it.
 */
package com.brarenix.bella.category.dependency.module;

import com.brarenix.bella.category.view.CategoryViewHolderFactory;

import dagger.internal.Factory;

public final class CategoryHomeModule_ProvideViewHolder$beautybell_customerReleaseFactory implements Factory {
  public final CategoryHomeModule module;

  public CategoryHomeModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      CategoryHomeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CategoryViewHolderFactory();
  }
}
