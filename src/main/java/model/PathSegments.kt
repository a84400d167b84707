/*
 * Models slash paths as segment lists with parent and last segment, string-ordered entry keys, and
 * an OffsetMarker whose only instance is NONE.
 */
package model

data class PathSegments(val segments: List<String>) {

    /**
     * Empty pieces are dropped: "/a//b/" gives [a, b], and "" gives no segments, on which
     * lastSegment throws.
     */
    constructor(path: String) : this(path.split("/").filter { it.isNotEmpty() })

    val lastSegment: String
        get() = segments.last()

    val parent: PathSegments
        get() = PathSegments(segments.dropLast(1))
}

class EntryKey(val path: String) : Comparable<EntryKey> {
    override fun compareTo(other: EntryKey): Int {
        return path.compareTo(other.path)
    }
}

class FieldIndexDefinition

class OffsetMarker private constructor() {
    companion object {
        @JvmField
        val NONE = OffsetMarker()
    }
}
