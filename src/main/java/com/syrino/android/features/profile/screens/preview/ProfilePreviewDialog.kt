package com.syrino.android.features.profile.screens.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.callbacks.onboarding.DispatchLambda
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.Person
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.dialogs.MBDialog

/**
 * A small popup previewing a member (their name, place and short bio) while their full record
 * loads. [onDismiss] runs when it is closed from its content; [gamificationSource] names where
 * the preview was opened, for gifts sent from it.
 */
class ProfilePreviewDialog : MBDialog()
{
    /** Runs when the content asks to close the popup; kept in the arguments, so it outlives re-creation. */
    val onDismiss: MNAction
        get() = getArgumentSafe(ARG_ON_DISMISS, RxUtil.getEmptyAction())

    /** Where the preview was opened from, handed on to the gifts sent from it. */
    val gamificationSource: String
        get() = arguments?.getString(ARG_GAMIFICATION_SOURCE).orEmpty()

    private val model: ProfilePreviewDialogModel by lazy {
        ViewModelProvider(this, ProfilePreviewDialogModel.Factory(MembersServiceImpl()))[ProfilePreviewDialogModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val person = requireArguments().getSerializable(ARG_PERSON) as Person
        if (model.person == null) model.handlePerson(person)
        return ComposeView(requireContext()).apply {
            setContent { Content() }
        }
    }

    @Composable
    private fun Content()
    {
        val person = model.person ?: return
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(person.fullName)
            if (person.location.isNotBlank()) Text(person.location)
            if (person.miniBio.isNotBlank()) Text(person.miniBio)
            TextButton(onClick = { DispatchLambda(this@ProfilePreviewDialog, 7).invoke() }) { Text(stringResource(R.string.close)) }
        }
    }

    companion object
    {
        private const val ARG_PERSON = "person"
        private const val ARG_GAMIFICATION_SOURCE = "gamification_source"
        private const val ARG_ON_DISMISS = "on_dismiss"

        /** A preview of [person], opened from [gamificationSource]. */
        @JvmStatic
        @JvmOverloads
        fun create(person: Person, gamificationSource: String = "", onDismiss: MNAction = RxUtil.getEmptyAction()): ProfilePreviewDialog =
            ProfilePreviewDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PERSON, person)
                    putString(ARG_GAMIFICATION_SOURCE, gamificationSource)
                    putSerializable(ARG_ON_DISMISS, onDismiss)
                }
            }
    }
}
