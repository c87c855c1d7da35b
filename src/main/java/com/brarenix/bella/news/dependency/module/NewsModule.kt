/*
 * Declares a Dagger module with an empty body and no provider methods.
 */
package com.brarenix.bella.news.dependency.module

import dagger.Module

@Module
class NewsModule() {

}
