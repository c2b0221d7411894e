/*
 * Promotion group types, each paired with the lowercase snake_case string for its name.
 */
package com.syrino.android.data.constants

enum class GroupTypes(val value : String) {
    PROMOTION_LANDING_PAGE("promotion_landing_page"),
    PROMOTION_SPACES_COLLECTIONS("promotion_spaces_collections"),
    PROMOTION_SPACE_ABOUT("promotion_space_about");
}
