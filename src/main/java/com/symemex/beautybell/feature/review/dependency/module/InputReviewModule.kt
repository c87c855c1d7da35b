/*
 * Empty Dagger module class that the review view model factory takes and keeps as a field.
 */
package com.symemex.beautybell.feature.review.dependency.module

import dagger.Module

@Module
class
InputReviewModule
