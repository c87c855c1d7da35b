package com.symemex.beautybell.module.profile.viewmodel

/**
 * T is the profile type the output side emits.
 */
interface UpdateProfileViewModel<T> {

    fun getInput(): UpdateProfileViewModelInput
    fun getOutput(): UpdateProfileViewModelOutput<T>
}
