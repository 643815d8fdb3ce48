/*
 * Checks AnswerSet's 56-row store, where -1 marks an unanswered row, along with its comma text
 * form and the first-unanswered lookup.
 */
package cz.ixvofen.mbtitest.questions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnswerSetTest {

    @Test
    fun toStringAndParseRoundTripKeepUnansweredRows() {
        val answers = AnswerSet()
        answers.setAnswer(0, 3)
        answers.setAnswer(55, 5)
        val text = answers.toString()
        assertTrue(text.startsWith("3,-1,-1,"))
        assertTrue(text.endsWith(",-1,5"))

        val parsed = AnswerSet()
        parsed.parseAnswers(text)
        assertEquals(text, parsed.toString())
        assertEquals(1, parsed.firstUnansweredIndex())
    }

    @Test
    fun parseAcceptsBracketedSpacedInputAndReplacesOldAnswers() {
        val answers = AnswerSet()
        answers.setAnswer(10, 2)
        // Parsing resets rows that are not in the text, so the answer set at row 10 reverts to -1.
        // Brackets and spaces are accepted.
        answers.parseAnswers("[1, -1, 4]")
        assertEquals(1, answers.getAnswer(0))
        assertEquals(-1, answers.getAnswer(1))
        assertEquals(4, answers.getAnswerAt(2))
        assertEquals(-1, answers.getAnswer(10))
    }

    @Test
    fun firstUnansweredIndexIsLastRowWhenAllAnswered() {
        val answers = AnswerSet()
        for (i in 0 until 56) answers.setAnswer(i, 0)
        // With no row unanswered, the lookup returns the last index, 55, not one past it.
        assertEquals(55, answers.firstUnansweredIndex())
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun setAnswerOutsideTheQuestionsThrows() {
        AnswerSet().setAnswer(56, 0)
    }
}
