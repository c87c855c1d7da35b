/*
 * Declares CachesKt, an empty class with no members or behavior.
 */
package com.squareup.picasso

class CachesKt
