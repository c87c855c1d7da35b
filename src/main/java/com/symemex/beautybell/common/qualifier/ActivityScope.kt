/*
 * Defines a javax.inject scope annotation named ActivityScope, retained at runtime.
 */
package com.symemex.beautybell.common.qualifier

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
