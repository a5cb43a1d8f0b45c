/*
 * Downloads the forecast XML, saves it as forecast.xml and parses that saved file into weather
 * view items. If the download, the save or the parse throws, the error is logged and the
 * previously saved copy is parsed instead, so the results may be stale.
 */
package com.example.madeiraweatherjetpack.domain

import android.util.Log
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.data.fileUtils.IFileManager
import com.example.madeiraweatherjetpack.data.repositories.weatherdata.DataRepository
import com.example.madeiraweatherjetpack.data.sources.serverAddress

class GetAndStoreWeatherDataUseCases(private val dataRepository: DataRepository, private val parseWeatherDataUseCase: ParseWeatherDataUseCase, private val fileManager: IFileManager) {
    suspend fun execute(): List<WeatherDataView>? {
        try {
            val xmlFilename = "forecast.xml"
            val xmlData = dataRepository.fetchFile(serverAddress("https://oombase.arditi.pt", "/oomdata/mobileapps/forecastall.xml"))
            // A null download skips the save, so the parse reads whatever copy is already on disk.
            xmlData?.let { fileManager.saveFile(xmlData, xmlFilename) }
            return parseWeatherDataUseCase.execute(xmlFilename)
        } catch (e: Exception) {
            Log.e("Weather Repository", "Connection failed, trying to read local file: ${e.message}")
        }
        // Fall back to the previously saved local copy
        return parseWeatherDataUseCase.execute("forecast.xml")
    }
}
