/*
 * Keeps unpacked offline content under cacheDir/offline/<descender>: unzipInto extracts an archive
 * there, hasContent checks for usable files, getOfflineFile returns the folder and clearOffline
 * deletes it. Every instance method creates the offline root if missing, so no setup call is
 * needed. Companion helpers copy streams, strip extensions, delete trees and compare a stored
 * ZipFileInfo etag in the default Paper book.
 */
package com.android.sdk.agiprima.utils

import android.content.Context

import com.android.sdk.agiprima.models.ZipFileInfo

import io.paperdb.Paper

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Collections
import java.util.zip.ZipFile

class OfflineCache(private val context: Context) {
    /**
     * Returns true once every entry is written and false on any exception, keeping files already
     * extracted; an archive with no entries returns true without creating the folder.
     */
    fun unzipInto(file: File, descender: String): Boolean {
        try {
            ZipFile(file.path).use { zipFile ->
                for (entry in Collections.list(zipFile.entries())) {
                    val root = File(context.cacheDir, "offline")
                    if (!root.exists()) root.mkdir()
                    val folder = File(root, descender)
                    if (!folder.exists()) folder.mkdir()
                    val url = File(folder, entry.name)
                    // Skip entries that would land outside the target folder
                    if (!url.canonicalPath.startsWith(folder.canonicalPath + File.separator)) continue
                    if (entry.isDirectory) {
                        url.mkdirs()
                        continue
                    }
                    // File entries may come without their directory entries, so parent folders are
                    // made here; existing files are overwritten.
                    url.parentFile?.mkdirs()
                    zipFile.getInputStream(entry).use { inputStream ->
                        FileOutputStream(url).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                }
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun clearOffline(descender: String) {
        val root = File(context.cacheDir, "offline")
        if (!root.exists()) root.mkdir()
        deleteRecursive(File(root, descender))
    }

    fun getOfflineFile(descender: String): File {
        val root = File(context.cacheDir, "offline")
        if (!root.exists()) root.mkdir()
        return File(root, descender)
    }

    fun hasContent(descender: String): Boolean {
        // Strips the extension, so "guide.zip" checks folder "guide". An "assets" folder counts
        // with any child, while others need an .html file directly inside, not in subfolders.
        val src = stripExtension(descender)
        val root = File(context.cacheDir, "offline")
        if (!root.exists()) root.mkdir()
        val folder = File(root, src)
        val exists = folder.exists()

        return when (src) {
            "assets" -> folder.isDirectory && (folder.listFiles()?.isNotEmpty() ?: false)
            else -> {
                exists && folder.isDirectory && (folder.listFiles { _, name ->
                    name.endsWith(".html")
                }?.isNotEmpty() ?: false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun stripExtension(name: String) = when {
            // Cuts at the last dot: "a.b.zip" gives "a.b", while ".nomedia" (dot at index 0) and
            // "readme" come back unchanged.
            name.contains(".") && name.indexOf(".") > 0 -> name.substring(0, name.lastIndexOf("."))
            else -> name
        }

        @JvmStatic
        fun copyStream(inputStream: InputStream, outputFile: File) {
            // Closes the input stream, then prints and swallows any error, so a failed copy can
            // leave a partial output file.
            try {
                inputStream.use { input ->
                    FileOutputStream(outputFile).use { output ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                        output.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun deleteRecursive(fileOrDirectory: File) {
            if (fileOrDirectory.exists()) {
                fileOrDirectory.listFiles()?.forEach { child ->
                    if (child.isDirectory) deleteRecursive(child) else child.delete()
                }
                fileOrDirectory.delete()
            }
        }

        @JvmStatic
        fun isEtagCurrent(key: String, etag: String?) = Paper.book().contains(key) && Paper.book().read<ZipFileInfo>(key)?.etag == etag
    }
}
