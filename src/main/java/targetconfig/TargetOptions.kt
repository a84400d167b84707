/*
 * String keys for a configuration's target class and target name options.
 */
package targetconfig

object TargetOptions {
    const val TARGET_CLASS = "target.class"
    const val TARGET_NAME = "target.name"
}
