package cz.ixvofen.mbtitest.model

/**
 * The sixteen types, then UNKNOWN; screens show the constant name and pass the type as its ordinal.
 */
enum class PersonalityType {
    /**
     * Fragment arguments store ordinals, so add new constants at the end and never reorder.
     */
    INTJ, INTP, ENTJ, ENTP, INFJ, INFP, ENFJ, ENFP, ISTJ, ISFJ, ESTJ, ESFJ, ISTP, ISFP, ESTP, ESFP, UNKNOWN
}
