package com.symemex.beautybell.feature.showimage.dependency.component;

import javax.inject.Provider;

/**
 * Supplies a new factory for the show image activity subcomponent of the given component.
 */
public class ShowImageActivitySubcomponentFactoryProvider implements Provider {

  public final DaggerShowImageComponent component;

  public ShowImageActivitySubcomponentFactoryProvider(DaggerShowImageComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new, stateless factory bound to this component.
    return component.new ShowImageActivitySubcomponentFactory();
  }

}
