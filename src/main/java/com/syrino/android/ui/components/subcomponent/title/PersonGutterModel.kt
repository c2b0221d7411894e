/*
 * Holds the person and avatar tracking mode of a title gutter item. Both are lateinit with private
 * setters, so each must be set through its chainable setter before it is read, or the read throws.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.shared.Avatar

/**
 * A member shown in the title with avatar and name.
 */
class PersonGutterModel : BaseGutterModel<PersonGutterModel>()
{
    lateinit var person: PersonThinData
        private set

    lateinit var trackingMode: Avatar.UpdateTrackingMode
        private set

    fun setPerson(person: PersonThinData): PersonGutterModel = apply { this.person = person }

    fun setTrackingMode(trackingMode: Avatar.UpdateTrackingMode): PersonGutterModel =
        apply { this.trackingMode = trackingMode }
}
