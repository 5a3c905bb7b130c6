/*
 * Supplies a log tag built lazily from WelderexFlutterBridgeApi's simple class name.
 */
package com.welderex.flutter.bridge

import welderex.hub.WelderexFlutterBridgeApi

/** 日志 TAG，首次使用时才解析 */
private object WelderexFlutterBridgeApiTag {
    val tag: String by lazy { WelderexFlutterBridgeApi::class.java.simpleName }
}
