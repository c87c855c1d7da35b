package com.symemex.beautybell.commonui.view.viewholder;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link LoadingViewHolder} (AutoFactory output is not checked in). */
public final class LoadingViewHolderFactory implements ViewHolderFactory {
  @Inject
  public LoadingViewHolderFactory() {}

  public LoadingViewHolder create(ViewGroup parent) {
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new LoadingViewHolder(parent);
  }

  @Override
  public LoadingViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
