package com.symemex.beautybell.module.payment.viewmodel

/**
 * Member-less interface that InitPayoutViewModelImpl implements alongside its other view model
 * types.
 */
interface InitPayoutViewModelInput
