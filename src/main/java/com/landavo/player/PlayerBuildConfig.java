/*
 * Compile-time flags for the player module: a release build with debugging off.
 */
package com.landavo.player;

public final class PlayerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landavo.player";
  public static final String BUILD_TYPE = "release";
}
