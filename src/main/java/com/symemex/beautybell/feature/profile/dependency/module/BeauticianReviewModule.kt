/*
 * Empty Dagger module class whose instance the review view model factory receives.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import dagger.Module

@Module
class BeauticianReviewModule
