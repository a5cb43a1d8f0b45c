/*
 * Shows a fixed, scrollable column of caption rows as Material 3 list items, covering temperature,
 * weather, precipitation, sun times, wind and latitude. LabelsView supplies each caption and, for
 * two of the rows, transparent drawables. The call picks one of three private LabelViewRow
 * overloads. Each overload differs only in what it puts into the item's leading slot.
 */
package com.example.madeiraweatherjetpack.presentation.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalbeto.madeiraweather.R

@Composable
fun LabelsView(modifier: Modifier) {

    // The caller's modifier is kept, and fillMaxSize is appended, so the list fills whatever
    // bounds the parent gives it.
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
    )
    {
        item { LabelViewRow(value = "Min. temperature") }
        item { LabelViewRow(value = "Max. temperature") }
        item {
            LabelViewRow(value = "Weather")
        }

        // Both painters are the transparent drawable, so this row shows only its caption, with the
        // leading slot taken by two invisible images.
        item {
            LabelViewRow(
                imageMorning = painterResource(id = R.drawable.transparent),
                imageNight = painterResource(id = R.drawable.transparent),
                value = "Morning / Night"
            )
        }
        item { LabelViewRow(value = "Precipitation") }

        item {
            // Positional arguments select the overload that takes one Painter and the caption, and
            // that overload adds the second transparent image itself.
            LabelViewRow(
                painterResource(id = R.drawable.transparent),
                "Rain"
            )
        }
        item { LabelViewRow(value = "Sunrise") }
        item { LabelViewRow(value = "Sunset") }
        item { LabelViewRow(value = "Day length") }
        item { LabelViewRow(value = "Wind direction") }
        item { LabelViewRow(value = "Wind speed") }
        item { LabelViewRow(value = "Latitude") }

    }

}

/**
 * The two painters sit side by side in a Row, placed from the start and aligned to the top, ahead
 * of the caption text.
 */
@Composable
private fun LabelViewRow(imageMorning: Painter, imageNight: Painter, value: String) {
    ListItem(
        headlineContent = { Text(text = value) },
        leadingContent = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                Image(
                    painter = imageMorning,
                    contentDescription = ""
                )
                Image(
                    painter = imageNight,
                    contentDescription = ""
                )
            }
        }
    )

}

@Composable
private fun LabelViewRow(value: String) {

    // The leading lambda is empty, so these caption-only rows place nothing in the leading slot.
    ListItem(
        headlineContent = { Text(text = value) },
        leadingContent = { }


    )

}

@Composable
private fun LabelViewRow(imageRain: Painter, value: String) {
    ListItem(
        headlineContent = { Text(text = value) },
        leadingContent = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                Image(
                    painter = imageRain,
                    contentDescription = ""
                )
                // transparent placeholder keeps the row aligned with two-icon rows
                Image(
                    painter = painterResource(id = R.drawable.transparent),
                    contentDescription = ""
                )

            }
        }



    )
}

/**
 * The preview renders the whole list inside system UI with a background, sized by fillMaxSize.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LabelsViewPreview() {

    LabelsView(Modifier.fillMaxSize())

}
