/*
 * Creates a new TopBeauticianViewHolderFactory on every get call; building it needs no
 * dependencies at all.
 */
package com.brarenix.bella.beautician.view.viewholder;

import dagger.internal.Factory;

public final class TopBeauticianViewHolderFactory_Factory
    implements Factory<TopBeauticianViewHolderFactory> {
  @Override
  public TopBeauticianViewHolderFactory get() {
    return new TopBeauticianViewHolderFactory();
  }
}
