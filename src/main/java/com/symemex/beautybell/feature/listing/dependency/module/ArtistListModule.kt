/*
 * Empty Dagger module whose instance goes to the top-beautician view-model factory.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
class ArtistListModule
