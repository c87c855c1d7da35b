package com.brarenix.bella.category.view;

import dagger.MembersInjector;

/**
 * Implements MembersInjector for CategoryListFragment but declares no members or methods of its
 * own.
 */
public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {}
