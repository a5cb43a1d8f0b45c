package com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.madeiraweatherjetpack.domain.GetLocationWidgetUseCase
import com.example.madeiraweatherjetpack.domain.GetSettingsBarUseCase
import com.example.madeiraweatherjetpack.domain.GetSettingsSatUseCase
import com.example.madeiraweatherjetpack.domain.GetToggleMapCameraUseCase
import com.example.madeiraweatherjetpack.domain.SetLocationWidgetUseCase
import com.example.madeiraweatherjetpack.domain.SetNavigationBarUseCase
import com.example.madeiraweatherjetpack.domain.SetSettingsSatUseCase
import com.example.madeiraweatherjetpack.domain.SetToggleMapCameraUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * This class was created to store the UI information for the settingsScreen
 */
class SettingsViewModel(
    private val getSettingsBarUseCase: GetSettingsBarUseCase,
    private val getSettingsSatUseCase: GetSettingsSatUseCase,
    private val setSettingsSatUseCase: SetSettingsSatUseCase,
    private val setNavigationBarUseCase: SetNavigationBarUseCase,
    private val getToggleMapCameraUseCase: GetToggleMapCameraUseCase,
    private val setToggleMapCameraUseCase: SetToggleMapCameraUseCase,
    private val setLocationWidgetUseCase: SetLocationWidgetUseCase,
    private val getLocationWidgetUseCase: GetLocationWidgetUseCase
): ViewModel() {
    /**
     * Data layer to hold the UI data
     * _StateFlow = UI data which may be changed
     * StateFlow = UI data which can be only read
     */
    private val _toggleMap = MutableStateFlow(false)
    /**
     * Holds false until the stored value arrives, since the read started in init is asynchronous.
     */
    val toggleMap: StateFlow<Boolean> = _toggleMap

    private val _satelliteVar = MutableStateFlow(0)

    private val _navigationBar = MutableStateFlow(0)
    val navigationBar: StateFlow<Int> = _navigationBar

    private val _locationWidget = MutableStateFlow(0)
    val locationWidget: StateFlow<Int> = _locationWidget

    /**
     * Executes on application start
     */
    init {
        // Each read launches its own collector because collect suspends while the flow keeps
        // emitting; all of them stop when viewModelScope is cancelled on clear.
        getToggleMap()
        getSettingSat()
        getSettingsBar()
        getLocationWidget()
    }

    fun setNavigationVar(value: Int){
        viewModelScope.launch{
            setNavigationBarUseCase(value)
            // Set only after the store call returns, so a failed write leaves the shown value
            // unchanged.
            _navigationBar.value = value
        }
    }


    //ToDo: Check if get & read could have same name

    /**
     * Reads the stored satellite setting and keeps it in _satelliteVar
     */
    private fun getSettingSat(){
        viewModelScope.launch {
            getSettingsSatUseCase().collect{
                // Null results are skipped, so the last value, or the default 0, stays in place.
                dbResult -> dbResult?.let{
                    _satelliteVar.value = it
                }
            }
        }
    }

    /**
     * Get the current state of the bottom navigation bar scheme from the datastore and sets it on app startup in the _navigationBar datatype
     */
    private fun getSettingsBar() {
        viewModelScope.launch {
            getSettingsBarUseCase().collect{
                    dbResult -> dbResult?.let {
                        _navigationBar.value = it
            }
            }
        }
    }

    /**
     * Change and store the current state of the setting to satellite mode
     */
    fun setToggleMap(toggleState: Boolean) {
        viewModelScope.launch {
            // The stored and shown value is the opposite of toggleState, so callers pass the
            // current state to flip it, e.g. passing true stores and shows false.
            setToggleMapCameraUseCase(toggleState.not())
            _toggleMap.value = toggleState.not()
        }
    }


    /**
     * Restores the previously saved state of the button for the satellite settings
     */
    private fun getToggleMap() {
        viewModelScope.launch {
            getToggleMapCameraUseCase().collect{
                    dbResult -> dbResult?.let {
                        _toggleMap.value = it
            }
            }
        }
    }

    /**
     * Set the location widget data in the datastore, then call onStored
     */
    fun setLocationWidget(locationId: Int, onStored: () -> Unit = {}){
        viewModelScope.launch{
            // _locationWidget is not set here; it changes only when the collector started in init
            // receives a value.
            setLocationWidgetUseCase(locationId)
            onStored()
        }
    }

    /**
     * Read the data for the location widget from the datastore
     */
    private fun getLocationWidget(){
        viewModelScope.launch{
            getLocationWidgetUseCase().collect{
                    dbResult -> dbResult?.let {
                _locationWidget.value = it
            }
            }
        }
    }
}
