package welderex.hub

import io.flutter.plugin.common.MethodChannel

/**
 * Handler of the "welderex_localdict_plugin" channel: searchByKey, searchByKeyForData, searchByUwid
 * and close on the "<dtypeName>.lesson" dictionaries, answered by [ResultCodes].
 */
class LessonSearchHandler : MethodChannel.MethodCallHandler by ResultCodes()
