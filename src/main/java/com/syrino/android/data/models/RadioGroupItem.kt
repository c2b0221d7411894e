package com.syrino.android.data.models

import com.syrino.android.app.models.strings.MNString

/**
 * One choice of a group of radio buttons: the value it stands for ([id]), and its title and
 * description.
 */
class RadioGroupItem(
    val id: String,
    val title: MNString,
    val description: MNString = MNString.EMPTY
)
