/*
 * Shows a tip as a transparent full-screen overlay: a coloured card with text and an optional
 * action button, placed beside a target rectangle. onCreateView reads every setting from the
 * arguments that create stores, builds the views in code, and positions the card with margins
 * taken from the target. A tap on the empty area dismisses the tip, while the card absorbs its own
 * taps.
 */
package com.syrino.android.ui.overlays.tips

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.actions.MultiActionClickListener
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.visible
import com.syrino.android.ui.overlays.BaseOverlay

/**
 * A tip next to a target on screen: its text and, when it has one, a button that closes the tip
 * and runs the tip's action. The tip sits below the target, or above it when the arrow faces up
 * from the lower half of the screen. A tap beside the tip closes it.
 */
class TipWithButton : BaseOverlay()
{
    /**
     * Each argument read names the value to use when its key is absent. The create overloads never
     * store the arrow-direction key, so its computed fallback decides where the card goes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val context = requireContext()
        val title: MNString = getArgumentSafe(ARGUMENT_TITLE, MNString.EMPTY)
        val buttonText: MNString = getArgumentSafe(ARGUMENT_BUTTON_TEXT, MNString.EMPTY)
        val target: TipTarget? = getArgumentSafe(ARGUMENT_TARGET, null)
        val theme: ThemeData = getArgumentSafe(ARGUMENT_THEME, ThemeData())
        val action: MNAction? = getArgumentSafe(ARGUMENT_ACTION, null)

        val root = FrameLayout(context)
        root.setOnClickListener { dismiss() }

        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        card.setBackgroundColor(theme.buttonColor.get(context))
        // A clickable card takes the taps that land on it, so they do not reach root, whose
        // listener dismisses the tip.
        card.isClickable = true
        val text = TextView(context)
        text.text = title.get(context)
        text.setTextColor(theme.textOnButtonColor.get(context))
        card.addView(text)
        val button = Button(context)
        button.text = buttonText.get(context)
        // The button is shown only when there is an action, so the text-only create gives a card
        // with no button.
        button.visible(action != null)
        if (action != null) button.setOnClickListener(MultiActionClickListener(this, action, 21))
        card.addView(button)

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP or Gravity.START
        // With no target, the card stays in the top-start corner with no margins.
        if (target != null)
        {
            params.leftMargin = target.left
            // The fallback checks whether the target's vertical centre lies in the upper half of
            // the screen (top + bottom compared with the full height). On a 2000 px screen, top
            // 300 and bottom 500 give 800 < 2000, so the card hangs below the target, starting at
            // y 500.
            val arrowFacingUp: Boolean = getArgumentSafe(ARGUMENT_ARROW_FACING_UP, target.top + target.bottom < resources.displayMetrics.heightPixels)
            if (arrowFacingUp)
            {
                params.topMargin = target.bottom
            }
            else
            {
                // Otherwise the card is anchored to the bottom, with its lower edge at the
                // target's top. A top of 1500 on a 2000 px screen gives a bottom margin of 500.
                params.gravity = Gravity.BOTTOM or Gravity.START
                params.bottomMargin = resources.displayMetrics.heightPixels - target.top
            }
        }
        root.addView(card, params)
        // The views are built in code rather than bound, so the inherited unbinder gets the
        // library's empty one.
        mUnbinder = butterknife.Unbinder.EMPTY
        return root
    }

    companion object
    {
        private const val ARGUMENT_TITLE = "tip_title"
        private const val ARGUMENT_BUTTON_TEXT = "tip_button_text"
        private const val ARGUMENT_TARGET = "tip_target"
        private const val ARGUMENT_THEME = "tip_theme"
        private const val ARGUMENT_ACTION = "tip_action"
        private const val ARGUMENT_ARROW_FACING_UP = "tip_arrow_facing_up"

        /**
         * A tip with only its text, pointing at [target].
         */
        @JvmStatic
        fun create(title: MNString, target: TipTarget): TipWithButton = create(title, MNString.EMPTY, target, ThemeData(), null)

        /**
         * A tip pointing at [target] whose button, labelled [buttonText], runs [action].
         */
        @JvmStatic
        fun create(title: MNString, buttonText: MNString, target: TipTarget, theme: ThemeData, action: MNAction?): TipWithButton =
            TipWithButton().apply {
                // Each value is stored as Serializable under its own key, and a null action is
                // stored too.
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_TITLE, title)
                    putSerializable(ARGUMENT_BUTTON_TEXT, buttonText)
                    putSerializable(ARGUMENT_TARGET, target)
                    putSerializable(ARGUMENT_THEME, theme)
                    putSerializable(ARGUMENT_ACTION, action)
                }
            }
    }
}
