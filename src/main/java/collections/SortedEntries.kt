/*
 * Generic marker interface over key and value types, declaring no members.
 */
package collections

interface SortedEntries<K, V>
