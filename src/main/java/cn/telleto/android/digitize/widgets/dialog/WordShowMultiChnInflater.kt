package cn.telleto.android.digitize.widgets.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding

/**
 * 适配器中ViewHolder的模板
 * 调用官方实现
 */
val WordShowMultiChnInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemLayoutWordShowMultiChnBinding =
    ItemLayoutWordShowMultiChnBinding::inflate
