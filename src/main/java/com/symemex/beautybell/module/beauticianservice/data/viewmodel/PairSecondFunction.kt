/*
 * An RxJava Function from a (String, Int) pair to a value of any type.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import io.reactivex.functions.Function

private class PairSecondFunction : Function<Pair<String, Int>, Any> {
    override fun apply(pair: Pair<String, Int>): Any {
        pair.second
        TODO()
    }
}
