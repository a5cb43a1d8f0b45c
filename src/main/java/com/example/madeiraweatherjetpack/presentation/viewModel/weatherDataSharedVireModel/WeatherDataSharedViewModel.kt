/*
 * Holds the weather state shared by several screens: the weather list, the selected hour, day and
 * place, the bottom-bar setting and a fetching flag, each exposed read-only as a StateFlow. On
 * creation it starts a fetch, begins collecting the bottom-bar setting and starts watching
 * connectivity. The connectivity watcher fetches again only while the list is still empty and the
 * device reports online, so a start without network can fill the list once it reconnects. Each
 * fetch sets isFetching true before calling the use case and false after, and a null result is
 * stored as an empty list.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.domain.GetAndStoreWeatherDataUseCases
import com.example.madeiraweatherjetpack.domain.GetSettingsBarUseCase
import com.example.madeiraweatherjetpack.domain.ObserveConnectivityUseCase
import com.google.android.gms.maps.model.LatLng

import java.time.LocalDateTime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WeatherDataSharedViewModel(
    private val getAndStoreWeatherDataUseCases: GetAndStoreWeatherDataUseCases,
    private val getSettingsBarUseCase: GetSettingsBarUseCase,
    private val observeConnectivityUseCase: ObserveConnectivityUseCase
) : ViewModel() {

  private val _weatherData = MutableStateFlow(listOf<WeatherDataView>())
  val weatherData = _weatherData.asStateFlow()
  /**
   * Starts at the current hour but no later than 22, e.g. at 23:15 the value is 22, at 9:40 it is
   * 9.
   */
  private val _hour =
      MutableStateFlow(if (LocalDateTime.now().hour < 22) LocalDateTime.now().hour else 22)
  val hour = _hour.asStateFlow()
  private val _day = MutableStateFlow(0)
  val day = _day.asStateFlow()
  private val _bottomBar = MutableStateFlow(0)
  val bottomBar = _bottomBar.asStateFlow()
  /**
   * Placeholder place at LatLng(0.0, 0.0) with null fields until a place is chosen.
   */
  private val _chosenPlace = MutableStateFlow(WeatherDataView(null, LatLng(0.0, 0.0), null, null))
  val chosenPlace: StateFlow<WeatherDataView> = _chosenPlace
  private val _isFetching = MutableStateFlow<Boolean>(false)
  val isFetching: StateFlow<Boolean> = _isFetching

  init {
    fetchWeatherData()
    getSettingBar()
    observeConnectivity()
  }

  private fun observeConnectivity() {
    viewModelScope.launch {
      observeConnectivityUseCase().collect { isOnline ->
        if (_weatherData.value.isNotEmpty()) {
          // We don't need network anymore
          return@collect
        }

        if (isOnline) {
          _isFetching.update { true }
          _weatherData.update { getAndStoreWeatherDataUseCases.execute() ?: listOf() }
          _isFetching.update { false }
        }
      }
    }
  }

  fun fetchWeatherData() {
    viewModelScope.launch {
      _isFetching.update { true }
      // Storing an empty list for a null result keeps the connectivity watcher able to retry.
      _weatherData.value = getAndStoreWeatherDataUseCases.execute() ?: listOf()
      _isFetching.update { false }
    }
  }

  fun updateFromWidget(place: String) {
    // Takes the first entry whose location equals place; if none matches, including before the
    // list has loaded, the !! throws NullPointerException.
    _chosenPlace.value = _weatherData.value.find { it.location == place }!!
  }

  fun updateHour(value: Int) {
    _hour.value = value
  }
  fun updateDay(value: Int) {
    _day.value = value
  }

  fun updateChosenPlace(value: WeatherDataView) {
    _chosenPlace.value = value
  }

  private fun getSettingBar() {
    viewModelScope.launch {
      getSettingsBarUseCase().collect { setting ->
        if (setting != null) _bottomBar.value = setting
      }
    }
  }
}
