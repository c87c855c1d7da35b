package com.dravilor.socialview;

public final class BuildConfig {
}
