/*
 * Holds a deque of launched requests, each a who with a request code, and a store of fragments
 * keyed by who, where findByWho gives null for an unknown who.
 */
package fragment

import android.content.Intent

import java.util.ArrayDeque

class FragmentHost {
    val launchedRequests = ArrayDeque<LaunchedRequest>()
    val store = FragmentStore()
}

class LaunchedRequest(val who: String, val requestCode: Int)

// The host's fragments by their who.
class FragmentStore : HashMap<String, Fragment>() {
    fun findByWho(who: String): Fragment? {
        return get(who)
    }
}

open class Fragment {
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
