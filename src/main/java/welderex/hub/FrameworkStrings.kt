/*
 * Exposes the app name and the framework's permission-prompt string resource ids as static int
 * fields, which Java reads directly through @JvmField without getter calls.
 */
package welderex.hub

/** String resources of the framework's permission prompts. */
object FrameworkStrings {
    /**
     * Each field holds only the generated R id, not the text; callers turn it into a string
     * through a Context or resources lookup.
     */
    @JvmField
    val app_name = R.string.app_name

    @JvmField
    val permission_ask_btn = R.string.permission_ask_btn

    @JvmField
    val permission_ask_message = R.string.permission_ask_message

    @JvmField
    val permission_ask_title = R.string.permission_ask_title

    @JvmField
    val permission_description_ase = R.string.permission_description_ase

    @JvmField
    val permission_description_asr = R.string.permission_description_asr

    @JvmField
    val permission_description_camera_title = R.string.permission_description_camera_title

    @JvmField
    val permission_description_notification = R.string.permission_description_notification

    @JvmField
    val permission_description_notification_title = R.string.permission_description_notification_title

    @JvmField
    val permission_description_ocr = R.string.permission_description_ocr

    @JvmField
    val permission_description_qr_code = R.string.permission_description_qr_code

    @JvmField
    val permission_description_recording_title = R.string.permission_description_recording_title
}
