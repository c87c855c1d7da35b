package com.symemex.beautybell.feature.booking;

public final class BuildConfig {
}
