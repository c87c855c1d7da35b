/*
 * Supplies a LinearLayoutManager for the address list, built on the Context the injected provider
 * returns at each get call.
 */
package com.symemex.beautybell.feature.address.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListModule_ProvideLayoutManager$feature_address_customerReleaseFactory implements Factory {
  public final AddressListModule module;

  public final Provider<Context> contextProvider;

  public AddressListModule_ProvideLayoutManager$feature_address_customerReleaseFactory(
      AddressListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A new vertical manager per call, since RecyclerView rejects one already attached to another list.
   */
  @Override
  public Object get() {
    // 1 is LinearLayoutManager.VERTICAL and false turns reverseLayout off, so rows stack from the
    // top.
    return new LinearLayoutManager(contextProvider.get(), 1, false);
  }
}
