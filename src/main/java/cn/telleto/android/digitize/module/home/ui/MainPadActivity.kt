/*
 * Declares a pad variant that inherits MainActivity unchanged.
 */
package cn.telleto.android.digitize.module.home.ui

class MainPadActivity : MainActivity()
