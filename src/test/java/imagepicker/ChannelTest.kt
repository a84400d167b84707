/*
 * Runs calls through a MessageRelay end to end. send encodes a pop call with null arguments for
 * the named channel and appends each decoded reply envelope to replies. One test expects
 * ImageResizer to answer the navigation and scribe channels; the other answers results that a
 * handler held back.
 */
package imagepicker

import channel.CallHandler
import channel.ChannelResult
import channel.DefaultCodec
import channel.PlatformCall
import channel.PlatformChannel

import engine.MessageRelay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelTest {

    private val codec = DefaultCodec.INSTANCE
    private val relay = MessageRelay()
    private val replies = ArrayList<List<Any?>>()

    private fun send(name: String) {
        // A success decodes to a one-element list and an error to code, message and details, so
        // [null] is a success carrying null.
        relay.send(name, codec.encodeMethodCall(PlatformCall("pop", null))) { replies.add(codec.decodeEnvelope(it)) }
    }

    @Test
    fun handlesCallsOnNavigationAndScribeChannels() {
        assertTrue(ImageResizer(relay, 0).delegate is PlatformChannel)
        send("flutter/navigation")
        val seen = ArrayList<String>()
        // The object is never stored, so seen can only fill if constructing it registers it for
        // the scribe channel.
        object : ImageResizer(relay, 15) {
            override fun onMethodCall(call: PlatformCall, result: ChannelResult) {
                seen.add(call.method)
                result.success("scribed")
            }
        }
        send("flutter/scribe")
        assertEquals(listOf("pop"), seen)
        assertEquals(listOf(listOf(null), listOf("scribed")), replies)
    }

    @Test
    fun answersPendingPermissionCalls() {
        val pending = ArrayList<ChannelResult>()
        PlatformChannel(relay, "permissions", codec).setHandler(object : CallHandler {
            override fun onMethodCall(call: PlatformCall, result: ChannelResult) {
                pending.add(result)
            }
        })
        send("permissions")
        send("permissions")
        ImageResizer(pending[0]).t(true)
        ImageResizer(pending[1]).B()
        // The error envelope as decoded: code, message, then details.
        val refused = listOf("permissionRequestInProgress", "Another permission request is already in progress", null)
        assertEquals(listOf(listOf(true), refused), replies)
    }
}
