package app.promo.card

import com.syrino.android.app.models.strings.MNString

/**
 * One call-to-action button of a promo card: which button it is ([kind]), its [label], whether it
 * shows a spinner, and what tapping it does; [callback] is handed the button itself. The default
 * is no button.
 */
data class ProfileItemModel(
    val kind: PromoCardAsset = PromoCardAsset.NONE,
    val label: MNString = MNString.EMPTY,
    val isLoading: Boolean = false,
    val callback: (ProfileItemModel) -> Unit = {}
) {
    val isPresent: Boolean
        get() = kind != PromoCardAsset.NONE

    /** Which button of the card this is, under the name the card's callbacks use. */
    val asset: PromoCardAsset
        get() = kind
}
