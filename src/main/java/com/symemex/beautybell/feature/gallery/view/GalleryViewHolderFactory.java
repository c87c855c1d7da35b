package com.symemex.beautybell.feature.gallery.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link GalleryViewHolder} (AutoFactory output is not checked in). */
public final class GalleryViewHolderFactory implements ViewHolderFactory {
  @Inject
  public GalleryViewHolderFactory() {}

  public GalleryViewHolder create(ViewGroup parent) {
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new GalleryViewHolder(parent);
  }

  @Override
  public GalleryViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
