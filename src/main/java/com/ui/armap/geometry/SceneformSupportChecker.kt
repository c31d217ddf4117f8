package com.ui.armap.geometry

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.widget.Toast

object SceneformSupportChecker {
/**
 * Returns false and displays an error message if Sceneform can not run, true if Sceneform can run
 * on this device.
 *
 * Sceneform requires Android N or later and OpenGL ES 3.0 or later.
 */
@JvmStatic
fun checkDeviceSupport(activity: Activity): Boolean {
    // Each failing check finishes the activity, so callers must not touch it further when this
    // returns false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Toast.makeText(activity, "Sceneform requires Android N or later", Toast.LENGTH_LONG).show()
        activity.finish()
        return false
    }
    val openGlVersionString =
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo
            .glEsVersion

    if (openGlVersionString.toDouble() < 3.0) {
        Toast.makeText(activity, "Sceneform requires OpenGL ES 3.0 or later", Toast.LENGTH_LONG)
            .show()
        activity.finish()
        return false
    }
    return true
}
}
