package com.syrino.android.features.content.posts.screens

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Tells the author of a post which of the members they named will not be notified of it (they
 * cannot see the post), one name a row.
 */
class MembersNotMentionedPopup : FullComponentFragment(), DisableSpaceContext
{
    private val names: List<String> by lazy { requireArguments().getStringArrayList("names").orEmpty() }

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents()
    {
        TitleComponent(TitleModel.createFor(this).setTitle(resolveString(R.string.g1_members_not_mentioned_title)))
            .attachToFragment(this)
        for (name in names)
        {
            addBodyComponent(
                TextComponent(TextModel().apply { text = MNString.fromString(name) })
                    .withHorizontalMarginsRes(R.dimen.s)
            )
        }
    }

    companion object
    {
        /**
         * Shows the popup for the [members] that were not mentioned, when there are any, and
         * answers their names, one a line (empty when there are none).
         */
        @JvmStatic
        fun showAppropriateDialog(members: ArrayList<*>): String
        {
            val names = members.mapNotNull { (it as? PersonThinData)?.getFullName() ?: it?.toString() }
            if (names.isEmpty()) return ""
            MembersNotMentionedPopup().apply {
                arguments = Bundle().apply { putStringArrayList("names", ArrayList(names)) }
            }.show()
            return names.joinToString("\n")
        }
    }
}
