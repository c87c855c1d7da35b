package com.symemex.beautybell.registration.viewmodel

import io.reactivex.functions.Function5

class BeauticianCombineLatest2<T1, T2, T3, T4, T5, R> : Function5<T1, T2, T3, T4, T5, R>
{
    /**
     * Arguments must all be Strings, in the order name, email, password, phone, instagram, or a
     * ClassCastException is thrown.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R
    {
        val name = t1 as String
        val email = t2 as String
        val password = t3 as String
        val phone = t4 as String
        val instagram = t5 as String

        //The emptiness check has no effect; the request is never built
        if(instagram.isEmpty()) { }

        throw NullPointerException()
    }
}
