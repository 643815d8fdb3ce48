/*
 * Lists the paragraph groups a type section can hold; getParagraphs maps each constant to its
 * list.
 */
package cz.ixvofen.mbtitest.model

enum class Section {
    SUMMARY,
    OVERVIEW,
    STRENGTHS,
    WEAKNESSES,
    EMOTIONS,
    CAREER,
    WORKPLACE,
    ROMANTIC,
    FRIENDSHIP,
    PARENTHOOD;
}
