/*
 * Exposes ItemLayoutVoiceFollowReadingBinding.inflate as a plain function object that takes an
 * inflater, an optional parent and an attach flag, and returns the row binding.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding

internal object ItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLayoutVoiceFollowReadingBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLayoutVoiceFollowReadingBinding {
        return ItemLayoutVoiceFollowReadingBinding.inflate(inflater, parent, attachToParent)
    }
}
