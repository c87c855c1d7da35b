/*
 * Dagger module class that declares no bindings of its own.
 */
package com.brarenix.bella.dependency.module

import dagger.Module

@Module
class PreferenceModule
