/*
 * Turns a LegacySmallDialog into components of a full component screen, each time the view is set
 * up. The title and subtitle are added only when they are not blank, then each action as a body
 * button, then each gutter as a footer button. Each button is rebuilt on every setup and hands its
 * action to the dialog's choose when tapped.
 */
package com.syrino.android.ui.dialogs

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment
import textmodels.TextModelFactory

/**
 * The content of a [LegacySmallDialog]: its texts and actions in the body, its gutters pinned at
 * the foot. The last gutter is the filled one.
 */
class SmallDialogFragment : FullComponentFragment()
{
    /**
     * The dialog whose content is shown; while it is null, onSetupComponents adds nothing and the
     * screen stays empty.
     */
    internal var owner: LegacySmallDialog? = null

    override fun onSetupComponents()
    {
        val dialog = owner ?: return
        if (dialog.title.isNotBlank())
        {
            addBodyComponent(TextComponent(TextModelFactory.fromStyle(R.style.NuggetHeadline)).apply {
                getModel().setText(dialog.title)
                getModel().setColor(MNColor.black.ifDarkLight(MNColor.textPrimaryColor))
                withBottomMarginRes(R.dimen.spacing_xs)
            })
        }
        if (dialog.subtitle.isNotBlank())
        {
            addBodyComponent(TextComponent(TextModelFactory.fromStyle(R.style.NuggetSubheadDetail)).apply {
                getModel().setText(dialog.subtitle)
                getModel().setColor(MNColor.grey_5.ifDarkLight(MNColor.textTertiaryColor))
                withBottomMarginRes(R.dimen.spacing_s)
            })
        }
        for (action in dialog.actions)
        {
            // An action with no style of its own is drawn as a NAVIGATION button.
            addBodyComponent(button(dialog, action, action.style ?: LegacyButtonStyle.NAVIGATION))
        }
        // Only the last gutter is filled. With three gutters, indexes 0 and 1 are outlined and
        // index 2 is filled; a single gutter is filled.
        dialog.gutters.forEachIndexed { index, gutter ->
            val style = if (index == dialog.gutters.lastIndex) LegacyButtonStyle.FILL_NETWORK
                        else LegacyButtonStyle.OUTLINE_NETWORK
            addFooterComponent(button(dialog, gutter, style))
        }
    }

    /**
     * Each button takes its title from the action, and a tap calls choose with that same action.
     */
    private fun button(dialog: LegacySmallDialog, action: ActionWithTitle, style: LegacyButtonStyle) =
        LegacyButtonComponent(LegacyButtonModel().setTitle(action.title).setOnClickHandler { dialog.choose(action) })
            .setStyle(style)
}
