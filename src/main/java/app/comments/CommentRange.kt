package app.comments

import com.syrino.android.extensions.appendWithNewLine

// Range of loaded comment IDs and the counts of comments above and below it
class CommentRange(
    var firstId: Long,
    var lastId: Long,
    var above: Int,
    var below: Int
) {

    /**
     * Multi-line debug text, with arrows marking the counts above and below the range.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.appendWithNewLine("\u2191 $above Comments Above")
            .appendWithNewLine("First Comment ID: $firstId")
            .appendWithNewLine("Last Comment ID: $lastId")
            .append("\u2193 $below Comments Below")

        return builder.toString()
    }

}
