/*
 * Builds a popup of title, image, name and description, then fills them from
 * NetworkPresenter.getBadge for the id given to create. A transparent loading dialog stays up
 * while the request runs and is closed in both callbacks. On success populate writes the badge
 * into the four models. On failure the error dialog's callback goes back, which closes the popup.
 */
package com.syrino.android.features.badges.dialogs

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.badges.data.BadgeData
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.ImageModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.app.navigation.FragmentNavigator

/**
 * A badge in detail, over the current screen: its image, its name and what it is given for, as
 * the server has them. A badge that cannot be loaded shows the error and the popup closes.
 */
class BadgeDetailPopup : FullComponentFragment()
{
    /** The badge shown; set by [create]. */
    private val badgeId: Long by lazy { getArgumentSafe(KEY_BADGE_ID, -1L) }

    /**
     * Built at construction, so its corner and colour styles are already set when
     * onSetupComponents attaches the title.
     */
    private val titleModel = TitleModel.createFor(this)
        .setCornerStyle(1)
        .setColorStyle(TitleColorStyle.DEFAULT)

    private val imageModel = ImageModel()
    private val nameModel = TextModel().setStyleResourceId(R.style.Heading2)
    private val descriptionModel = TextModel().setStyleResourceId(R.style.body)

    /**
     * Returning true has the popup shown over the current screen.
     */
    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents()
    {
        TitleComponent(titleModel).attachToFragment(this)
        addBodyComponent(ImageComponent(imageModel).withTopMarginRes(R.dimen.m))
        addBodyComponent(TextComponent(nameModel).withHorizontalMarginsRes(R.dimen.s).withTopMarginRes(R.dimen.m))
        addBodyComponent(TextComponent(descriptionModel).withHorizontalMarginsRes(R.dimen.s).withTopMarginRes(R.dimen.s))

        // The components are added before the request starts, so the popup shows empty until
        // populate fills it.
        LoadingDialog.showTransparent()
        // With no id in the arguments, badgeId falls back to -1, and that value is what gets
        // requested.
        NetworkPresenter.getBadge(this, badgeId, { badge ->
            LoadingDialog.close()
            populate(badge)
        }, { error ->
            LoadingDialog.close()
            // The error dialog's callback goes back, so a badge that fails to load closes the
            // popup.
            DialogUtil.showError(error) { FragmentNavigator.handleBackPressed() }
        })
    }

    private fun populate(badge: BadgeData)
    {
        // The badge name fills both the title bar and the name text; each model is marked dirty
        // after its value is set.
        titleModel.setTitle(badge.name)
        titleModel.markDirty()
        imageModel.setImageUrl(badge.imageUrl)
        imageModel.markDirty()
        nameModel.setText(badge.name.toMNString()).markDirty()
        descriptionModel.setText(badge.description.toMNString()).markDirty()
    }

    companion object
    {
        private const val KEY_BADGE_ID = "badge_id"

        /** The popup of the badge [badgeId]; show it with [show]. */
        @JvmStatic
        fun create(badgeId: Long): BadgeDetailPopup = BadgeDetailPopup().apply {
            // A fresh fragment normally has no arguments, so a new Bundle is created; existing
            // arguments would keep their other keys.
            arguments = (arguments ?: Bundle()).apply { putLong(KEY_BADGE_ID, badgeId) }
        }
    }
}
