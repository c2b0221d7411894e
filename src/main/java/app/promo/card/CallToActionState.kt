package app.promo.card

/**
 * The buttons a promo card shows ([primary], [secondary]; either may be absent) and what tapping
 * the rest of the card does ([doNothing]).
 */
data class CallToActionState(
    val primary: ProfileItemModel,
    val secondary: ProfileItemModel,
    val doNothing: () -> Unit
)
