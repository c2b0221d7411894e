/*
 * Builds a payment price summary: a card listing the model's price entries, an optional tax row
 * and the due-today and due-later totals, then a footer with the purchase button, a secondary
 * button, an optional signed-in-as row, a footnote and terms. onSetupComponents attaches the two
 * containers once, and onPopulateView clears and rebuilds their children from the model each time
 * it runs. Because of this, changes made through taxData, setIsTaxBeingCalculated or the model
 * only show after the next populate. purchaseButton is first assigned inside onPopulateView, so
 * onShowSpinner and isConfirmButtonWithinScrollBounds must not run before it.
 */
package com.syrino.android.features.payments.components

import android.content.Context
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.style.ButtonSecondaryStyle
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.ColumnWidth
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.json.finance.TaxData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.buildTermsWithLinks
import com.syrino.android.extensions.measureTextForStyle
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsComponent
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.component.signedinas.onboarding.ExternalSignedInAsOnboardingStyle
import com.syrino.android.models.utils.LocaleUtil
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.BulletTextComponent
import com.syrino.android.ui.components.BulletTextModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.TooltipModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.fragments.component.DynamicComponentFragment
import com.syrino.android.ui.views.BadgeView

class PriceBreakdownComposite(model: PriceBreakdownModel) : BaseCompositeComponent<PriceBreakdownComposite, PriceBreakdownModel>(model)
{
	/**
	 * Assigned in every onPopulateView pass; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var purchaseButton: ButtonComponent
	var onSwitchToggleHandler: MNBiConsumer<PriceBreakdownComposite, Boolean>? = null
	/**
	 * Read only when the more-features text is clicked, so a handler set after populating still
	 * takes effect.
	 */
	var onSeeMoreClickHandler: MNConsumer<PriceBreakdownComposite>? = null
	/**
	 * Shared by the purchase and secondary buttons and read at click time, so both buttons report
	 * the same event.
	 */
	var onButtonClickHandler: MNConsumer<PriceBreakdownComposite>? = null
	val summaryContainer: ContainerComponent = ContainerComponent.createCard()
	val footerContainer = ContainerComponent.create()
	/**
	 * When true, the next populate draws the tax row title and amount as busy.
	 */
	private var isTaxBeingCalculated = false

	/**
	 * The tax the server worked out; once set, the breakdown shows its label and amount the next
	 * time it is drawn.
	 */
	var taxData: TaxData? = null
		set(value)
		{
			// A null value only clears this field; the model keeps whatever tax label and amount
			// it already had.
			field = value
			if (value != null)
			{
				model.isTaxCalculated = true
				model.taxLabel = value.label
				model.tax = value.amount
			}
		}

	/**
	 * Uses the purchase button from the latest populate, so it must follow at least one
	 * onPopulateView.
	 */
	override fun onShowSpinner(busy: Boolean)
	{
		purchaseButton.model.markBusy(busy)
	}

	override fun onSetupComponents()
	{
		// A nonpaid bundle never has the summary card attached, while the footer with its buttons
		// is always added.
		if (!model.isNonpaidBundle)
		{
			summaryContainer
				.withHorizontalMarginsRes(R.dimen.padding_standard)
			addComponent(summaryContainer)
		}

		footerContainer
			.withTopPaddingRes(R.dimen.section_spacing_large)
			.withBottomPaddingRes(R.dimen.summary_bottom_padding)
			.withHorizontalMarginsRes(R.dimen.padding_standard)
		addComponent(footerContainer)
	}

