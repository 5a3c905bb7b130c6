/*
 * Displays one history entry full screen: its image, an overlay of recognized text blocks drawn at
 * their on-screen positions, and any translations. The entry is picked by the bundle_position
 * argument from the history list in the view model shared with the hosting activity. initData
 * decodes the image at once, then after a short delay parses the stored recognition JSON, picks
 * overlay colors from the image and maps block borders into view coordinates. A toggle switch and
 * taps on the image or overlay show and hide the overlay, and the edit button navigates through
 * the activity's fragment_container.
 */
package com.welderex.lib.ocr

import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentOcrImageHistoryDetailBinding
import com.welderex.lib.ocr.vm.OcrHistoryViewModel
import com.welderex.lib.ocr.widget.ToggleSwitchRoundedView
import com.welderex.log.api.WelderexLogApi
import com.huawei.hms.mlsdk.text.MLText
import welderex.hub.ImageBorderUtils
import welderex.hub.ImageUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OcrHistoryDetailFragment : AppBaseViewBindingFragment<FragmentOcrImageHistoryDetailBinding>() {
    /**
     * Scoped to the activity, so this is the same instance whose historyList the history screen
     * observes and fills.
     */
    val viewModel: OcrHistoryViewModel by activityViewModels()
    
    override fun initData() {
        // Falls back to the first entry when there are no arguments or no position; a null history
        // list leaves the screen without an image.
        val currentOcrPosition = arguments?.getInt("bundle_position")?: DEFAULT_INDEX
        val ocrCurrentInfo = viewModel.historyList.value?.get(currentOcrPosition)
        val binding = viewBinding!!

        // The name joins a fixed prefix and the position, e.g. imageTransition4 for position 4;
        // the shared-element enter transition set in onCreate pairs views by this name.
        binding.photoEditorView.transitionName = "imageTransition" + currentOcrPosition

        WelderexLogApi.info(logTag, "详情页transitionName：${binding.photoEditorView.transitionName}")
        if (ocrCurrentInfo != null){
            viewModel.currentInfo = ocrCurrentInfo
            // Stores the entry as the view model's currentInfo and sets a scaled bitmap of its
            // path right away, ahead of the delayed overlay work.
            val imageBmp = ImageUtils.decodeScaledBitmap(requireContext(),ocrCurrentInfo.path)
            binding.photoEditorView.setImageBitmap(imageBmp)
            // Runs on the main dispatcher of viewModelScope, so after the 300 ms wait the overlay
            // view can be updated directly.
            viewModel.viewModelScope.launch {
                delay(300)
                val gson = viewModel.gson.value
                val mlText = gson.fromJson<MLText>(ocrCurrentInfo.recognize, MLText::class.java)
                // Without a bitmap the background falls back to white; the stroke color is chosen
                // to contrast with whichever background is used.
                val bgColor = if (imageBmp!=null)  ImageUtils.dominantColor(imageBmp)else Color.WHITE
                val textColor = ImageUtils.contrastingTextColor(bgColor)
                val currentBinding = viewBinding!!
                currentBinding.pointsTextView.apply {
                    bgPaint.color = bgColor
                    strokePaint.color = textColor
                    invalidate()
                }
                val imageSize = WelderexAppUiApi.getFileImageSize(ocrCurrentInfo.path)
                val imageWidth = imageSize?.x
                // 原始block坐标（图像坐标系）
                val originalBorders = mlText.blocks.map { it.border }

                // 计算这些点在ImageView中的屏幕位置
                val borders = ImageBorderUtils.computeBorders(
                    targetView = currentBinding.photoEditorView,
                    originBorders = originalBorders,
                    bitmap = imageBmp,
                )

                // A missing, null or malformed translation string yields an empty map, so the
                // overlay still draws the recognized blocks without translations.
                val dataTranslateBlock = try {
                    gson.fromJson<Map<String,String>>(
                        ocrCurrentInfo.translated, object : TypeToken<Map<String, String>>() {}.type
                    )
                }catch (e :Exception){
                    null
                } ?: emptyMap<String,String>()

                // Receives the parsed text, the block borders mapped from image to view
                // coordinates by ImageBorderUtils, and the translations.
                currentBinding.pointsTextView.setData(mlText,borders,dataTranslateBlock)
            }
        }

    }

    override fun initListener() {
        val binding = viewBinding!!
        // 点击某些区域取消显示 重新显示
        binding.pointsTextView.setOnClickListener {
            binding.toggleSwitch.apply {
                if (state){
                    binding.pointsTextView.visibility = View.INVISIBLE
                    state = false
                }else{
                    binding.pointsTextView.visibility = View.VISIBLE
                    state = true
                }

            }

        }
        binding.toggleSwitch.setListener(object :
            ToggleSwitchRoundedView.OnToggleListener {
            // The switch listener sets overlay visibility directly from isOn, matching what the
            // tap handlers do.
            override fun onToggle(isOn: Boolean) {
                if (isOn){
                    binding.pointsTextView.visibility = View.VISIBLE
                }else{
                    binding.pointsTextView.visibility = View.INVISIBLE
                }
            }
        })

        binding.ivBack.setOnClickListener {
            it.findNavController().popBackStack()
        }
        binding.photoEditorView.let {
            it.setOnClickListener {
                // A tap on the image flips the switch state first and then sets overlay visibility
                // from the new state.
                binding.toggleSwitch.state = !binding.toggleSwitch.state
                if (binding.toggleSwitch.state){
                    binding.pointsTextView.visibility = View.VISIBLE
                }else{
                    binding.pointsTextView.visibility = View.INVISIBLE
                }
            }
        }
        binding.btnEdit.setOnClickListener {

            // Navigation to the edit screen uses the NavController of the fragment in the
            // activity's fragment_container, not the one for this fragment's view.
            val navFragment = requireActivity()
                .supportFragmentManager
                .findFragmentById(R.id.fragment_container)

            // If that fragment has no NavController the lookup throws, a tip is shown and the
            // click ends; a missing fragment makes the navigate call a no-op.
            val navController = try {
                navFragment?.findNavController()
            } catch (e: Exception) {
                operationTip("Navigation not available")
                return@setOnClickListener
            }
            navController?.navigate(R.id.editFragment)


        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the default transition as the shared-element enter transition, matched against
        // the transitionName set in initData.
        val inflater = TransitionInflater.from(context)
        val transition = inflater.inflateTransition(R.transition.default_transition)
        sharedElementEnterTransition = transition
    }

}
