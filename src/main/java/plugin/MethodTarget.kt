/*
 * Marker interface with no members, usable as a common type.
 */
package plugin

interface MethodTarget
