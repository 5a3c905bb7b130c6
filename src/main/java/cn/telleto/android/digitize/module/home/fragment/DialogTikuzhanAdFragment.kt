/*
 * Shows a promotional dialog whose cover image comes from a cached local file when one exists, and
 * otherwise from a URL kept in preferences. Tapping the cover picks one of two stored web URLs and
 * opens it in WebShowActivity. The URL is chosen by the page dtype passed in the fragment
 * arguments or, without one, by the grade in the user's tag data. The close button dismisses the
 * dialog, and all setup happens in initViews; the observer and data hooks do nothing.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.databinding.DialogTikuzhanAdPopupBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.WelderexFileUtils
import welderex.hub.PreferenceProperty
import welderex.hub.TikuzhanViewModel
import welderex.hub.setClickListener

class DialogTikuzhanAdFragment :
    BaseVmDbDialogFragment<TikuzhanViewModel, DialogTikuzhanAdPopupBinding>() {
    override fun initObservers() {

    }

    override fun initViews() {
        // Cover URL from the preference keyed "152_4"; it is used only when no cached ad image
        // exists on disk.
        val tikuzhanCover by PreferenceProperty("152_4", "")
        // The cached image path is the app's "image/" directory joined with a fixed file name, and
        // a file there wins over the network cover.
        val bgFile = WelderexFileUtils.getFilePathIn(context, "image/") + "tikuzhan_ad.png"
        if (WelderexFileUtils.fileExists(bgFile)) {
            WelderexAppUiApi.loadFileImage(binding.ivAdCover, bgFile, R.drawable.base_transparent)
        } else {
            WelderexAppUiApi.loadNetImage(binding.ivAdCover, tikuzhanCover, R.drawable.base_transparent)
        }

        binding.ivAdCover.setClickListener {
            val intent = Intent(requireContext(), WebShowActivity::class.java)
            // A non-empty "bundle_page_dtype" argument decides the destination first; only without
            // it does the user's tag data decide.
            val pageDtype = arguments?.getString("bundle_page_dtype")
            val tikuzhanCover6074Url by PreferenceProperty("152_5", "")
            val tikuzhanCover6075Url by PreferenceProperty("152_6", "")
            var url = ""
            if (!pageDtype.isNullOrEmpty()) {
                url = if (pageDtype == "") tikuzhanCover6075Url else tikuzhanCover6074Url
            } else {
                // Tag data is parsed as JSON into AppUserLabelInfo; null or empty data goes
                // straight to the 6075 URL.
                val u = WelderexAppEnvApi.userTagData
                if (u.isNullOrEmpty()) {
                    url = tikuzhanCover6075Url
                } else {
                    // If parsing fails, the error is logged and the 6075 URL is used as the
                    // default.
                    try {
                        val labelInfo =
                            Gson().fromJson(u, AppUserLabelInfo::class.java)
                        // A grade containing "雅思" gives the 6074 URL, while one containing "托福",
                        // any other grade or a null grade gives the 6075 URL.
                        url = when {
                            labelInfo.grade?.contains("雅思") == true -> tikuzhanCover6074Url

                            labelInfo.grade?.contains("托福") == true -> tikuzhanCover6075Url

                            else -> tikuzhanCover6075Url

                        }
                    } catch (e: Exception) {
                        WelderexLogApi.error(BaseViewModel.TAG, e.message)
                        url = tikuzhanCover6075Url
                    }
                }
            }
            // The chosen URL reaches WebShowActivity as the "extra_show_url" extra; the dialog is
            // not dismissed here.
            intent.putExtras(bundleOf("extra_show_url" to url))
            startActivity(intent)
        }
        binding.fabClose.setClickListener {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_tikuzhan_ad_popup
    }

    override fun getDialogSize(): Triple<Int, Int, Float> {
        return Triple(
            -1,
            -1,
            0.7f
        )
    }

}
