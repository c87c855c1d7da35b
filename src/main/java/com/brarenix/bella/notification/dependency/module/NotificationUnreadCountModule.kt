/*
 * Empty Dagger module; its matching factory builds the unread-count view model.
 */
package com.brarenix.bella.notification.dependency.module

import dagger.Module

@Module
class NotificationUnreadCountModule
