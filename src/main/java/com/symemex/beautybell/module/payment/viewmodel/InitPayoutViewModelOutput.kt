package com.symemex.beautybell.module.payment.viewmodel

/**
 * Member-less interface, covariant in T, implemented by InitPayoutViewModelImpl.
 */
interface InitPayoutViewModelOutput<out T>
