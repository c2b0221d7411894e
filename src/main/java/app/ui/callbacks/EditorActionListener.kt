@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.settings.components.SettingsEditComponent
import com.syrino.android.ui.components.LegacyEditComponent
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

/**
 * Editor action listener whose behaviour for [target] is chosen by [type].
 */
class EditorActionListener(val target: Any, val type: Int) : TextView.OnEditorActionListener {

    /**
     * Returning true consumes the action; false leaves it to the default handling.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any type other than 0 to 3 is the Intercom article search box's (target is its binding).
        when (type) {
            0 -> {
                val component = target as LinkEditComponent
                // The listener is told, but the action is never consumed.
                component.model.onEditorActionListener?.accept(actionId)
                return false
            }
            1 -> {
                val component = target as LegacyEditComponent
                // With no responder or with suspended events, the action is left unconsumed.
                val editorActionResponder = component.editorActionResponder ?: return false
                if (!component.model.areEventsSuspended()) {
                    return editorActionResponder.accept(component, actionId, event)
                }
                return false
            }
            2 -> {
                val component = target as EditComponent
                if (!component.model.areEventsSuspended()) {
                    return component.model.signalEditorAction(actionId, event)
                }
                return false
            }
            3 -> {
                // Only Done saves, by reusing the save icon's click handler.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (target as SettingsEditComponent).binding.iconSave.callOnClick()
                    return true
                }
                return false
            }
            // Intercom 17.4.7 has no editor handler on its search screen (its search box is Compose there),
            // so the action is left to the default handling.
            else -> return false
        }
    }
}
