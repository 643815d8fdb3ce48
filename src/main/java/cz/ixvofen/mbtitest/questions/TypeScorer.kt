/*
 * Turns 0-to-5 answers to numbered questions into paired scores on four opposing axes, then ranks
 * personality types from those scores. Each scoreAnswer call adds to exactly one pair of counters.
 * getTypeCandidates reads all eight counters, picks one best match from which side of each pair is
 * larger, and drops types whose letter loses by a wide margin. The counters only grow, so scores
 * from every answer given so far add up until getTypeCandidates is called.
 */
package cz.ixvofen.mbtitest.questions

import cz.ixvofen.mbtitest.model.PersonalityType

class TypeScorer {
    /**
     * Each counter can be read from outside but is changed only by scoreAnswer, and nothing in
     * this class resets it.
     */
    var introvertScore = 0
        private set
    var extravertScore = 0
        private set
    var sensingScore = 0
        private set
    var intuitionScore = 0
        private set
    var thinkingScore = 0
        private set
    var feelingScore = 0
        private set
    var judgingScore = 0
        private set
    var perceivingScore = 0
        private set

    /**
     * questionIndex is zero-based. A question number not named in any branch, for example 57,
     * changes no score.
     */
    fun scoreAnswer(questionIndex: Int, answer: Int) {
        // Answers outside 0 to 5 are ignored, so a bad value leaves every score as it was.
        if (answer < 0 || answer > 5) return
        // Each accepted answer adds 5 to its pair in total. For example, answer 4 on index 1
        // (question 2) adds 1 to introvertScore and 4 to extravertScore.
        val reversed = 5 - answer

        when (val questionNumber = questionIndex + 1) {
            2, 5, 13, 33, 43, 49 -> {
                introvertScore += reversed
                extravertScore += answer
            }
            9, 17, 21, 26, 29, 37, 45, 54 -> {
                introvertScore += answer
                extravertScore += reversed
            }
            10, 14, 22, 25, 34, 38, 42, 47, 50, 51 -> {
                sensingScore += reversed
                intuitionScore += answer
            }
            1, 6, 18, 30 -> {
                sensingScore += answer
                intuitionScore += reversed
            }
            3, 15, 19, 24, 27, 32, 35, 40, 41, 48, 52 -> {
                thinkingScore += reversed
                feelingScore += answer
            }
            7, 11, 56 -> {
                thinkingScore += answer
                feelingScore += reversed
            }
            4, 8, 12, 16, 20, 23, 28, 31, 36, 46, 55 -> {
                judgingScore += reversed
                perceivingScore += answer
            }
            39, 44, 53 -> {
                judgingScore += answer
                perceivingScore += reversed
            }
        }
    }

