/*
 * Holds answers to 56 questions keyed by question index, with -1 standing for no answer.
 * parseAnswers restores answers from the comma-separated form that toString writes, and
 * firstUnansweredIndex finds where to resume.
 */
package cz.ixvofen.mbtitest.questions

import java.util.TreeMap

class AnswerSet {
    private val answers = TreeMap<Int, Int>()

    fun getAnswerAt(row : Int) : Int {
        return getAnswer(row)
    }

    fun isEmpty(): Boolean {
        return answers.size == 0
    }

    override fun toString(): String {
        var string = ""
        val count = COUNT
        // Every row is written, with -1 for gaps. For example, only row 0 set to 3 gives
        // "3,-1,-1,..." with 56 entries.
        for(i in 0 until count) {
            string += getAnswer(i)

            if(i < count - 1) {
                string += ","
            }
        }

        return string
    }

    fun setAnswer(row : Int, answer : Int) {
        if (row < 0 || row >= COUNT) {
            throw IndexOutOfBoundsException("Question index $row out of bound.")
        }

        answers[row] = answer
    }

    fun getAnswer(row : Int) : Int {
        return answers[row] ?: -1
    }

    fun parseAnswers(input: String) {
        val cleaned = input
            // Remove all open square bracket symbols
            .replace("\\[".toRegex(), "")
            // Remove all close square bracket symbols
            .replace("]".toRegex(), "")
            // Remove all spaces
            .replace(" ".toRegex(), "")
        // Positions are kept, so "1,,3" leaves row 1 unanswered, while trailing empty pieces are
        // dropped.
        val subStrings = cleaned.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        answers.clear()
        for ((i, subString) in subStrings.withIndex()) {
            // Unparsable entries and -1 mean "not answered"
            val answer = subString.toIntOrNull() ?: -1
            if (answer != -1) {
                answers[i] = answer
            }
        }
    }

    fun firstUnansweredIndex(): Int {
        for(i in 0 until COUNT) {
            if(answers[i] == null) {
                return i
            }

            // setAnswer can store -1, so a stored -1 also counts as unanswered.
            if(answers[i] == -1) {
                return i
            }
        }

        // With all rows answered, this returns the last row rather than 56, so the result stays a
        // valid index.
        return COUNT - 1
    }

    companion object {
        private const val COUNT = 56
    }
}
