/*
 * Empty Dagger module; its matching factory builds the push-token view model.
 */
package com.brarenix.bella.notification.dependency.module

import dagger.Module

@Module
class PushTokenModule
