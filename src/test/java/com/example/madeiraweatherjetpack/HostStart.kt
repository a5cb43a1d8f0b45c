package com.example.madeiraweatherjetpack

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric runs none of the manifest's providers: this does what they do when Android starts
 * the process (FirebaseInitProvider, WorkManager's initializer), with WorkManager's test executor,
 * and points the app at the stub data server, or at a closed port when serve is false.
 */
class HostStart(private val serve: Boolean = true) : ExternalResource() {
    override fun before() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        System.setProperty(PROPERTY, if (serve) StubServer.url else CLOSED)
    }

    override fun after() {
        System.setProperty(PROPERTY, CLOSED)
    }

    companion object {
        const val PROPERTY = "madeiraweather.server"
        const val CLOSED = "http://127.0.0.1:9"
    }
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
