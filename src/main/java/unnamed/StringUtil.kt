/*
 * Hex-encodes bytes as two lowercase digits each, so 0x0A, 0xFF gives "0aff".
 */
package unnamed

object StringUtil {
    fun bytes2HexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
