package cn.telleto.android.digitize.module.compose
