/*
 * Provider whose get() builds a new BeauticianProfileActivitySubcomponentFactory tied to the
 * stored component on each call, with no caching between calls.
 */
package com.symemex.beautybell.feature.profile.dependency.component;

import javax.inject.Provider;

public class DaggerProfileComponent$2 implements Provider {
  public final DaggerProfileComponent component;

  public DaggerProfileComponent$2(DaggerProfileComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new BeauticianProfileActivitySubcomponentFactory(null);
  }
}
