/*
 * Declares an empty Dagger module class with no provider methods.
 */
package com.brarenix.bella.custom.dependency

import dagger.Module

@Module
class CustomizedRequestDetailModule
