/*
 * Makes an InfoLocationViewHolder for a parent ViewGroup; createViewHolder, the ViewHolderFactory
 * entry point, forwards to create, and the empty @Inject constructor lets the injector build this
 * factory.
 */
package com.symemex.beautybell.feature.listing.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link InfoLocationViewHolder} (AutoFactory output is not checked in). */
public final class InfoLocationViewHolderFactory implements ViewHolderFactory {
  @Inject
  public InfoLocationViewHolderFactory() {}

  public InfoLocationViewHolder create(ViewGroup parent) {
    // A null parent stops here with NullPointerException before any view holder is built.
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new InfoLocationViewHolder(parent);
  }

  @Override
  public InfoLocationViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
