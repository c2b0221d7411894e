package com.syrino.android.features.gamification.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.features.gamification.models.GiftsCountModel

/**
 * One row of the gift counts list: the gift definition and how many of it the member holds.
 */
@Composable
fun GiftCountRow(definitionId: Long, model: GiftsCountModel) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = definitionId.toString())
        Text(text = (model.giftCountByDefinitionId[definitionId] ?: 0).toString())
    }
}
