/*
 * Declares an empty Dagger module class, which the list cache and view-model factories take as an
 * argument.
 */
package com.symemex.beautybell.feature.notification.dependency.module

import dagger.Module

@Module
class NotificationListModule
