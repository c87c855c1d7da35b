package com.symemex.beautybell.feature.payment;

public final class BuildConfig {
}