	override fun onPopulateView()
	{
		// Clearing first keeps repeated populates from stacking duplicate rows in the card.
		summaryContainer.clearChildren()
		summaryContainer.model.setSurfaceColor(false, isDarkContrastStyle())

		val tooltipHost = ContainerComponent(ContainerModel())
		// intervalToggle is dereferenced with !! here, so the model must supply it whenever
		// hasMultipleIntervals is true.
		if (model.hasMultipleIntervals())
		{
			val hintComponent = TooltipComponent(
				TooltipModel.createPriceSaveToggle(
					isDarkContrastStyle(),
					model.intervalToggle!!,
					model.annualDiscount
				)
			)
			// Without an annual discount the tooltip is hidden and never attached, but the empty
			// host is still added to the card.
			if (model.hasAnnualDiscount())
			{
				tooltipHost.addChild(hintComponent)
			}
			else
			{
				hintComponent.model.hide()
			}
			summaryContainer.addChild(tooltipHost)
		}

		val sectionContainer = ContainerComponent(ContainerModel())

		sectionContainer.addChild(
			TextComponent(
				TextModel().apply {
					styleResourceId = HEADER_STYLE_RES
					color = ifDarkLight(if (isDarkContrastStyle()) MNColor.white else MNColor.grey_1, MNColor.textPrimaryColor)
					text = this@PriceBreakdownComposite.model.headerTitle
				}
			)
				.withMarginsRes(SECTION_MARGIN_RES)
		)

		if (model.hasPriceEntries())
		{
			model.priceEntries.forEach { entry ->
				val isTextPrice = entry.hasTextPrice()
				// Text prices are shown as given; numeric prices are formatted with decimals kept,
				// because removeDecimalIfZero is false here.
				val displayText = if (isTextPrice) entry.textPrice else formatPrice(entry.price, false)
				val textPriceStyle = entry.priceStyle ?: ROW_PRICE_STYLE_RES
				// Prices too wide for half the screen go below the title instead of beside it
				val singleColumnRequired = displayText.measureTextForStyle(textPriceStyle) >
					(Config.getScreenWidthDeprecated() - resolveDimen(SECTION_MARGIN_RES) * 2) / 2F

				val titleComponent = TextComponent(
					TextModel().apply {
						styleResourceId = ROW_TITLE_STYLE_RES
						color = primaryTextColor
						text = entry.title
						// Title and price both forward clicks to the same entry action, so the
						// whole row responds.
						setOnClickHandler {entry.onClick()}
					}
				)

				val priceComponent = TextComponent(
					TextModel().apply {
						styleResourceId = textPriceStyle
						// Colour precedence is the theme link colour if requested, then the
						// entry's own colour, then the primary text colour.
						color = if (entry.useThemeLinkForPriceColor)
							Network.intermediate(true).theme.textLinkDarkLightModeColor
						else
							entry.priceColor ?: primaryTextColor
						horizontalAnchor = HorizontalAlignment.RIGHT
						text = MNString.fromString(displayText)
						setOnClickHandler {entry.onClick()}
					}
				)
					.withLeftMarginRes(SECTION_MARGIN_RES)

				// Worked example: on a 1080 px screen with a 16 px section margin the limit is
				// (1080 - 32) / 2 = 524 px, so a price measuring 600 px shows the title alone here
				// and appends the price further down.
				val alignedRowComponent = if (singleColumnRequired)
					titleComponent
				else
					HorizontalSplitContainerComponent(
						HorizontalSplitContainerModel().setColumnWidth(ColumnWidth.WIDE_LEFT)
					)
						.setLeftComponent(titleComponent)
						.setRightComponent(priceComponent)

				sectionContainer.addChild(alignedRowComponent.withMarginsRes(R.dimen.content_padding_default))

				// A divider follows every entry, using a translucent white or pale grey line in
				// dark contrast and the border colour in light mode.
				val dividerComponent = if (isDarkContrastStyle()) DividerComponent.separator(
					ifDarkLight(MNColor.white_alpha30, MNColor.borderColor),
					true
				)
				else DividerComponent.separator(
					ifDarkLight(MNColor.grey_6, MNColor.borderColor),
					true
				)
				dividerComponent.withHorizontalPaddingRes(R.dimen.divider_horizontal_padding)
				sectionContainer.addChild(dividerComponent)

				if (entry.hasBadge()) {
					// Needs rootView to exist, because the badge is a plain Android view wrapped
					// in a component.
					val context: Context = rootView.context
					val badgeView = BadgeView(context)
					badgeView.setBadgeModel(entry.badge)
					sectionContainer.addChild(ViewComponent(badgeView))
				}

				if (entry.hasSubTitle())
				{
					sectionContainer.addChild(
						TextComponent(
							TextModel().apply {
								styleResourceId = SUBTITLE_STYLE_RES
								color = ifDarkLight(
									if (isDarkContrastStyle()) MNColor.grey_5 else MNColor.grey_4,
									MNColor.textTertiaryColor
								)
								text = entry.subTitle
							}
						)
					)
				}

				if (entry.hasFeaturesList())
				{
					val featureListComponent = ContainerComponent(ContainerModel())
						.withLeftPaddingRes(R.dimen.side_margin)
					sectionContainer.addChild(featureListComponent)

					entry.featureList.forEach { feature ->
						featureListComponent.addChild(
							BulletTextComponent(
								BulletTextModel()
									.setBulletAsDot()
									.setText(feature)
							)
								.setStyle(
									if (isDarkContrastStyle()) BulletTextComponent.Style.BODY_PRIMARY_DARK
									else BulletTextComponent.Style.BODY_PRIMARY
								)
						)
					}

					if (entry.hasMoreFeatures())
					{
						val moreFeaturesComponent = TextComponent(
							TextModel().apply {
								styleResourceId = MORE_FEATURES_STYLE_RES
								color = ifDarkLight(
									if (isDarkContrastStyle()) MNColor.grey_5 else MNColor.grey_4,
									MNColor.textTertiaryColor
								)
								// moreFeatureCount is unwrapped with !!, so hasMoreFeatures must
								// imply that a count is present.
								text = MNString.fromStringRes(R.string.show_more_features, entry.moreFeatureCount!!)
								setOnClickHandler {onSeeMoreClickHandler?.accept(this@PriceBreakdownComposite)}
							}
						)
						moreFeaturesComponent.withTopMarginRes(R.dimen.content_padding_default)
						moreFeaturesComponent.withLeftPaddingRes(R.dimen.side_margin)
						featureListComponent.addChild(moreFeaturesComponent)
					}
				}

				// In single-column mode the price comes last for the entry, after the divider,
				// badge, subtitle and feature list.
				if (singleColumnRequired) sectionContainer.addChild(
					priceComponent.withTopMarginRes(R.dimen.margin_small)
				)
			}
		}

		if (model.isTaxCalculationRequired)
		{
			// The server's label replaces the generic "tax" string only when tax is calculated and
			// the label is not blank.
			val taxTitle = if (model.isTaxCalculated && !model.taxLabel.isBlank()) {
				MNString.fromString(model.taxLabel)
			} else {
				MNString.fromStringRes(R.string.tax)
			}
			// The amount falls back in order: the calculated tax, then a formatted zero on the
			// confirmation page, then a placeholder string. For example, before any tax is
			// calculated, a checkout page shows the placeholder and a confirmation page shows the
			// currency's zero.
			val taxPrice = if (model.isTaxCalculated) {
				MNString.fromString(formatPrice(model.tax, false))
			} else if (model.isConfirmationPage()) {
				MNString.fromString(formatPrice(0, false))
			} else {
				MNString.fromStringRes(R.string.tax_placeholder)
			}

			val taxTitleComponent = TextComponent(
				TextModel().apply {
					styleResourceId = ROW_TITLE_STYLE_RES
					color = primaryTextColor
					text = taxTitle
				}
			)
			val taxPriceComponent = TextComponent(
				TextModel().apply {
					styleResourceId = ROW_PRICE_STYLE_RES
					color = ifDarkLight(
						if (isDarkContrastStyle()) MNColor.white else MNColor.grey_1,
						MNColor.textPrimaryColor
					)
					horizontalAnchor = HorizontalAlignment.RIGHT
					text = taxPrice
				}
			)
				.withLeftMarginRes(SECTION_MARGIN_RES)

			val taxRowComponent = HorizontalSplitContainerComponent(
				HorizontalSplitContainerModel().setColumnWidth(ColumnWidth.WIDE_LEFT)
			)
				.setLeftComponent(taxTitleComponent)
				.setRightComponent(taxPriceComponent)
				.withMarginsRes(R.dimen.content_padding_default)
			// Both halves of the row are marked busy, so the whole tax line shows loading rather
			// than a stale value.
			if (isTaxBeingCalculated) {
				taxTitleComponent.model.markBusy()
				taxPriceComponent.model.markBusy()
			}
			sectionContainer.addChild(taxRowComponent)
		}

		summaryContainer.addChild(sectionContainer)

		val dividerComponent = if (isDarkContrastStyle()) DividerComponent.separator(
			ifDarkLight(MNColor.white_alpha30, MNColor.borderColor),
			true
		)
		else DividerComponent.separator(
			ifDarkLight(MNColor.grey_6, MNColor.borderColor),
			true
		)
		dividerComponent.withHorizontalPaddingRes(R.dimen.divider_horizontal_padding)
		summaryContainer.addChild(dividerComponent)

		// When the due totals are hidden, a large space divider takes their place so the card
		// keeps its bottom spacing.
		if (model.isDueVisible())
		{
			val dueContainer = ContainerComponent(ContainerModel())
			dueContainer.clearChildren()

			val dueTodayRow = HorizontalSplitContainerComponent(HorizontalSplitContainerModel().setColumnWidth(ColumnWidth.WIDE_LEFT))
			dueTodayRow
				.setLeftComponent(
					TextComponent(
						TextModel().apply {
							styleResourceId = DUE_TODAY_STYLE_RES
							color = ifDarkLight(if (isDarkContrastStyle()) MNColor.white else MNColor.grey_1, MNColor.textPrimaryColor)
							text = MNString.fromStringRes(
								if (this@PriceBreakdownComposite.model.priceDueToday == 0) R.string.total_due_free else R.string.due_today
							)
						}
					)
				)
				.setRightComponent(
					TextComponent(
						TextModel().apply {
							styleResourceId = DUE_TODAY_STYLE_RES
							color = ifDarkLight(if (isDarkContrastStyle()) MNColor.white else MNColor.grey_1, MNColor.textPrimaryColor)
							horizontalAnchor = HorizontalAlignment.RIGHT
							// Due totals drop a zero fractional part, whereas the entry rows above
							// always keep decimals.
							text = MNString.fromString(formatPrice(this@PriceBreakdownComposite.model.priceDueToday, true))
						}
					)
						.withLeftMarginRes(SECTION_MARGIN_RES)
				)
				.withMarginsRes(R.dimen.content_padding_default)
			dueContainer.addChild(dueTodayRow)

			// The due-later row uses resubscription wording when isResubscription is true and
			// otherwise the standard wording.
			if (model.hasPriceDueLater())
			{
				val textDueLater = MNString.fromStringRes(
					if (model.isResubscription()) R.string.due_later_resubscription else R.string.due_later
				)

				val dueLaterRow = HorizontalSplitContainerComponent(HorizontalSplitContainerModel().setColumnWidth(ColumnWidth.WIDE_LEFT))
					.setLeftComponent(
						TextComponent(
							TextModel().apply {
								styleResourceId = DUE_LATER_STYLE_RES
								color = ifDarkLight(if (isDarkContrastStyle()) MNColor.grey_5 else MNColor.grey_4, MNColor.textTertiaryColor)
								text = textDueLater
							}
						)
					)
					.setRightComponent(
						TextComponent(
							TextModel().apply {
								styleResourceId = DUE_LATER_STYLE_RES
								color = ifDarkLight(if (isDarkContrastStyle()) MNColor.grey_5 else MNColor.grey_4, MNColor.textTertiaryColor)
								horizontalAnchor = HorizontalAlignment.RIGHT
								// Safe to unwrap only because hasPriceDueLater guards this block.
								text = MNString.fromString(formatPrice(this@PriceBreakdownComposite.model.priceDueLater!!, true))
							}
						)
							.withLeftMarginRes(SECTION_MARGIN_RES)
					)
				dueContainer.addChild(dueLaterRow.withTopMarginRes(R.dimen.margin_small))
			}

			summaryContainer.addChild(dueContainer)
		}
		else
		{
			summaryContainer.addChild(DividerComponent.spaceDivider(R.dimen.section_spacing_large))
		}

		footerContainer.clearChildren()

		// A new component wraps the same purchaseButtonModel on every populate, so state set on
		// that model, such as enabled, survives rebuilds.
		val purchaseButtonComponent = ButtonComponent(model.purchaseButtonModel)
		purchaseButtonComponent.model.apply {
			setThemeContext(Network.intermediate(true).theme)
			buttonText = this@PriceBreakdownComposite.model.buttonText
			setOnClickHandler { onButtonClickHandler?.accept(this@PriceBreakdownComposite) }
		}
		purchaseButton = purchaseButtonComponent
		footerContainer.addChild(purchaseButtonComponent)

		// The secondary button is styled as large and follows the contrast style; its click goes
		// to the same handler as the purchase button.
		ButtonComponent(
			model.secondaryButtonModel.apply {
				setComponentStyle(
					ButtonSecondaryStyle(
						ButtonSize.LARGE,
						isDarkContrastStyle()
					)
				)
			}
		)
			.withTopMarginRes(R.dimen.margin_small)
			.also {
				it.model.setOnClickHandler { onButtonClickHandler?.accept(this@PriceBreakdownComposite) }
				footerContainer.addChild(it)
			}

		// Shown only when the model asks for it and a current user exists, since User.current() is
		// read for the email.
		if (model.showSignedInAsButton && User.hasCurrent())
		{
			val signedInAsComponent = ExternalSignedInAsComponent(
				ExternalSignedInAsModel().apply {
					setComponentStyle(ExternalSignedInAsOnboardingStyle())
					email = User.current().email
					// Clicking the signed-in-as row does nothing.
					onClickHandler = { }
				}
			)
			signedInAsComponent.withTopPaddingRes(R.dimen.footnote_top_padding)
			footerContainer.addChild(signedInAsComponent)
		}

		val footnoteComponent = TextComponent(
			TextModel().apply {
				// The footnote is always added and is set to gone when the model has none, so the
				// footer keeps a fixed child order.
				toggleGone(!this@PriceBreakdownComposite.model.hasFootnote())
				text = this@PriceBreakdownComposite.model.footnote
				horizontalAnchor = HorizontalAlignment.CENTER
				styleResourceId = FOOTNOTE_STYLE_RES
				color = ifDarkLight(if (isDarkContrastStyle()) MNColor.grey_6 else MNColor.grey_3, MNColor.textSecondaryColor)
			}
		)
		footnoteComponent.withTopPaddingRes(R.dimen.footnote_top_padding)
		footerContainer.addChild(footnoteComponent)

		// Terms appear only on the confirmation page, as HTML text of at most four lines whose
		// links do not use the theme context.
		if (model.isConfirmationPage())
		{
			val termsComponent = TextComponent(
				TextModel().apply {
					isHtmlText = true
					isHtmlLinkUsingThemeContext = false
					text = buildTermsWithLinks(Network.intermediate(true))
					maxLines = 4
					horizontalAnchor = HorizontalAlignment.CENTER
					styleResourceId = FOOTNOTE_STYLE_RES
					color = ifDarkLight(if (isDarkContrastStyle()) MNColor.grey_6 else MNColor.grey_3, MNColor.textSecondaryColor)
				}
			)
			termsComponent.withTopMarginRes(R.dimen.padding_standard)
			footerContainer.addChild(termsComponent)
		}
	}

