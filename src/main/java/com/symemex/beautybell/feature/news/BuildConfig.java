package com.symemex.beautybell.feature.news;

public final class BuildConfig {
}
