/*
 * Connects one named channel of a MessageRelay to a CallHandler. setHandler registers a closure
 * that decodes each incoming message into a PlatformCall. It then passes the handler a
 * ChannelResult bound to that message's reply, which encodes a success or error envelope with the
 * same codec.
 */
package channel

import engine.MessageRelay

class PlatformChannel(private val messenger: MessageRelay, private val name: String, private val codec: DefaultCodec) {

    fun setHandler(handler: CallHandler) {
        messenger.setMessageHandler(name) { message, reply ->
            handler.onMethodCall(codec.decodeMethodCall(message), ChannelResult(codec, reply))
        }
    }
}

interface CallHandler {
    fun onMethodCall(call: PlatformCall, result: ChannelResult)
}

class PlatformCall(val method: String, val arguments: Any?)

// Answers one call: the answer is encoded with the codec and sent back as the reply.
class ChannelResult(private val codec: DefaultCodec, private val reply: (ByteArray) -> Unit) {

    fun success(value: Any?) {
        reply(codec.encodeSuccessEnvelope(value))
    }

    /**
     * Takes details first, but the envelope holds code, message and details, so fail(null, "c",
     * "m") sends ["c", "m", null].
     */
    fun fail(details: Any?, code: String, message: String?) {
        reply(codec.encodeErrorEnvelope(code, message, details))
    }
}
