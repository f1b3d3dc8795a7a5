/*
 * Ad logging settings: debug is off by default, and the tag is AdPack.
 */
package logging

object AdLog {
    @JvmField
    var debug = false

    @JvmField
    var tag = "AdPack"
}
