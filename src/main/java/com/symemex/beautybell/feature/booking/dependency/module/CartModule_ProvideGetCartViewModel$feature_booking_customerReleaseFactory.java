/*
 * Builds the cart view model in layers. The Cache of carts keyed by ListRequest, taken from the
 * provider, is wrapped in a ListCacheService. That service backs a UseCaseGetCartImpl, and the use
 * case feeds a new ViewModelImpl.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl;
import com.symemex.beautybell.data.ListCacheService;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.Cart;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.cart.domain.UseCaseGetCartImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartModule_ProvideGetCartViewModel$feature_booking_customerReleaseFactory implements Factory {
  public final CartModule module;

  public final Provider<Cache<ListRequest, Cart>> cacheProvider;

  public CartModule_ProvideGetCartViewModel$feature_booking_customerReleaseFactory(
      CartModule module, Provider<Cache<ListRequest, Cart>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    // The cache is fetched on every get(), so each view model built here sees whichever Cache
    // instance the graph supplies at that moment.
    Cache<ListRequest, Cart> cache = cacheProvider.get();
    ListCacheService service = new ListCacheService<>(cache);
    UseCaseGetCartImpl useCase = new UseCaseGetCartImpl<>(service);
    return new ViewModelImpl<>(false, useCase);
  }
}
