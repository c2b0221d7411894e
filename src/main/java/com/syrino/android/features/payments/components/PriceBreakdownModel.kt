package com.syrino.android.features.payments.components

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a plan costs before it is bought: a row per price (plans, add-ons), the tax, what is due
 * today and later, and the buttons to buy. Amounts are integer units of [priceCurrency], of which
 * [priceCurrencySubUnit] make one whole unit (100 for cents).
 */
class PriceBreakdownModel : BaseComponentModel<PriceBreakdownModel>()
{
    //region Properties
    var isNonpaidBundle: Boolean = false
    var contrastStyle: ContrastStyle = ContrastStyle.LIGHT
    var headerTitle: MNString = MNString.EMPTY
    var priceEntries: List<PriceEntry> = emptyList()

    /** Whether the annual interval is picked; null when the plan has a single interval. */
    var intervalToggle: Boolean? = null
    /** How much cheaper the annual interval is, in percent. */
    var annualDiscount: Int = 0

    var priceCurrency: String = "usd"
    var priceCurrencySubUnit: Int = 100

    var isTaxCalculationRequired: Boolean = false
    var isTaxCalculated: Boolean = false
    var taxLabel: String = ""
    var tax: Int = 0

    var priceDueToday: Int = 0
    var priceDueLater: Int? = null

    var buttonText: MNString = MNString.EMPTY
    val purchaseButtonModel: ButtonModel = ButtonModel()
    val secondaryButtonModel: ButtonModel = ButtonModel()
    var showSignedInAsButton: Boolean = false
    var footnote: MNString = MNString.EMPTY

    private var confirmationPage: Boolean = false
    private var resubscription: Boolean = false
    private var dueVisible: Boolean = true
    //endregion Properties

    //region Queries
    fun hasMultipleIntervals(): Boolean = intervalToggle != null

    fun hasAnnualDiscount(): Boolean = annualDiscount > 0

    fun hasPriceEntries(): Boolean = priceEntries.isNotEmpty()

    fun hasPriceDueLater(): Boolean = priceDueLater != null

    fun hasFootnote(): Boolean = footnote.isNotBlank()

    /** The last step before paying: the tax shows as pending until it is known, and the terms show. */
    fun isConfirmationPage(): Boolean = confirmationPage

    /** A member buying again a plan they had: what is due later is worded as a renewal. */
    fun isResubscription(): Boolean = resubscription

    fun isDueVisible(): Boolean = dueVisible
    //endregion Queries

    //region Fluent Setters
    fun setConfirmationPage(confirmationPage: Boolean) = apply { this.confirmationPage = confirmationPage }

    fun setResubscription(resubscription: Boolean) = apply { this.resubscription = resubscription }

    fun setDueVisible(dueVisible: Boolean) = apply { this.dueVisible = dueVisible }
    //endregion Fluent Setters

    /**
     * One row of the breakdown: a title and its price, as an amount or as a text ("Free"), with an
     * optional badge, subtitle and list of what it includes.
     */
    class PriceEntry(val title: MNString, val price: Int = 0, val textPrice: String = "")
    {
        /** Text style of the price; null for the row's default. */
        var priceStyle: Int? = null
        var priceColor: MNColor? = null
        var useThemeLinkForPriceColor: Boolean = false
        var badge: BadgeModel = BadgeModel()
        var subTitle: MNString = MNString.EMPTY
        var featureList: List<String> = emptyList()
        /** How many more features there are than [featureList] shows; null when it shows all. */
        var moreFeatureCount: Int? = null
        var onClick: () -> Unit = {}

        fun hasTextPrice(): Boolean = textPrice.isNotEmpty()

        fun hasBadge(): Boolean = badge.title.isNotBlank() || badge.hasIcon()

        fun hasSubTitle(): Boolean = subTitle.isNotBlank()

        fun hasFeaturesList(): Boolean = featureList.isNotEmpty()

        fun hasMoreFeatures(): Boolean = (moreFeatureCount ?: 0) > 0
    }
}
