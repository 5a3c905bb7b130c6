/*
 * Shows a lesson chapter either as HTML-rendered text items or as network images sized to the
 * screen, depending on the chapter info carried in the launching Intent. Both initData and
 * onNewIntent pass the Intent to loadContent, which sets the title, attaches one of two lazily
 * created adapters to the same RecyclerView and fills it. For type 6 chapters one random text is
 * chosen and stored under a key built from the app type id, the extra type and the chapter id, and
 * that key is checked first on later loads. ImageAdapter is an inner class so each row can read
 * the activity's itemWidth and hand the activity to its click listener.
 */
package com.welderex.lib.lesson.repo.media

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.lib.lesson.databinding.ActivityLessonImageTextBinding
import com.welderex.lib.lesson.databinding.LayoutLessonImageTextItemBinding
import com.welderex.lib.lesson.databinding.LayoutLessonTextItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.pojo.LessonImageTextInfo
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter
import welderex.hub.BindingItemHolder as BindingViewHolder
import welderex.hub.LessonDownloadViewModel
import welderex.hub.ResourceCache2
import welderex.hub.ResourceStore2
import welderex.hub.setThrottledClickListener
import kotlin.random.Random
import kotlin.random.nextInt

class LessonImageTextActivity : AppBaseViewBindingActivity<ActivityLessonImageTextBinding>(){

    private val downloadModel: LessonDownloadViewModel by lazy {
        ViewModelProvider(this).get(LessonDownloadViewModel::class.java)
    }

    override fun initData() {
        loadContent(intent)
    }

    /**
     * The list starts on imageAdapter; loadContent replaces it whenever the chapter carries text.
     */
    override fun initView() =with(binding){
        rvMain.adapter = imageAdapter
        ivActionBack.setThrottledClickListener(300) {
            finish()
        }
    }

    /**
     * Screen width minus a 10dp margin in pixels, e.g. a 1080 px screen at density 3 gives 1080 -
     * 30 = 1050; every image row uses it as its width.
     */
    val itemWidth by lazy {
        WelderexAppUiApi.getScreenWidth(this, false) - WelderexAppUiApi.dip2px(10f, this)
    }

    val imageAdapter by lazy {
        ImageAdapter()
    }

    val textAdapter by lazy {
        TextAdapter(LayoutLessonTextItemBinding::inflate)
    }

    /**
     * Nothing changes when the Intent is null, the lesson extra is missing or not a BaseInfo, or
     * the type is not 2, 3 or 6; the list then keeps its previous adapter and data.
     */
    fun loadContent(intent: Intent?) {
        if (intent != null) {
            val extraId = intent.getStringExtra("extra_id")
            val extraType = intent.getStringExtra("extra_dtype")
            val lessonInfo = intent.getSerializableExtra("key_lesson_info") as? LessonChapterInfo.BaseInfo
            if (lessonInfo != null) {
                binding.tvActionTitle.text = lessonInfo.title
                when (lessonInfo.type) {
                    3 -> {
                        lessonInfo.data?.text?.let {
                            // The text types swap the list to textAdapter. Type 2 swaps it back
                            // to imageAdapter.
                            binding.rvMain.adapter = textAdapter
                            textAdapter.setNewData(it)
                        }
                    }
                    6 -> {
                        //文本类型
                        val cacheText = ResourceStore2.getResource(WelderexAppEnvApi.getAtypeId()
                                .toString(), "${extraType ?: ""}_${lessonInfo?.id ?: ""}")?.let {
                            WelderexAppStringApi.getSafeString(it)
                        }
                        // A cached empty string counts as a miss, so a new random text is chosen.
                        if (!cacheText.isNullOrEmpty()) {
                            binding.rvMain.adapter = textAdapter
                            textAdapter.setNewData(listOf(cacheText))
                        } else {
                            lessonInfo.data?.let {
                                it.text?.let {
                                    binding.rvMain.adapter = textAdapter
                                    if (it.isNotEmpty()) {
                                        //随机选取一条并缓存
                                        val index = Random.nextInt(it.indices)
                                        val cText = arrayOf(it[index])
                                        textAdapter.setNewData(cText.toList())
                                        // Stores the chosen text under the same key the lookup
                                        // above reads, with null as the last argument.
                                        ResourceCache2.putResource(WelderexAppEnvApi.getAtypeId()
                                                .toString(), "${extraType ?: ""}_${lessonInfo.id ?: ""}",
                                                cText[0], null)
                                    }
                                }
                            }
                        }

                    }
                    2 -> {
                        //图片格式
                        lessonInfo?.let {
                            it.data?.let {
                                it.list?.let {
                                    binding.rvMain.adapter = imageAdapter
                                    imageAdapter.setNewData(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads with the new Intent; because every load sets the adapter again, the list can switch
     * between text and images.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadContent(intent)
    }

    /**
     * Plain nested class, since rows only render the string as HTML and need nothing from the
     * activity; the no-argument constructor passes no inflater.
     */
    class TextAdapter : BaseBindingAdapter<String> {
        constructor():super(null, null)
        constructor(
            inflate: ((LayoutInflater, ViewGroup?, Boolean) -> LayoutLessonTextItemBinding)?,
            list: List<String>? = null
        ) : super(inflate, list)


        override fun convert(bindingHolder: BindingViewHolder, item: String) {
            val binding = bindingHolder.binding as LayoutLessonTextItemBinding
            binding.tvText.text = WelderexAppStringApi.text2Html(item)
        }
    }

    inner class ImageAdapter :
        BaseBindingAdapter<LessonImageTextInfo>(LayoutLessonImageTextItemBinding::inflate, null) {


        override fun convert(
            bindingHolder: BindingViewHolder,
            item: LessonImageTextInfo
        ) {
            val binding = bindingHolder.binding as LayoutLessonImageTextItemBinding
            binding.tvText.visibility = View.GONE
            // Height keeps the image aspect ratio at itemWidth, e.g. width "800", height "600" and
            // itemWidth 1050 give 600 / 800 * 1050 = 787.5, shown as 787; a missing, empty or zero
            // size gives 0. Both sizes must be integer text, since toInt throws otherwise.
            val width = if (item.width?.isNotEmpty() == true && item.width?.toInt() ?: 0 > 0) {
                item.height?.let {
                    if (it.isNotEmpty() && it.toInt() > 0) {
                        item.height!!.toFloat() / item.width!!.toFloat() * itemWidth
                    } else {
                        0
                    }
                } ?: 0
            } else {
                0
            }
            // Assumes ivImage sits in a LinearLayout; the computed size is set on it before
            // loading, so the view has its size before the image arrives.
            val imgParams = binding.ivImage.layoutParams as LinearLayout.LayoutParams
            imgParams.height = width.toInt()
            imgParams.width = itemWidth
            binding.ivImage.layoutParams = imgParams
            // The same width and height are passed to the loader, with the default cover drawable
            // as the placeholder.
            WelderexAppUiApi.loadNetImage(
                    binding.ivImage,
                    item.img,
                    R.drawable.cover_module_default,
                    width = itemWidth,
                    height = width.toInt())

            // Each row's image gets a transition name tied to its adapter position, e.g.
            // "iv_image_3".
            bindingHolder?.bindingAdapterPosition?.let {
                binding?.ivImage?.transitionName = ("iv_image_$it")

            }

            binding.ivImage.setThrottledClickListener(300,
                    ImageClickListener(item,this@LessonImageTextActivity,bindingHolder))
        }
    }
}
