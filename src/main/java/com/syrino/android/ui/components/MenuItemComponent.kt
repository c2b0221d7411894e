/*
 * Renders one menu row: an optional left icon or avatar, an optional left indicator dot, an HTML
 * title, and one right-side element chosen from an icon badge, a count, an indicator or a model
 * badge. onInitializeLayout wires the click and context-menu listeners once. onPopulateView sets
 * content and visibility from the model. onRenderLayout applies theme colors and text styles.
 * updateRightItem is shared by populate and the spinner toggle, so whenever the spinner is off the
 * right side is rebuilt from the model.
 */
package com.syrino.android.ui.components

import android.view.View

import callbacks.ContextMenuCallback

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentMenuItemBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setBackgroundColor
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.visible
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.ViewHelper
import com.syrino.android.ui.views.IndicatorView
import com.syrino.android.ui.views.SpinnerView

class MenuItemComponent(
    model: MenuItemModel
) : BaseComponent<MenuItemComponent, MenuItemModel>(model) {

    /**
     * The binding is created from the inflated view handed to the delegate, so it is only usable
     * once that view exists.
     */
    val binding: ComponentMenuItemBinding by AutoComponentViewBinding(this) { ComponentMenuItemBinding.bind(it) }

    /**
     * Kept outside the model and applied only in onRenderLayout, so a change through
     * setTitleMaxLines shows up at the next render.
     */
    private var titleMaxLines = 1

    override fun getLayoutResource() = R.layout.component_menu_item

    override fun onInitializeLayout(view: View) {
        // The root's own listener is detached here, and the root view is then re-added on the next
        // line together with the title, avatar, icon and indicator.
        detachRootViewClickListener()

        binding.apply {
            attachViewClickListener(view, title, leftAvatar, leftIcon, leftIndicator)
            ViewHelper.setOnCreateContextMenuToViews(
                ContextMenuCallback(this@MenuItemComponent),
                view, title
            )

            // The callback receives the root row view, not the grabber that was tapped.
            rightBadgeClickGrabber.setOnClickListener { model.rightCallback.invoke(view) }
        }
    }

    override fun onPopulateView() {
        val item = model
        binding.apply {
            when {
                item.hasLeftItem() -> {
                    // The icon is checked before the avatar, so an icon wins when both are set; if
                    // the model reports a left item with neither, both views keep their previous
                    // state.
                    when {
                        item.hasLeftIcon() -> {
                            leftIcon.visible()
                            leftAvatar.gone()

                            leftIcon.setImageResource(item.leftIcon)
                        }
                        item.hasLeftAvatar() -> {
                            leftAvatar.visible()
                            leftIcon.gone()

                            leftAvatar.setShape(item.leftAvatarShape)
                            leftAvatar.load(item.leftAvatar)
                        }
                    }
                }
                else -> ViewHelper.removeViews(leftIcon, leftAvatar)
            }

            if (item.isLeftIndicatorVisible) {
                leftIndicator.visible()
                val leftMargin: Int
                // The indicator is pulled back by half its own size. For example, with an 8 px
                // small spacing and a 4 px circle, the margin is 8 - 4/2 = 6 px.
                if (item.hasLeftItem()) {
                    leftMargin = resolveDimen(R.dimen.spacing__small) - resolveDimen(IndicatorView.EXTRA_TINY_CIRCLE_DIMEN_RES) / 2
                } else {
                    leftMargin = resolveDimen(INDICATOR_MARGIN_RES)
                }
                // The null arguments leave the top, right and bottom margins as they are.
                leftIndicator.setMargins(leftMargin, null, null, null)
            } else {
                leftIndicator.gone()
            }

            if (item.hasTitle()) title.setTextAsHtml(item.title)

            // Without a left item, the title sits flush at a margin of zero.
            val leftMargin = if (item.hasLeftItem()) resolveDimen(TITLE_MARGIN_RES) else 0
            title.setMargins(leftMargin, null, null, null)

            selectionBar.visible(item.isSelected)
            coachmark.visible(item.hasCoachMark())
            // The isStarted guard keeps repeated populates from restarting an animation that is
            // already running.
            if (item.hasCoachMark() && !coachmark.isStarted) {
                coachmark.start()
            }

            updateRightItem()
        }
    }

    override fun onRenderLayout() {
        binding.apply {
            val item = model
            val context = themeContext

            // ifDarkLight picks one of the two colors according to the theme; the selected and
            // unselected rows each use their own pair.
            if (item.isSelected) {
                rootView.setBackgroundColor(resolveColor(R.color.white_15.ifDarkLight(R.color.fillSelectedColor)))
            } else {
                rootView.setBackgroundColor(resolveColor(R.color.grey_1.ifDarkLight(R.color.fillBackgroundColor)))
            }

            spinner.setColor(SpinnerView.Color.LIGHT.ifDarkLight(SpinnerView.Color.DEFAULT))

            // Both branches set the same text appearance, and only the title and icon colors
            // differ. The appearance is set before the color so the color is not overridden by the
            // style.
            if (item.isEnabled) {
                title.setTextAppearance(R.style.MNStyle_Text_Standard)
                title.setTextColor(MNColor.white.ifDarkLight(MNColor.textPrimaryColor))
                ColorPainter.paint(leftIcon, R.color.white.ifDarkLight(R.color.iconPrimaryColor))
            } else {
                title.setTextAppearance(R.style.MNStyle_Text_Standard)
                title.setTextColor(MNColor.grey_5.ifDarkLight(MNColor.textSecondaryColor))
                ColorPainter.paint(leftIcon, R.color.grey_4.ifDarkLight(R.color.iconSecondaryColor))
            }

            coachmark.setColor(resolveColor(R.color.white.ifDarkLight(R.color.iconPrimaryColor)))
            selectionBar.setBackgroundColor(context.linkColor)

            leftIndicator.setInnerColorStyle(IndicatorView.InnerColor.NETWORK_LINK)
            title.maxLines = titleMaxLines
            // The fade-out view is hidden on every render.
            fadeOut.visible(false)
        }
    }

    override fun onShowSpinner(busy: Boolean) {
        super.onShowSpinner(busy)

        binding.apply {
            if (busy) {
                // While busy, the spinner replaces whatever right element was showing.
                ViewHelper.removeViews(rightIndicator, rightBadge)

                spinner.visible()
            } else {
                // Rebuilding from the model also removes the spinner, because updateRightItem
                // starts by clearing it.
                updateRightItem()
            }
        }
    }

    private fun updateRightItem() {
        binding.apply {
            // Clearing all three first guarantees that at most one right element is visible. With
            // no right item the method returns here and leaves them all removed.
            ViewHelper.removeViews(rightIndicator, rightBadge, spinner)

            val item = model
            if (!item.hasRightItem()) return

            // Priority order: icon, then count, then indicator, and otherwise the model's own
            // badge.
            when {
                item.hasRightIcon() -> {
                    rightBadge.visible()

                    val color = when {
                        // A faded icon uses the muted color pair instead of the emphasis pair.
                        item.isRightIconFaded -> MNColor.white_alpha20.ifDarkLight(MNColor.iconMutedColor)
                        else -> MNColor.white.ifDarkLight(MNColor.iconEmphasisColor)
                    }
                    rightBadge.setBadgeModel(
                        BadgeModel.createSimpleIconBadge(item.rightIcon, color)
                    )
                }
                item.hasRightCount() -> {
                    rightIndicator.visible()
                    rightIndicator.setStyle(IndicatorView.Style.SQUARE)
                    rightIndicator.setCount(item.rightCount)
                }
                item.hasRightIndicator() -> {
                    rightIndicator.visible()
                    rightIndicator.setInnerColorStyle(IndicatorView.InnerColor.SPACE_BUTTON)
                    rightIndicator.setThemeContext(themeContext)
                    rightIndicator.setStyle(IndicatorView.Style.CIRCLE)
                }
                else -> {
                    rightBadge.visible()
                    rightBadge.setBadgeModel(item.rightBadge)
                }
            }
        }
    }

    fun setTitleMaxLines(maxLines: Int): MenuItemComponent {
        titleMaxLines = maxLines
        // Returns this so the call can be chained on the component.
        return this
    }

    companion object {
        /**
         * The indicator and title margins resolve to the same dimension resource.
         */
        private const val INDICATOR_MARGIN_RES = R.dimen.margin_small
        private const val TITLE_MARGIN_RES = R.dimen.margin_small
    }
}
