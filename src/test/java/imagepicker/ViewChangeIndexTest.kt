/*
 * Checks ImageResizer(7) merging view changes into a TreeMap keyed by document key, and
 * ImageResizer(8) as a collection-parent index over paths. changes adds each change in turn and
 * returns the map, so every assertion reads the merged result per key.
 */
package imagepicker

import model.EntryKey
import model.PathSegments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import query.Document
import query.ViewChange
import query.ViewChangeType.ADDED
import query.ViewChangeType.METADATA
import query.ViewChangeType.MODIFIED
import query.ViewChangeType.REMOVED
import query.ViewChangeType

import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class ViewChangeIndexTest {

    private fun change(type: ViewChangeType, path: String = "a"): ViewChange {
        return ViewChange(type, Document(EntryKey(path)))
    }

    private fun changes(vararg added: ViewChange): TreeMap<EntryKey, ViewChange> {
        val resizer = ImageResizer(7)
        added.forEach { resizer.addChange(it) }
        return resizer.delegate as TreeMap<EntryKey, ViewChange>
    }

    @Test
    fun mergesChangesPerKeyInKeyOrder() {
        val newer = change(MODIFIED, "b")
        val merged = changes(change(ADDED, "b"), change(MODIFIED, "a"), newer)
        assertEquals(listOf("a", "b"), merged.keys.map { it.path })
        // ADDED then MODIFIED on b stays ADDED but carries the newer document, and keys sort as
        // strings, so a precedes b.
        assertEquals(ADDED, merged.lastEntry().value.type)
        assertSame(newer.document, merged.lastEntry().value.document)
    }

    @Test
    fun mergeRules() {
        // ADDED then REMOVED cancels out and leaves no entry, while REMOVED then ADDED becomes
        // MODIFIED.
        assertNull(changes(change(ADDED), change(REMOVED)).firstEntry())
        assertEquals(MODIFIED, changes(change(REMOVED), change(ADDED)).firstEntry().value.type)
        val earlier = change(MODIFIED)
        val removed = changes(earlier, change(REMOVED)).firstEntry().value
        assertEquals(REMOVED, removed.type)
        // MODIFIED then REMOVED becomes REMOVED holding the earlier document.
        assertSame(earlier.document, removed.document)
        val metadata = change(METADATA)
        val kept = changes(change(ADDED), metadata).firstEntry().value
        assertEquals(ADDED, kept.type)
        // METADATA after ADDED keeps ADDED with the metadata change's document.
        assertSame(metadata.document, kept.document)
        val error = assertThrows(AssertionError::class.java) { changes(change(REMOVED), change(REMOVED)) }
        // Two removals of one key are not merged, and the message names the later type first.
        assertEquals("Unsupported combination of changes REMOVED after REMOVED", error.message)
    }

    @Test
    fun indexesCollectionParents() {
        val index = ImageResizer(8)
        listOf("rooms/r1/messages", "rooms/r2/messages", "users").forEach { index.addToCollectionParentIndex(PathSegments(it)) }
        val parents = index.getCollectionParents("messages") as MutableList<Any?>
        assertEquals(setOf(PathSegments("rooms/r1"), PathSegments("rooms/r2")), parents.toSet())
        // A top-level collection's parent is empty: users splits to one segment, whose parent has
        // none and equals PathSegments("").
        assertEquals(listOf(PathSegments("")), index.getCollectionParents("users"))
        assertEquals(emptyList<Any?>(), index.getCollectionParents("unknown"))
        parents.clear()
        // Clearing the returned list leaves the index with two parents, so each call hands out a
        // separate list.
        assertEquals(2, index.getCollectionParents("messages").size)
    }
}
