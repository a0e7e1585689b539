/*
 * Compile-time flags for the mqtt module: a release build with debugging off.
 */
package com.landavo.mqtt;

public final class MqttBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landavo.mqtt";
  public static final String BUILD_TYPE = "release";
}
