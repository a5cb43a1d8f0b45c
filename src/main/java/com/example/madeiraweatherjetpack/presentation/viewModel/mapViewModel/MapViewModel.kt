/*
 * Serves the map screen's weather list, selected hour, day and bottom-bar choice straight from a
 * shared view model, and writes time and place changes back to it, so every screen holding the
 * same shared instance sees them. Its one local state is the webcam toggle. The toggle is seeded
 * on construction from the toggle use case's flow and can then be flipped by the user.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.madeiraweatherjetpack.WeatherDataProcessUtils
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.domain.GetToggleMapCameraUseCase
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel

import java.time.LocalDateTime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapViewModel(
    private val weatherDataSharedViewModel: WeatherDataSharedViewModel,
    private val getToggleMapCameraUseCase: GetToggleMapCameraUseCase
) : ViewModel() {

    /**
     * These properties hand out the shared view model's own flows rather than copies, so they
     * always reflect its current state.
     */
    val weatherData: StateFlow<List<WeatherDataView>> =
        weatherDataSharedViewModel.weatherData

    val hour: StateFlow<Int> =
        weatherDataSharedViewModel.hour

    val day: StateFlow<Int> =
        weatherDataSharedViewModel.day

    val chosenBar: StateFlow<Int> = weatherDataSharedViewModel.bottomBar

    //webcam toggle state
    private val _webcamOn = MutableStateFlow(false)
    val webcamOn: StateFlow<Boolean> = _webcamOn

    /**
     * Collection lasts as long as viewModelScope, so each later emission from the use case
     * overwrites the toggle, including a flip made with updateWebcam.
     */
    private fun getSettingWebcam(){
        viewModelScope.launch {
            val webcamFlow = getToggleMapCameraUseCase()

            webcamFlow.collect{
                // Comparing with true maps any value other than true to false.
                _webcamOn.update { _ -> it == true }
            }
        }
    }

    init {
        getSettingWebcam()
    }

    //change time info
    fun updateDay(newDay: Int) {
        weatherDataSharedViewModel.updateDay(newDay)
    }

    fun updateHour(newHour: Int) {
        weatherDataSharedViewModel.updateHour(newHour)
    }

    fun setCurrentHourAndDay() {
        // Hour is capped at 22: at 23:40 it selects 22, while at 14:05 it selects 14. Day 0 is
        // then reset.
        weatherDataSharedViewModel.updateHour(if (LocalDateTime.now().hour < 22) LocalDateTime.now().hour else 22)
        weatherDataSharedViewModel.updateDay(0)
    }

    //update the chosen place
    fun updateChosenPlace(place: WeatherDataView) {
        weatherDataSharedViewModel.updateChosenPlace(place)
    }

    //get weather icon to show
    fun getWeatherIconSubLocation(nuvens: String, chuva: String, hora: Int): Int {
        return WeatherDataProcessUtils.getWeatherIcon(nuvens, chuva, hora)
    }

    fun updateWebcam(){
        // The new value is derived from webcamOn.value, which is the same state as _webcamOn.
        _webcamOn.update { !webcamOn.value }
    }

}
