/*
 * Immutable holder of one string, the relying party id.
 */
package credentials

class FidoRequestOptions(val relyingPartyId: String)
