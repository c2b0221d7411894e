package textmodels

import androidx.annotation.StyleRes
import com.syrino.android.ui.components.text.TextModel

/**
 * Builds the text models of the screens.
 */
object TextModelFactory
{
    /** An empty text model drawn in the text appearance [styleRes]. */
    @JvmStatic
    fun fromStyle(@StyleRes styleRes: Int): TextModel = TextModel().setStyleResourceId(styleRes)
}
