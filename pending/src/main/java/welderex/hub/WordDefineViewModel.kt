/*
 * Holds the LiveData for a word-definition screen and builds clickable definition text. The title
 * list is read lazily from R.array.ckxx_titles. The other fields start empty or false and are
 * filled by callers. appendDefinitionSpans appends two things to a caller-owned
 * SpannableStringBuilder: a styled, clickable title and a three-space tap target. Both are wired
 * to the same DragItemHolder and the same click action.
 */
package welderex.hub

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.utils.CustomTypefaceSpan
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppStringApi

class WordDefineViewModel : BaseViewModel(){

    val toolbarConfig = MutableLiveData(BaseToolbarConfig())

    val fuluInfoList: MutableLiveData<List<FuluCkxxInfo>> = MutableLiveData()

    val ckxxList: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * The builder runs its block only once this LiveData gains an active observer. It reads
     * resources through the application instance, so the ViewModel keeps no Context of its own.
     */
    val titlesLiveData: LiveData<List<String>> = liveData {
        val titles = BaseApplication.getInstance().resources.getStringArray(R.array.ckxx_titles).toList()
        emit(titles)
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val keyword: MutableLiveData<String> = MutableLiveData()

    companion object{
          // Mutates mSb in place and returns nothing. The colors and the bookmarkTextView feed an
          // IntArraySource through a ViewInvalidator, and clickAction is passed to both spans
          // built below.
          fun appendDefinitionSpans(context: Context, mSb: SpannableStringBuilder, bookmarkTextView: AppCompatTextView, title:String, colors:IntArray, clickAction: Function2<*, *, *>) {
                val dictResourceHolder = DictResourceCache.tagLazy
                val typeface = Helpers.loadTypeface("font/hei.ttf")
                val f = CustomTypefaceSpan("define", typeface, 14f, ContextCompat.getColor(context, R.color.read_search_def))

                var click: Any? = null
                val mSource = IntArraySource(colors, ViewInvalidator(bookmarkTextView))
                // A single DragItemHolder is shared by the title's DefinitionClickSpan, the
                // FoldClickSpan and the trailing spaces, so any state it keeps is seen by every
                // span appended in this call.
                val mHolder = DragItemHolder(mSource)
                click = mHolder

                val fold: Any =
                    FoldClickSpan(
                        clickAction,
                        mHolder
                    )

                val styleDef: Any =
                    DefinitionClickSpan(
                        clickAction,
                        mHolder
                    )
                // With an empty title nothing is appended here, and only the three-space tap
                // target is added.
                if (title.isNotEmpty()) {
                    val start = mSb.length
                    mSb.append(WelderexAppStringApi.text2Html(title))
                    val end = mSb.length
                    // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span but not
                    // text appended at the end, so the spaces appended next are not covered by
                    // styleDef.
                    mSb.setSpan(styleDef, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                if (click != null) {
                    val style = arrayOf(click, fold)
                    val start = mSb.length
                    // The three spaces give the holder and the fold span a visible range to attach
                    // to; the loop sets both spans on exactly the same start and end.
                    mSb.append("   ")
                    val end = mSb.length
                    for (j in style.indices) {
                        mSb.setSpan(
                            style[j],
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        }
    }
}
