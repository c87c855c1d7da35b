/*
 * Declares an empty Dagger module class, which the update-status view-model factory takes as an
 * argument.
 */
package com.symemex.beautybell.feature.notification.dependency.module

import dagger.Module

@Module
class UpdateNotificationStatusModule
