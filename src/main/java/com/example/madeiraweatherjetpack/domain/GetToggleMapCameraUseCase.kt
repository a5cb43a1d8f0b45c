/*
 * Exposes the WEBCAMON setting from the settings repository as a flow of nullable booleans.
 */
package com.example.madeiraweatherjetpack.domain

import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.settings.ISettingsRepository
import kotlinx.coroutines.flow.Flow

class GetToggleMapCameraUseCase(
    private val settingsRepository: ISettingsRepository
) {
    /**
     * Values, including null, pass through as the repository emits them, so callers must collect
     * the flow and handle null.
     */
    suspend operator fun invoke(): Flow<Boolean?> {
        return settingsRepository.getSetting(PreferencesKeys.WEBCAMON)
    }
}
