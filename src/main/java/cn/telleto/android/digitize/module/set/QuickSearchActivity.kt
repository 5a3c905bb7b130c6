// The app's notification quick-search entry (class missing from the tree): opens the search with the clipboard text.
package cn.telleto.android.digitize.module.set

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Started from the quick-search notification: opens the app's search (action.dict.search) with
 * the text on the clipboard, if any, and closes at once.
 */
class QuickSearchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()
        val intent = Intent("action.dict.search").setPackage(packageName)
        if (!text.isNullOrBlank()) intent.putExtra("extra_key_search_content", text.trim())
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
        finish()
    }
}
