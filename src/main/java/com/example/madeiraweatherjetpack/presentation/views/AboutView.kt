package com.example.madeiraweatherjetpack.presentation.views

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.dalbeto.madeiraweather.R

/**
 * `AboutView` is a composable function that embeds a `WebView` within a
 * Jetpack Compose layout to display HTML-formatted "About" content.  It loads
 * text from a string resource and uses the Compose `AndroidView` interop
 * component.
 *
 * **Key components:**
 * - `AndroidView`: Interop component that allows embedding Android Views inside
 *   Compose.
 * - `WebView`: Standard Android view for displaying web content.
 *
 * **Behaviour:**
 * - Loads HTML data from a string resource into the `WebView`.
 * - Uses the `remember` composable function to cache the `factory` and
 *   `update` lambdas, keyed on the HTML string.
 * - Displays the web content in UTF-8 format.
 * - Uses the same HTML string for both `factory` and `update` closures.
 *
 * @param modifier Modifier to apply to the view.
 */
@Composable
fun AboutView(modifier: Modifier) {
    // Read per composition, so a locale or configuration change yields the matching translation,
    // and the remember keys below then rebuild both lambdas.
    val htmlContent = stringResource(id = R.string.aboutMW_descr)

    Scaffold(modifier = modifier) { _ ->
        AndroidView(
            factory = remember(htmlContent) {
                { context: Context ->
                    WebView(context).apply {
                        // A WebViewClient keeps link taps inside this WebView rather than handing
                        // them to an external browser.
                        webViewClient = WebViewClient()
                        // The string resource holds HTML markup; "utf-8" matches the encoding of
                        // the loaded text.
                        loadData(htmlContent, "text/html", "utf-8")
                    }
                }
            },
            update = remember(htmlContent) {
                { webView: WebView ->
                    webView.loadData(htmlContent, "text/html", "utf-8")
                }
            }
        )
    }
}
