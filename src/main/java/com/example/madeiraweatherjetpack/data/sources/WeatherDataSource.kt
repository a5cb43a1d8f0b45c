/*
 * Runs a blocking HTTP GET on the IO dispatcher and returns the body as text. A failure status or
 * a missing body throws IOException.
 */
package com.example.madeiraweatherjetpack.data.sources

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class WeatherDataSource {
    private val client = OkHttpClient()

    suspend fun fetchData(url: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        // use closes the response on success and on both throws.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Erro inesperado $response")
            response.body?.string() ?: throw IOException("Corpo de resposta vazio")
        }
    }
}
