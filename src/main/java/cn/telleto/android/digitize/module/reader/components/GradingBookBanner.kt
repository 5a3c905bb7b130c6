/*
 * Shows a full-width blue banner for a book: a tappable assessment prompt when the user has no
 * level, otherwise a fixed text comparing the user's level with the course levels.
 * GradingBookBanner only chooses between the two private composables. LevelInfoBanner chooses one
 * of two messages by testing exact membership, then the leading letters, then the numbers that
 * extractLevelNumber pulls from each level. No state is held, so the text is worked out again on
 * each recomposition.
 */
package cn.telleto.android.digitize.module.reader.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welderex.hub.formatLevel
import welderex.hub.roundedCorner

@Composable
fun GradingBookBanner(
    userLevel: String?,
    courseLevels: List<String>?,
    levelTag: String?,
    onStartAssessment: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null or blank level counts as not yet assessed, so the prompt that calls onStartAssessment
    // is shown instead.
    if (userLevel.isNullOrBlank()) {
        AssessmentEntryBanner(modifier = modifier, onClick = onStartAssessment)
    } else {
        LevelInfoBanner(
            userLevel = userLevel,
            courseLevels = courseLevels,
            levelTag = levelTag,
            modifier = modifier
        )
    }
}

@Composable
private fun AssessmentEntryBanner(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val bgColor = Color(0xFF62A5FF)

    // The first padding lies outside the background, leaving a 12dp side margin; the last padding
    // is the spacing inside the coloured area.
    Text(
        text = "想知道这本书与你的英语能力是否匹配？测测契合度 >",
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .roundedCorner(8.dp)
            .background(bgColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(400)
    )
}

@Composable
private fun LevelInfoBanner(
    userLevel: String,
    courseLevels: List<String>?,
    levelTag: String?,
    modifier: Modifier = Modifier
) {
    // levelTag, when present, replaces userLevel only in the shown text; every comparison below
    // uses the raw userLevel.
    val userDisplay = (levelTag ?: userLevel).formatLevel()
    val levelLabel = userDisplay

    val reason = if (courseLevels.isNullOrEmpty()) {
        "你当前的英语能力处于${levelLabel}水平，等能力再提升一点点，读起来会更轻松哦～"
    } else {
        // Exact, case-sensitive string match, so "L5" does not match "l5".
        val matches = userLevel in courseLevels
        if (matches) {
            "与你目前的英语能力完美契合，尽情享受阅读的乐趣吧！"
        } else {
            val userNumber = extractLevelNumber(userLevel)
            if (userNumber == null) {
                "你当前的英语能力处于${levelLabel}水平，等能力再提升一点点，读起来会更轻松哦～"
            } else {
                // Leading ASCII letters, e.g. "L" from "L5"; this is empty when the level starts
                // with a digit.
                val userPrefix = Regex("^[A-Za-z]+").find(userLevel)?.value.orEmpty()
                val courseNumbers = courseLevels.mapNotNull(::extractLevelNumber)
                if (courseNumbers.isEmpty()) {
                    "你当前的英语能力处于${levelLabel}水平，等能力再提升一点点，读起来会更轻松哦～"
                } else {
                    // Only the first course level's prefix is compared, so a list with mixed
                    // prefixes is judged by its first entry.
                    val coursePrefix = Regex("^[A-Za-z]+").find(courseLevels.first())?.value.orEmpty()
                    // True if either side contains 级, which switches the comparison below to
                    // strict.
                    val useLexile = userLevel.contains("级") || courseLevels.any { it.contains("级") }
                    if (userPrefix != coursePrefix) {
                        "你当前的英语能力处于${levelLabel}水平，等能力再提升一点点，读起来会更轻松哦～"
                    } else {
                        // Uses the largest extracted number. For ["L2", "L5"] this
                        // gives 5.
                        val maxCourseNumber = courseNumbers.maxOf { it }
                        // Levels written with "级" compare strictly, the others inclusively
                        val closeEnough = if (useLexile) {
                            // With user 5 and max 5, this gives false, while the inclusive branch
                            // gives true.
                            userNumber < maxCourseNumber
                        } else {
                            userNumber <= maxCourseNumber
                        }
                        // For courses ["L2", "L5"], user "L3" gets the level message (3 <= 5),
                        // while "L7" gets the match message.
                        if (closeEnough) {
                            "你当前的英语能力处于${levelLabel}水平，等能力再提升一点点，读起来会更轻松哦～"
                        } else {
                            "与你目前的英语能力完美契合，尽情享受阅读的乐趣吧！"
                        }
                    }
                }
            }
        }
    }

    Text(
        text = reason,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .roundedCorner(8.dp)
            .background(Color(0xFF62A5FF))
            .padding(horizontal = 14.dp, vertical = 14.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        lineHeight = 18.sp
    )
}

/**
 * Gives the first digit run that fits in an Int, e.g. "K12" gives 12. A run too large for Int is
 * skipped in favour of the next one, and a level with no digits gives null.
 */
private fun extractLevelNumber(level: String): Int? {
    return Regex("\\d+").findAll(level).mapNotNull { it.value.toIntOrNull() }.toList().firstOrNull()
}
