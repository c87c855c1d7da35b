/*
 * Declares an abstract Dagger module with no bindings of its own.
 */
package com.symemex.beautybell.feature.notification.dependency.module

import dagger.Module

@Module
abstract class NotificationListViewModule
