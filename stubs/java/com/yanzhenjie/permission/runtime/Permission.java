// Stand-in for com.yanzhenjie:permission (AndPermission; not served by the registries reached here).
// Only transformText: readable names for permission strings. Called members only.
package com.yanzhenjie.permission.runtime;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Permission {

    private Permission() {
    }

    /**
     * One readable name per permission, without repeats: "android.permission.ACCESS_FINE_LOCATION"
     * becomes "Access fine location".
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name = permission.substring(permission.lastIndexOf('.') + 1)
                    .replace('_', ' ').toLowerCase(Locale.US);
            if (!name.isEmpty()) {
                name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            }
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
