package com.symemex.beautybell.feature.listing;

public final class BuildConfig {
}
