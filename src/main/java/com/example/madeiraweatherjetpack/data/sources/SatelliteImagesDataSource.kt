/*
 * Downloads a numbered series of satellite JPEG frames into a subfolder of the file manager's
 * directory and reads single frames back from disk. fetchData chooses a base URL from the name and
 * fetches frames 1 to 20 one at a time. It saves each frame through the file manager and reports
 * each finished index to the caller. getSpecificImage later reads the same "<number>.jpg" path.
 * Both methods run on the IO dispatcher.
 */
package com.example.madeiraweatherjetpack.data.sources

import android.util.Log
import com.example.madeiraweatherjetpack.data.fileUtils.IFileManager
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class SatelliteImagesDataSource(
    private val fileManager: IFileManager
) {
    private val maxNumImages = 20
    private val client = OkHttpClient()

    suspend fun fetchData(varName: String, onImageDownloaded: (i:Int) -> Unit) = withContext(Dispatchers.IO) {
        try {
            // An unknown name throws here, but the catch below also handles that exception.
            val imagesUrl = when (varName) {
                "eumetsat" -> serverAddress("https://oomdata.arditi.pt", "/satellitedata/$varName/segment/")
                "eumetsat1" -> serverAddress("https://oomdata.arditi.pt", "/satellitedata/eumetsat/segment1/")
                else -> throw IllegalArgumentException("Unknown varName: $varName")
            }

            val destinationDirectory = File(fileManager.getDirectory(), varName)
            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdirs()
            }

            // The first failed frame ends the loop, and frames saved before it stay on disk.
            for (i in 1..maxNumImages) {
                val url = "$imagesUrl$i.jpg"
                val request = Request.Builder().url(url).build()

                val response = client.newCall(request).execute()
                if (!response.isSuccessful) throw IOException("Unexpected code $response").also { response.close() }

                val imageData = response.body?.bytes() ?: throw IOException("Empty response body")
                val filename = "$i.jpg"
                fileManager.saveImage(imageData, filename, File(destinationDirectory, filename))
                onImageDownloaded(i)
            }
        } catch (e: Exception) {
            // Every error is only logged, so the caller gets a normal return and sees progress
            // only through the callback.
            Log.e("Satellite Repository", "Error fetching satellite")
        }
    }

    suspend fun getSpecificImage(varName: String, number: Int): ByteArray? = withContext(Dispatchers.IO) {
        val directoryToLookIn = File(fileManager.getDirectory(), varName)
        val fileToGet = File(directoryToLookIn, "$number.jpg")
        // Returns null when that frame was never saved, for example when the index is above 20.
        return@withContext if (fileToGet.exists()) fileToGet.readBytes() else null
    }
}
