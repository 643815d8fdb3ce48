package cz.ixvofen.mbtitest

import cz.ixvofen.mbtitest.util.RawResourceDecryptor
import java.io.File
import javax.crypto.Cipher

/**
 * Rewrites res/raw/salt from the readable descriptions (see README): two bytes that the app skips,
 * then the JSON encrypted with RawResourceDecryptor's own cipher set-up and the passphrase that
 * LookupTable builds at run time.
 */
object DescriptionsEncoder {
    fun encrypt(json: ByteArray): ByteArray {
        // createCipher is reached by reflection, so renaming it or changing its parameters fails
        // only when this runs.
        val createCipher = RawResourceDecryptor::class.java
            .getDeclaredMethod("createCipher", Int::class.javaPrimitiveType, String::class.java)
        createCipher.isAccessible = true
        // The Kotlin object instance is the receiver of the reflective call.
        val cipher = createCipher.invoke(RawResourceDecryptor, Cipher.ENCRYPT_MODE, LookupTable.collect()) as Cipher
        return byteArrayOf(0, 0) + cipher.doFinal(json)
    }

    @JvmStatic
    fun main(args: Array<String>) {
        // The paths are relative, so this must run from the module directory.
        File("src/main/res/raw/salt").writeBytes(encrypt(File("src/main/data/descriptions.json").readBytes()))
    }
}
