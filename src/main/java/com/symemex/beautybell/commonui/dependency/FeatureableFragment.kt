/*
 * Empty marker interface, with no members, for fragment types to implement.
 */
package com.symemex.beautybell.commonui.dependency

interface FeatureableFragment {
}
