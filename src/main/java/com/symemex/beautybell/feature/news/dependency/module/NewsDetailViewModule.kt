/*
 * Abstract Dagger module whose body declares no bindings.
 */
package com.symemex.beautybell.feature.news.dependency.module

import dagger.Module

@Module
abstract class NewsDetailViewModule
