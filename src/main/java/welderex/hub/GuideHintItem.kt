package welderex.hub

/** The phonetic list's fixed first row: the guide hint (PhoneticGridAdapter shows it with its hint layout). */
object GuideHintItem
