/*
 * An RxJava Consumer that receives pairs of a String and an Int.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import io.reactivex.functions.Consumer

private class ValidatedPairConsumer : Consumer<Pair<String, Int>> {
    override fun accept(pair: Pair<String, Int>) {
        TODO()
    }
}