    /**
     * The returned list always starts with the best match, followed by the types still left, with
     * none repeated.
     */
    fun getTypeCandidates(): List<PersonalityType> {
        // The set follows the enum's declaration order, and that order carries into the tail of
        // the result.
        val candidates = PersonalityType.entries.toMutableSet()
        candidates.remove(PersonalityType.UNKNOWN)

        // 4 binary axes, each one sets one hex digit of the key
        var key = if (extravertScore >= introvertScore) 0x1000 else 0x0000 // introvert=0, extrovert=1
        // Ties go to the second letter of each axis, so equal sensing and intuition scores count
        // as intuition.
        key = if (intuitionScore >= sensingScore) key or 0x0100 else key and 0x1011 // sensing=0, intuition=1
        key = if (feelingScore >= thinkingScore) key or 0x0010 else key and 0x1101 // thinking=0, feeling=1
        key = if (perceivingScore >= judgingScore) key or 0x0001 else key and 0x1110 // judging=0, perceiving=1

        // Each of the 16 four-digit keys made from 0 and 1 matches one type.
        val bestMatch = when (key) {
            0x0000 -> PersonalityType.ISTJ
            0x0001 -> PersonalityType.ISTP
            0x0010 -> PersonalityType.ISFJ
            0x0011 -> PersonalityType.ISFP
            0x0100 -> PersonalityType.INTJ
            0x0101 -> PersonalityType.INTP
            0x0110 -> PersonalityType.INFJ
            0x0111 -> PersonalityType.INFP
            0x1000 -> PersonalityType.ESTJ
            0x1001 -> PersonalityType.ESTP
            0x1010 -> PersonalityType.ESFJ
            0x1011 -> PersonalityType.ESFP
            0x1100 -> PersonalityType.ENTJ
            0x1101 -> PersonalityType.ENTP
            0x1110 -> PersonalityType.ENFJ
            0x1111 -> PersonalityType.ENFP
            else -> PersonalityType.UNKNOWN // Should not happen
        }

        // If there's a large score difference, narrow down candidates
        if (extravertScore > introvertScore && introvertScore.toDouble() / extravertScore < 0.75) {
            // The pairwise comparisons below remove a letter's eight types only when it loses by a
            // ratio under 0.75. For example, extravert 20 and introvert 14 give 0.7, so all
            // introvert types go, while 20 and 16 give 0.8 and keep them. Because the winning
            // score must be strictly larger, the divisor is never zero.
            candidates.removeAll(listOf(
                PersonalityType.ISTJ, PersonalityType.ISTP, PersonalityType.ISFJ, PersonalityType.ISFP,
                PersonalityType.INTJ, PersonalityType.INTP, PersonalityType.INFJ, PersonalityType.INFP
            ))
        }
        // The same rule applies to each side of every axis, so a close result on an axis keeps
        // both of its letters.
        if (introvertScore > extravertScore && extravertScore.toDouble() / introvertScore < 0.75) {
            candidates.removeAll(listOf(
                PersonalityType.ESTJ, PersonalityType.ESTP, PersonalityType.ESFJ, PersonalityType.ESFP,
                PersonalityType.ENTJ, PersonalityType.ENTP, PersonalityType.ENFJ, PersonalityType.ENFP
            ))
        }
        if (intuitionScore > sensingScore && sensingScore.toDouble() / intuitionScore < 0.75) {
            candidates.removeAll(listOf(
                PersonalityType.ISTJ, PersonalityType.ISTP, PersonalityType.ISFJ, PersonalityType.ISFP,
                PersonalityType.ESTJ, PersonalityType.ESTP, PersonalityType.ESFJ, PersonalityType.ESFP
            ))
        }
        if (sensingScore > intuitionScore && intuitionScore.toDouble() / sensingScore < 0.75) {
            candidates.removeAll(listOf(
                PersonalityType.INTJ, PersonalityType.INTP, PersonalityType.INFJ, PersonalityType.INFP,
                PersonalityType.ENTJ, PersonalityType.ENTP, PersonalityType.ENFJ, PersonalityType.ENFP
            ))
        }
        if (feelingScore > thinkingScore && thinkingScore.toDouble() / feelingScore < 0.75) {
            candidates.removeAll(listOf(
                PersonalityType.ISTJ, PersonalityType.ISTP, PersonalityType.INTJ, PersonalityType.INTP,
                PersonalityType.ESTJ, PersonalityType.ESTP, PersonalityType.ENTJ, PersonalityType.ENTP
            ))
        }
        if (thinkingScore > feelingScore && feelingScore.toDouble() / thinkingScore < 0.75) {
            candidates.removeAll(listOf(
                PersonalityType.ISFJ, PersonalityType.ISFP, PersonalityType.INFJ, PersonalityType.INFP,
                PersonalityType.ESFJ, PersonalityType.ESFP, PersonalityType.ENFJ, PersonalityType.ENFP
            ))
        }
        if (perceivingScore > judgingScore && judgingScore.toDouble() / perceivingScore < 0.75) {
            candidates.removeAll(listOf(
                PersonalityType.ISTJ, PersonalityType.ISFJ, PersonalityType.INTJ, PersonalityType.INFJ,
                PersonalityType.ESTJ, PersonalityType.ESFJ, PersonalityType.ENTJ, PersonalityType.ENFJ
            ))
        }
        if (judgingScore > perceivingScore && perceivingScore.toDouble() / judgingScore < 0.75) {
            candidates.removeAll(listOf(
                PersonalityType.ISTP, PersonalityType.ISFP, PersonalityType.INTP, PersonalityType.INFP,
                PersonalityType.ESTP, PersonalityType.ESFP, PersonalityType.ENTP, PersonalityType.ENFP
            ))
        }


        // The best match is removed here and then put first. If it is UNKNOWN, this changes
        // nothing because UNKNOWN was already removed.
        candidates.remove(bestMatch)
        val result = mutableListOf(bestMatch)
        result.addAll(candidates)

        return result
    }
}
