/*
 * Splits a profile-update view model into an input side and an output side typed by T.
 */
package com.symemex.beautybell.module.profile.viewmodel

interface UpdateProfileViewModel<T> {

    val input: UpdateProfileViewModelInput
    val output: UpdateProfileViewModelOutput<T>
}
