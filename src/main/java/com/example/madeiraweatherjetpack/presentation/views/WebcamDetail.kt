/*
 * Shows one webcam page full-screen by embedding an Android WebView in Compose, pushed down by
 * only the top part of the given padding so it sits below a top bar; the other three sides of
 * topPadding are ignored.
 */
package com.example.madeiraweatherjetpack.presentation.views

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebcamView(url: String, topPadding: PaddingValues) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding.calculateTopPadding())
    , horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        // The factory creates the WebView once, with MATCH_PARENT params so it fills the Row. The
        // update block loads url after creation and runs again when recomposition supplies a
        // different url.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            },
            update = { webView ->
                webView.loadUrl(url)
            }
        )
    }
}

@Composable
@Preview
fun WebcamViewPreview() {
    val url = "https://www.netmadeira.com/webcams-madeira/camara-de-lobos"
    // Empty PaddingValues gives zero top padding, so the preview starts at the top edge.
    WebcamView(url = url, topPadding = PaddingValues())
}
