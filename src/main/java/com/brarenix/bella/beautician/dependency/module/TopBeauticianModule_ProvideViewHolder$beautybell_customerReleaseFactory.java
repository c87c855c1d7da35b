/*
 * Supplies the view-holder factory for top beautician items: every get call returns a new
 * TopBeauticianViewHolderFactory built with no arguments, so no dependency has to be resolved
 * first and callers never share one instance.
 */
package com.brarenix.bella.beautician.dependency.module;

import com.brarenix.bella.beautician.view.viewholder.TopBeauticianViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

public final class TopBeauticianModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<ViewHolderFactory> {
  public final TopBeauticianModule module;

  public TopBeauticianModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      TopBeauticianModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderFactory get() {
    return new TopBeauticianViewHolderFactory();
  }
}
