/*
 * Turns the place chosen in the shared weather state into display values for one place's detail
 * view: wind parts, feels-like temperature, weather status, daily icons, max/min temperatures and
 * a favorite flag. Hour, day, bottom bar and chosen place are read straight from
 * WeatherDataSharedViewModel, and changes go back through it. Each emission of the chosen place
 * restarts the hour, day and favorite collectors. The hour and day collectors read the place's
 * current value whenever they run. A bookmark click flips the flag at once, then adds or removes
 * the location.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.placeDetailDataViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.madeiraweatherjetpack.WeatherDataProcessUtils
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.WeatherInfo
import com.example.madeiraweatherjetpack.domain.AddFavoriteUseCases
import com.example.madeiraweatherjetpack.domain.IsFavoriteCases
import com.example.madeiraweatherjetpack.domain.RemoveFavoriteUseCases
import com.example.madeiraweatherjetpack.domain.SendPlaceLocationAnalyticsUseCase
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDateTime

class PlaceDetailWeatherViewModel(
    private val weatherDataSharedViewModel: WeatherDataSharedViewModel,
    private val isFavoriteCases: IsFavoriteCases,
    private val addFavoriteCases: AddFavoriteUseCases,
    private val removeFavoriteUseCases: RemoveFavoriteUseCases,
    private val sendPlaceLocationAnalyticsUseCase: SendPlaceLocationAnalyticsUseCase,
) : ViewModel() {

    val hour: StateFlow<Int> = weatherDataSharedViewModel.hour
    val day: StateFlow<Int> = weatherDataSharedViewModel.day
    val bottomBar: StateFlow<Int> = weatherDataSharedViewModel.bottomBar
    val chosenPlace: StateFlow<WeatherDataView> = weatherDataSharedViewModel.chosenPlace

    private val _mediaViewInfo = MutableStateFlow(arrayOf<Int>())
    val mediaViewInfo: StateFlow<Array<Int>> = _mediaViewInfo
    private val _mediaIcons = MutableStateFlow(Triple(0, 0, 0))
    val mediaIcons: StateFlow<Triple<Int, Int, Int>> = _mediaIcons

    private val _feels = MutableStateFlow(0)
    val feels: StateFlow<Int> = _feels

    private val _wind = MutableStateFlow(listOf<String>())
    val wind: StateFlow<List<String>> = _wind

    private val _weatherInfo = MutableStateFlow(WeatherInfo(0, 0, 0, 0))
    val weatherInfo: StateFlow<WeatherInfo> = _weatherInfo

    private val _isFavorite = MutableStateFlow(false)
    val isFavorite: StateFlow<Boolean> = _isFavorite

    // The hour, day and favorite collectors of the place shown last
    private var placeJobs = listOf<Job>()

    init {
        viewModelScope.launch {
            // Each emission of the chosen place replaces the hour, day and favorite collectors, and
            // sends analytics once.
            chosenPlace.collect {
                // The old favorite collector is still bound to the previous place's location, so
                // without this cancel it would keep writing that place's flag over the new one.
                placeJobs.forEach { it.cancel() }
                // These are launched, not run inline, so sendAnalytics below runs before any of
                // the three collectors emit.
                placeJobs = listOf(onHourObserver(), onDayObserver(), getFavorite())
                sendAnalytics()
            }
        }
    }

    fun onBookmarkClick() {
        viewModelScope.launch {
            // The flag is flipped before the use case runs so the view updates at once. When the
            // location is null, the flag still flips but nothing is added or removed.
            when (_isFavorite.value) {
                true -> {
                    _isFavorite.value = false
                    chosenPlace.value.location?.let {
                        removeFavoriteUseCases(it)
                    }
                }

                false -> {
                    _isFavorite.value = true
                    chosenPlace.value.location?.let {
                        addFavoriteCases(it)
                    }
                }
            }
        }
    }

    private fun getFavorite(): Job {
        return viewModelScope.launch {
            // The location is read once at launch. If it is null, the job ends at once and the
            // flag keeps whatever value it had.
            chosenPlace.value.location?.let { place ->
                isFavoriteCases(place).collect {
                    _isFavorite.value = it
                }
            }
        }
    }

    private fun sendAnalytics() {
        chosenPlace.value.location?.let {
            sendPlaceLocationAnalyticsUseCase(it)
        }
    }

    /**
     * Changing day or hour in the shared model makes the day and hour collectors here recompute
     * from the new value.
     */
    fun updateDay(newDay: Int) = weatherDataSharedViewModel.updateDay(newDay)

    fun updateHour(newHour: Int) = weatherDataSharedViewModel.updateHour(newHour)

    private fun onHourObserver(): Job {
        return viewModelScope.launch {
            hour.collect { hour ->
                val chosenData = chosenPlace.value.data?.get(day.value)
                chosenData?.also { data ->
                    if (hour in data.clouds.indices && hour in data.rain.indices) {
                        // Each wind entry is one comma-separated string: "a,b" becomes ["a", "b"].
                        _wind.value = data.winds[hour].split(",")
                        _feels.value = WeatherDataProcessUtils.temFeelsLike(data.temp[hour], data.winds[hour])
                        _weatherInfo.value = WeatherDataProcessUtils.weatherStatus(data.clouds[hour], data.rain[hour], hour)
                    }
                }
            }
        }
    }

    private fun onDayObserver(): Job {
        return viewModelScope.launch {
            day.collect {
                // Besides the daily icons and max/min temperatures, the block below repeats the
                // hour computation so the hour-based values match the new day even when the hour
                // itself did not change.
                _mediaIcons.value = WeatherDataProcessUtils.avgPerDayWeather(chosenPlace.value, day.value)
                chosenPlace.value.data?.get(day.value)?.temp?.let { temp ->
                    _mediaViewInfo.value = WeatherDataProcessUtils.maxMinTemp(temp)
                }
                chosenPlace.value.data?.get(day.value)?.also { data ->
                    if (hour.value in data.clouds.indices && hour.value in data.rain.indices) {
                        _wind.value = data.winds[hour.value].split(",")
                        _feels.value = WeatherDataProcessUtils.temFeelsLike(
                            data.temp[hour.value],
                            data.winds[hour.value]
                        )
                        _weatherInfo.value = WeatherDataProcessUtils.weatherStatus(
                            data.clouds[hour.value],
                            data.rain[hour.value],
                            hour.value
                        )
                    }

                }
            }
        }
    }

    fun setCurrentHourAndDay() {
        // The hour is capped at 22: at 23:40 it becomes 22, at 09:15 it stays 9. Day 0 is the
        // first day of the data.
        weatherDataSharedViewModel.updateHour(if (LocalDateTime.now().hour < 22) LocalDateTime.now().hour else 22)
        weatherDataSharedViewModel.updateDay(0)
    }
}
