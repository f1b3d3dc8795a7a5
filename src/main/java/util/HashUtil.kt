package util

import java.security.MessageDigest

object HashUtil {
    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
