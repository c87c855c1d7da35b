package com.symemex.beautybell.feature.changepassword;

public final class R {
    public static final class string {
        public static final int app_name = 0x79010000;
    }
}
