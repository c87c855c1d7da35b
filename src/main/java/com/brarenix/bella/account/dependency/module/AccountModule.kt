/*
 * Empty Dagger module class; the view model factory receives an instance as its module field.
 */
package com.brarenix.bella.account.dependency.module

import dagger.Module

@Module
class AccountModule
