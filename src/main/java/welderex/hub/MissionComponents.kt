/*
 * Renders a home-screen section with two side-by-side cards, one for memorizing words and one for
 * dictation, whose text and button state come from a view model. VocabularyApp reads the view
 * model's page state, selected time and count values and the observed memorize dictionary. It
 * turns them into subtitle and button labels and passes them to two VocabularyCard calls.
 * VocabularyCard draws a fixed-height tinted card with a corner title tag, a centered subtitle and
 * an optional bottom button, and both the card body and the button call the same onClick. The
 * memorize dictionary is observed with observeAsState, so each new LiveData value recomposes the
 * section.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Builds the daily vocabulary section from the view model's state and forwards taps on each card
 * to the matching callback. The default view model is created inside remember, so one instance is
 * kept across recompositions of this call site unless the caller passes its own.
 */
@Composable
fun VocabularyApp(
    viewModel: DictationSelectBookViewModel= remember { DictationSelectBookViewModel() },
    onMemorizeClick: () -> Unit,
    onDictationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Stays null until the LiveData holds a value, and the dictation card treats null as having no
    // plan.
    val memorizeDict by viewModel.memorizeDictLiveData.observeAsState()
    // Memorize-card subtitle: a pageState of 0 overrides everything and shows the empty-review
    // title. Otherwise a selected time value of 0 shows the plan-finished text, and any other
    // value, for example 25, shows "25词".
    val mLeftWordStv =  when{
        viewModel.pageState.value==0 -> stringResource(R.string.review_empty_title)
        viewModel.selectedTimeStateView.value == 0 -> stringResource(R.string.review_plan_finish)
        else-> "${viewModel.selectedTimeStateView.value}词"
    }
    // Follows the same order as the subtitle. When pageState is nonzero and the time value is 0,
    // the label is empty, which makes VocabularyCard omit its button. A positive count value picks
    // the continue text, and anything else picks the start text.
    val mMemorizeAction = when{
        viewModel.pageState.value==0 -> stringResource(R.string.review_create_mission)
        viewModel.selectedTimeStateView.value == 0 -> ""
        viewModel.selectedCountStateView.value>0 -> stringResource(R.string.continue_study)
        else-> stringResource(R.string.start_study)
    }
    // Uses parentTitle when present, falls back to title, then to an empty string, and appends
    // parentSubtitle when present. For example, a null parentTitle, title "A" and parentSubtitle
    // "B" give "AB".
    val mMemorizeText = when{
        memorizeDict==null->{
            "暂无听写计划"
        }
        else->{
            ((memorizeDict?.parentTitle?:memorizeDict?.title)?:"")+(memorizeDict?.parentSubtitle?:"")
        }
    }
    
    // The background comes before the bottom padding, so the white area also covers the 20 dp gap
    // under the cards.
    Column(
        modifier = cornerPadding(10f, Modifier.padding(10.dp))
            .background(Color.White)
            .padding(bottom = (20.dp)),
        verticalArrangement = Arrangement.Top
    ) {

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(id = R.drawable.ic_home_mryc),
                contentDescription = null
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text= "每日词汇突破",
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
            )
        }
        // 主内容区域
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // 背单词卡片
            VocabularyCard(
                title = "背单词",
                subtitle = mLeftWordStv,
                buttonText = mMemorizeAction,
                containerColor = Color(0x1A1F7FFF),
                buttonColor = Color(0xFF1F7FFF),
                modifier = Modifier.weight(1f),
                enabled=viewModel.pageState.value==0||viewModel.selectedTimeStateView.value>0,
                onClick = onMemorizeClick
            )
            
            // 单词听写卡片
            VocabularyCard(
                title = "单词听写",
                subtitle = mMemorizeText,
                buttonText = if(memorizeDict!=null) "去听写" else stringResource(R.string.review_create_mission),
                containerColor = Color(0x1A521FFF),
                buttonColor = Color(0xFF997EFD),
                modifier = Modifier.weight(1f),
                enabled=!viewModel.dialogVisibleStateView.value,
                onClick = onDictationClick
            )
        }
    }
}

/**
 * Draws one card: a 150 dp tinted area with a corner title tag, a centered subtitle and, when
 * buttonText is not empty, a bottom button. Both the card body and the button call onClick. The
 * enabled flag is used only to choose the button colors.
 */
@Composable
fun VocabularyCard(
    title: String,
    subtitle: String,
    buttonText: String,
    containerColor: Color,
    buttonColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val mConfig = LocalConfiguration.current
    val shape = RoundedCornerShape(12.dp)
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor
    ) {
        // The whole card area is clickable, so a tap outside the button reaches the same onClick
        // as the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .clickable { onClick() }
        ) {
            // 左上角标题标签
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clip(
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 0.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 8.dp
                        )
                    )
                    .background(containerColor.copy(alpha = 0.2f))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                // The tag background is the card color at 0.2 alpha, giving a faint tint over the
                // card.
                Text(
                    text = title,
                    color = ColorPalette.color06,
                    fontSize = 14.sp,
                    style = TextStyle(
                        fontWeight = FontWeight(500)
                    )
                )
            }
            
            // 中间文字
            Text(
                text = subtitle,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    color = ColorPalette.color06
                ),
                modifier = Modifier
                    .align(Alignment.Center)
            )
            
            // 底部按钮
            if(buttonText.isNotEmpty()){
                // When enabled, the button uses buttonColor with white text. When not enabled, it
                // uses light gray with dark gray text.
                val colors = ButtonDefaults.buttonColors(
                    containerColor = if(enabled)buttonColor else Color.LightGray,
                    contentColor = if(enabled)Color.White else Color.DarkGray
                )
                Button(
                    onClick = { onClick() },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 14.dp)
                        .height(34.dp),
                    shape = RoundedCornerShape(18.dp),
                    colors = colors
                ) {
                    Text(text = buttonText)
                }
            }

        }
    }
}
