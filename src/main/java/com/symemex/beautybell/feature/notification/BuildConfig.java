package com.symemex.beautybell.feature.notification;

public final class BuildConfig {
}
