/*
 * Prepares a zip of the app's log files for feedback. prepareFeedbackZip resolves the log
 * directory right away, but nothing else runs until the returned Single is subscribed. On
 * subscription, collectLogFiles prunes old rotated logs and returns the log path, and map passes
 * that list to zipFeedbackFiles. The zip is written next to the log directory as feedback.zip and
 * replaces any earlier one. The work runs on whatever scheduler the subscriber chooses.
 */
package com.privovio.basebusiness.helpers

import android.content.Context
import android.util.Log
import app.util.Result
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.io.FilenameFilter

/**
 * Collects the log files and zips them for feedback
 */
object FeedbackUploader {

    /**
     * Returns a list holding the log path itself when it exists, or an empty list otherwise.
     * Rotated logs are pruned before the path is added.
     */
    private fun collectLogFiles(logsFilePath: String): List<File> {
        val filesList = ArrayList<File>(1)
        val log4jFile = File(logsFilePath)

        if (log4jFile.exists()) {
            val absoluteLog4jPath = log4jFile.absolutePath
            removeOldLogs(absoluteLog4jPath, "uid", 2)
            filesList.add(log4jFile)
        }

        return filesList
    }

    private fun zipFeedbackFiles(logsFilePath: String, files: List<File>): Result<File> {
        val logsFolder = File(logsFilePath)
        val zippedLogsFileName = "/feedback.zip"
        // The zip goes in the parent of the log folder, so it does not land inside the folder
        // whose contents are being zipped.
        val zipFile = File(logsFolder.parent + zippedLogsFileName)

        if (zipFile.exists()) zipFile.delete()

        val compressor = ZipCompressor()
        return compressor.zipFiles(files, zipFile.absolutePath)
    }

    @JvmStatic
    fun prepareFeedbackZip(context: Context): Single<Result<File>> {
        val logsFilePath = AppUtils.getLogDirectory(context)

        return Single.create(
                SingleOnSubscribe<List<File>> {
                    val files: List<File>? = collectLogFiles(logsFilePath)
                    if (files != null) {
                        it.onSuccess(files)
                    } else {
                        it.onError(RuntimeException("files is empty"))
                    }
                }
        )
        .map { files ->
            zipFeedbackFiles(logsFilePath, files)
        }
    }

    private class LogPrefixFilter(private val prefix: String) : FilenameFilter {
        override fun accept(dir: File, name: String): Boolean {
            return name.startsWith("$prefix.log.")
        }
    }

    private class LogPrefixFilterAlt(private val prefix: String) : FilenameFilter {
        override fun accept(dir: File, name: String): Boolean {
            return name.startsWith("$prefix.log.")
        }
    }

    /**
     * Does nothing unless more than maxCount files match "<prefix>.log.". When there are more, it
     * deletes those whose numeric suffix is maxCount or higher. Example with maxCount 2:
     * uid.log.1, uid.log.2 and uid.log.3 give a count of 3, so .2 and .3 are deleted and .1 is
     * kept. A file whose suffix is not an integer is logged and kept.
     */
    private fun removeOldLogs(logFilePath: String, logPrefix: String, maxCount: Int) {
        val logLocation = File(logFilePath)
        val prefixFile = logLocation.listFiles(LogPrefixFilterAlt(logPrefix))
        val count = prefixFile?.size ?: 0

        if (count <= maxCount)
            return

        for (file in prefixFile!!) {
            try {
                val index = Integer.parseInt(file.name.replace("$logPrefix.log.", ""))
                if (index > maxCount - 1) {
                    file.delete()
                }
            } catch (e: Exception) {
                Log.w("UploadUtils", "removeOldLog4jLogs: prefix=" + logPrefix + e.message)
            }

        }

        logLocation.listFiles(LogPrefixFilter(logPrefix))
    }
}
