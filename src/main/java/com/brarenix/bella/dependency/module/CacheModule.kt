/*
 * Module carrying a cache name and version; it declares no @Provides methods.
 */
package com.brarenix.bella.dependency.module

import dagger.Module

@Module
class CacheModule(val cacheName: String, val cacheVersion: Int)
