/*
 * Builds the gallery list view model by chaining objects created fresh on each get call. The
 * contract, the endpoint and the app type's value, plus a mapper holding the locale, form a cloud
 * service. The cache feeds a cache service. Both services and that same cache then form a list use
 * case, which the view model wraps.
 */
package com.symemex.beautybell.feature.gallery.dependency.module;

import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl;
import com.symemex.beautybell.data.ListCacheService;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.domain.ListUseCaseImpl;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.gallery.data.GalleryCloudService;
import com.symemex.beautybell.module.gallery.data.GalleryMapper;
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract;
import com.symemex.beautybell.module.gallery.data.model.Gallery;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class GalleryModule_ProvideListViewModel$feature_gallery_customerReleaseFactory implements Factory {
  public final GalleryModule module;

  public final Provider<GalleryContract> contractProvider;

  public final Provider<String> endpointProvider;

  public final Provider<AppType> appTypeProvider;

  public final Provider<Cache<ListRequest, Gallery>> cacheProvider;

  public final Provider<Locale> localeProvider;

  public GalleryModule_ProvideListViewModel$feature_gallery_customerReleaseFactory(
      GalleryModule module, Provider<GalleryContract> contractProvider,
      Provider<String> endpointProvider, Provider<AppType> appTypeProvider,
      Provider<Cache<ListRequest, Gallery>> cacheProvider, Provider<Locale> localeProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.endpointProvider = endpointProvider;
    this.appTypeProvider = appTypeProvider;
    this.cacheProvider = cacheProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public Object get() {
    GalleryContract contract = contractProvider.get();
    String endpoint = endpointProvider.get();
    AppType appType = appTypeProvider.get();
    Cache cache = cacheProvider.get();
    Locale locale = localeProvider.get();
    // The injected Locale reaches the rest of the chain only through this mapper.
    GalleryMapper mapper = new GalleryMapper(locale);
    // Only appType.getValue() is passed on, so a null AppType from its provider fails here with a
    // NullPointerException before any service exists.
    GalleryCloudService cloudService = new GalleryCloudService<>(endpoint, appType.getValue(), contract, mapper);
    ListCacheService cacheService = new ListCacheService<>(cache);
    // One cache instance goes both to the cache service and straight to the use case, so the two
    // hold the same store.
    ListUseCaseImpl useCase = new ListUseCaseImpl<>(cloudService, cacheService, cache, false);
    return new ListViewModelImpl<>(useCase, false);
  }
}
