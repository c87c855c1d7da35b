package com.brarenix.bella;

public final class BuildConfig {
}
