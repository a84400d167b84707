/*
 * ValueProvider supplies a T on demand; InstanceProvider only stores one instance.
 */
package inject

interface ValueProvider<T> {
    fun get(): T
}

class InstanceProvider<T>(val instance: T)
