/*
 * Draws the Calheta entry of a lazy list: each invocation either skips its group or hands the
 * captured list, day, hour and both callbacks to LocationItem under a fixed title.
 */
package com.example.madeiraweatherjetpack.presentation.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.example.madeiraweatherjetpack.WeatherDataView

internal class ListPlacesViewKtListPlacesItem1(
    val locationsCalheta: List<WeatherDataView>,
    val day: Int,
    val hour: Int,
    val onPlaceDetail: (WeatherDataView) -> Unit,
    val subLocationIcon: (String, String, Int) -> Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing relevant changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Reached when changed masked with 0x51 equals 16 and the composer is skipping;
            // changed 16 masks to 16 and can skip, while 17 masks to 17 and draws.
            composer.skipToGroupEnd()
        } else {
            ListPlacesViewKt.LocationItem("Calheta", locationsCalheta, day, hour, onPlaceDetail, subLocationIcon, composer, 70)
        }
    }
}
