/*
 * Declares an empty Dagger module class with no provider methods.
 */
package com.brarenix.bella.category.dependency.module

import dagger.Module

@Module
class CategoryHomeModule
