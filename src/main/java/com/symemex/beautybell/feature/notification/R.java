package com.symemex.beautybell.feature.notification;

public final class R {
    public static final class string {
        public static final int hello_blank_fragment = 0x71010000;
    }
}
