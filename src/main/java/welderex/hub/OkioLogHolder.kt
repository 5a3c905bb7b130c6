/*
 * Holds one shared java.util.logging Logger named okio.Okio.
 */
package welderex.hub

import java.util.logging.Logger

object OkioLogHolder {
    val logger: Logger = Logger.getLogger("okio.Okio")
}
