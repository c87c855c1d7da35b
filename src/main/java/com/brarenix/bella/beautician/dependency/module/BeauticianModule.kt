/*
 * Declares an empty Dagger module class with no provider methods of its own.
 */
package com.brarenix.bella.beautician.dependency.module

import dagger.Module

@Module
class BeauticianModule
