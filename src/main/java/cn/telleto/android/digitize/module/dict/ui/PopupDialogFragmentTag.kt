package cn.telleto.android.digitize.module.dict.ui

/** Fragment tag of the touch-to-talk voice panel, the one the other voice panels are added under. */
const val PopupDialogFragmentTag = "VoiceTouchingInputFragment"
