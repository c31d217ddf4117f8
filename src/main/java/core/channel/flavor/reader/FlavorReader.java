package core.channel.flavor.reader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the build flavor (the distribution channel) the app was packaged with: the manifest
 * meta-data "flavor" of the application, or "" when it has none.
 */
public final class FlavorReader {

    private FlavorReader() {
    }

    public static String getFlavor(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object flavor = metaData.get("flavor");
                if (flavor != null) {
                    return flavor.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The package always exists for its own context; fall through to the default.
        }
        return "";
    }
}
