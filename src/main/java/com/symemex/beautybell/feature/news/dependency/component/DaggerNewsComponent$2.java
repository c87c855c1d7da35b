/*
 * Provider whose every get returns a new NewsListFragmentSubcomponentFactory bound to the
 * DaggerNewsComponent given at construction; nothing is cached.
 */
package com.symemex.beautybell.feature.news.dependency.component;

import javax.inject.Provider;

public class DaggerNewsComponent$2 implements Provider {
  public final DaggerNewsComponent component;

  public DaggerNewsComponent$2(DaggerNewsComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new NewsListFragmentSubcomponentFactory(null);
  }
}
