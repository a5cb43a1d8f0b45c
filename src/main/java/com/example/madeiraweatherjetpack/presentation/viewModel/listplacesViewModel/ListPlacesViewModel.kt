/*
 * Gives the place-list screen the shared weather state and splits the shared weather list into one
 * flow per place. On creation it collects the shared weatherData flow in viewModelScope. On each
 * non-empty emission it cuts the list into eleven fixed, contiguous index ranges. Hour, day,
 * bottom bar and fetching state pass straight through from WeatherDataSharedViewModel, and the
 * update methods write back to it, so other holders of the same instance see those changes.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.listplacesViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.madeiraweatherjetpack.WeatherDataProcessUtils
import com.example.madeiraweatherjetpack.WeatherDataView
import com.example.madeiraweatherjetpack.presentation.viewModel.weatherDataSharedVireModel.WeatherDataSharedViewModel

import java.time.LocalDateTime

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ListPlacesViewModel(
    private val weatherDataSharedViewModel: WeatherDataSharedViewModel
): ViewModel() {
    val weatherData: StateFlow<List<WeatherDataView>> = weatherDataSharedViewModel.weatherData
    val hour = weatherDataSharedViewModel.hour
    val day = weatherDataSharedViewModel.day
    val bottomBar = weatherDataSharedViewModel.bottomBar
    val isFetching = weatherDataSharedViewModel.isFetching

    /**
     * Each place has a private mutable flow exposed read-only, and all of them stay empty until
     * the first non-empty weatherData emission.
     */
    private val _listCalheta = MutableStateFlow(emptyList<WeatherDataView>())
    val listCalheta: StateFlow<List<WeatherDataView>> = _listCalheta

    private val _camaraLobos = MutableStateFlow(emptyList<WeatherDataView>())
    val camaraLobos: StateFlow<List<WeatherDataView>> = _camaraLobos

    private val _funchal = MutableStateFlow(emptyList<WeatherDataView>())
    val funchal: StateFlow<List<WeatherDataView>> = _funchal

    private val _machico = MutableStateFlow(emptyList<WeatherDataView>())
    val machico: StateFlow<List<WeatherDataView>> = _machico

    private val _psol = MutableStateFlow(emptyList<WeatherDataView>())
    val psol: StateFlow<List<WeatherDataView>> = _psol

    private val _pmoniz = MutableStateFlow(emptyList<WeatherDataView>())
    val pmoniz: StateFlow<List<WeatherDataView>> = _pmoniz

    private val _pxo = MutableStateFlow(emptyList<WeatherDataView>())
    val pxo: StateFlow<List<WeatherDataView>> = _pxo

    private val _ribeirabrava = MutableStateFlow(emptyList<WeatherDataView>())
    val ribeirabrava: StateFlow<List<WeatherDataView>> = _ribeirabrava

    private val _stacruz = MutableStateFlow(emptyList<WeatherDataView>())
    val stacruz: StateFlow<List<WeatherDataView>> = _stacruz

    private val _santana = MutableStateFlow(emptyList<WeatherDataView>())
    val santana: StateFlow<List<WeatherDataView>> = _santana

    private val _svicent = MutableStateFlow(emptyList<WeatherDataView>())
    val svicent: StateFlow<List<WeatherDataView>> = _svicent

    init {
        // weatherData is a StateFlow, so its current value arrives first and the lists fill at
        // once if data is already loaded. The collection ends when viewModelScope is cancelled.
        viewModelScope.launch {
            weatherData.collect { data ->
                updateLocationData(data)
            }
        }
    }

    private fun updateLocationData(data: List<WeatherDataView>) {
        // An empty emission leaves the previous per-place lists as they were instead of clearing
        // them.
        if (data.isNotEmpty()) {
            // Divide a lista pelos locais, segundo a ordem dos dados
            _listCalheta.value = data.take(9) // Primeiros 9 itens
            // slice uses inclusive ranges and throws if they pass the end of the list, while
            // take(9) just returns fewer items. For example, with 20 items the first two lists are
            // set and then slice(14..24) throws.
            _camaraLobos.value = data.slice(9..13)
            _funchal.value = data.slice(14..24)
            _machico.value = data.slice(25..29)
            _psol.value = data.slice(30..32)
            _pmoniz.value = data.slice(33..36)
            _pxo.value = data.slice(37..37)
            _ribeirabrava.value = data.slice(38..42)
            _stacruz.value = data.slice(43..47)
            _santana.value = data.slice(48..56)
            // The counts are 9, 5, 11, 5, 3, 4, 1, 5, 5, 9 and 3, which cover indices 0 to 59, so
            // items from index 60 onward go into no list.
            _svicent.value = data.slice(57..59)
        }
    }

    fun updateDay(newDay: Int){weatherDataSharedViewModel.updateDay(newDay)}

    fun updateHour(newHour: Int){weatherDataSharedViewModel.updateHour(newHour)}

    fun setCurrentHourAndDay(){
        // Caps the hour at 22: at 23:15 it selects 22, and at 09:40 it selects 9. The day
        // selection is reset to 0.
        weatherDataSharedViewModel.updateHour(if (LocalDateTime.now().hour < 22) LocalDateTime.now().hour else 22)
        weatherDataSharedViewModel.updateDay(0)
    }

    fun updateChosenPlace(value: WeatherDataView){weatherDataSharedViewModel.updateChosenPlace(value)}

    /**
     * Forwards nuvens, chuva and hora to WeatherDataProcessUtils.getWeatherIcon and returns its
     * Int unchanged.
     */
    fun getWeatherIconSubLocation(nuvens: String, chuva: String, hora: Int): Int{
        return WeatherDataProcessUtils.getWeatherIcon(nuvens, chuva, hora)
    }
}
