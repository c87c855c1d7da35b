/*
 * An empty Dagger module class with no bindings or members.
 */
package com.symemex.beautybell.feature.beautician.dependency.module

import dagger.Module

@Module
class SearchBeauticianModule
