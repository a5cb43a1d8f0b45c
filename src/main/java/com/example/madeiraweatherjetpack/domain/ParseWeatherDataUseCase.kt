/*
 * Reads a named local file through the file manager and has the repository parse it into view
 * objects, returning null on failure; GetWeatherDataUseCases uses it as its fallback.
 */
package com.example.madeiraweatherjetpack.domain

import android.util.Log
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.data.fileUtils.IFileManager
import com.example.madeiraweatherjetpack.data.repositories.weatherdata.DataRepository
import com.example.madeiraweatherjetpack.presentation.mapper.toWeatherDataDTO

class ParseWeatherDataUseCase(
    private val dataRepository: DataRepository,
    private val fileManager: IFileManager
) {
    suspend fun execute(fileName: String): List<WeatherDataView>? {
        val inputStream = fileManager.readFile(fileName)
        // A missing file is logged and gives null before any parsing is tried.
        if (inputStream == null) {
            Log.e("Weather UseCase", "Input Stream null")
            return null
        }
        // Exceptions from parsing or mapping are logged and become null, so callers never see
        // them.
        return try {
            val domainData = dataRepository.getDataParsed(inputStream)

            // Mapeia para DTO da camada de apresentação
            domainData?.map { it.toWeatherDataDTO() }
        } catch (e: Exception) {
            Log.e("Weather UseCase", "No file, no data: ${e.message}")
            null
        }
    }
}
