/*
 * Holds the personality-type description texts as parsed by Gson from JSON keyed by language code.
 * Each language gives a TypeDescriptions with one TypeSection per four-letter type key. Each
 * section carries a title, preface lines, famous people and optional Paragraph lists, picked by
 * Section through getParagraphs. Reading a lateinit field whose key was absent from the JSON
 * throws UninitializedPropertyAccessException, while nullable fields simply stay null. Private
 * setters leave filling to Gson's reflection, so other code can read these values but not assign
 * them.
 */
package cz.ixvofen.mbtitest.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LocalizedContent {
    /**
     * English is lateinit, so the JSON needs "en"; the other languages may be missing and then
     * read as null.
     */
    @SerializedName("en")
    lateinit var english: TypeDescriptions
        private set

    @SerializedName("cs")
    var czech: TypeDescriptions? = null
        private set

    @SerializedName("pt")
    var portuguese: TypeDescriptions? = null
        private set

    // "es" maps here
    @SerializedName("es")
    private var spanish: TypeDescriptions? = null

    /**
     * Sixteen fields, one per type, each read from the JSON key equal to its field name.
     */
    inner class TypeDescriptions : Serializable {
        @SerializedName("intj")
        lateinit var intj: TypeSection

        @SerializedName("intp")
        lateinit var intp: TypeSection

        @SerializedName("entj")
        lateinit var entj: TypeSection

        @SerializedName("entp")
        lateinit var entp: TypeSection

        @SerializedName("infj")
        lateinit var infj: TypeSection

        @SerializedName("infp")
        lateinit var infp: TypeSection

        @SerializedName("enfj")
        lateinit var enfj: TypeSection

        @SerializedName("enfp")
        lateinit var enfp: TypeSection

        @SerializedName("istj")
        lateinit var istj: TypeSection

        @SerializedName("isfj")
        lateinit var isfj: TypeSection

        @SerializedName("estj")
        lateinit var estj: TypeSection

        @SerializedName("esfj")
        lateinit var esfj: TypeSection

        @SerializedName("istp")
        lateinit var istp: TypeSection

        @SerializedName("isfp")
        lateinit var isfp: TypeSection

        @SerializedName("estp")
        lateinit var estp: TypeSection

        @SerializedName("esfp")
        lateinit var esfp: TypeSection
    }

    inner class TypeSection : Serializable {
        @SerializedName("title")
        lateinit var title: String

        @SerializedName("preface")
        lateinit var preface: List<String>

        @SerializedName("people")
        lateinit var famousPeopleList: List<FamousPerson>

        @SerializedName("summary")
        var summary: List<Paragraph>? = null
            private set

        @SerializedName("overview")
        var overview: List<Paragraph>? = null
            private set

        @SerializedName("strengths")
        var strengths: List<Paragraph>? = null
            private set

        @SerializedName("weaknesses")
        var weaknesses: List<Paragraph>? = null
            private set

        /**
         * Fully private, so this list is reachable only through getParagraphs(Section.EMOTIONS).
         */
        @SerializedName("emotions")
        private var emotions: List<Paragraph>? = null

        @SerializedName("career")
        var career: List<Paragraph>? = null
            private set

        @SerializedName("workplace")
        var workplace: List<Paragraph>? = null
            private set

        @SerializedName("romantic")
        var romantic: List<Paragraph>? = null
            private set

        @SerializedName("friendship")
        var friendship: List<Paragraph>? = null
            private set

        @SerializedName("parenthood")
        var parenthood: List<Paragraph>? = null
            private set

        /**
         * The when covers every Section with no else, so adding a Section constant will not
         * compile until a branch is added here. Returns null when the JSON lacked that section's
         * key.
         */
        fun getParagraphs(section: Section): List<Paragraph>? {
            return when (section) {
                Section.SUMMARY -> summary
                Section.OVERVIEW -> overview
                Section.STRENGTHS -> strengths
                Section.WEAKNESSES -> weaknesses
                Section.EMOTIONS -> emotions
                Section.CAREER -> career
                Section.WORKPLACE -> workplace
                Section.ROMANTIC -> romantic
                Section.FRIENDSHIP -> friendship
                Section.PARENTHOOD -> parenthood
            }
        }
    }

    /**
     * One famous person entry; gender may be null, and pictureUrl is the asset-relative path
     * FamousPersonAdapter loads.
     */
    inner class FamousPerson {
        @SerializedName("gender")
        var gender: String? = null
            private set

        @SerializedName("name")
        lateinit var name: String

        @SerializedName("picture")
        lateinit var pictureUrl: String
    }

    /**
     * Nested rather than inner, so it can be constructed on its own, as ContentAdapter does for
     * its ad marker. head is always shown, and a null tail means the paragraph has no expandable
     * part.
     */
    class Paragraph {
        @SerializedName("title")
        lateinit var title: String

        @SerializedName("head")
        lateinit var head: List<String>

        @SerializedName("tail")
        var tail: List<String>? = null
            private set
    }
}
