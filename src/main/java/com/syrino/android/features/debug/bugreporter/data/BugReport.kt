package com.syrino.android.features.debug.bugreporter.data

import java.io.Serializable

/**
 * A bug report being written: what the tester says about the bug and the files sent with it.
 */
class BugReport : Serializable
{
    var title: String = ""
    var description: String = ""
    var steps: String = ""
    var expectedResults: String = ""
    var actualResults: String = ""

    private val files = ArrayList<BugAttachment>()

    val attachments: List<BugAttachment>
        get() = files

    fun attachFile(attachment: BugAttachment)
    {
        files.add(attachment)
    }
}
