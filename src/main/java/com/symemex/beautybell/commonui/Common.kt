/*
 * Groups the nested classes Ui, Intent and ViewHolderType, each with an empty companion.
 */
package com.symemex.beautybell.commonui

class Common {
    class Ui {
        companion object {

        }
    }

    class Intent {
        companion object {

        }
    }
    class ViewHolderType {
        companion object {
        }
    }
}
