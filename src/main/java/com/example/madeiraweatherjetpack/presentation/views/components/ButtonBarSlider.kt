/*
 * A bottom bar with a play/pause icon, a slider and a label showing the slider's position. The
 * slider position lives in the view model. This composable seeds it once from day and hour.
 * Whenever the position changes, it converts the position back into a day/hour pair and reports
 * both through the callbacks.
 */
package com.example.madeiraweatherjetpack.presentation.views.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.madeiraweatherjetpack.presentation.viewModel.ButtonBarSliderViewModel

@Composable
fun ButtonBarSlider(
    onDayChange: (Int) -> Unit,
    onHourChange: (Int) -> Unit,
    buttonBarSliderViewModel: ButtonBarSliderViewModel,
    day: Int,
    hour: Int
) {
    val isRunning by buttonBarSliderViewModel.isRunning.collectAsStateWithLifecycle()
    val sliderPosition by buttonBarSliderViewModel.sliderValue.collectAsStateWithLifecycle()
    // Because remember has no keys, the initial value is computed only on first composition, so
    // later day or hour arguments do not reseed the slider.
    val setValue = remember {
        mutableFloatStateOf( buttonBarSliderViewModel.convertValue(day, hour))
    }

    // setValue is never written here, so this effect pushes the seed into the view model once, on
    // entry.
    LaunchedEffect(setValue.floatValue) {
        buttonBarSliderViewModel.setSliderValue(setValue.floatValue)
    }
    // Reruns for every position change, whether from dragging or from the view model, and calls
    // onDayChange before onHourChange.
    LaunchedEffect(sliderPosition) {
        val dayAndHour = buttonBarSliderViewModel.convertHour(sliderPosition)
        onDayChange(dayAndHour.first)
        onHourChange(dayAndHour.second)
    }
    Row(
        Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            if(isRunning)Icons.Default.Pause else Icons.Default.PlayArrow,
            contentDescription = "",
            modifier = Modifier
                .size(48.dp)
                .clickable {
                    // Flips the running flag using the value collected at the last recomposition.
                    buttonBarSliderViewModel.setIsRunning(!isRunning)
                }
        )
        // A range of 0..68 with 67 steps gives 69 stops spaced 1.0 apart, so a drag to 12.4 snaps
        // to 12.
        Slider(
            value = sliderPosition,
            onValueChange = {
                buttonBarSliderViewModel.setSliderValue(it)
                            },
            valueRange = 0f..68f,
            steps = 67,
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.secondary,
                activeTrackColor = MaterialTheme.colorScheme.secondary,
                inactiveTrackColor = MaterialTheme.colorScheme.secondaryContainer,
            )
        )
        // toInt truncates toward zero, so the label shows the integer stop.
        Text(text = sliderPosition.toInt().toString())
    }
}
