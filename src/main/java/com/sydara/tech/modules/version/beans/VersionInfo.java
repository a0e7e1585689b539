package com.sydara.tech.modules.version.beans;

public class VersionInfo {
}
