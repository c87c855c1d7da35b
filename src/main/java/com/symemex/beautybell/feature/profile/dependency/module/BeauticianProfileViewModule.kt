/*
 * Abstract Dagger module class that ProfileComponent includes; it declares no members.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import dagger.Module

@Module
abstract class BeauticianProfileViewModule
