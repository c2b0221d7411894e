package com.syrino.android.models.utils

import com.syrino.android.app.models.strings.MNString
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object LocaleUtil
{
    /**
     * An amount of money in the user's locale. [amount] is counted in sub-units of the currency
     * ([subUnit] of them to a unit, e.g. 100 cents to a dollar), so 1999 with 100 is 19.99.
     * Without [showSymbol] the currency's code stands after the number instead of its symbol;
     * [removeDecimalIfZero] drops ".00" from a whole amount. An unknown currency code is written
     * out as it is.
     */
    @JvmStatic
    fun formatCurrency(currencyCode: String, amount: Int, showSymbol: Boolean, removeDecimalIfZero: Boolean, subUnit: Int): MNString
    {
        val value = if (subUnit > 0) BigDecimal(amount).divide(BigDecimal(subUnit)) else BigDecimal(amount)
        val currency = runCatching { Currency.getInstance(currencyCode.uppercase(Locale.ROOT)) }.getOrNull()
        val whole = value.stripTrailingZeros().scale() <= 0
        val format = if (showSymbol && currency != null) NumberFormat.getCurrencyInstance() else NumberFormat.getNumberInstance()
        if (currency != null) format.currency = currency
        val digits = if (removeDecimalIfZero && whole) 0 else currency?.defaultFractionDigits?.coerceAtLeast(0) ?: 2
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        val text = format.format(value)
        return MNString.fromString(if (showSymbol && currency != null) text else "$text ${currencyCode.uppercase(Locale.ROOT)}")
    }
}
