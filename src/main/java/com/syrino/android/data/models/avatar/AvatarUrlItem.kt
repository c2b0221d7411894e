package com.syrino.android.data.models.avatar

/**
 * An avatar given by the address of its picture.
 */
data class AvatarUrlItem(val url: String) : AvatarItem
