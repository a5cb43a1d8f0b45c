/*
 * Declares the file storage operations that FileManager implements: saving and reading text,
 * writing raw bytes for images, and looking up when a file was last modified.
 */
package com.example.madeiraweatherjetpack.data.fileUtils

import java.io.File
import java.io.InputStream

interface IFileManager {
    fun getDirectory(): File
    suspend fun saveFile(data: String, fileName: String)
    suspend fun readFile(fileName: String): InputStream?
    suspend fun saveImage(data: ByteArray, fileName: String, file: File?)
    suspend fun getFileLastModified(fileName: String): Long?
}
