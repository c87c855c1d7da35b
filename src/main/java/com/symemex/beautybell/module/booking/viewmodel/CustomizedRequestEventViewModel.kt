/*
 * Bundles the event form's input calls and output streams under one type.
 */
package com.symemex.beautybell.module.booking.viewmodel

interface CustomizedRequestEventViewModel {

    val input: CustomizedRequestEventViewModelInput
    val output: CustomizedRequestEventViewModelOutput

}
