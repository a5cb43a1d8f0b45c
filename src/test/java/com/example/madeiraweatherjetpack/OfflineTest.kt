package com.example.madeiraweatherjetpack

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun serverBack() = System.setProperty(HostStart.PROPERTY, StubServer.url)

    @Test
    fun showsTheLastSavedForecast() {
        File("stubs/www/oomdata/mobileapps/forecastall.xml").copyTo(File(context.filesDir, "forecast.xml"))
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Thursday 17 @")
    }

    @Test
    fun fetchesWhenTheNetworkComesBackWithoutData() {
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("No data")
        serverBack()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitForText("Thursday 17 @")
    }

    @Test
    fun fetchesAgainOnResume() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("No data")
        serverBack()
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitForText("Thursday 17 @")
    }
}