	override fun onRenderLayout()
	{
	}

	/**
	 * Evaluated on every read, so it follows the current contrast style and the dark or light mode
	 * when each row is built.
	 */
	private val primaryTextColor: MNColor
		get() = ifDarkLight(if (isDarkContrastStyle()) MNColor.white else MNColor.grey_1, MNColor.textPrimaryColor)

	/**
	 * Turns an integer amount into a currency string using the model's currency and sub-unit, then
	 * resolves the result against this component.
	 */
	private fun formatPrice(cents: Int, removeDecimalIfZero: Boolean): String =
		LocaleUtil.formatCurrency(
			model.priceCurrency,
			cents,
			true,
			removeDecimalIfZero,
			model.priceCurrencySubUnit
		).get(this)

	/**
	 * Every contrast style other than LIGHT is treated as dark.
	 */
	private fun isDarkContrastStyle() = model.contrastStyle != ContrastStyle.LIGHT

	/**
	 * Needs the purchase button from a prior populate, because purchaseButton is lateinit.
	 */
	fun isConfirmButtonWithinScrollBounds(scrollManager: DynamicComponentFragment) = scrollManager.isWithinScrollBounds(purchaseButton)

	fun setOnSwitchToggleListener(handler: MNBiConsumer<PriceBreakdownComposite, Boolean>?) = apply {
		this.onSwitchToggleHandler = handler
	}

