package com.landavo.chart;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landavo.chart";
  public static final String BUILD_TYPE = "release";
}
