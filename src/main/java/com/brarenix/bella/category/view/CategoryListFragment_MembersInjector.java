package com.brarenix.bella.category.view;

import dagger.MembersInjector;

/**
 * Implements MembersInjector for CategoryListFragment; it declares no members and injects nothing.
 */
public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  @Override
  public void injectMembers(CategoryListFragment instance) {}
}
