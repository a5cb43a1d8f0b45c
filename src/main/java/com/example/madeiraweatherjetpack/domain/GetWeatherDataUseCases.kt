/*
 * Loads the forecast list from the remote XML and maps each parsed domain item to a view object.
 * If that throws, it falls back to parsing a local file through ParseWeatherDataUseCase.
 */
package com.example.madeiraweatherjetpack.domain

import android.util.Log
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.data.repositories.weatherdata.DataRepository
import com.example.madeiraweatherjetpack.data.sources.serverAddress
import com.example.madeiraweatherjetpack.presentation.mapper.toWeatherDataDTO

class GetWeatherDataUseCases(
    private val dataRepository: DataRepository,
    private val parseWeatherDataUseCase: ParseWeatherDataUseCase
) {
    suspend operator fun invoke(): List<WeatherDataView>? {
        val fileName = "forecast.xml"
        val url = serverAddress("https://forecast.example", "/data/mobileapps/forecastall.xml")

        return try {
            // A null download returns null at once, without the local fallback; only a thrown
            // exception reaches the catch.
            val xmlString = dataRepository.fetchFile(url) ?: return null

            // use closes the in-memory stream after parsing, and a null parse result also yields
            // null.
            xmlString.byteInputStream().use { inputStream ->
                val domainData = dataRepository.getDataParsed(inputStream)
                domainData?.map { it.toWeatherDataDTO() }
            }

        } catch (e: Exception) {
            // Any exception, from fetching, parsing or mapping, leads here.
            Log.e("WeatherUseCasesWidget", "Connection failed, trying to read local file: ${e.message}")
            parseWeatherDataUseCase.execute(fileName)
        }
    }
}
