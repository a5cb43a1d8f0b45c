package com.example.madeiraweatherjetpack.data.repositories.weatherdata

import android.util.Log
import com.example.madeiraweatherjetpack.data.WeatherDataXml
import com.example.madeiraweatherjetpack.data.fileUtils.WeatherXmlDataParser
import com.example.madeiraweatherjetpack.data.sources.WeatherDataSource
import java.io.InputStream

/**
 * Repository for fetching and caching weather data.
 * @param dataSource Data source for fetching raw weather data.
 * @param weatherXmlDataParser Parser for XML weather data.
 */
class DataRepository
    constructor(
        private val dataSource: WeatherDataSource,
        private val weatherXmlDataParser: WeatherXmlDataParser
    )
    : IDataRepository {
        // One slot for every url: fetchFile never compares urls, so within the window any url gets
        // the last response.
        private var cachedData: String? = null // Cache for weather data
        private var lastFetchTime: Long = 0 // Timestamp of the last fetch
        // 15 * 60 * 1000 = 900,000 ms. This is computed as Int and fits before widening to Long.
        private val cacheDurationMillis: Long = 15 * 60 * 1000 // Cache duration: 15 minutes

        /**
         * Fetches a file from the specified URL, using cached data if available and valid.
         * @param url URL of the file to fetch.
         * @return File content as a String, null if unsuccessful.
         */
        override suspend fun fetchFile(url: String): String? {
            // For example, fetched at T, a call at T+899,999 is served from cache and one at
            // T+900,000 refetches.
            if (cachedData != null && System.currentTimeMillis() - lastFetchTime < cacheDurationMillis) {
                return cachedData // Return cached data if it's still fresh
            }
            return try {
                val dataStr = dataSource.fetchData(url) // Fetch new data
                cachedData = dataStr // Cache the fetched data
                // The timestamp is set only after a successful fetch, so a failure never extends
                // the window.
                lastFetchTime = System.currentTimeMillis() // Update timestamp
                dataStr // Return fetched data
            } catch (e: Exception) {
                // On failure the old cache and timestamp stay untouched. This call still returns
                // null rather than stale data.
                Log.e("DataRepository", "Error fetching data: ${e.message}", e)
                null // Return null in case of errors
            }
        }

        /**
         * Parses the input stream data and converts it to a list of WeatherDataXml objects.
         * @param inputStreamData Input stream containing the file data.
         * @return List of parsed WeatherDataXml objects, null if unsuccessful.
         */
        override fun getDataParsed(inputStreamData: InputStream): List<WeatherDataXml>? {
            return try {
                // The stream is left open here; closing it belongs to the caller.
                weatherXmlDataParser.parse(inputStreamData) // Parse the input data
            } catch (e: Exception) {
                Log.e("DataRepository", "Error parsing data: ${e.message}", e)
                null // Return null in case of errors
            }
        }
    }
