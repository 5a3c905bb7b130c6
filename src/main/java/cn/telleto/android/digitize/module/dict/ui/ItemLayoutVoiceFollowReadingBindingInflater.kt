/*
 * Wraps ItemLayoutVoiceFollowReadingBinding.inflate as a function value, so code that takes a
 * (LayoutInflater, ViewGroup?, Boolean) inflater can create row bindings.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding

class ItemLayoutVoiceFollowReadingBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemLayoutVoiceFollowReadingBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemLayoutVoiceFollowReadingBinding {
        return ItemLayoutVoiceFollowReadingBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        @JvmField
        val INSTANCE = ItemLayoutVoiceFollowReadingBindingInflater()
    }
}
