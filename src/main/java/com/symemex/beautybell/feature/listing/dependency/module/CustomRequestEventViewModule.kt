/*
 * Declares CustomRequestEventViewModule as an abstract Dagger module without members.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
abstract class CustomRequestEventViewModule
