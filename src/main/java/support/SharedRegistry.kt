package support

import channel.CallHandler
import channel.ChannelResult
import channel.PlatformCall

import model.PathSegments

// Role 14 hands each channel call on to the wrapped handler; role 8 is the collection-parent index.
class SharedRegistry(private val owner: CallHandler?, role: Int) : CallHandler {

    // Collection id to the parent paths of the collections with that id.
    val entries = HashMap<String, HashSet<PathSegments>>()

    constructor(role: Int) : this(null, role)

    fun add(path: PathSegments) {
        // Keyed by the last segment: "rooms/r1/messages" adds rooms/r1 under messages. A duplicate
        // parent is stored once.
        entries.getOrPut(path.lastSegment) { HashSet() }.add(path.parent)
    }

    override fun onMethodCall(call: PlatformCall, result: ChannelResult) {
        owner!!.onMethodCall(call, result)
    }
}
