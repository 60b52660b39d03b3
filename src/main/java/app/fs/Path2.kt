/*
 * Represents a file-system path as raw UTF-8 bytes and answers lexical questions about it without
 * touching the disk: final name, parent, segments, Windows volume letter and relative form. Both
 * '/' and '\' count as separators, while PathSupport supplies root lengths, separator detection
 * and conversion of buffers back into paths. Equality, hashing and ordering go by the bytes alone,
 * so "a/b" and "a\b" are different paths.
 */
package app.fs

import app.pathing.PathFactory
import app.pathutil.PathSupport
import app.support.Logger2

import java.io.File
import java.util.ArrayList

import okio.ByteString

class Path2(val bytes: ByteString) : Comparable<Path2> {
    val name: String
        get() {
            // The backslash is searched only when no '/' exists, so in a mixed path the last '/'
            // wins even if a '\' comes after it.
            var lastSlash = bytes.lastIndexOf(PathSupport.SLASH)
            if (lastSlash == -1) {
                lastSlash = bytes.lastIndexOf(PathSupport.BACKSLASH)
            }
            val nameBytes = if (lastSlash != -1) {
                bytes.substring(lastSlash + 1)
            } else if (volumeLetter != null && bytes.size == 2) {
                ByteString.EMPTY
            } else {
                bytes
            }
            return nameBytes.utf8()
        }

    val parent: Path2?
        get() {
            // ".", "/" and "\" have no parent.
            if (bytes == PathSupport.DOT || bytes == PathSupport.SLASH || bytes == PathSupport.BACKSLASH) {
                return null
            }
            // A path whose last segment is ".." has no lexical parent.
            if (bytes.endsWith(PathSupport.DOT_DOT) &&
                (bytes.size == 2 ||
                    bytes.rangeEquals(bytes.size - 3, PathSupport.SLASH, 0, 1) ||
                    bytes.rangeEquals(bytes.size - 3, PathSupport.BACKSLASH, 0, 1))
            ) {
                return null
            }
            var lastSlash = bytes.lastIndexOf(PathSupport.SLASH)
            if (lastSlash == -1) {
                lastSlash = bytes.lastIndexOf(PathSupport.BACKSLASH)
            }
            // volumeLetter is non-null only when there is no '/', so this is a backslash right
            // after the drive: "C:\" has no parent and "C:\foo" gives "C:\".
            if (lastSlash == 2 && volumeLetter != null) {
                if (bytes.size == 3) {
                    return null
                }
                return Path2(bytes.substring(endIndex = 3))
            }
            // A path starting with two backslashes, such as "\\server", has no parent.
            if (lastSlash == 1 && bytes.startsWith(PathSupport.BACKSLASH)) {
                return null
            }
            // "C:" has no parent, while "C:foo" gives "C:".
            if (lastSlash == -1 && volumeLetter != null) {
                if (bytes.size == 2) {
                    return null
                }
                return Path2(bytes.substring(endIndex = 2))
            }
            // A single relative name such as "foo" has "." as its parent.
            if (lastSlash == -1) {
                return Path2(PathSupport.DOT)
            }
            // A lone leading separator, as in "/foo", gives that one-byte root. Otherwise the path
            // is cut at its last separator, so "a/b/c" gives "a/b".
            if (lastSlash == 0) {
                return Path2(bytes.substring(endIndex = 1))
            }
            return Path2(bytes.substring(endIndex = lastSlash))
        }

    val segments: ArrayList<ByteString>
        get() {
            val result = ArrayList<ByteString>()
            // Segments begin after the root. With no root (-1) they start at 0, and one backslash
            // directly after the root is skipped.
            var start = PathSupport.rootLength(this)
            if (start == -1) {
                start = 0
            } else if (start < bytes.size && bytes[start] == '\\'.code.toByte()) {
                start++
            }
            var segmentStart = start
            for (i in start until bytes.size) {
                if (bytes[i] == '/'.code.toByte() || bytes[i] == '\\'.code.toByte()) {
                    // Adjacent separators produce an empty segment, so "a//b" gives [a, "", b]. A
                    // trailing separator adds nothing, so "a/b/" gives [a, b].
                    result.add(bytes.substring(segmentStart, i))
                    segmentStart = i + 1
                }
            }
            if (segmentStart < bytes.size) {
                result.add(bytes.substring(segmentStart, bytes.size))
            }
            return result
        }

