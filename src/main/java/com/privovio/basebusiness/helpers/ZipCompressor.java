/*
 * Writes a list of files and folders into one zip archive. zipFiles opens the stream and calls
 * addToZip for each top-level item, which recurses through folders with addDirectoryToZip and
 * writes file data with addFileToZip, each folder name extending the entry path. Any error inside
 * becomes a Result failure instead of an exception.
 */
package com.privovio.basebusiness.helpers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.Result;

public class ZipCompressor {
    private void addToZip(File file, ZipOutputStream out, String basePath) {
        if (file.isDirectory()) {
            addDirectoryToZip(file, out, basePath);
        } else {
            addFileToZip(file, out, basePath);
        }
    }

    private void addDirectoryToZip(File file, ZipOutputStream out, String basePath) {
        File[] files;
        if (!file.exists()) return;
        files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            // Each level appends the folder's name, so a top-level folder "logs" holding "a.txt"
            // yields the entry "logs/a.txt".
            addToZip(files[i], out, basePath + file.getName() + "/");
        }
    }

    private void addFileToZip(File file, ZipOutputStream out, String basePath) {
        if (!file.exists()) return;
        try {
            BufferedInputStream in = new BufferedInputStream(
                    new FileInputStream(file));
            // putNextEntry closes the previous entry, so entries are written one after another
            // without closeEntry.
            out.putNextEntry(new ZipEntry(basePath + file.getName()));
            byte[] zipBuffer = new byte[8192];
            int b;
            while ((b = in.read(zipBuffer, 0, zipBuffer.length)) != -1) {
                out.write(zipBuffer, 0, b);
            }
            in.close();
        } catch (Exception e) {
            // Wrapped in an unchecked exception so it passes up through the recursion to zipFiles,
            // which catches it as a failure.
            throw new RuntimeException(e);
        }
    }

    // 把文件列表都压缩到某个压缩文件中
    public Result<File> zipFiles(List<File> files, String zipFileName) {
        File zipFile = new File(zipFileName);
        try {
            FileOutputStream fos = new FileOutputStream(zipFile);
            CheckedOutputStream csum = new CheckedOutputStream(fos, new CRC32());
            // The CRC32 CheckedOutputStream sits between the zip stream and the file.
            ZipOutputStream zos = new ZipOutputStream(csum);
            for (File file : files) {
                addToZip(file, zos, "");
            }
            // Closing the zip stream writes the central directory and closes the wrapped streams,
            // so the archive is complete only after this call.
            zos.close();
        } catch (Exception e) {
            return Result.failure(e);
        }
        return Result.success(zipFile);
    }
}
