/*
 * Gives the IDE a preview that stacks two sample BookItem rows at the top of a column, one expired
 * and one active.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import welderex.hub.BookItem

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Preview(showBackground = true)
@Composable
fun BookListPreview(){
    Column (verticalArrangement =Arrangement.Top){
        // The first sample is expired at 0.25 progress and passes no last-read chapter, so that
        // argument keeps its default.
        BookItem(
            R.drawable.ic_home_hear_xwz,
            "基督山伯爵",
            0.25f,
            expired = true,
        )
        // The second sample is not expired, sits at 0.35 progress and supplies a last-read chapter
        // label.
        BookItem(
            R.drawable.ic_home_hear_xwz,
            "我生活的故事",
            0.35f,
            expired = false,
            lastRead = "第12?asnldchbalsndlkcljkbalbdck章",
        )
    }
}
