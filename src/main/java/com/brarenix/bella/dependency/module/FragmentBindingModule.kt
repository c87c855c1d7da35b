/*
 * Empty abstract Dagger module; its body declares no bindings.
 */
package com.brarenix.bella.dependency.module

import dagger.Module

@Module
abstract class FragmentBindingModule {

}
