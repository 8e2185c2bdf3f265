package com.telmeno.core;

public final class BuildInfo {
  public static final String libraryPackageName = "com.telmeno.core";
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final int versionCode = 24013;
  public static final String versionName = "2.40.1.3";
}
