/*
 * Builds BeauticianReviewListViewHolder rows for a list. An injector can create the factory
 * through its @Inject constructor, and the list calls createViewHolder, which goes through create.
 */
package com.symemex.beautybell.feature.profile.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** Written as AutoFactory generates it for {@link BeauticianReviewListViewHolder} (AutoFactory output is not checked in). */
public final class BeauticianReviewListViewHolderFactory implements ViewHolderFactory {
  @Inject
  public BeauticianReviewListViewHolderFactory() {}

  public BeauticianReviewListViewHolder create(ViewGroup parent) {
    // A null parent fails here, before the holder's constructor runs.
    if (parent == null) throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return new BeauticianReviewListViewHolder(parent);
  }

  @Override
  public BeauticianReviewListViewHolder createViewHolder(ViewGroup parent) {
    // Sends the interface call through create, so both entry points share the null check.
    return create(parent);
  }
}
