/*
 * Holds the temporary object name of an identity card that was uploaded before registration.
 */
package com.symemex.beautybell.registration.data.model

data class PreUploadIdentityCard(val temporaryObjectName: String?)
