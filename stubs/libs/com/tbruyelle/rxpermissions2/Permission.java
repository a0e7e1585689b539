// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.Permission (com.github.tbruyelle:rxpermissions,
// not served by the Maven registry): one permission's answer.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission: whether it is granted and, if not, whether the platform would
 * still show the request (false after "don't ask again").
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
