/*
 * Dagger factory that assembles the whole gallery list stack on each get call. A GridMapper-free
 * path does not exist here: a locale-aware GalleryMapper goes into an ArtisanGalleryCloudService
 * together with the base URL and GalleryContract, the injected cache is wrapped in a
 * ListCacheService, and both services feed a ListUseCaseImpl that a new ListViewModelImpl drives.
 * Nothing is cached between calls, so each get builds a separate chain.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl;
import com.symemex.beautybell.data.ListCacheService;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.domain.ListUseCaseImpl;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.gallery.data.ArtisanGalleryCloudService;
import com.symemex.beautybell.module.gallery.data.GalleryMapper;
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract;
import com.symemex.beautybell.module.gallery.data.model.Gallery;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class BeauticianGalleryModule_ProvideListViewModel$feature_profile_customerReleaseFactory implements Factory {
  public final BeauticianGalleryModule module;

  public final Provider<String> baseUrlProvider;

  public final Provider<GalleryContract> contractProvider;

  public final Provider<Cache<ListRequest, Gallery>> cacheProvider;

  public final Provider<Locale> localeProvider;

  public BeauticianGalleryModule_ProvideListViewModel$feature_profile_customerReleaseFactory(
      BeauticianGalleryModule module, Provider<String> baseUrlProvider,
      Provider<GalleryContract> contractProvider,
      Provider<Cache<ListRequest, Gallery>> cacheProvider,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.contractProvider = contractProvider;
    this.cacheProvider = cacheProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public Object get() {
    // The four providers are each read exactly once per call, in the order base URL, contract,
    // cache, locale.
    String baseUrl = baseUrlProvider.get();
    GalleryContract contract = contractProvider.get();
    Cache cache = cacheProvider.get();
    Locale locale = localeProvider.get();
    GalleryMapper mapper = new GalleryMapper(locale);
    ArtisanGalleryCloudService cloudService = new ArtisanGalleryCloudService<>(baseUrl, contract, mapper);
    ListCacheService cacheService = new ListCacheService<>(cache);
    // The same cache object reaches the use case twice, directly and inside cacheService, so both
    // work on one shared store of entries.
    ListUseCaseImpl useCase = new ListUseCaseImpl<>(cloudService, cacheService, cache, false);
    // The raw Factory type makes get return Object, so callers must cast the view model.
    return new ListViewModelImpl<>(useCase, false);
  }
}
