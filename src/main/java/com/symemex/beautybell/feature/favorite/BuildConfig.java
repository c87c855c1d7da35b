package com.symemex.beautybell.feature.favorite;

public final class BuildConfig {
}
