/*
 * Entry points a view uses to push profile form values and trigger a submit; the implementation
 * treats null arguments as empty.
 */
package com.symemex.beautybell.module.profile.viewmodel

interface UpdateProfileViewModelInput {
    fun setFullName(name: String?, minLength: Int, maxLength: Int)
    fun setPhone(phone: String?)
    fun setInstagram(instagram: String?)
    fun setAbout(about: String?, minLength: Int, maxLength: Int, isArtisan: Boolean)
    fun submit()

    fun setGender(gender: String?)

    fun setDob(dob: String?)
}
