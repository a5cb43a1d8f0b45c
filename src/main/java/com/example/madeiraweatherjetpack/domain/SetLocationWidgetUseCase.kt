/*
 * Saves the given integer as the LOCATIONWIDGET setting through the settings repository, as is,
 * with no range check.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.settings.ISettingsRepository

class SetLocationWidgetUseCase(
    private val settingsRepository: ISettingsRepository
) {
    suspend operator fun invoke(value: Int) {
        settingsRepository.setSetting(PreferencesKeys.LOCATIONWIDGET, value)
    }
}
