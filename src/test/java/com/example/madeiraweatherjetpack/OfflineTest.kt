/*
 * Starts MainActivity with HostStart(serve = false), so every download goes to a closed port. The
 * tests check how the app recovers: from a saved forecast.xml, when the network returns, on
 * resume, and after a widget launch. Each test launches the activity itself, after preparing any
 * files.
 */
package com.example.madeiraweatherjetpack

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Started while the data server is down. */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostStart(serve = false)).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * serverAddress reads this property on every call, so later downloads reach the stub server
     * without a restart.
     */
    private fun serverBack() = System.setProperty(HostStart.PROPERTY, StubServer.url)

    @Test
    fun showsTheLastSavedForecast() {
        // The saved forecast in filesDir is what the app shows when the download fails.
        File("stubs/www/oomdata/mobileapps/forecastall.xml").copyTo(File(context.filesDir, "forecast.xml"))
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Thursday 17 @", substring = true)
    }

    @Test
    fun fetchesWhenTheNetworkComesBackWithoutData() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("No data", substring = true)
        serverBack()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Calls onAvailable on each registered network callback, as if the device had reconnected.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        compose.waitForText("Thursday 17 @", substring = true)
    }

    @Test
    fun widgetStartOpensTheDetailOnceOnly() {
        // The saved forecast differs from the served one, so the refresh brings a new list
        val feed = File("stubs/www/oomdata/mobileapps/forecastall.xml").readText()
        // A different first day tells the saved list apart from the served one.
        File(context.filesDir, "forecast.xml").writeText(feed.replace("Thursday 17", "Wednesday 16"))
        val intent = Intent(context, MainActivity::class.java).setAction("startedFromWidget").putExtra("location", "Machico")
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitForText("Averages")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Wednesday 16 @", substring = true)
        serverBack()
        // Moving to STARTED and then to RESUMED pauses and resumes the activity, which must
        // trigger a new download.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForText("Thursday 17 @", substring = true)
        // The refreshed list must not open the widget's place a second time.
        compose.onNodeWithText("Averages").assertDoesNotExist()
    }

    @Test
    fun fetchesAgainOnResume() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("No data", substring = true)
        serverBack()
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForText("Thursday 17 @", substring = true)
    }
}
