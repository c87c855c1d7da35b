/*
 * Empty Dagger module; it contributes no bindings to a component.
 */
package com.brarenix.bella.dependency.module

import dagger.Module

@Module
abstract class ActivityBindingModule
