/*
 * Empty Dagger module class whose instance each BeauticianDetailModule factory receives.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import dagger.Module

@Module
class BeauticianDetailModule
