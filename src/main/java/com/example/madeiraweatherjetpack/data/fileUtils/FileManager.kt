/*
 * Stores and reads files in the app's private files directory, moving each blocking call onto the
 * IO dispatcher. Reads and timestamp lookups return null for a missing file instead of throwing.
 */
package com.example.madeiraweatherjetpack.data.fileUtils

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileManager(private val context: Context) : IFileManager {
    override fun getDirectory(): File = context.filesDir

    override suspend fun saveFile(data: String, fileName: String) =
        withContext(Dispatchers.IO) {
            // Text is encoded as UTF-8 and replaces any previous contents, because the stream is
            // opened without append.
            FileOutputStream(File(context.filesDir, fileName)).use {
                it.write(data.toByteArray())
            }
            return@withContext
        }

    override suspend fun readFile(fileName: String): InputStream? =
        withContext(Dispatchers.IO) {
            val file = File(context.filesDir, fileName)
            return@withContext if (file.exists()) {
                // The stream is returned open, so the caller must close it, as
                // WeatherXmlDataParser.parse does with use.
                FileInputStream(file)
            } else {
                null
            }
        }

    // Writes straight to the given file; fileName is not used here.
    override suspend fun saveImage(data: ByteArray, fileName: String, file: File?) {
        return withContext(Dispatchers.IO) {
            FileOutputStream(file).use { stream ->
                stream.write(data)
            }
        }
    }

    override suspend fun getFileLastModified(fileName: String): Long? =
        withContext(Dispatchers.IO) {
            val file = File(context.filesDir, fileName)
            return@withContext if (file.exists()) {
                // The time is in milliseconds since the epoch, as File.lastModified reports it.
                file.lastModified()
            } else {
                null
            }
        }
}
