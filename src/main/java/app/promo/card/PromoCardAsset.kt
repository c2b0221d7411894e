package app.promo.card

/**
 * Which call-to-action button of a promo card something belongs to: the primary one, the
 * secondary one, or none (the card itself).
 */
enum class PromoCardAsset {
    PRIMARY,
    SECONDARY,
    NONE
}
