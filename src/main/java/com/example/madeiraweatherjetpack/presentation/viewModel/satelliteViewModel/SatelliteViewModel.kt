/*
 * Drives a satellite image viewer. It keeps the selected source index, a slider position and a
 * play flag as state flows, and loads the image bytes for the current index and position through
 * the image use case. At creation it starts downloading two image sets, and it downloads again
 * whenever connectivity reports true. Setting the play flag starts or cancels a coroutine that
 * steps the slider each second, and setSliderValue and setSelectedIndex each load a new image.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.madeiraweatherjetpack.domain.FetchAndStoreImagesUseCase
import com.example.madeiraweatherjetpack.domain.GetSpecificImageUseCase
import com.example.madeiraweatherjetpack.domain.ObserveConnectivityUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SatelliteViewModel(
    private val fetchAndStoreImagesUseCase: FetchAndStoreImagesUseCase,
    private val getSpecificImageUseCase: GetSpecificImageUseCase,
    private val observeConnectivityUseCase: ObserveConnectivityUseCase
) : ViewModel() {

    private val _currentImage = MutableStateFlow<ByteArray?>(null)
    val image: StateFlow<ByteArray?> = _currentImage

    private val _currentDownloadImageIndex = MutableStateFlow<Int?>(null)
    val currentDownloadImageIndex: StateFlow<Int?> = _currentDownloadImageIndex

    private val _selectedIndex = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = _selectedIndex
    private val _number = MutableStateFlow(1f)
    val number: StateFlow<Float> = _number
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning
    private val _isFetching = MutableStateFlow(false)
    val isFetching: StateFlow<Boolean> = _isFetching
    /**
     * Holds the slider loop so that stopIncrementingSlider can cancel it; it is null until the
     * loop first starts.
     */
    private var runningJob: Job? = null

    init {
        fetchImages()
        observeRunningState()
        observeConnectivity()
    }

    private fun observeConnectivity(){
        viewModelScope.launch {
            observeConnectivityUseCase.invoke().collect {
                // Only a true emission starts a download; false and null are ignored.
                if (it == true){
                    fetchImages()
                }
            }
        }
    }
    private fun observeRunningState() {
        viewModelScope.launch {
            // A StateFlow emits its current value first, so the first pass sees false and cancels
            // a null job, which does nothing. Equal values are not re-emitted, so calling
            // setIsRunning(true) twice does not start a second loop.
            isRunning.collect { running ->
                if (running) {
                    startIncrementingSlider()
                } else {
                    stopIncrementingSlider()
                }
            }
        }
    }

    // Advances the slider once per second while running, wrapping from 20 back to 1.
    private fun startIncrementingSlider() {
        runningJob = viewModelScope.launch {
            while (_isRunning.value) {
                delay(1000)
                if (_number.value.toInt() == 20) {
                    _number.update { 1f }
                } else {
                    // For example, 5.0 becomes 6.0 and image 6 is requested.
                    setSliderValue(_number.value + 1)
                }
            }
        }
    }

    private fun stopIncrementingSlider() {
        runningJob?.cancel()
    }

    fun setSliderValue(value: Float) {
        _number.update { value }
        getImageSpecefic(value.toInt())
    }

    fun setSelectedIndex(value: Int) {
        _selectedIndex.update { value }
        // The slider position is kept, so the same frame number is loaded for the newly selected
        // index.
        getImageSpecefic(_number.value.toInt())
    }

    fun fetchImages() {
        // A download already running is not started again; it sets the flag before its first
        // suspension.
        if (_isFetching.value) return
        viewModelScope.launch {
            _isFetching.update { true }
            // The two downloads run one after the other, and each reports its progress index
            // through the callback.
            fetchAndStoreImagesUseCase.invoke("eumetsat") {
                _currentDownloadImageIndex.value = it
            }
            fetchAndStoreImagesUseCase.invoke("eumetsat1") {
                _currentDownloadImageIndex.value = it
            }
            _isFetching.update { false }
            // Once both sets are stored, the frame under the slider is reloaded.
            getImageSpecefic(_number.value.toInt())
        }
    }

    fun getImageSpecefic(number: Int) {
        viewModelScope.launch {
            // The slider value is truncated, so 3.7 requests frame 3.
            val data = getSpecificImageUseCase.invoke(_selectedIndex.value, number)
            // Each call runs in its own coroutine, so whichever load finishes last sets the shown
            // image.
            _currentImage.update { data }
        }
    }

    fun setIsRunning(value: Boolean) {
        _isRunning.update { value }
    }
}
