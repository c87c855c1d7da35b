package com.symemex.beautybell.feature.payment;

public final class R {
  public static final class string {
    public static final int app_name = 0x6f010000;
  }
}
