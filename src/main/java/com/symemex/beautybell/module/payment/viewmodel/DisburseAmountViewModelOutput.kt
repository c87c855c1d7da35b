/*
 * Declares no members; DisburseAmountViewModelImpl implements it and exposes itself through it as
 * output.
 */
package com.symemex.beautybell.module.payment.viewmodel

interface DisburseAmountViewModelOutput
