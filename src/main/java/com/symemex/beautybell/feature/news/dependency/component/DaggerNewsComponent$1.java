/*
 * Provider whose every get returns a new NewsListActivitySubcomponentFactory bound to the
 * DaggerNewsComponent given at construction; nothing is cached.
 */
package com.symemex.beautybell.feature.news.dependency.component;

import javax.inject.Provider;

public class DaggerNewsComponent$1 implements Provider {
  public final DaggerNewsComponent component;

  public DaggerNewsComponent$1(DaggerNewsComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new NewsListActivitySubcomponentFactory(null);
  }
}
