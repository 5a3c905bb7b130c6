/*
 * Draws a one-line tip row in a lazy list: a small bell icon, a 6 dp gap, then grey reading-advice
 * text, all vertically centred. Nothing is read from the item scope, so every call renders the
 * same row.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object ComposableSingletonsGradeRecommendScreenKtLambda2 {
    @Composable
    @JvmStatic
    fun invoke(item: LazyItemScope) {
        // Vertical padding is uneven, 18 dp above and 9 dp below, so the row has less space under
        // it than over it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tint Unspecified keeps the drawable's own colours instead of the default content
            // tint, and the null description marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(R.drawable.icon_grade_assemble_bell),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(6.dp))
            // A single line with ellipsis keeps the row one line tall on narrow screens, so longer
            // text is cut off rather than wrapped.
            Text(
                text = "坚持每天阅读，积累词汇，提升理解能力。",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
