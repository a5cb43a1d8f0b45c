/*
 * Drives the user's jobs through MainActivity under Robolectric, against the stub data server. The
 * helpers find nodes by what the screen shows: the header is the text with " @", the title sits
 * right of the menu button, and the bottom bar is the lowest row of clickable nodes. Timed work
 * runs by advancing the main looper, and background writes are polled with eventually.
 */
package com.example.madeiraweatherjetpack

import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import com.example.madeiraweatherjetpack.data.repositories.favorite.FavoriteRepository
import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.favorite.dataStore
import com.example.madeiraweatherjetpack.presentation.viewModel.mapViewModel.MapViewModel
import com.example.madeiraweatherjetpack.widget.DataStoreManager
import com.example.madeiraweatherjetpack.presentation.viewModel.satelliteViewModel.SatelliteViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The jobs a user starts from MainActivity, against the stub data server. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * This rule launches MainActivity as soon as it starts, so it must run inside HostStart, after
     * the DataStores are cleared and the server address is set.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostStart()).around(compose)

    private fun header() = compose.onAllNodesWithText(" @", substring = true).fetchSemanticsNodes()
        .first().config[SemanticsProperties.Text].first().text

    /** The top bar's title: the text beside its menu button. */
    private fun title(): String {
        val menu = compose.onNodeWithContentDescription("Menu").fetchSemanticsNode().boundsInRoot
        // The title is the first text node, in semantics order, that starts at or right of the
        // menu button's right edge and begins above its bottom, that is, on the menu's row.
        return compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
            .fetchSemanticsNodes().first { it.boundsInRoot.left >= menu.right && it.boundsInRoot.top < menu.bottom }
            .config[SemanticsProperties.Text].first().text
    }

    /**
     * Matches a fetched node by its semantics id, so the action reaches that exact node even when
     * other nodes share its text.
     */
    private fun node(n: SemanticsNode) = compose.onNode(SemanticsMatcher("node ${n.id}") { it.id == n.id })

    /** The clickable controls of the bottom bar, left to right. */
    private fun bottomBar(): List<SemanticsNode> {
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left >= 0 }
        // The row with the largest top is taken as the bottom bar and sorted left to right, so
        // index 0 is its leftmost control.
        val bottom = nodes.maxOf { it.boundsInRoot.top }
        return nodes.filter { it.boundsInRoot.top == bottom }.sortedBy { it.boundsInRoot.left }
    }

    private fun openFromDrawer(label: String) {
        compose.onNodeWithContentDescription("Menu").performClick()
        // hasClickAction tells the drawer item apart from other text with the same label; onNode
        // fails unless exactly one node matches.
        compose.onNode(hasText(label) and hasClickAction()).performClick()
        compose.waitForIdle()
    }

    private fun openPlace(group: String, place: String) {
        compose.waitForText(" @", substring = true)
        // Index 0 is used because a group name can show on more than one node, as Porto Santo does
        // once expanded; "Averages" marks the detail.
        compose.onAllNodesWithText(group)[0].performClick()
        compose.onNodeWithText(place).performClick()
        compose.waitForText("Averages")
    }

    private fun advance(seconds: Long) {
        // Moves the main looper's clock on and runs whatever falls due; in these tests one second
        // moves a playing slider by one step.
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)
        compose.waitForIdle()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webView() = webViews(compose.activity.window.decorView).single()

    /**
     * Reads a frame from the stub server's files, relative to the working directory, to compare
     * with the bytes the view model holds.
     */
    private fun frame(source: String, number: Int) =
        File("stubs/www/satellitedata/eumetsat/$source/$number.jpg").readBytes()

    @Test
    fun startShowsPlacesWithTheFeed() {
        compose.waitForText("Thursday 17 @", substring = true)
        assertEquals("Places", title())
        compose.onNodeWithText("São Vicente").assertExists()
        compose.onNodeWithText("Calheta").performClick()
        compose.onNodeWithText("Arco da Calheta").assertExists()
        compose.onAllNodesWithText("ºC", substring = true).fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
    }

    @Test
    fun buttonBarAndSliderChangeDayAndHour() {
        compose.waitForText(" @", substring = true)
        // In the button bar, the fifth control moves a day on and the first control moves a day
        // back.
        node(bottomBar()[4]).performClick()
        assertTrue(header().startsWith("Friday 18 @"))
        node(bottomBar()[0]).performClick()
        assertTrue(header().startsWith("Thursday 17 @"))

        openFromDrawer("Settings")
        compose.onNodeWithText("Buttons").performClick()
        compose.onNodeWithText("Slider").performClick()
        openFromDrawer("Weather at places")
        compose.waitForText(" @", substring = true)
        // Sets the slider to 30. By the mapping RulesTest checks, a value is day × 23 + hour
        // index, so 30 is day 1 with index 7, and the header shows the index plus one: "Friday 18
        // @8h". onNode needs the slider to be the only node with range info.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
        compose.waitForIdle()
        assertEquals("Friday 18 @8h", header())
        // The first bar control starts playing; one second later the header has moved from 8h to
        // 9h.
        node(bottomBar().first()).performClick()
        advance(1)
        assertEquals("Friday 18 @9h", header())
    }

    @Test
    fun buttonBarRollsOverBetweenDays() {
        compose.waitForText(" @", substring = true)
        // The header shows the hour index plus one, so one is taken off. Then 22 - index clicks of
        // the hour-forward control reach index 22, shown as 23h; from "@8h" that is 15 clicks.
        val hour = Regex("@(\\d+)h").find(header())!!.groupValues[1].toInt() - 1
        repeat(22 - hour) { node(bottomBar()[3]).performClick() }
        assertEquals("Thursday 17 @23h", header())
        // One more step rolls over to index 0 of the next day, shown as 1h; the hour-back control
        // at index 1 rolls back across the day.
        node(bottomBar()[3]).performClick()
        assertEquals("Friday 18 @1h", header())
        node(bottomBar()[1]).performClick()
        assertEquals("Thursday 17 @23h", header())
        // Going a day back from the first day leaves the header unchanged, so stepping stops there
        // rather than wrapping.
        node(bottomBar()[0]).performClick()
        assertEquals("Thursday 17 @23h", header())
    }

    @Test
    fun feedIsSplitIntoTheMunicipalities() {
        compose.waitForText(" @", substring = true)
        compose.onNodeWithText("Porto Santo").performClick()
        assertEquals(2, compose.onAllNodesWithText("Porto Santo").fetchSemanticsNodes().size)
        compose.onNodeWithText("São Vicente").performClick()
        for (place in listOf("Boaventura", "Ponta Delgada", "S. Vicente")) compose.onNodeWithText(place).assertExists()
    }

    @Test
    fun placeDetailShowsTheForecastAndItsWebcam() {
        openPlace("Machico", "Porto da Cruz")
        assertEquals("Porto da Cruz", title())
        for (label in listOf("Temperature: ", "Feels like: ", "Rain: ", "Humidity: ", "Clouds: ", "Max: ", "Min: "))
            compose.onNodeWithText(label).assertExists()
        assertTrue(ShadowLog.getLogsForTag("Analytics").isNotEmpty())
        compose.onNodeWithText("Webcam Porto da Cruz").assertExists()
        compose.onNodeWithContentDescription("Webcam").performClick()
        compose.waitForIdle()
        // The webcam page loads in the single WebView, and its address must end with the place's
        // page name.
        assertTrue(shadowOf(webView()).lastLoadedUrl.endsWith("portela-porto-da-cruz"))
    }

    @Test
    fun bookmarkFromDetailShowsOnBookmarksAndPersists() {
        openPlace("Santana", "Ilha")
        // Matching isToggleable as well keeps the drawer's Bookmarks item out. The interaction is
        // looked up again at each use, so after the detail reopens it finds the new screen's
        // toggle.
        val toggle = compose.onNode(hasContentDescription("Bookmarks") and isToggleable())
        toggle.assertIsOff().performClick()
        toggle.assertIsOn()
        val favorites = FavoriteRepository(compose.activity).favoritePlaces
        // The DataStore write runs in the background, so the stored set is polled until it
        // matches.
        eventually { runBlocking { favorites.first() } == setOf("Ilha") }

        openFromDrawer("Bookmarks")
        compose.onNodeWithText("Ilha").performClick()
        compose.waitForText("Averages")
        toggle.assertIsOn().performClick()
        eventually { runBlocking { favorites.first() }.isEmpty() }
        openFromDrawer("Bookmarks")
        compose.onNodeWithText("Please add bookmarks").assertExists()
    }

    @Test
    fun mapOpensWithHeaderAndCameraToggle() {
        compose.waitForText(" @", substring = true)
        openFromDrawer("View map")
        assertEquals("Map", title())
        assertTrue(header().contains(" @"))
        // This instance is read from the activity's store, so the assertion needs the map screen
        // to use that same instance.
        val mapViewModel = ViewModelProvider(compose.activity)[MapViewModel::class.java]
        compose.onNode(hasContentDescription("") and hasClickAction()).performClick()
        assertTrue(mapViewModel.webcamOn.value)
    }

    @Test
    fun satelliteDownloadsFramesAndSteps() {
        openFromDrawer("Satellite images")
        val satellite = ViewModelProvider(compose.activity)[SatelliteViewModel::class.java]
        eventually { satellite.image.value?.contentEquals(frame("segment", 1)) == true }
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        eventually { satellite.image.value?.contentEquals(frame("segment", 5)) == true }
        // The trailing space is the one TopButtons adds to each label. Changing the source asks
        // again for the current slider position, so frame 5 of the second source follows.
        compose.onNodeWithText("E-View ").performClick()
        eventually { satellite.image.value?.contentEquals(frame("segment1", 5)) == true }
        // The first bar control is the play toggle; one second of playing moves on to frame 6.
        node(bottomBar().first()).performClick()
        advance(1)
        eventually { satellite.image.value?.contentEquals(frame("segment1", 6)) == true }

        compose.onNodeWithContentDescription("Info").performClick()
        compose.onNodeWithText("the last 20 frames", substring = true).assertExists()
    }

    @Test
    fun webcamsListOpensTheWebcamPage() {
        openFromDrawer("Webcams")
        compose.onNodeWithText("Monte").performClick()
        compose.waitForIdle()
        assertEquals("https://www.netmadeira.com/webcams-madeira/monte", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun labelsAndAboutOpen() {
        openFromDrawer("Labels")
        compose.onNodeWithText("Min. temperature").assertExists()
        openFromDrawer("About")
        assertTrue(shadowOf(webView()).lastLoadData.data.contains("Madeira Weather"))
    }

    @Test
    fun settingsArePersistedAndUsed() {
        compose.waitForText(" @", substring = true)
        openFromDrawer("Settings")
        // onNode needs the webcam switch to be the only toggleable node on the settings screen.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState)).performClick()
        compose.onNodeWithText("Arco da Calheta").performClick()
        compose.onNodeWithText("Machico").performScrollTo().performClick()
        val preferences = compose.activity.dataStore.data
        eventually {
            runBlocking { preferences.first() }.let {
                it[PreferencesKeys.WEBCAMON] == true && it[PreferencesKeys.LOCATIONWIDGET] == 27
            }
        }
        val widget = DataStoreManager(compose.activity).weatherDataFlow
        // Choosing the place also stores the widget's data in its own DataStore, as JSON naming
        // Machico.
        eventually { runBlocking { widget.first() }?.contains("\"location\":\"Machico\"") == true }
        openFromDrawer("View map")
        assertTrue(ViewModelProvider(compose.activity)[MapViewModel::class.java].webcamOn.value)
    }

    @Test
    fun drawerOpensEachScreenAndStartsIntents() {
        compose.waitForText(" @", substring = true)
        openFromDrawer("Satellite images")
        assertEquals("Satellite", title())
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNode(hasText("Satellite images") and hasClickAction()).assertIsSelected()
        compose.onNodeWithText("support@app.example").performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(compose.activity).nextStartedActivity.action)
        compose.onNode(hasText("Our apps") and hasClickAction()).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(compose.activity).nextStartedActivity.action)
        // A device with no mail app
        shadowOf(compose.activity.application).checkActivities(true)
        compose.onNodeWithText("support@app.example").performClick()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity handles; the test passes only if the app catches it and starts nothing.
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }
}
