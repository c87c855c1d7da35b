/*
 * A Dagger Factory whose get builds a new BeauticianReviewListViewHolderFactory on every call,
 * with no caching.
 */
package com.symemex.beautybell.feature.profile.view;

import dagger.internal.Factory;

public final class BeauticianReviewListViewHolderFactory_Factory implements Factory {
  public BeauticianReviewListViewHolderFactory_Factory() {}

  @Override
  public Object get() {
    return new BeauticianReviewListViewHolderFactory();
  }
}
