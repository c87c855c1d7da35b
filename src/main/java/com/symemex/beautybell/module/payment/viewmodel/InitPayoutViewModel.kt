/*
 * Generic interface with no members, implemented by InitPayoutViewModelImpl with its type
 * parameter.
 */
package com.symemex.beautybell.module.payment.viewmodel

interface InitPayoutViewModel<T>
