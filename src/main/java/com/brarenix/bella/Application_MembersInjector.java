/*
 * Member injector for Application whose injectMembers leaves the instance unchanged.
 */
package com.brarenix.bella;

import dagger.MembersInjector;

public final class Application_MembersInjector implements MembersInjector<Application> {
  @Override
  public void injectMembers(Application instance) {
  }
}
