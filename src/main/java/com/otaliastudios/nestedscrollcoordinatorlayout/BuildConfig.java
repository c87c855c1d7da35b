package com.otaliastudios.nestedscrollcoordinatorlayout;

public final class BuildConfig {
}
