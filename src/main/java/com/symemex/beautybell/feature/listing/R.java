package com.symemex.beautybell.feature.listing;

public final class R {

  /** String resources in the module. */
  public static final class string {
    public static final int app_name = 1979777024;
  }
}
