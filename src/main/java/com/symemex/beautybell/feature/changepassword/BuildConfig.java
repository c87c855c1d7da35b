package com.symemex.beautybell.feature.changepassword;

public final class BuildConfig {
}
