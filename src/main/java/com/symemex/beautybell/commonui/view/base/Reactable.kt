/*
 * Contract for screens that set up their reactive subscriptions in bindReactions.
 */
package com.symemex.beautybell.commonui.view.base

interface Reactable {
    fun bindReactions()
}
