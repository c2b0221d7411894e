package app.boot.callbacks

import androidx.core.text.HtmlCompat
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Function holder chosen by [kind]: kind 5 is the "more" tap of a truncated description card and
 * shows the whole description under its title.
 */
class SessionSignInAction(
    val kind: Int,
    val title: String?,
    val themeContext: Any?,
    val owner: Any?,
    val description: String?
) : () -> Unit, Serializable {
    override fun invoke() {
        when (kind) {
            else -> DialogUtil.showInfo(
                MNString.fromString(title.orEmpty()),
                MNString.fromString(
                    HtmlCompat.fromHtml(description.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
                )
            )
        }
    }
}
