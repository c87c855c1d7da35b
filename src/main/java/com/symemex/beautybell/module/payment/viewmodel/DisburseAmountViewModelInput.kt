/*
 * Declares no members; DisburseAmountViewModelImpl implements it and exposes itself through it as
 * input.
 */
package com.symemex.beautybell.module.payment.viewmodel

interface DisburseAmountViewModelInput
