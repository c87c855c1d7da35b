/*
 * Empty abstract Dagger module that declares no bindings.
 */
package com.brarenix.bella.dependency.module

import dagger.Module

@Module
abstract class ServiceBindingModule
