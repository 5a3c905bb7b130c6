/*
 * Shows a word's pronunciations as rows, each holding a phonetic-symbol text and an
 * AppAudioPlayView tinted by language. Rows at or after pointPosition are cut short: the one at
 * pointPosition may show a point marker, and later ones hide both views. Tapping a row either
 * plays the sound through viewModel.playSoundNew, with soundSource and the item's name and lang,
 * or, when clickListener is set, passes the click to that listener with the item stored as the
 * row's tag. buildSymbolText assembles the symbol text from a label, an italic prefix and the
 * symbol in a phonetic font, choosing the fonts and whether to show the label from
 * WelderexAppEnvApi.gtypeId.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.utils.CustomTypefaceSpan
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.widget.AppAudioPlayView
import welderex.hub.DictResourceCache

class PronounceAdapter(val viewModel: BaseViewModel) :
    BaseQuickAdapter<DictWord.DictPronounce, BaseViewHolder>(R.layout.pronounce_item_lib_layout) {


    /**
     * Rows whose layout position is at least this value skip normal binding; when it is null,
     * every row binds normally.
     */
    var pointPosition :Int?= null
    var clickListener: View.OnClickListener?=null
    /**
     * Only true, not null or false, makes the row at exactly pointPosition show the point string.
     */
    var showPoint :Boolean ?= null
    var showSymbol = true
    /**
     * Passed unchanged to playSoundNew; the secondary constructor sets it before loading the data.
     */
    var soundSource :String ?= null

    constructor( soundSource:String,data: ArrayList<DictWord.DictPronounce>,viewModel: BaseViewModel):this(viewModel){
        this.soundSource = soundSource
        setNewData(data)
    }
    /**
     * 获取发音的播放控件
     */
    fun getSoundViews(): ArrayList<View> {
        // Walks positions 0 through itemCount and keeps only the play_sound views that are
        // AppAudioPlayView instances; positions that yield no view are skipped, so rows not
        // currently laid out are absent from the list.
        val views = arrayListOf<View>()
        for (i in 0..itemCount) {
            val v = getViewByPosition(i, R.id.play_sound)
            if (v != null && v is AppAudioPlayView) {
                views.add(v)
            }
        }

        return views
    }

    /** The play buttons of the bound rows (as [getSoundViews]). */
    fun getPlaySoundViews(): ArrayList<View> = getSoundViews()

    override fun convert(holder: BaseViewHolder, item: DictWord.DictPronounce?) {
        // Example: with pointPosition 2 and showPoint true, rows 0 and 1 bind normally, row 2
        // shows only the point text, and rows 3 onward hide both views. Both paths return before
        // any click listener is set.
        if(pointPosition != null && holder.layoutPosition >= pointPosition!!){
            if(showPoint != null && showPoint!! && holder.layoutPosition == pointPosition ){
                holder.itemView.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.symbol).text = mContext.getString(R.string.point)
                holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound).visibility = View.GONE
                return
            }else{
                holder.itemView.findViewById<TextView>(R.id.symbol).visibility = View.GONE
                holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound).visibility = View.GONE
                return
            }
        }
        // Recycled holders may still carry the hidden state set above, so both views are made
        // visible again before showSymbol decides the symbol's visibility.
        holder.itemView.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE
        holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound).visibility = View.VISIBLE
        if(showSymbol){
            holder.getView<TextView>(R.id.symbol).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.symbol).visibility = View.GONE
        }
        // Lang "b" gets the blue tint and the english_symbol label, with the symbol used as is;
        // any other lang, or a null item, gets red, the america_symbol label and the symbol passed
        // through text2Html first.
        if (item?.lang == "b") {
            holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound)?.setColorFilter(ContextCompat.getColor(mContext,R.color.play_sound_blue))
            holder.setText(R.id.symbol, buildSymbolText(item.symbol?:"",item.other,mContext.getString(R.string.english_symbol),ContextCompat.getColor(mContext,R.color.play_sound_blue)))
        } else {
            holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound)?.setColorFilter(ContextCompat.getColor(mContext,R.color.play_sound_red))
            val symbol =WelderexAppStringApi.text2Html(item?.symbol).toString()
            holder.setText(R.id.symbol, buildSymbolText(symbol,item?.other,mContext.getString(R.string.america_symbol),ContextCompat.getColor(mContext,R.color.play_sound_red)))
        }
        if(clickListener == null){
            holder.itemView.setOnClickListener {
                // clickListener is read again at click time: if it was set after this row was
                // bound, the click does nothing until the row is bound again.
                clickListener ?: run {
                    // mContext must be a BaseActivity here, or the cast throws.
                    viewModel.playSoundNew(mContext as BaseActivity,holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound),soundSource,item?.name,item?.lang,true)
                }
            }
        }else{
            // The shared listener tells rows apart by this tag.
            holder.itemView.setTag(item)
            holder.itemView.setOnClickListener(clickListener)
        }
    }

    companion object {
        @JvmStatic
        private fun buildSymbolText(
            text: String, other: String?, label: String
            , color: Int
        ): SpannableStringBuilder {
            val stringBuilder = SpannableStringBuilder()
            // When gtypeId is 8027, the label is left out and the symbol uses symbol.ttf;
            // otherwise the label comes first and the symbol uses haidi_phonetic.ttf.
            if (WelderexAppEnvApi.gtypeId != 8027) {
                stringBuilder.append(WelderexAppStringApi.text2Html(label));
            }
            if (!other.isNullOrEmpty()) {
                val otherStr = "$other "
                val span = SpannableString(otherStr);
                // The italic span covers other plus its trailing space; for example, other "n."
                // gives the three characters "n. ".
                span.setSpan(CustomTypefaceSpan("symbol", DictResourceCache.loadAssetFont("font/italic.ttf"), 14f), 0, other.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(span);
            }
            // A blank symbol adds nothing, so the result may hold only the label and prefix, or be
            // empty.
            if (text.isNotBlank()) {
                val span = SpannableString(text);
                if (WelderexAppEnvApi.gtypeId == 8027) {
                    span.setSpan(CustomTypefaceSpan("symbol", DictResourceCache.loadAssetFont("font/symbol.ttf"), 15f), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    span.setSpan(CustomTypefaceSpan("symbol", DictResourceCache.loadAssetFont("font/haidi_phonetic.ttf"), 15f), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                stringBuilder.append(span)
            }
            return stringBuilder;
        }
    }
}