	fun setOnSeeMoreClickListener(handler: MNConsumer<PriceBreakdownComposite>?) = apply {
		this.onSeeMoreClickHandler = handler
	}

	fun setOnButtonClickListener(handler: MNConsumer<PriceBreakdownComposite>?) = apply {
		this.onButtonClickHandler = handler
	}

	/**
	 * Changes the shared button model directly, so the current button and any rebuilt one both
	 * reflect it.
	 */
	fun setButtonEnabled(enabled: Boolean) = apply {
		model.purchaseButtonModel.markEnabled(enabled)
	}

	/**
	 * Only stores the flag; the tax row shows it after the next onPopulateView.
	 */
	fun setIsTaxBeingCalculated(isBeingCalculated: Boolean) = apply {
		this.isTaxBeingCalculated = isBeingCalculated
	}

	companion object
	{
		private val HEADER_STYLE_RES = R.style.BaseText_Header
		private val SUBTITLE_STYLE_RES = R.style.BaseText_Medium
		private val ROW_TITLE_STYLE_RES = R.style.BaseText_Medium
		private val ROW_PRICE_STYLE_RES = R.style.BaseText_Medium_Bold
		private val MORE_FEATURES_STYLE_RES = R.style.BaseText_Medium
		private val DUE_TODAY_STYLE_RES = R.style.BaseText_Medium_Bold
		private val DUE_LATER_STYLE_RES = R.style.BaseText_Medium
		private val SECTION_MARGIN_RES = R.dimen.section_margin
		private const val FOOTNOTE_STYLE_RES = R.style.BaseText_Caption
	}
}
