package com.symemex.beautybell.feature.gallery;

public final class BuildConfig {
}
