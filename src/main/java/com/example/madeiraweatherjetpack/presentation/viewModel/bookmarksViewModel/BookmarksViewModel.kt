/*
 * Exposes the weather entries for favorite places by combining the shared weather list with the
 * favorites set that GetFavoritesUseCases emits. Construction starts collecting favorites, and
 * each emission stores the set and restarts a filtering job, so weatherBookmarked follows changes
 * to either source. Hour, day, bottom-bar state and the chosen place are read from and written to
 * the shared view model, while icon and background lookups go to WeatherDataProcessUtils.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.bookmarksViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.madeiraweatherjetpack.WeatherDataProcessUtils
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.domain.GetFavoritesUseCases
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BookmarksViewModel(private val weatherDataSharedViewModel: WeatherDataSharedViewModel,
    private val getFavoritesUseCases: GetFavoritesUseCases): ViewModel() {

    private val weatherData: StateFlow<List<WeatherDataView?>> = weatherDataSharedViewModel.weatherData

    val hour: StateFlow<Int> = weatherDataSharedViewModel.hour

    val day: StateFlow<Int> = weatherDataSharedViewModel.day

    val bottomBar: StateFlow<Int> = weatherDataSharedViewModel.bottomBar

    private val _weatherBookmarked = MutableStateFlow<List<WeatherDataView?>>(emptyList())
    val weatherBookmarked: StateFlow<List<WeatherDataView?>> = _weatherBookmarked

    private val _favoritePlaces = MutableStateFlow<Set<String>>(emptySet())

    init {
        getAllFavoritesPlaces()
    }

    fun updateDay(newDay: Int){
        weatherDataSharedViewModel.updateDay(value = newDay)
    }

    fun updateHour(newHour: Int){
        weatherDataSharedViewModel.updateHour(value = newHour)
    }

    fun setCurrentHourAndDay(){
        // Caps the current hour at 22: at 15:00 the hour becomes 15, and at 23:00 it becomes 22,
        // while the day is always reset to 0.
        weatherDataSharedViewModel.updateHour(if (LocalDateTime.now().hour < 22) LocalDateTime.now().hour else 22)
        weatherDataSharedViewModel.updateDay(0)
    }

    // The filter started for the last favorites set
    private var bookmarkedJob: Job? = null

    private fun bookmarkedDataPlaces() {
        // Cancelling the previous job keeps a single combine collector alive; otherwise each
        // favorites emission would add another collector writing to weatherBookmarked.
        bookmarkedJob?.cancel()
        bookmarkedJob = viewModelScope.launch {
            weatherData
                .combine(_favoritePlaces) { apiData, favorites ->

                    apiData.filter { item ->
                        favorites.contains(item?.location)
                    }
                }
                .collect { filteredData ->
                    _weatherBookmarked.value = filteredData
                }
        }
    }

    private fun getAllFavoritesPlaces() {
        viewModelScope.launch {
            // Runs for the life of viewModelScope; the stored set is what the combine in
            // bookmarkedDataPlaces filters against.
            getFavoritesUseCases().collect { favorites ->
                _favoritePlaces.value = favorites // Update the MutableStateFlow
                bookmarkedDataPlaces()

            }
        }
    }

    fun updateChosenPlace(place: WeatherDataView) {
        weatherDataSharedViewModel.updateChosenPlace(place)
    }

    fun getWeatherIconSubLocation(nuvens: String, chuva: String, hora:Int): Int {
        return WeatherDataProcessUtils.getWeatherIcon(nuvens, chuva, hora)
    }

    fun getBackgroundImageCard(nuvens: String, chuva: String, hora:Int): Int {
        return WeatherDataProcessUtils.getWeatherBackground(nuvens, chuva, hora)
    }
}
