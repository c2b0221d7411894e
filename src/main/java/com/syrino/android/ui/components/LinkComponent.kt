/*
 * Draws a LinkModel as a constraint-layout row and routes its taps. onPopulateView writes the
 * texts and images. onRenderLayout sets the colours and the disabled fade, and rebuilds the
 * constraints for the chosen subtitle alignment. onShowSpinner swaps the right icon for a spinner
 * while the model is busy. Row taps go through onClick, which drops them when the model is
 * disabled or busy; right-icon taps go to the model's own listener if it has one, otherwise to
 * onClick.
 */
package com.syrino.android.ui.components

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentLinkBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.updateConstraints
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * A row linking somewhere: an icon or avatar, a title with an optional subtitle beside or below
 * it, and an icon at the end. A disabled link is faded and ignores taps.
 */
class LinkComponent(model: LinkModel) : BaseComponent<LinkComponent, LinkModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentLinkBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_link

    override fun onInitializeLayout(view: View)
    {
        b.rightIcon.setOnClickListener {
            // A disabled row ignores right-icon taps even when the model has its own listener for
            // them.
            if (!model.isEnabled) return@setOnClickListener
            // Without a dedicated listener the tap falls through to onClick, which still rejects
            // it while the model is busy.
            if (model.hasRightIconClickListener()) model.signalRightIconClick() else onClick()
        }
    }

    override fun onClick()
    {
        if (model.isEnabled && !model.isBusy) super.onClick()
    }

    override fun onShowSpinner(busy: Boolean)
    {
        b.spinner.visible(busy)
        // The horizontal bias is the alignment style halved: 0 gives 0 (start), 1 gives 0.5
        // (centre) and 2 gives 1.0 (end). The set is cloned from the current root, so only the
        // spinner's bias changes.
        ConstraintSet().apply { clone(b.rootView); setHorizontalBias(b.spinner.id, model.spinnerAlignmentStyle / 2f); applyTo(b.rootView) }
        b.rightIcon.visible(!busy && model.rightIconRes != 0)
    }

    override fun onPopulateView()
    {
        b.titleText.text = model.title.get(this)
        b.subtitleText.visible(model.hasSubtitle())
        b.subtitleText.text = model.subtitle.get(this)

        b.leftImage.visible(model.hasLeftItem())
        // The avatar size is turned from dp into pixels with the screen density, for example 24 dp
        // at density 2.0 gives 48 px. That size is used for both width and height, whether the
        // view shows an icon or an avatar.
        val size = (model.avatarSize.iconSize.dp * getViewContext().resources.displayMetrics.density).toInt()
        b.leftImage.layoutParams = b.leftImage.layoutParams.apply { width = size; height = size }
        // A non-zero icon wins over the URL. The model's setters clear one when the other is set,
        // and with neither set the view was already hidden above.
        if (model.leftIconRes != 0) b.leftImage.setImageResource(model.leftIconRes)
        else if (model.leftAvatarUrl.isNotEmpty()) b.leftImage.load(model.leftAvatarUrl, circle = model.avatarShape == SingleAvatarShape.CIRCLE)

        // Mirrors onShowSpinner, so repopulating a busy row does not bring the right icon back
        // over the spinner.
        b.rightIcon.visible(model.rightIconRes != 0 && !model.isBusy)
        if (model.rightIconRes != 0) b.rightIcon.setImageResource(model.rightIconRes)
    }

    override fun onRenderLayout()
    {
        b.titleText.setTextColor(themeContext.linkColor.get(this))
        b.subtitleText.setTextColor(MNColor.textSecondaryColor.get(this))
        b.rightIcon.setForegroundColor(MNColor.iconColor)
        rootView.alpha = if (model.isEnabled) 1f else 0.5f

        // Left image, title and right icon in a row; the subtitle beside the title or under it.
        b.root.updateConstraints {
            // Clearing all four views first drops the connections from an earlier render, so
            // switching the subtitle alignment leaves no stale constraints.
            clear(R.id.left_image)
            clear(R.id.title_text)
            clear(R.id.subtitle_text)
            clear(R.id.right_icon)
            connect(R.id.left_image, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.left_image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.left_image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(R.id.right_icon, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(R.id.right_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.right_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(R.id.title_text, ConstraintSet.START, R.id.left_image, ConstraintSet.END, resolveDimen(R.dimen.spacing_single))
            connect(R.id.title_text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            when (model.subtitleAlignment)
            {
                LinkModel.SubtitleAlignment.RIGHT ->
                {
                    // Pinned to the parent's top and bottom, the title is centred vertically, and
                    // the subtitle follows its baseline so both sit on one text line.
                    connect(R.id.title_text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(R.id.subtitle_text, ConstraintSet.START, R.id.title_text, ConstraintSet.END, resolveDimen(R.dimen.spacing_single))
                    connect(R.id.subtitle_text, ConstraintSet.BASELINE, R.id.title_text, ConstraintSet.BASELINE)
                }
                LinkModel.SubtitleAlignment.BOTTOM ->
                {
                    // The subtitle starts where the title starts, and its bottom pin ties the
                    // stacked pair to the parent.
                    connect(R.id.subtitle_text, ConstraintSet.START, R.id.title_text, ConstraintSet.START)
                    connect(R.id.subtitle_text, ConstraintSet.TOP, R.id.title_text, ConstraintSet.BOTTOM)
                    connect(R.id.subtitle_text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
            }
            // Set after the clear calls so both texts size to their content on every render.
            constrainWidth(R.id.title_text, ConstraintSet.WRAP_CONTENT)
            constrainWidth(R.id.subtitle_text, ConstraintSet.WRAP_CONTENT)
        }
    }
}
