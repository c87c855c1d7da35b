package com.symemex.beautybell.feature.review.dependency.component;

import javax.inject.Provider;

/**
 * Supplies a new factory for the input review activity subcomponent of the given component.
 */
public class InputReviewActivitySubcomponentFactoryProvider implements Provider {

  public final DaggerReviewComponent component;

  public InputReviewActivitySubcomponentFactoryProvider(DaggerReviewComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new, stateless factory bound to this component. It reaches the
    // component's providers through the enclosing instance.
    return component.new InputReviewActivitySubcomponentFactory();
  }

}
