/*
 * Opens three job screens by class name after agreeing to the policy, and checks that each shows
 * its expected resource strings. Screen texts are matched against strings resolved from the app,
 * not against literal text.
 */
package cn.telleto.android.digitize

import android.content.Intent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screens that the look-up, dictation and settings jobs start from, opened after the policy is agreed, as a new user would. */
@RunWith(RobolectricTestRunner::class)
class JobScreensTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /**
     * Starts the activity from a class-name string, so this test refers to no screen class at
     * compile time, and returns the texts of the created screen.
     */
    private fun open(className: String): List<String> =
        StartHost.screenTexts(StartHost.create(Intent().setClassName(StartHost.app, className)))

    @Test fun lookUpHistoryOfANewUserIsEmpty() {
        val texts = open("cn.telleto.android.digitize.module.dict.ui.LookupHistoryActivity")
        // The expected text is read from the app's resources, so the check follows the resource
        // value.
        assertTrue(StartHost.app.getString(R.string.no_history) in texts)
    }

    @Test fun dictationOffersItsThreeModes() {
        val texts = open("cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity")
        // Each of the three mode labels must be present, and their order is not checked.
        listOf(R.string.dictation_parents_model, R.string.dictation_students_model, R.string.dictation_screen_model)
            .forEach { assertTrue(StartHost.app.getString(it) in texts) }
    }

    @Test fun fontSizeSettingOffersTheSizes() {
        val texts = open("cn.telleto.android.digitize.module.set.ui.FontSizeActivity")
        // containsAll ignores order and extra texts, so every entry of the font_size array must
        // appear on screen.
        assertTrue(texts.containsAll(StartHost.app.resources.getStringArray(R.array.font_size).toList()))
    }
}
