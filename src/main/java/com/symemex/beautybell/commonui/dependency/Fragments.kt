/*
 * Groups GalleryListFragment, a nested class tagged with the FeatureableFragment marker.
 */
package com.symemex.beautybell.commonui.dependency

object Fragments{

    class GalleryListFragment : FeatureableFragment
}
