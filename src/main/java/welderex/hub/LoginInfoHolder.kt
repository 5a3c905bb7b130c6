/*
 * Holds a title, a subtitle and a start and end index.
 */
package welderex.hub

class LoginInfoHolder {
    var title: String? = null
    var subtitle: String? = null
    var startIndex: Int = 0
    var endIndex: Int = 0
}