    val volumeLetter: Char?
        get() {
            // Any '/' rules out a volume letter. Otherwise the path must start with an ASCII
            // letter followed by ':', as in "C:" or "d:\x".
            if (bytes.indexOf(PathSupport.SLASH) != -1) return null
            if (bytes.size < 2) return null
            if (bytes[1] != ':'.code.toByte()) return null
            val letter = bytes[0].toInt().toChar()
            if (letter !in 'a'..'z' && letter !in 'A'..'Z') return null
            return letter
        }

    /**
     * Roots must match, and no ".." may remain among other's unmatched segments; either failure is
     * reported through Logger2 and gives null. For "a/b/c" relative to "a/d", one segment is
     * shared, so the buffer gets "../" for d and then "b/" and "c/", and PathSupport.toPath
     * converts "../b/c/".
     */
    fun relativeTo(other: Path2): Path2? {
        val otherBytes = other.bytes
        val thisRootLength = PathSupport.rootLength(this)
        val thisRoot = if (thisRootLength == -1) null else Path2(bytes.substring(0, thisRootLength))
        val otherRootLength = PathSupport.rootLength(other)
        val otherRoot = if (otherRootLength != -1) Path2(otherBytes.substring(0, otherRootLength)) else null
        if (thisRoot != otherRoot) {
            Logger2.failArgument("Paths of different roots cannot be relative to each other: ", this, " and ", other)
            return null
        }
        val thisSegments = segments
        val otherSegments = other.segments
        val minSegmentsSize = Math.min(thisSegments.size, otherSegments.size)
        var firstNewSegmentIndex = 0
        while (firstNewSegmentIndex < minSegmentsSize &&
            thisSegments[firstNewSegmentIndex] == otherSegments[firstNewSegmentIndex]
        ) {
            firstNewSegmentIndex++
        }
        // When every shared segment matches and the byte lengths are equal, the paths are taken as
        // the same and the result is ".".
        if (firstNewSegmentIndex == minSegmentsSize && bytes.size == otherBytes.size) {
            return PathFactory.fromString(".")
        }
        if (otherSegments.subList(firstNewSegmentIndex, otherSegments.size).indexOf(PathSupport.DOT_DOT) != -1) {
            Logger2.failArgument("Impossible relative path to resolve: ", this, " and ", other)
            return null
        }
        if (otherBytes == PathSupport.DOT) {
            return this
        }
        val buffer = DataBuffer()
        // The separator comes from other first, then from this path, then from the platform
        // separator.
        val slash = PathSupport.slashOf(other) ?: PathSupport.slashOf(this) ?: PathSupport.slashFor(separator)
        for (i in firstNewSegmentIndex until otherSegments.size) {
            buffer.writeBytes(PathSupport.DOT_DOT)
            buffer.writeBytes(slash)
        }
        for (i in firstNewSegmentIndex until thisSegments.size) {
            buffer.writeBytes(thisSegments[i])
            buffer.writeBytes(slash)
        }
        return PathSupport.toPath(buffer, false)
    }

    /**
     * The child string is first turned into a path, then PathSupport.resolve joins it onto this
     * one.
     */
    fun resolve(child: String): Path2 {
        val buffer = DataBuffer()
        buffer.writeText(child)
        return PathSupport.resolve(this, PathSupport.toPath(buffer, false), false)
    }

    override fun equals(other: Any?): Boolean = other is Path2 && other.bytes == bytes

    override fun hashCode(): Int = bytes.hashCode()

    override fun toString(): String = bytes.utf8()

    /**
     * Orders by raw bytes rather than by segment.
     */
    override fun compareTo(other: Path2): Int = bytes.compareTo(other.bytes)

    /**
     * The bytes are decoded as UTF-8 to build the File.
     */
    fun toFile() = File(bytes.utf8())

    companion object {
        @JvmField
        val separator: String = File.separator
    }
}
