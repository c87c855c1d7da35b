package com.symemex.beautybell.feature.forgotpassword;

public final class R {
    public static final class string {
        public static final int app_name = 0x7d010000;
    }
}
