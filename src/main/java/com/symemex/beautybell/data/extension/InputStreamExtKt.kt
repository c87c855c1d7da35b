/*
 * Reads the whole stream into one string (UTF-8 by default) and closes it when done.
 */
package com.symemex.beautybell.data.extension

import java.io.InputStream

fun InputStream.getText() : String{
   return this.bufferedReader().use { it.readText() }
}
