package com.symemex.beautybell.feature.forgotpassword;

public final class BuildConfig {
}
