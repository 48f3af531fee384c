/*
 * Reports whether a package is installed by asking the PackageManager for its info. A
 * NameNotFoundException leaves the result false.
 */
package app.fenleria.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class AppInstallChecker {

    public static boolean isPackageInstalled(String packagename, Application app) {
        boolean installed = false;
        try {
            PackageManager pm = app.getPackageManager();

            pm.getPackageInfo(packagename, 0);

            // Only reached when the lookup finds the package.
            installed = true;

        } catch (PackageManager.NameNotFoundException e) {
            // Package is not installed.
        }
        return installed;
    }
}
