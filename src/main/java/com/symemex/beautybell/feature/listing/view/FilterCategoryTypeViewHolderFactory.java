/*
 * Makes a FilterCategoryTypeViewHolder for a parent ViewGroup; createViewHolder, the
 * ViewHolderFactory method, forwards to create, and the empty @Inject constructor lets the
 * injector create this factory without any dependencies.
 */
package com.symemex.beautybell.feature.listing.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link FilterCategoryTypeViewHolder} (AutoFactory output is not checked in). */
public final class FilterCategoryTypeViewHolderFactory implements ViewHolderFactory {
  @Inject
  public FilterCategoryTypeViewHolderFactory() {}

  public FilterCategoryTypeViewHolder create(ViewGroup parent) {
    // A null parent stops here with NullPointerException, before any view holder is made.
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new FilterCategoryTypeViewHolder(parent);
  }

  @Override
  public FilterCategoryTypeViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
