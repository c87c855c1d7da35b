/*
 * Empty Dagger module class that declares no provider methods itself.
 */
package com.brarenix.bella.favorite.dependency.module

import dagger.Module

@Module
class FavoriteListModule
