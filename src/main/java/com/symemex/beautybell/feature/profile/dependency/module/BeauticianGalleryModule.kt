/*
 * Empty Dagger module class passed to both gallery factories.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import dagger.Module

@Module
class BeauticianGalleryModule
