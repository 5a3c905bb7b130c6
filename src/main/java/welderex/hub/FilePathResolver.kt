/*
 * Joins a child path string onto a parent File unless the child is already absolute. Absoluteness
 * is judged by the length of the child's root prefix: any prefix longer than 0 returns the child
 * unchanged.
 */
package welderex.hub

import java.io.File

open class FilePathResolver {
    companion object {
        /* -- Path operations -- */

        @JvmStatic
        fun resolveChild(file: File, stringPath: String): File {
            // Wrapping stringPath in File lets java.io.File normalize it before the prefix checks.
            val child = File(stringPath)
            val path = child.path

            // Already absolute?
            if (path.isNotEmpty()) {
                val first = path.indexOf(File.separatorChar, 0)
                // Length of the path's root prefix, 0 if the path is relative
                val absoluteLength = if (first == 0) {
                    // A leading separator not followed by another is a one-character root, so "/a"
                    // gives 1.
                    if (path.length <= 1 || path[1] != File.separatorChar) {
                        1
                    } else {
                        // A double separator is treated as a host-and-share root. With separator
                        // \, the path \\host\share\x finds separators at 6 and 12 and yields 13;
                        // with no separator after index 2 the result is 1.
                        val second = path.indexOf(File.separatorChar, 2)
                        if (second < 0) {
                            1
                        } else {
                            val third = path.indexOf(File.separatorChar, second + 1)
                            if (third >= 0) third + 1 else path.length
                        }
                    }
                } else if (first > 0 && path[first - 1] == ':') {
                    // A separator right after a colon, as in C:\x, gives a prefix of 3.
                    first + 1
                } else if (first == -1 && path.endsWith(':')) {
                    // A path that ends in a colon and has no separator, such as "C:", counts as
                    // entirely root.
                    path.length
                } else {
                    // Anything else, such as "a/b", has a prefix of 0 and is treated as relative.
                    0
                }
                if (absoluteLength > 0) {
                    return child
                }
            }
            var parentPathString = file.toString()
            // A separator is added only when the parent is non-empty and lacks a trailing one.
            // Parent "/data" with child "x" gives "/data/x", while an empty parent yields just
            // "x".
            if (parentPathString.isNotEmpty() && !parentPathString.endsWith(File.separatorChar)) {
                parentPathString += File.separatorChar
            }
            return File(parentPathString + child)
        }
    }
}
