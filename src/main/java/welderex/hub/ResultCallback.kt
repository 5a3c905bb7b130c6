/*
 * Pairs onMessage, which receives each text message, with onDone, which signals completion.
 */
package welderex.hub

interface ResultCallback {
    fun onMessage(message: String)
    fun onDone()
}
