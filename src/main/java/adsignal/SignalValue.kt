/*
 * Immutable holder of one string, exposed unchanged as value.
 */
package adsignal

class SignalValue(val value: String)
