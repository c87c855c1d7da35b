/*
 * Makes a FilterCategoryViewHolder for a parent ViewGroup; the ViewHolderFactory method
 * createViewHolder forwards to create, and the empty @Inject constructor lets the injector build
 * this factory with no dependencies.
 */
package com.symemex.beautybell.feature.listing.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link FilterCategoryViewHolder} (AutoFactory output is not checked in). */
public final class FilterCategoryViewHolderFactory implements ViewHolderFactory {
  @Inject
  public FilterCategoryViewHolderFactory() {}

  public FilterCategoryViewHolder create(ViewGroup parent) {
    // A null parent throws NullPointerException here instead of reaching the view holder.
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new FilterCategoryViewHolder(parent);
  }

  @Override
  public FilterCategoryViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
