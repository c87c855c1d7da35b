package com.symemex.beautybell.feature.showimage;

public final class BuildConfig {
}
