package com.symemex.beautybell.feature.booking;

public final class R {
  public static final class string {
    public static final int hello_blank_fragment = 0x74010000;
  }
}
