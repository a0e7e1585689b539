package com.sydara.tech.modules.version.beans;

/**
 * What app/general/versionUpdate answers: the newest version, the lowest version still allowed,
 * the package's download URL and the release notes.
 */
public class VersionInfo {
    private String currentVersion;
    private String minVersion;
    private String url;
    private String title;
    private String content;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
