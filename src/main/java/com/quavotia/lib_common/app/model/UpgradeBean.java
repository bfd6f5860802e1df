/*
 * Read-only holder of one upgrade offer: the download url, the description, the version name and
 * the int version code, each returned by a plain getter with no setters or checks.
 */
package com.quavotia.lib_common.app.model;

/**
 * A newer app version that the server asks the driver to install.
 */
public class UpgradeBean {
    private String url;
    private String description;
    private String version_name;
    private int version_code;

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }
}
