package com.example.madeiraweatherjetpack.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Slider values run 0 to 68, three days of 23 hourly slots each (0–22, 23–45, 46–68).
 */
class ButtonBarSliderViewModel : ViewModel() {

    private val _sliderValue = MutableStateFlow(0f)
    val sliderValue: StateFlow<Float> = _sliderValue

    fun setSliderValue(value: Float) {
        _sliderValue.update { value }
    }

    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning

    fun setIsRunning(value: Boolean) {
        _isRunning.update { value }
    }

    private var runningJob: Job? = null

    init {
        observeRunningState() // Start observing the running state
    }

    // Function that observes the running state and starts/stops the slider increment accordingly
    private fun observeRunningState() {
        viewModelScope.launch {
            _isRunning.collect { running ->
                if (running) {
                    // StateFlow drops equal values, so calling setIsRunning(true) twice does not
                    // start a second loop.
                    startIncrementingSlider()
                } else {
                    stopIncrementingSlider()
                }
            }
        }
    }

    // Function to increment the slider value every second if running
    private fun startIncrementingSlider() {
        runningJob = viewModelScope.launch {
            // The flag is read only after each delay; pausing cancels the job mid-delay instead.
            while (_isRunning.value) { // Keep incrementing only if running is true
                // The delay comes first, so the first step lands one second after running starts.
                delay(1000) // Wait 1 second
                // Wrap around after the last hour of the third day
                if (_sliderValue.value.toInt()==68) {
                    // Set to -1 so the increment below lands on 0, the first hour of the first
                    // day.
                    _sliderValue.update { -1f }
                }
                // Increment slider value
                setSliderValue(_sliderValue.value + 1)
            }
        }
    }

    // Function to pause the slider when running is false
    private fun stopIncrementingSlider() {
        runningJob?.cancel() // Cancel job when paused
    }

    /**
     * Example: 50f gives (2, 4), the inverse of convertValue(2, 4).
     */
    fun convertHour(value: Float): Pair<Int, Int> {
        val day: Int
        val hour: Int

        if (value <= 22) {
            // First day (0 to 22)
            day = 0
            hour = value.toInt()
        } else if (value > 22 && value <= 45) {
            // Second day (23 to 45)
            day = 1
            hour = (value - 23).toInt()
        } else if (value > 45) {
            // Third day (46 to 68)
            day = 2
            hour = (value - 46).toInt()
        } else {
            // Default in case of value out of range
            day = 0
            // Only NaN fails all three tests above and reaches this branch.
            hour = 0
        }

        return Pair(day, hour)
    }

    fun convertValue(day: Int, hour: Int): Float {
        // Calculate the base offset based on the day
        val offset = when (day) {
            // Any day other than 0 or 1 is treated as the third day.
            0 -> 0
            1 -> 23
            else -> 46
        }

        // Return the calculated value by adding the hour to the offset
        return (offset + hour).toFloat()
    }
}
