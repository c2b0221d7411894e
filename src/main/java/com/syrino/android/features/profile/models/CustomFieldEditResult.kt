package com.syrino.android.features.profile.models

import java.io.Serializable

/**
 * What the custom field editor hands back: the field edited and the ids of the items now selected.
 */
data class CustomFieldEditResult(
    val customFieldId: Long,
    val selectedItems: List<Long>,
) : Serializable
