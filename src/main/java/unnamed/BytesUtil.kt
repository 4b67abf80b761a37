/*
 * Decodes a byte array into a String as UTF-8.
 */
package unnamed

object BytesUtil {
    fun asString(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
}
