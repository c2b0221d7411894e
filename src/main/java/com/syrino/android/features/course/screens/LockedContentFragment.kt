package com.syrino.android.features.course.screens

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Shown in place of a space's content when the member may not open it yet: tells them the content is
 * locked.
 */
class LockedContentFragment : FullComponentFragment() {

    val space: FlexSpace
        get() = FlexSpace.get(getArgumentSafe(ARGUMENT_SPACE_ID, -1L))

    override fun onSetupComponents() {
        addBodyComponent(TextComponent(TextModel().setText(MNString.fromStringRes(R.string.w3_locked_content_message))))
    }

    companion object {
        const val ARGUMENT_SPACE_ID = "space_id"

        @JvmStatic
        fun newInstance(space: FlexSpace): LockedContentFragment = LockedContentFragment().apply {
            arguments = Bundle().apply { putLong(ARGUMENT_SPACE_ID, space.id) }
        }
    }
}
