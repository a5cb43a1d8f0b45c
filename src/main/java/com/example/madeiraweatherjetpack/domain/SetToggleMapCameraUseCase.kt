/*
 * Persists the Boolean passed to invoke under PreferencesKeys.WEBCAMON through the injected
 * settings repository; because invoke is suspend, it must be called from a coroutine.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.settings.ISettingsRepository

/**
 * Stores the webcam (map camera) toggle setting.
 */
class SetToggleMapCameraUseCase(private val settingsRepository: ISettingsRepository) {
    suspend operator fun invoke(value: Boolean) {
        settingsRepository.setSetting(PreferencesKeys.WEBCAMON, value)
    }
}
