/*
 * One change to a document, typed as added, modified, removed or metadata-only.
 */
package query

import model.EntryKey

enum class ViewChangeType { ADDED, MODIFIED, REMOVED, METADATA }

class ViewChange(val type: ViewChangeType, val document: Document)

class Document(val key: EntryKey)

class QueryTarget
