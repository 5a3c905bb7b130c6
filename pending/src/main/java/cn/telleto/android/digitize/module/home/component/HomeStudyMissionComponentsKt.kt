/*
 * Builds the home screen's daily vocabulary section. VocabularyApp reads review counts, today's
 * dictation status and dictation info from HomeStudyMissionViewModel, turns them into subtitles,
 * button labels and enabled flags, and passes those to two VocabularyCard calls. VocabularyCard
 * only lays out a tinted surface with a title, a subtitle and a StyledButton, so every decision is
 * made in VocabularyApp. Clicks go straight to the caller's onMemorizeClick and onDictationClick,
 * and view model state is only read here.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.home.vm.HomeStudyMissionViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 *
 * Des：首页-学习任务
 */
@Composable
fun VocabularyApp(
    viewModel: HomeStudyMissionViewModel = remember { HomeStudyMissionViewModel() },
    onMemorizeClick: () -> Unit,
    onDictationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 今日剩余复习
    val todayReviewRest by viewModel.todayReviewRest

    // 听写是否完成
    val dicToday by viewModel.dictationFinishedToday
    // 总复习
    val reviewTotal by viewModel.reviewTotal
    // 听写信息
    val dictationInfo by viewModel.dictationInfo.observeAsState()

    // 每日新增 当前模块是否有生词
    val todayAdded by viewModel.todayAdded

    // Padding comes before clip, so there is a 10dp outer margin, while the bottom padding added
    // after background sits inside the white rounded area.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(bottom = 20.dp)
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_home_mryc),
                contentDescription = null
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "每日词汇突破",
                fontSize = 16.sp,
                fontWeight = FontWeight(500)
            )
        }

        // 卡片1
        val vocabularyCardInfo =
            when {
                // 第一种场景：完全没有创建任何任务
                reviewTotal == 0 -> stringResource(R.string.review_empty_title) to
                        stringResource(R.string.review_create_mission)

                // 第二种场景：今日已复习完成
                todayReviewRest == 0 -> stringResource(R.string.review_plan_finish) to
                        ""

                //第三种场景：有计划但需要分情况显示
                todayAdded > 0 -> "${todayReviewRest}词" to
                        stringResource(R.string.continue_study)

                else -> "${todayReviewRest}词" to
                        stringResource(R.string.start_study)
            }
        // 卡片2
        val dictationSubtitle =
            if (dictationInfo == null) {
                "暂无听写计划"
            } else {
                (dictationInfo?.parentTitle ?: dictationInfo?.title ?: "") +
                        (dictationInfo?.parentSubtitle ?: "")
            }

        // The caller's modifier is applied to this row of cards, not to the outer column, and
        // spacedBy puts a 10dp gap between the two equal-weight cards.
        Row(
            modifier = modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The when above checks reviewTotal first, so an empty plan always shows the
            // create-mission text. For example, reviewTotal 30 with todayReviewRest 0 gives the
            // plan-finished subtitle, an empty label and a disabled button, while todayReviewRest
            // 12 with todayAdded 3 shows "12词" with the continue label.
            VocabularyCard(
                title = "背单词",
                subtitle = vocabularyCardInfo.first,
                buttonText = vocabularyCardInfo.second,
                containerColor = Color(0x1A1F7FFF),
                contentColor = Color(0xFF1F7FFF),
                enabled = reviewTotal == 0 || todayReviewRest > 0,
                onClick = onMemorizeClick,
                modifier = Modifier.weight(1f)
            )
            // Enabled depends only on dicToday, not on dictationInfo. With no plan, the button
            // shows the create-mission label and stays clickable until dictation is finished
            // today. The subtitle prefers parentTitle over title and appends parentSubtitle, and
            // any missing part becomes an empty string.
            VocabularyCard(
                title = "单词听写",
                subtitle = dictationSubtitle,
                buttonText = if (dictationInfo != null) "去听写" else stringResource(R.string.review_create_mission),
                containerColor = Color(0x1A521FFF),
                contentColor = Color(0xFF997EFD),
                enabled = !dicToday,
                onClick = onDictationClick,
                modifier = Modifier.weight(1f)
            )
        }
    }

}

/**
 * Takes every value from parameters and holds no state. Its width comes from the weight modifier
 * set by the calling Row.
 */
@Composable
fun VocabularyCard(
    title: String,
    subtitle: String,
    buttonText: String,
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = containerColor
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = contentColor
            )
            // An empty subtitle still keeps its 8dp top padding, so both cards keep the same
            // vertical layout.
            Text(
                text = subtitle,
                fontSize = 13.sp,
                modifier = Modifier.padding(start = 4.dp, top = 8.dp),
                color = contentColor.copy(alpha = 0.8f)
            )
            Spacer(Modifier.height(10.dp))
            // The accent colour fills the button, with white text. Enabled and onClick are
            // forwarded unchanged, so the caller decides when the button is disabled.
            StyledButton(
                text = buttonText,
                onClick = onClick,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth(),
                containerColor = contentColor,
                textColor = Color.White
            )
        }
    }
}
