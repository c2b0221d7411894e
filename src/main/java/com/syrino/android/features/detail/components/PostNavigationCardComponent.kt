/*
 * Draws a PostNavigationCardModel into the post navigation card layout. onPopulateView picks
 * between two modes. With a non-blank message, only the message layout shows. Otherwise the icon,
 * text and right-icon views show, and the title (as HTML) and the subtitle each appear only when
 * non-blank. onRenderLayout paints the rounded background and its stroke, then sets text colors
 * and icons by model.style, using colors chosen through ifDarkLight. onShowSpinner swaps the right
 * icon for a spinner while busy, using the same message test as onPopulateView.
 */
package com.syrino.android.features.detail.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentPostNavigationCardBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.paintBackground
import com.syrino.android.extensions.paintBackgroundStroke
import com.syrino.android.extensions.visible
import com.syrino.android.features.detail.constants.PostNavigationCardStyle
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class PostNavigationCardComponent(model: PostNavigationCardModel) : BaseComponent<PostNavigationCardComponent, PostNavigationCardModel>(model) {
	/**
	 * All view lookups go through this binding of rootView.
	 */
	val b: ComponentPostNavigationCardBinding by AutoComponentViewBinding(this) { ComponentPostNavigationCardBinding.bind(rootView) }

	override fun getLayoutResource() = R.layout.component_post_navigation_card
	/**
	 * No setup happens here; every view change is made in onPopulateView and onRenderLayout.
	 */
	override fun onInitializeLayout(view: View) { }

	override fun onPopulateView() {
		// Message mode takes priority: a non-blank message hides the title, subtitle and icons
		// even when they are set.
		if(model.hasMessage()) {
			b.rightIconImageview.gone()
			b.textLayout.gone()
			b.iconLayout.gone()
			b.messageLayout.visible()
			b.messageLabel.setText(model.message)
		} else {
			b.messageLayout.gone()
			b.rightIconImageview.visible()
			b.textLayout.visible()
			b.iconLayout.visible()
			// The title and subtitle are toggled one by one, so a card can show either one alone.
			b.postTitle.visible(model.hasPostTitle())
			if(model.hasPostTitle())
				b.postTitle.setTextAsHtml(model.postTitle)
			b.subtitle.visible(model.hasSubtitle())
			if(model.hasSubtitle())
				b.subtitle.setText(model.subtitle)
		}
	}

	override fun onRenderLayout() {
		rootView.setBackgroundResource(R.drawable.rounded_white_with_six_dp_corner)
		rootView.paintBackgroundStroke(R.dimen.divider_stroke, ifDarkLight(R.color.white_20, R.color.mn_messaging_input_read_only_background_color))

		// The colors and icon chosen here apply to the views that onPopulateView shows for the
		// current mode.
		when(model.style) {
			PostNavigationCardStyle.LOCKED -> {
				rootView.paintBackground(ifDarkLight(R.color.primary, R.color.white))
				// LOCKED uses the UNLOCKED background but runs the message, next-label and title
				// colors through toDisabledColor, and shows a lock icon instead of the arrow.
				b.messageLabel.setTextColor(ifDarkLight(MNColor.fromColorRes(R.color.white_90), MNColor.textTertiaryColor).toDisabledColor())
				b.nextLabel.setTextColor(ifDarkLight(MNColor.fromColorRes(R.color.white_90), MNColor.textTertiaryColor).toDisabledColor())
				b.postTitle.setTextColor(ifDarkLight(MNColor.fromColorRes(R.color.white), MNColor.textPrimaryColor).toDisabledColor())
				b.subtitle.setTextColorRes(ifDarkLight(R.color.white_80, R.color.dark_sidebar_second))
				b.rightIconImageview.setImageResource(R.drawable.ic_lock_zodiac)
			}
			PostNavigationCardStyle.UNLOCKED -> {
				rootView.paintBackground(ifDarkLight(R.color.primary, R.color.white))
				b.messageLabel.setTextColorRes(ifDarkLight(R.color.white, R.color.mn_color_text_primary))
				b.nextLabel.setTextColorRes(ifDarkLight(R.color.white_90, R.color.black_90))
				b.postTitle.setTextColorRes(ifDarkLight(R.color.white, R.color.mn_color_text_primary))
				b.subtitle.setTextColorRes(ifDarkLight(R.color.white_80, R.color.black_90))
				b.rightIconImageview.setImageResource(R.drawable.config_ic_arrow_right_white)
			}
			// LAST uses one background color for both themes and styles only the message label and
			// the message icon.
			PostNavigationCardStyle.LAST -> {
				rootView.paintBackground(R.color.mn_first_layer_color_light)
				b.messageLabel.setTextColorRes(ifDarkLight(R.color.white_80, R.color.dark_sidebar_second))
				b.messageIconImageview.setImageResource(R.drawable.ic_finish_line)
			}
		}
	}

	/**
	 * While busy, the spinner replaces the right icon. When not busy, the icon returns only
	 * outside message mode; for example, busy false with a message set keeps it hidden.
	 */
	override fun onShowSpinner(busy: Boolean) {
		super.onShowSpinner(busy)
		b.spinner.visible(busy)
		b.rightIconImageview.visible(!busy && !model.hasMessage())
	}
}
