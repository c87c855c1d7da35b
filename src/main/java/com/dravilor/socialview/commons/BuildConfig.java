package com.dravilor.socialview.commons;

public final class BuildConfig {
}
