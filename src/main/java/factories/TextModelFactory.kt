package factories

import androidx.annotation.StyleRes
import com.syrino.android.ui.components.text.TextModel

/**
 * Builds text models that start from a text appearance style.
 */
object TextModelFactory
{
    /** A text model drawn in the text appearance [styleRes]. */
    @JvmStatic
    fun createTextModel(@StyleRes styleRes: Int): TextModel = TextModel().setStyleResourceId(styleRes)
}
