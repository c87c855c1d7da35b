/*
 * Empty Dagger module whose instance goes to the nearby view-model factory.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
class NearbyModule
