/*
 * Declares what a host must provide to a book screen: application attachment, resume and pause, a
 * two-button dialog and a speech listener.
 */
package welderex.hub

import com.welderex.framework.base.AppBaseApplication

interface BookHost {

    fun attachApplication(app: AppBaseApplication)

    fun onResume()

    fun onPause()

    fun showDialog(title: String, message: String, positiveBtn: String?, negativeBtn: String?)

    fun dismissDialog()

    fun setListener(listener: SpeechListener?)
}
