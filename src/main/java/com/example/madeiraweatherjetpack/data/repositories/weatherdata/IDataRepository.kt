package com.example.madeiraweatherjetpack.data.repositories.weatherdata

import com.example.madeiraweatherjetpack.data.WeatherDataXml
import java.io.InputStream

/**
 * Interface defining data fetching and parsing operations.
 */
interface IDataRepository {
    /**
     * Fetches a file from the specified URL.
     * @param url URL of the file to fetch.
     * @return File content as a String, null if unsuccessful.
     */
    suspend fun fetchFile(url: String): String?

    /**
     * Parses the input stream data and converts it to a list of WeatherDataXml objects.
     * @param inputStreamData Input stream containing the file data.
     * @return List of parsed WeatherDataXml objects, null if unsuccessful.
     */
    fun getDataParsed(inputStreamData: InputStream): List<WeatherDataXml>?
}
