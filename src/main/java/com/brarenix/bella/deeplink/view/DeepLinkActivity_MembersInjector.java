package com.brarenix.bella.deeplink.view;

import dagger.MembersInjector;

/**
 * Implements MembersInjector for DeepLinkActivity; it declares no members and injects nothing.
 */
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  @Override
  public void injectMembers(DeepLinkActivity instance) {}
}
