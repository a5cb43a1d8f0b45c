/*
 * Applies MaterialTheme around the given content with its default colours, typography and shapes.
 */
package com.example.madeiraweatherjetpack.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MadeiraWeatherJetpackTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
