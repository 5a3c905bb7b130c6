/*
 * Loads question images into a reading-task fragment as URLs arrive from a flow, and makes each
 * loaded image clickable. emit is called once per emitted value. index counts the String values
 * received so far and selects the image slot, so the order of the URLs decides which view each one
 * lands in. The collector keeps that count for its whole lifetime and never resets it, so one
 * instance fills a fragment's slots only once.
 */
package welderex.hub

import cn.telleto.android.digitize.databinding.FragmentReadTaskFourBinding
import cn.telleto.android.digitize.databinding.FragmentReadTaskOneBinding
import cn.telleto.android.digitize.databinding.FragmentReadTaskThreeBinding
import cn.telleto.android.digitize.databinding.FragmentReadTaskTwoBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFourFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoFragment
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emitted image URL fills the next image slot of the fragment chosen by taskNumber. 0 is task four,
 * 1 is task one, 2 is task three, and anything else is task two. A fragment of another type throws
 * ClassCastException.
 */
class ReadTaskImageCollector(
        private val fragment: BaseVmDbFragment<*, *>,
        private val taskNumber: Int
) : FlowCollector<Any> {
    /**
     * Only String values advance this, because non-strings return before the when. The
     * post-increment makes the first URL use slot 0.
     */
    private var index: Int = 0
    override suspend fun emit(value: Any) {
        // The view model's event flow also carries other events; only image URLs fill a slot.
        if (value !is String) return

        when (taskNumber) {

            //第四题
            0 -> {
                // The cast runs on every String emission, before the slot is checked, so a
                // fragment of the wrong type fails even on surplus URLs.
                val readTask = fragment as ReadTrainTaskFourFragment
                // Example: emissions "a", 5, "b" put "a" in ivQuestionImg1 with listener slot 0,
                // skip 5, and put "b" in ivQuestionImg2 with slot 1. A third URL only moves index
                // to 3 and changes no view.
                when (index++) {
                    0 -> {
                        val url: String = value
                        // The same URL goes to both the loader and the click listener, so a click
                        // acts on the image that was shown.
                        WelderexAppUiApi.loadNetImage((readTask.dataBinding as FragmentReadTaskFourBinding).ivQuestionImg1, url, 0)
                        (readTask.dataBinding as FragmentReadTaskFourBinding).ivQuestionImg1.setOnClickListener(
                            ReadTaskFourImageListener(readTask, url,0)
                        )
                    }

                    1 -> {
                        val url: String = value
                        WelderexAppUiApi.loadNetImage((readTask.dataBinding as FragmentReadTaskFourBinding).ivQuestionImg2, url, 0)
                        (readTask.dataBinding as FragmentReadTaskFourBinding).ivQuestionImg2.setOnClickListener(
                            ReadTaskFourImageListener(readTask, url,1)
                        )
                    }
                }
            }
            //第一题
            1 -> {
                val readTask = fragment as ReadTrainTaskOneFragment
                // Task one has a single slot, so every URL after the first is counted and then
                // ignored.
                when (index++) {
                    0 -> {
                        val url: String = value
                        WelderexAppUiApi.loadNetImage((readTask.dataBinding as FragmentReadTaskOneBinding).ivQuestionImg1, url, 0)
                        (readTask.dataBinding as FragmentReadTaskOneBinding).ivQuestionImg1.setOnClickListener(

                            QuestionImageClickListener(readTask, url)
                        )
                    }
                }
            }
            //第三题
            2 -> {
                val readTask = fragment as ReadTrainTaskThreeFragment
                when (index++) {
                    0 -> {
                        val url: String = value
                        WelderexAppUiApi.loadNetImage((readTask.dataBinding as FragmentReadTaskThreeBinding).ivQuestionImg1, url, 0)
                        (readTask.dataBinding as FragmentReadTaskThreeBinding).ivQuestionImg1.setOnClickListener(

                            QuestionImageClickListener(readTask, url)
                        )
                    }
                }
            }
            else -> {
                val readTask = fragment as ReadTrainTaskTwoFragment
                // Task two follows the same pattern as task four: two slots, with each listener
                // told whether it belongs to slot 0 or slot 1.
                when (index++) {
                    0 -> {
                        val url: String = value
                        WelderexAppUiApi.loadNetImage((readTask.dataBinding as FragmentReadTaskTwoBinding).ivQuestionImg1, url, 0)
                        (readTask.dataBinding as FragmentReadTaskTwoBinding).ivQuestionImg1.setOnClickListener(
                            ReadTaskTwoImageListener(readTask,url, 0)
                        )
                    }

                    1 -> {
                        val url: String = value
                        WelderexAppUiApi.loadNetImage((readTask.dataBinding as FragmentReadTaskTwoBinding).ivQuestionImg2, url, 0)
                        (readTask.dataBinding as FragmentReadTaskTwoBinding).ivQuestionImg2.setOnClickListener(
                            ReadTaskTwoImageListener(readTask,url, 1)
                        )


                    }


                }
            }
        }

    }

}
