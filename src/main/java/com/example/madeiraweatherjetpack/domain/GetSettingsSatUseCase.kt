/*
 * Gives callers the settings repository's nullable-Int flow stored under the INITSAT preference
 * key, with no extra mapping.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.settings.ISettingsRepository
import kotlinx.coroutines.flow.Flow

class GetSettingsSatUseCase(private val settingsRepository: ISettingsRepository) {
    suspend operator fun invoke(): Flow<Int?> {
        return settingsRepository.getSetting(PreferencesKeys.INITSAT)
    }
}
