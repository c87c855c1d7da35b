/*
 * Dagger factory whose get method ends every call by throwing a NullPointerException.
 */
package com.brarenix.bella.dependency.module;

import dagger.internal.Factory;

public final class NetworkModule_ProvideNetworkConfig$beautybell_customerReleaseFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
