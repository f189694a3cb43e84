package com.dorrovik.ritmo;

public final class  BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.exampleco.naqare";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ritmoMainProd";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.1.0";
  public static final String campaignName = "test";
  public static final boolean ENABLE_PAYMENT = true;
}
