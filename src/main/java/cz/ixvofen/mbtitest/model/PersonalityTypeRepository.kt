/*
 * Loads the localized personality-type texts once and returns the section for one type in one
 * language. The lazy ptData reads the raw resource through RawResourceDecryptor with the key from
 * LookupTable.collect() and parses the resulting JSON into LocalizedContent. getTypeDescription
 * picks a language block from that content, then the field for the requested type.
 */
package cz.ixvofen.mbtitest.model

import android.content.Context

import com.google.gson.Gson

import cz.ixvofen.mbtitest.LookupTable
import cz.ixvofen.mbtitest.R
import cz.ixvofen.mbtitest.util.RawResourceDecryptor

import java.util.Locale

class PersonalityTypeRepository(val context: Context) : IPersonalityTypeRepository {
    // Type descriptions are stored encrypted in a raw resource and decoded on first use
    private val ptData: LocalizedContent? by lazy {
        val gson = Gson()
        val decrypted = RawResourceDecryptor.readDecryptedString(
            context,
            R.raw.salt,
            LookupTable.collect()
        )
        // A null from fromJson leaves ptData null, so every later lookup returns null.
        gson.fromJson(decrypted, LocalizedContent::class.java)
    }

    override fun getTypeDescription(language: String, personality: PersonalityType): LocalizedContent.TypeSection? {
        val data = ptData ?: return null
        // An empty language falls back to the device locale, e.g. a phone set to Portuguese gives
        // "pt" and selects the Portuguese block.
        val lang = language.ifEmpty { Locale.getDefault().language }
        // Slovak uses the Czech texts; missing translations fall back to English
        val localized = when (lang) {
            "cs", "sk" -> data.czech ?: data.english
            "pt" -> data.portuguese ?: data.english
            "en" -> data.english
            else -> data.english
        } ?: return null
        // Each of the 16 listed types maps to its own field of the chosen block, and any other
        // value yields null.
        return when (personality) {
            PersonalityType.INTJ -> localized.intj
            PersonalityType.INTP -> localized.intp
            PersonalityType.ENTJ -> localized.entj
            PersonalityType.ENTP -> localized.entp
            PersonalityType.INFJ -> localized.infj
            PersonalityType.INFP -> localized.infp
            PersonalityType.ENFJ -> localized.enfj
            PersonalityType.ENFP -> localized.enfp
            PersonalityType.ISTJ -> localized.istj
            PersonalityType.ISFJ -> localized.isfj
            PersonalityType.ESTJ -> localized.estj
            PersonalityType.ESFJ -> localized.esfj
            PersonalityType.ISTP -> localized.istp
            PersonalityType.ISFP -> localized.isfp
            PersonalityType.ESTP -> localized.estp
            PersonalityType.ESFP -> localized.esfp
            else -> null
        }
    }
}
