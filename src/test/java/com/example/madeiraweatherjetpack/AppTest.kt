package com.example.madeiraweatherjetpack

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostStart()).around(compose)

    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startShowsPlacesWithTheFeed() {
        waitForText("Thursday 17 @", substring = true)
        compose.onNodeWithText("Places").assertExists()
        compose.onNodeWithText("São Vicente").assertExists()
        compose.onNodeWithText("Calheta").performClick()
        compose.onNodeWithText("Arco da Calheta").assertExists()
    }
}
