/*
 * Shows a bottom bar of five clickable icons that move a day and hour selection backward or
 * forward. ButtonBar keeps no state of its own: it reads day and hour from its caller and reports
 * new values through onDayChange and onHourChange. The caller must pass the updated values back
 * in, or the next press works from stale numbers. Hour steps move one hour at a time and cross
 * into the neighbouring day, day steps leave the hour as it is, and the middle icon only forwards
 * to onCurrentHourClick.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.LastPage
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.FirstPage
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ButtonBar(
    day: Int,
    hour: Int,
    onDayChange: (Int) -> Unit,
    onHourChange: (Int) -> Unit,
    onCurrentHourClick: () -> Unit
) {
    val sizeImage = 35.dp

    BottomAppBar(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Navigation keeps day within 0..2 and hour within 0..22, rolling over between days
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageNavigationButton(
                imageNavigation = Icons.Filled.FirstPage,
                sizeImage = sizeImage,
                onClick = { if (day > 0) onDayChange(day - 1) }
            )
            ImageNavigationButton(
                imageNavigation = Icons.Filled.FastRewind,
                sizeImage = sizeImage,
                onClick = {
                    if (hour > 0) {
                        onHourChange(hour - 1)
                    }
                    if (hour == 0 && day > 0) {
                        onDayChange(day - 1)
                        onHourChange(22)
                    }
                }
            )
            ImageNavigationButton(
                Icons.Filled.RadioButtonChecked,
                sizeImage = sizeImage,
                onClick = onCurrentHourClick
            )
            ImageNavigationButton(
                imageNavigation = Icons.Filled.FastForward,
                sizeImage = sizeImage,
                onClick = {
                    if (hour < 22) {
                        onHourChange(hour + 1)
                    }
                    if (hour == 22 && day < 2) {
                        onDayChange(day + 1)
                        onHourChange(0)
                    }
                }
            )
            ImageNavigationButton(
                imageNavigation = Icons.AutoMirrored.Filled.LastPage,
                sizeImage = sizeImage,
                onClick = { if (day < 2) onDayChange(day + 1) }
            )

        }
    }
}

@Composable
private fun ImageNavigationButton(
    imageNavigation: ImageVector,
    sizeImage: Dp,
    onClick: () -> Unit
) {
    // Each icon is its own click target, sizeImage wide and as tall as the bar.
    Icon(
        imageVector = imageNavigation,
        contentDescription = null,
        modifier = Modifier
            .fillMaxHeight()
            .width(sizeImage)
            .clickable(onClick = onClick)
    )
}
