/*
 * Checks the description repository in two ways. First, every type's English title from the
 * shipped encrypted resource must equal the title in the readable JSON. Second, small JSON
 * documents are encrypted with the same encoder and served through a Resources override. Those
 * cases pin down the language rule: Slovak gets Czech, a language with no entry gets English, and
 * an empty language follows the default locale.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.google.gson.JsonParser
import cz.ixvofen.mbtitest.model.PersonalityType
import cz.ixvofen.mbtitest.model.PersonalityTypeRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PersonalityTypeRepositoryTest {

    @Test
    fun committedDescriptionsGiveTheTitlesOfTheJsonSource() {
        val source = JsonParser.parseString(File("src/main/data/descriptions.json").readText())
            .asJsonObject["en"].asJsonObject
        for (type in PersonalityType.entries.filter { it != PersonalityType.UNKNOWN }) {
            // The JSON keys are the lowercased constant names; for example, INFP is looked up as
            // "infp".
            val expected = source[type.name.lowercase()].asJsonObject["title"].asString
            assertEquals(expected, App.personalityTypeDatabase.getTypeDescription("en", type)!!.title)
        }
        assertNull(App.personalityTypeDatabase.getTypeDescription("en", PersonalityType.UNKNOWN))
    }

    /** A context whose raw resource is the given descriptions, encrypted as the app's file is. */
    private fun repositoryOf(json: String): PersonalityTypeRepository {
        val app = RuntimeEnvironment.getApplication()
        // Going through the encoder means the bytes take the same decryption path as the real
        // resource, including the two leading bytes the app skips.
        val bytes = DescriptionsEncoder.encrypt(json.toByteArray())
        @Suppress("DEPRECATION")
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun openRawResource(id: Int): InputStream = ByteArrayInputStream(bytes)
        }
        return PersonalityTypeRepository(object : ContextWrapper(app) {
            override fun getResources() = resources
        })
    }

    private fun PersonalityTypeRepository.title(language: String) =
        getTypeDescription(language, PersonalityType.INTJ)!!.title

    @Test
    fun languageRule() {
        val all = repositoryOf("""{"en":{"intj":{"title":"en"}},"cs":{"intj":{"title":"cs"}},"pt":{"intj":{"title":"pt"}}}""")
        assertEquals("cs", all.title("cs"))
        assertEquals("cs", all.title("sk"))
        assertEquals("pt", all.title("pt"))
        assertEquals("en", all.title("de"))

        val english = repositoryOf("""{"en":{"intj":{"title":"en"}}}""")
        assertEquals("en", english.title("cs"))
        assertEquals("en", english.title("pt"))

        val initial = Locale.getDefault()
        try {
            // Only the empty-language case changes the default locale, and finally restores it so
            // later tests keep the original locale.
            Locale.setDefault(Locale("pt"))
            assertEquals("pt", all.title(""))
        } finally {
            Locale.setDefault(initial)
        }
    }
}
