/*
 * Navigation callback that DeepLinkRouting holds and DeepLinkActivity implements.
 */
package com.brarenix.bella.deeplink.view

interface DeepLinkView {
  fun openMain()
}
