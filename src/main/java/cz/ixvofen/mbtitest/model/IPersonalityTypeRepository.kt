package cz.ixvofen.mbtitest.model

/**
 * Gives the description of a type in a language, or null when there is none.
 */
interface IPersonalityTypeRepository {
    /**
     * UNKNOWN has no description; the repository test expects null for it.
     */
    fun getTypeDescription(language: String, personality: PersonalityType): LocalizedContent.TypeSection?
}
