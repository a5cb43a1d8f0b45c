/*
 * Saves the given integer as the INITSAT setting through the settings repository, as is, with no
 * range check.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.settings.ISettingsRepository

class SetSettingsSatUseCase(
    private val settingsRepository: ISettingsRepository
) {
    suspend operator fun invoke(value: Int) {
        settingsRepository.setSetting(PreferencesKeys.INITSAT, value)
    }
}
