/*
 * Checks how TypeScorer turns answers on the 0 to 5 scale into an ordered list of personality-type
 * candidates, including ties and rejected values.
 */
package cz.ixvofen.mbtitest.questions

import cz.ixvofen.mbtitest.model.PersonalityType
import org.junit.Assert.assertEquals
import org.junit.Test

class TypeScorerTest {

    /**
     * Feeds answer(i) into a fresh scorer for every one of the 56 questions, in order.
     */
    private fun score(answer: (Int) -> Int): TypeScorer {
        val scorer = TypeScorer()
        for (i in 0 until 56) {
            scorer.scoreAnswer(i, answer(i))
        }
        return scorer
    }

    @Test
    fun fullAnswerSetGivesTypeAndNarrowsCandidates() {
        // Every option A: E/I ends 30 to 40 (ratio exactly 0.75, no narrowing), the other axes
        // are far apart and keep only their winning side.
        assertEquals(listOf(PersonalityType.ESTJ, PersonalityType.ISTJ), score { 0 }.getTypeCandidates())
        assertEquals(listOf(PersonalityType.INFP, PersonalityType.ENFP), score { 5 }.getTypeCandidates())
    }

    @Test
    fun tieFallsOnTheSecondLetterOfEachAxis() {
        // With only questions 1 and 8 answered with 0, ENFP still leads a list of all 16
        // candidates. Answering question 12 with 1 then turns the leading first letter to I.
        val scorer = TypeScorer()
        scorer.scoreAnswer(1, 0)
        scorer.scoreAnswer(8, 0)
        val candidates = scorer.getTypeCandidates()
        assertEquals(PersonalityType.ENFP, candidates[0])
        assertEquals(16, candidates.size)

        scorer.scoreAnswer(12, 1)
        assertEquals(PersonalityType.INFP, scorer.getTypeCandidates()[0])
    }

    @Test
    fun answersOutsideTheScaleAreIgnored() {
        val scorer = TypeScorer()
        // The values 6 and -1 lie just outside the 0 to 5 range used by the full-set test above.
        scorer.scoreAnswer(1, 6)
        scorer.scoreAnswer(1, -1)
        assertEquals(0, scorer.introvertScore + scorer.extravertScore)
    }
}
