/*
 * Builds paths under a folder in the app's external cache directory and creates its hidden temp
 * subfolder when it is requested.
 */
package com.privovio.basebusiness.helpers

import android.content.Context
import java.io.File

/**
 * Helper for the app folder in the external cache
 */
class LogCacheDir(private var context: Context) {

    private val folderName = "UUM"
    /**
     * If externalCacheDir is null, the nullable string concatenation puts the text "null" at the
     * start of the path.
     */
    private val baseDir: String = context.externalCacheDir?.path + File.separator +
            folderName
    init {
        val noMediaFilePath = baseDir + File.separator + ".nomedia"
    }

    private val tempDir: String = baseDir + File.separator + ".temp"


    fun getTempDir(): String {
        val file = File(tempDir)
        // mkdirs runs on every call until the folder exists, and the path is returned whether or
        // not mkdirs succeeded.
        if (!file.exists()) {
            file.mkdirs()
        }
        context.externalCacheDir

        return tempDir
    }
}
