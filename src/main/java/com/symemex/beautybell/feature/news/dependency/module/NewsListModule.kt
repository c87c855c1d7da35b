/*
 * Dagger module class with an empty body and no bindings.
 */
package com.symemex.beautybell.feature.news.dependency.module

import dagger.Module

@Module
class NewsListModule
