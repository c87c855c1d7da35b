/*
 * Makes a CustomRequestViewHolder for a parent ViewGroup; createViewHolder, required by
 * ViewHolderFactory, simply forwards to create, and the empty @Inject constructor lets the
 * injector supply this factory.
 */
package com.symemex.beautybell.feature.listing.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link CustomRequestViewHolder} (AutoFactory output is not checked in). */
public final class CustomRequestViewHolderFactory implements ViewHolderFactory {
  @Inject
  public CustomRequestViewHolderFactory() {}

  public CustomRequestViewHolder create(ViewGroup parent) {
    // A null parent fails here with NullPointerException before construction.
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new CustomRequestViewHolder(parent);
  }

  @Override
  public CustomRequestViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
