package welderex.hub

/** The bitmap helpers (ImageTools.BitmapUtils) under the name the screens use. */
internal typealias BitmapUtils = ImageTools.BitmapUtils
