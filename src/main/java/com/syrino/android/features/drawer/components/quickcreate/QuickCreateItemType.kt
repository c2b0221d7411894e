package com.syrino.android.features.drawer.components.quickcreate

/**
 * What an item of the drawer's quick create menu makes; a click hands it to the drawer.
 */
enum class QuickCreateItemType {
    POST,
    EVENT,
    ARTICLE,
    POLL,
}
