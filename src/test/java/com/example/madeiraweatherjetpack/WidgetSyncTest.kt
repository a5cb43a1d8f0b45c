/*
 * Tests the background sync that stores a chosen place's forecast, and the Glance widget that
 * renders it, under Robolectric. Each test reads back the JSON saved through DataStoreManager,
 * decoded into WeatherDataView. It also inspects WorkManager jobs by the DataSyncWorker tag. The
 * widget test inflates the widget's RemoteViews into real views, walks them for texts and click
 * listeners, then clicks refresh and open in turn.
 */
package com.example.madeiraweatherjetpack

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.runComposition
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.madeiraweatherjetpack.data.repositories.favorite.PreferencesKeys
import com.example.madeiraweatherjetpack.data.repositories.favorite.dataStore
import androidx.datastore.preferences.core.edit
import com.example.madeiraweatherjetpack.widget.DataStoreManager
import com.example.madeiraweatherjetpack.widget.DataSyncWorker
import com.example.madeiraweatherjetpack.widget.WidgetWeatherData
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The background sync and the home-screen widget it feeds. */
@RunWith(RobolectricTestRunner::class)
class WidgetSyncTest {
    private val compose = createEmptyComposeRule()

    /**
     * HostStart is the outer rule, so it starts before the compose rule and stops after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostStart()).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Yields null until a sync has saved something.
     */
    private fun savedPlace() = runBlocking { DataStoreManager(context).weatherDataFlow.first() }
        ?.let { Gson().fromJson(it, WeatherDataView::class.java) }

    /**
     * Lists every job with this tag, periodic and one-off alike; get() blocks on the future.
     */
    private fun syncs() = WorkManager.getInstance(context).getWorkInfosByTag(DataSyncWorker::class.java.name).get()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns listening views in tree order, each parent before its children; the widget test
     * depends on that order.
     */
    private fun clickables(view: View): List<View> =
        (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) } else emptyList()

    /** Place 27, Machico, is the widget's choice. */
    private fun chooseMachico() = runBlocking { context.dataStore.edit { it[PreferencesKeys.LOCATIONWIDGET] = 27 } }

    /** The sync saved Machico with its forecast: 72 hourly temperatures over the three days. */
    private fun assertMachicoSaved() {
        eventually { savedPlace() != null }
        assertEquals("Machico", savedPlace()!!.location)
        assertEquals(72, savedPlace()!!.data!!.sumOf { it.temp.size })
    }

    @Test
    fun syncIsScheduledAtStartAndSavesTheChosenPlace() {
        chooseMachico()
        ActivityScenario.launch(MainActivity::class.java)
        // single() also asserts that starting the activity enqueues exactly one job with this tag;
        // 30 minutes is 1,800,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(30), syncs().single().periodicityInfo!!.repeatIntervalMillis)
        assertMachicoSaved()
    }

    @Test
    fun refreshInAProcessWithoutMainActivitySavesTheChosenPlace() {
        chooseMachico()
        // No activity is launched here, so the sync must run from the context alone.
        refreshWeatherData(context)
        assertMachicoSaved()
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun widgetShowsTheSavedPlaceOpensItsDetailAndRefreshes() {
        // No place is chosen in this test; the scenario is closed as soon as a sync has saved one.
        ActivityScenario.launch(MainActivity::class.java).use { eventually { savedPlace() != null } }
        var remoteViews: RemoteViews? = null
        // runComposition emits a new RemoteViews on each recomposition, so the latest one is kept;
        // this session runs until cancelled.
        val session = CoroutineScope(Dispatchers.Default).launch {
            WidgetWeatherData().runComposition(context).collect { remoteViews = it }
        }
        lateinit var widget: View
        eventually {
            // Returning false keeps polling until the first emission has arrived.
            widget = remoteViews?.apply(context, FrameLayout(context)) ?: return@eventually false
            texts(widget).any { it.startsWith("Arco da Calheta @") }
        }
        // Takes the first two listening views: open comes before refresh in tree order.
        val (open, refresh) = clickables(widget)
        refresh.performClick()
        // A one-off job has no periodicityInfo, which tells the refresh apart from the periodic
        // sync.
        eventually { syncs().any { it.periodicityInfo == null && it.state == WorkInfo.State.SUCCEEDED } }
        session.cancel()

        open.performClick()
        // Robolectric records started activities instead of running them, so the intent is read
        // back from the shadow application.
        val started: Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("startedFromWidget", started.action)
        ActivityScenario.launch<MainActivity>(started)
        compose.waitForText("Averages")
        compose.onAllNodesWithText("Arco da Calheta").fetchSemanticsNodes().single()
    }
}
