/*
 * Empty Dagger module class shared by the three booking and cart factories.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import dagger.Module

@Module
class BeauticianServiceModule
