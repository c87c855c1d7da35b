/*
 * Creates GridLoadingViewHolder rows through the ViewHolderFactory interface; createViewHolder
 * delegates to create, which rejects a null parent.
 */
package com.symemex.beautybell.commonui.view.viewholder;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link GridLoadingViewHolder} (AutoFactory output is not checked in). */
public final class GridLoadingViewHolderFactory implements ViewHolderFactory {
  @Inject
  public GridLoadingViewHolderFactory() {}

  public GridLoadingViewHolder create(ViewGroup parent) {
    // Fails at once with a message naming the first argument, instead of passing null on to the
    // holder.
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new GridLoadingViewHolder(parent);
  }

  @Override
  public GridLoadingViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
