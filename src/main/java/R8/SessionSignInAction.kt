package R8

import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.BaseInfoFragment

import java.io.Serializable

/**
 * Deferred work of an info screen selected by [kind]: 5 is the "see more" of a truncated
 * description card and shows the whole description, as plain text, under the card's title.
 */
class SessionSignInAction(
    val kind: Int,
    val title: String?,
    val themeContext: Space?,
    val fragment: BaseInfoFragment<*>,
    val description: String
) : () -> Unit, Serializable {
    override fun invoke() {
        when (kind) {
            5 -> {
                // The theme context and fragment ride along with the card; showing the text needs
                // neither.
                val builder = SmallDialogBuilder().withSubtitle(HtmlUtil.stripHtml(description))
                if (!title.isNullOrEmpty()) builder.withTitle(title)
                builder.show()
            }
        }
    }
}
