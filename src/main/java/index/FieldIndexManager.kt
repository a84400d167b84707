/*
 * Declares the operations of a field index manager. These are a collection-parent index filled by
 * path and read by collection id, adding and deleting field index definitions, and matching
 * documents for a query target. It also covers per-collection-group offsets for updating index
 * entries. IndexKind offers only NONE.
 */
package index

import collections.SortedEntries

import model.FieldIndexDefinition
import model.OffsetMarker
import model.PathSegments

import query.QueryTarget

interface FieldIndexManager {
    fun start()
    fun addToCollectionParentIndex(path: PathSegments)
    fun getCollectionParents(collectionId: String): List<Any?>
    fun addFieldIndex(index: FieldIndexDefinition)
    fun deleteFieldIndex(index: FieldIndexDefinition)
    fun deleteAllFieldIndexes()
    fun createTargetIndexes(target: QueryTarget)
    fun getDocumentsMatchingTarget(target: QueryTarget): List<Any?>?
    fun getIndexType(target: QueryTarget): IndexKind
    fun getFieldIndexes(): Collection<Any?>
    fun getNextCollectionGroupToUpdate(): String?
    fun updateCollectionGroup(collectionGroup: String, offset: OffsetMarker)
    fun updateIndexEntries(documents: SortedEntries<*, *>)
    fun getMinOffset(target: QueryTarget): OffsetMarker
    fun getMinOffsetForCollectionGroup(collectionGroup: String): OffsetMarker
}

enum class IndexKind { NONE }
