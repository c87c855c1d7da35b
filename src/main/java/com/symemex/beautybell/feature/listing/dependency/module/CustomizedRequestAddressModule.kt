/*
 * Empty Dagger module handed to the customized-request address cache factory and view-model
 * factory.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
class CustomizedRequestAddressModule
