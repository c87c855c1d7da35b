/*
 * Empty Dagger module whose instance both the request-list cache factory and the view-model
 * factory take.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
class CustomRequestListModule
