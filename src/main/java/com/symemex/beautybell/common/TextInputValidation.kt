/*
 * Enumerates named validation failure kinds for text input, such as email, price, phone, password,
 * length and quantity checks.
 */
package com.symemex.beautybell.common

enum class TextInputValidation {
    INVALID_EMAIL,
    INVALID_PRICE,
    INVALID_PHONE,
    INVALID_PASSWORD,
    INVALID_NEW_PASSWORD,
    INVALID_CONFIRMATION,
    INVALID_LENGTH,
    INVALID,
    INVALID_CHARACTERS,
    INVALID_MINIMUM_NUMBER,
    INVALID_QTY,
    INVALID_NOTE_LENGTH,
    INVALID_REGISTER,
    INVALID_DETAIL_LENGTH,
    INVALID_AMOUNT

}
