/*
 * Builds a SettingsViewModel from the eight settings use cases this factory is constructed with,
 * for use by ViewModelProvider. The use cases are held as fields and passed through unchanged to
 * the view model's constructor, in the same order they are declared here, so that order must match
 * SettingsViewModel's parameter list.
 */
package com.example.madeiraweatherjetpack.presentation.viewModel.settingsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.madeiraweatherjetpack.domain.GetLocationWidgetUseCase
import com.example.madeiraweatherjetpack.domain.GetSettingsBarUseCase
import com.example.madeiraweatherjetpack.domain.GetSettingsSatUseCase
import com.example.madeiraweatherjetpack.domain.GetToggleMapCameraUseCase
import com.example.madeiraweatherjetpack.domain.SetLocationWidgetUseCase
import com.example.madeiraweatherjetpack.domain.SetNavigationBarUseCase
import com.example.madeiraweatherjetpack.domain.SetSettingsSatUseCase
import com.example.madeiraweatherjetpack.domain.SetToggleMapCameraUseCase

class SettingsViewModelFactory(
    private val getSettingsBarUseCase: GetSettingsBarUseCase,
    private val getSettingsSatUseCase: GetSettingsSatUseCase,
    private val setSettingsSatUseCase: SetSettingsSatUseCase,
    private val setNavigationBarUseCase: SetNavigationBarUseCase,
    private val getToggleMapCameraUseCase: GetToggleMapCameraUseCase,
    private val setToggleMapCameraUseCase: SetToggleMapCameraUseCase,
    private val setLocationWidgetUseCase: SetLocationWidgetUseCase,
    private val getLocationWidgetUseCase : GetLocationWidgetUseCase
) : ViewModelProvider.Factory {
  /**
   * modelClass is not read: every call builds a new SettingsViewModel with the stored use cases
   * and casts it to T, so the caller's type check happens only where the result is used.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return SettingsViewModel(
            getSettingsBarUseCase,
            getSettingsSatUseCase,
            setSettingsSatUseCase,
            setNavigationBarUseCase,
            getToggleMapCameraUseCase,
            setToggleMapCameraUseCase,
            setLocationWidgetUseCase,
            getLocationWidgetUseCase
    )
        as T
  }
}
