/*
 * Function object returning its input with the first character capitalized.
 */
package com.symemex.beautybell.commonui.extension

object CapitalizeWords : (String) -> String{
    override fun invoke(word: String): String = word.capitalize()
}
