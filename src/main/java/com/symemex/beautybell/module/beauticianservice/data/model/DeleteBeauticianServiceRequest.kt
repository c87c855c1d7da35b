/*
 * Request body naming a service by id, with a status that defaults to "inactive".
 */
package com.symemex.beautybell.module.beauticianservice.data.model

data class DeleteBeauticianServiceRequest(val id: Int, val status: String? = "inactive")
