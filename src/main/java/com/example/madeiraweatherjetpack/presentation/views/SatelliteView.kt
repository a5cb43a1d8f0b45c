/*
 * Draws a satellite-image screen from the state flows of SatelliteViewModel: a segmented source
 * picker, the current frame number, the decoded image and a bottom bar with play/pause and a frame
 * slider. User input from the slider and the source buttons goes back to the view model, which
 * stores the new choice and loads the matching image. The screen then recomposes from the
 * collected flows. While a fetch is running, a progress bar shows how far the download has got out
 * of 20 frames.
 */
package com.example.madeiraweatherjetpack.presentation.views

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalbeto.madeiraweather.R
import com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel.SatelliteViewModel

@Composable
fun SatelliteView(modifier: Modifier = Modifier, satelliteViewModel: SatelliteViewModel) {

    // Each view-model flow is collected as Compose state, so a new emission recomposes the screen;
    // collection only runs while the lifecycle is at least STARTED.
    val selectedIndex = satelliteViewModel.selectedIndex.collectAsStateWithLifecycle()
    val sliderValue = satelliteViewModel.number.collectAsStateWithLifecycle()
    // The list order sets the index passed to setSelectedIndex: index 0 is the first string and
    // index 1 the second.
    val options = listOf(stringResource(R.string.eumestat), stringResource(R.string.satEview))
    val imageBytes = satelliteViewModel.image.collectAsStateWithLifecycle()
    val isRunning = satelliteViewModel.isRunning.collectAsStateWithLifecycle()
    val currentImageIndex = satelliteViewModel.currentDownloadImageIndex.collectAsStateWithLifecycle()
    val isFetching = satelliteViewModel.isFetching.collectAsStateWithLifecycle()


    // Play/pause only forwards the new flag; the view model decides what running means.
    val setIsRunning: (Boolean) -> Unit = { newValue ->
        satelliteViewModel.setIsRunning(newValue)
    }


    // Stores the slider position first, then asks for the image of its whole-number frame. For
    // example, 7.0f stores 7.0 and requests frame 7.
    val updateImage: (Float) -> Unit = {
        satelliteViewModel.setSliderValue(it)
        satelliteViewModel.getImageSpecefic(it.toInt())
    }

    // The slider sits in the bottom bar; the content lambda receives the inner padding that keeps
    // the image clear of that bar.
    Scaffold(bottomBar = {
        SliderComponent(
            sliderValue = sliderValue.value,
            onSliderChanged = updateImage,
            isRunning = isRunning.value,
            setIsRunning = setIsRunning
        )
    }) {

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Progress is shown only while isFetching is true; otherwise the row is left out
                // entirely.
                if(isFetching.value) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Progress is the downloaded image index divided by 20, the slider's top
                        // frame. Index 5 gives 0.25, and a null index gives 0.
                        LinearProgressIndicator(
                            progress = {
                                currentImageIndex.value?.let { current_value->
                                    (current_value.toFloat() / 20)
                                } ?: 0f
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // After switching source, updateImage runs again with the current slider
                    // value, so the same frame number is reloaded from the newly selected source.
                    TopButtons(options = options, selectedIndex = selectedIndex.value,
                        onSelectedIndexChange = {
                            satelliteViewModel.setSelectedIndex(it)
                            updateImage(sliderValue.value)

                        }
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Shows the frame number truncated to an integer, so 3.0 becomes "3".
                    Text(text = sliderValue.value.toInt().toString())


                }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,

                ) {


                    // `it` is the Scaffold inner padding, handed on so the image is inset by it.
                    ImageShow(
                        imageBytes = imageBytes.value,
                        values = it
                    )
                }


            }
        }


    }

}

/**
 * Bottom bar with a play/pause toggle, the frame slider and the current frame number.
 */
@Composable
private fun SliderComponent(
    sliderValue: Float,
    onSliderChanged: (Float) -> Unit,
    isRunning: Boolean,
    setIsRunning: (Boolean) -> Unit

) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // While running, the icon shows Pause; a tap sends the negated flag, so each tap flips the
        // state.
        Icon(
            imageVector = if (isRunning) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = "",
            modifier = Modifier
                .size(48.dp)
                .clickable {
                setIsRunning(!isRunning)

            }
        )

        // The slider uses the theme's secondary colours. It spans 1 to 20 with 18 steps, which
        // gives 20 stops (1, 2, …, 20), one for each frame.
        val customColors = SliderDefaults.colors(
            thumbColor = MaterialTheme.colorScheme.secondary,
            activeTrackColor = MaterialTheme.colorScheme.secondary,
            inactiveTrackColor = MaterialTheme.colorScheme.secondaryContainer,
        )

        // Slider
        Slider(
            value = sliderValue,
            onValueChange = { newPosition ->
                onSliderChanged(newPosition)

            },
            valueRange = 1f..20f,
            steps = 18,
            colors = customColors
        )


        // Repeats the frame number beside the slider, truncated to an integer.
        Text(text = sliderValue.toInt().toString())


    }

}

/**
 * Decodes the image bytes and shows them, or a centred placeholder text when there are no bytes.
 */
@Composable
private fun ImageShow(imageBytes: ByteArray?, values: PaddingValues) {

    // A null byte array falls through to the run block, which shows "No data available" instead of
    // an image.
    imageBytes?.let { byteArr ->
        val bitmap = BitmapFactory.decodeByteArray(byteArr, 0, byteArr.size)
        // Insets by the Scaffold padding before filling the space, so the image does not extend
        // under the bottom bar.
        val modifier = Modifier.padding(values)
            .fillMaxWidth()
            .fillMaxSize(1f)

        Image(bitmap = bitmap!!.asImageBitmap(), contentDescription = "", modifier = modifier)
    } ?: run {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("No data available")
        }
    }
}

/**
 * One segmented button per option; the button whose index equals selectedIndex is marked selected.
 */
@Composable
private fun TopButtons(options: List<String>, selectedIndex: Int, onSelectedIndexChange: (Int) -> Unit) {
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        // itemShape uses the position and the total count, so the first and last buttons get the
        // rounded outer ends of the row.
        options.forEachIndexed { index, s ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = {
                    onSelectedIndexChange(index)
                },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                label = {
                    Text("$s ")
                }


            )
        }
    }
}
