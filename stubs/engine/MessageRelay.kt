// Stand-in for the engine's binary messenger: delivers messages to the handler of a channel name.
package engine

class MessageRelay {

    private val handlers = HashMap<String, (ByteArray, (ByteArray) -> Unit) -> Unit>()

    fun setMessageHandler(name: String, handler: (message: ByteArray, reply: (ByteArray) -> Unit) -> Unit) {
        handlers[name] = handler
    }

    // Hands the reply of the handler registered under name back to the sender.
    fun send(name: String, message: ByteArray, reply: (ByteArray) -> Unit) {
        val handler = handlers[name] ?: throw IllegalStateException("No handler on $name")
        handler(message, reply)
    }
}
