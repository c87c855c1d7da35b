/*
 * Dagger module class whose body declares no bindings.
 */
package com.symemex.beautybell.feature.news.dependency.module

import dagger.Module

@Module
class NewsDetailModule
