package com.example.madeiraweatherjetpack

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.madeiraweatherjetpack.data.repositories.favorite.dataStore
import com.example.madeiraweatherjetpack.widget.weatherDataStore
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.firebase.FirebaseApp
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Robolectric runs none of the manifest's providers: this does what they do when Android starts
 * the process (FirebaseInitProvider, WorkManager's initializer, Play services for the Maps SDK), with WorkManager's test executor,
 * and points the app at the stub data server, or at a closed port when serve is false. prepare
 * runs first, for files the app finds on the device.
 */
class HostStart(
    private val serve: Boolean = true,
    private val prepare: (Context) -> Unit = {}
) : ExternalResource() {
    override fun before() {
        val context = RuntimeEnvironment.getApplication()
        // DataStore keeps one instance per JVM, so what an earlier test stored is cleared here
        runBlocking {
            context.dataStore.edit { it.clear() }
            context.weatherDataStore.edit { it.clear() }
        }
        prepare(context)
        FirebaseApp.initializeApp(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        System.setProperty(PROPERTY, if (serve) StubServer.url else CLOSED)
        // On a device Play services hands the Maps SDK its bitmap factory; here the bitmap is kept as is
        BitmapDescriptorFactory.zza(Proxy.newProxyInstance(zzi::class.java.classLoader, arrayOf(zzi::class.java)) { _, method, args ->
            if (method.name == "asBinder") null else ObjectWrapper.wrap<Any>(args!![0])
        } as zzi)
    }

    override fun after() {
        System.setProperty(PROPERTY, CLOSED)
    }

    companion object {
        const val PROPERTY = "madeiraweather.server"
        const val CLOSED = "http://127.0.0.1:9"
    }
}

/** Lets the main looper and the IO threads run until condition holds, for 20 s at most. */
fun eventually(condition: () -> Boolean) {
    repeat(200) {
        if (condition()) return
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    throw AssertionError("condition not met")
}

/** Waits up to 10 s for a node that shows text. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = waitUntil(10_000) {
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
}

/** stubs/server.py, started once and stopped with the JVM. */
object StubServer {
    val url: String by lazy {
        val process = ProcessBuilder("python3", "stubs/server.py", "0")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine()
    }
}
