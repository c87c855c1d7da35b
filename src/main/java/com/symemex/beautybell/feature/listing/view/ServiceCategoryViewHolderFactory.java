/*
 * Creates ServiceCategoryViewHolder rows for a parent ViewGroup, either through create() directly
 * or through the ViewHolderFactory entry point, which just delegates to create().
 */
package com.symemex.beautybell.feature.listing.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link ServiceCategoryViewHolder} (AutoFactory output is not checked in). */
public final class ServiceCategoryViewHolderFactory implements ViewHolderFactory {
  @Inject
  public ServiceCategoryViewHolderFactory() {}

  public ServiceCategoryViewHolder create(ViewGroup parent) {
    // A null parent fails here with NullPointerException before any holder is built.
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new ServiceCategoryViewHolder(parent);
  }

  @Override
  public ServiceCategoryViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
