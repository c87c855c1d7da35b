/*
 * Dagger factory that builds a cart-reading view model on each get call. It takes the injected
 * cart cache, wraps it in a ListCacheService, gives that service to a UseCaseGetCartImpl, and
 * wraps the use case in a new ViewModelImpl.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl;
import com.symemex.beautybell.data.ListCacheService;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.Cart;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.cart.domain.UseCaseGetCartImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeauticianServiceModule_ProvideGetCartViewModel$feature_profile_customerReleaseFactory implements Factory {
  public final BeauticianServiceModule module;

  public final Provider<Cache<ListRequest, Cart>> cacheProvider;

  public BeauticianServiceModule_ProvideGetCartViewModel$feature_profile_customerReleaseFactory(
      BeauticianServiceModule module,
      Provider<Cache<ListRequest, Cart>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    // The cache is the only input; no cloud service is built, so this chain reads the cart only
    // through the cache service.
    Cache cache = cacheProvider.get();
    ListCacheService cacheService = new ListCacheService<>(cache);
    UseCaseGetCartImpl useCase = new UseCaseGetCartImpl<>(cacheService);
    // The raw Factory type makes get return Object, so callers cast the view model.
    return new ViewModelImpl<>(false, useCase);
  }
}
