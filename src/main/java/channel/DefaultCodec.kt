package channel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

// Each message is a serialized list: method and arguments for a call, the value for a success,
// code, message and details for an error.
class DefaultCodec {

    fun encodeMethodCall(call: PlatformCall): ByteArray {
        return write(listOf(call.method, call.arguments))
    }

    fun decodeMethodCall(message: ByteArray): PlatformCall {
        val parts = read(message)
        // A ClassCastException is thrown when the first part is not a String. An
        // IndexOutOfBoundsException is thrown when there are fewer than two parts.
        return PlatformCall(parts[0] as String, parts[1])
    }

    fun encodeSuccessEnvelope(value: Any?): ByteArray {
        return write(listOf(value))
    }

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteArray {
        return write(listOf(code, message, details))
    }

    // One element for a success, three for an error.
    fun decodeEnvelope(envelope: ByteArray): List<Any?> {
        return read(envelope)
    }

    private fun write(parts: List<Any?>): ByteArray {
        val bytes = ByteArrayOutputStream()
        // Every value must be Serializable, else writeObject throws NotSerializableException.
        ObjectOutputStream(bytes).use { it.writeObject(parts) }
        return bytes.toByteArray()
    }

    private fun read(message: ByteArray): List<Any?> {
        // The cast checks only that the object is a List; element types are not checked.
        return ObjectInputStream(ByteArrayInputStream(message)).use { it.readObject() as List<Any?> }
    }

    companion object {
        /**
         * The codec keeps no state, so one shared instance serves every channel.
         */
        @JvmField
        val INSTANCE = DefaultCodec()
    }
}
