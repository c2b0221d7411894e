package com.syrino.android.app.component.edit

import android.text.InputType
import android.view.KeyEvent
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNTriResponder
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [EditComponent]: the text typed, the hint (which floats above the field once there
 * is text), the messages under the field, an error state and a length limit, and who hears about
 * text and focus changes.
 */
class EditModel : BaseComponentModel<EditModel>()
{
    var inputText: MNString = MNString.EMPTY
    var hint: MNString = MNString.EMPTY
    var inputType: Int = InputType.TYPE_CLASS_TEXT

    /**
     * The message under the field, on the left; it takes the warning color while [hasError].
     */
    var leftMessageText: MNString = MNString.EMPTY
    var rightMessageText: MNString = MNString.EMPTY
    var hasError: Boolean = false

    /**
     * The most characters the field takes, with a counter under it; 0 for no limit.
     */
    var maxLength: Int = 0

    var hasFocus: Boolean = false
        private set

    /**
     * The properties changed since the component last showed them, by name, as given to
     * [markPropertyChanged].
     */
    val changedProperties: MutableSet<String> = mutableSetOf()

    private var onTextChanged: MNBiConsumer<EditModel, String>? = null
    private var onFocusChanged: MNBiConsumer<EditModel, Boolean>? = null

    fun setOnTextChanged(listener: MNBiConsumer<EditModel, String>?): EditModel = apply { onTextChanged = listener }

    fun setOnFocusChanged(listener: MNBiConsumer<EditModel, Boolean>?): EditModel = apply { onFocusChanged = listener }

    /**
     * Takes the text typed and tells the listener.
     */
    fun signalTextChanged(text: String)
    {
        inputText = MNString.fromString(text)
        MNCallback.safeInvoke(onTextChanged, this, text)
    }

    fun signalFocusChanged(hasFocus: Boolean)
    {
        this.hasFocus = hasFocus
        MNCallback.safeInvoke(onFocusChanged, this, hasFocus)
    }

    /**
     * Marks one property (such as "LEFT_MESSAGE") as changed and has the component show it.
     */
    fun markPropertyChanged(property: String): EditModel
    {
        changedProperties.add(property)
        return markDirty()
    }

    // The keyboard's editor action (Done, Next, ...) in the field

    private var onEditorAction: MNTriResponder<Boolean, EditModel, Int, KeyEvent?>? = null

    fun setOnEditorAction(listener: MNTriResponder<Boolean, EditModel, Int, KeyEvent?>?): EditModel = apply { onEditorAction = listener }

    /**
     * Tells the listener of the editor action [actionId]; true when the listener consumed it.
     */
    fun signalEditorAction(actionId: Int, event: KeyEvent?): Boolean = onEditorAction?.accept(this, actionId, event) ?: false
}
