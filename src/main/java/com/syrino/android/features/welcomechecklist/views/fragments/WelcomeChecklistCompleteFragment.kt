/*
 * Builds the screen shown when the welcome checklist is finished. It has a full-screen background
 * image, a centred check icon tinted with the network's link color, a title, a message and an
 * ok_got_it button. onSetupComponents adds the icon and the two texts to the body in order, with a
 * full-weight space divider before and after them. The button goes in the informer area. The
 * dismiss action comes in through the arguments written by create and is only read when the button
 * is clicked.
 */
package com.syrino.android.features.welcomechecklist.views.fragments

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.IconSize
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.alterPaddingRes
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setLayoutParamsGravity
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.views.IconView
import java.io.Serializable

class WelcomeChecklistCompleteFragment : FullComponentFragment(), DisableSpaceContext {

    /**
     * This is read lazily from the arguments that create wrote. If there are no arguments,
     * requireArguments throws. If the "dismiss" key is missing, the cast of the null result fails.
     */
    val onDismiss: MNAction by lazy {
        requireArguments().getSerializable("dismiss") as MNAction
    }

    override fun onSetupComponents() {
        // The background image is anchored to the top, scaled with FIT_START and given spacing_lsp
        // of top padding. As a result it keeps its aspect ratio and starts near the top instead of
        // being centred.
        val background = ImageView(viewContext).apply {
            setImageResource(R.drawable.welcome_checklist_complete_background)
            alterPaddingRes(topDimen = R.dimen.spacing_lsp)
            scaleType = ImageView.ScaleType.FIT_START
            setLayoutParamsGravity(Gravity.TOP)
        }
        // The custom background is sized from Config's full screen width and height, not from this
        // fragment's own view bounds.
        with(Config) {
            setCustomBackground(
                background,
                getScreenWidth(viewContext),
                getScreenHeight(viewContext),
            )
        }

        addBodyComponent(DividerComponent.spaceDividerFullWeight())

        addBodyComponent(
            ViewComponent(IconView(viewContext)).apply {
                wrappedView.setIconSize(IconSize.SIZE_64)
                wrappedView.setImageResource(R.drawable.im_selected)
                // The tint is the current network's theme link color, resolved against the icon
                // view. So the check icon follows each network's theme.
                ColorPainter.paintColor(wrappedView, Network.current().theme.linkColor.get(wrappedView))
                horizontalAlignment = Gravity.CENTER_HORIZONTAL
            }
        )

        // The title and message use the same centred anchor and spacing_md top margin. The message
        // also gets spacing_xl side margins so longer text wraps inside the icon's column.
        addBodyComponent(
            TextComponent(
                TextModel().apply {
                    text = MNString.fromStringRes(R.string.welcome_checklist_complete_title)
                    styleResourceId = R.style.TextAppearance_MightyNetworks_H3
                    color = MNColor.grey_1.ifDarkLight(MNColor.textPrimaryColor)
                    horizontalAnchor = HorizontalAlignment.CENTER
                }
            ).apply {
                withTopMarginRes(R.dimen.spacing_md)
            }
        )

        addBodyComponent(
            TextComponent(
                TextModel().apply {
                    text = MNString.fromStringRes(R.string.welcome_checklist_complete_message)
                    styleResourceId = R.style.TextAppearance_MightyNetworks_HeaderSmall
                    color = MNColor.grey_3.ifDarkLight(MNColor.textSecondaryColor)
                    horizontalAnchor = HorizontalAlignment.CENTER
                }
            ).apply {
                withTopMarginRes(R.dimen.spacing_md)
                withHorizontalMarginsRes(R.dimen.spacing_xl)
            }
        )

        addBodyComponent(DividerComponent.spaceDividerFullWeight())

        // The click handler casts containerHost to BaseContainerDialog. This works when the
        // fragment is shown by WelcomeChecklistCompleteDialog, but any other host makes the click
        // throw ClassCastException.
        addInformerComponent(
            TextComponent(
                TextModel().apply {
                    text = MNString.fromStringRes(R.string.ok_got_it)
                    styleResourceId = R.style.TextAppearance_MightyNetworks_Button
                    color = MNColor.grey_1.ifDarkLight(MNColor.textPrimaryColor)
                    horizontalAnchor = HorizontalAlignment.CENTER
                    allCaps = true
                }
            ).apply {
                // The button dismisses the dialog that holds it, then runs the callback create was
                // given.
                model.setOnClickHandler { (containerHost as BaseContainerDialog).dismiss(onDismiss) }
                withTopMarginRes(R.dimen.spacing_md)
                withBottomMarginRes(R.dimen.spacing_lg)
            }
        )
    }

    companion object {
        @JvmStatic
        fun create(onDismiss: MNAction): WelcomeChecklistCompleteFragment {
            val fragment = WelcomeChecklistCompleteFragment()
            val arguments = fragment.arguments ?: Bundle()
            // The key "dismiss" must match the one the lazy onDismiss reads. The action must be
            // Serializable, or the cast below throws.
            linkedMapOf<String, Any>("dismiss" to onDismiss).forEach { (key, value) ->
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
