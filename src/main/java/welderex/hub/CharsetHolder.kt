// The app's shared charset constants: every name is UTF-8.
package welderex.hub

import java.nio.charset.Charset

object CharsetHolder {
    @JvmField val UTF_8: Charset = kotlin.text.Charsets.UTF_8
    @JvmField val defaultCharset: Charset = kotlin.text.Charsets.UTF_8
    @JvmField val charset: Charset = kotlin.text.Charsets.UTF_8
    @JvmField val utf8: Charset = kotlin.text.Charsets.UTF_8
}
