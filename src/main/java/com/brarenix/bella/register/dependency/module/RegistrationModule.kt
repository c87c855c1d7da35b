/*
 * Empty Dagger module; its matching factory builds the registration view model.
 */
package com.brarenix.bella.register.dependency.module

import dagger.Module

@Module
class RegistrationModule
