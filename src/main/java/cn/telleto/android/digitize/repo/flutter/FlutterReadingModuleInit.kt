/*
 * A suspending function with an empty body, so awaiting it returns immediately.
 */
package cn.telleto.android.digitize.repo.flutter

internal suspend fun flutterReadingModuleInit() {
}
