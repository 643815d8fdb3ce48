/*
 * Decrypts raw resources with AES in CBC mode, deriving both the key and the IV from a passphrase.
 * readDecryptedStream opens the resource and skips its header. It then streams the rest through a
 * CipherInputStream from createCipher into an in-memory buffer, and readDecryptedString turns that
 * buffer into text.
 */
package cz.ixvofen.mbtitest.util

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object RawResourceDecryptor {

    /**
     * Returns null for null or empty text instead of hashing it. Other text is encoded as UTF-8
     * before hashing.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun digest(text: String?, algorithm: String): ByteArray? {
        return when {
            text != null && text.isNotEmpty() -> MessageDigest.getInstance(algorithm).digest(text.toByteArray(StandardCharsets.UTF_8))
            else -> null
        }
    }

    /**
     * ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
     */
    fun readDecryptedString(context: Context, id: Int, key: String) = readDecryptedStream(context, id, key)!!.toString()

    fun readDecryptedStream(context: Context, id: Int, key: String): ByteArrayOutputStream? {
        val inputStream = context.resources.openRawResource(id)
        // The first two bytes of the resource are not part of the encrypted data
        inputStream.skip(2)
        val cipherIn = CipherInputStream(inputStream, createCipher(Cipher.DECRYPT_MODE, key))
        var outputStream: ByteArrayOutputStream? = null
        try {
            outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            // Reading stops when read returns 0 or -1. On an IOException, whatever was read so far
            // is returned.
            var bytesRead = cipherIn.read(buffer)
            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bytesRead)
                bytesRead = cipherIn.read(buffer)
            }
            cipherIn.close()
            inputStream.close()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return outputStream
    }

    // AES key is the SHA-256 of the passphrase, the IV its first 16 characters
    private fun createCipher(mode: Int, key: String): Cipher? {
        // Any failure, including a key shorter than 16 characters where substring throws, is
        // printed and makes the method return null. The SHA-256 digest is 32 bytes, so the cipher
        // runs as AES-256. The IV uses the default-charset bytes of those 16 characters, which is
        // 16 bytes for ASCII.
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            return cipher.apply {
                init(mode, SecretKeySpec(digest(key, "SHA-256"), "AES"), IvParameterSpec(key.substring(0, 16).toByteArray()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
