/*
 * Two app roles, each paired with its lowercase string value.
 */
package com.symemex.beautybell.data.model

enum class AppType (val value: String){
    CUSTOMER("customer"),
    ARTISAN("artisan")
}
