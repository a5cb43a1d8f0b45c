package com.example.madeiraweatherjetpack

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: MainActivity inside Robolectric against the stub data server; waits
 * for the feed on the places screen and prints the screen's texts. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostStart()).around(compose)

    @Test
    fun start() {
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText(" @", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println(it.text) }
    }
}
