/*
 * An RxJava Consumer that receives Result values of any type parameter.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.data.Result

import io.reactivex.functions.Consumer

private class ResultConsumer : Consumer<Result<*>> {
    override fun accept(result: Result<*>) {
        TODO()
    }
}
