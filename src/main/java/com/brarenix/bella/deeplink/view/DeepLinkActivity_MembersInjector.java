package com.brarenix.bella.deeplink.view;

import dagger.MembersInjector;

/**
 * Implements MembersInjector for DeepLinkActivity but declares no members or methods of its own.
 */
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {}
