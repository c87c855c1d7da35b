/*
 * Marker model whose instances all equal one another and share a single hash code.
 */
package com.symemex.beautybell.commonui.view.model

class Loading {

    override fun equals(other: Any?): Boolean = this === other || other is Loading

    override fun hashCode(): Int = 0

    override fun toString(): String = "Loading(start=false, animated=false)"
}
