package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.User
import com.syrino.android.databinding.AddMiniBioFragmentBinding
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * Lets the member write their mini bio, the line under their name. Saving stores it on the server
 * when [saveOnServer], and otherwise keeps it in the member's changes; either way the screen's
 * result is `true`.
 */
class AddMiniBioFragment : MBFragment() {

    var saveOnServer: Boolean = false

    /** The feed prompt that opened the screen, if one did; its title heads the screen. */
    var prompt: PromptData? = null

    private var binding: AddMiniBioFragmentBinding? = null
    private var isSaving = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddMiniBioFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.taglineEdittext.setText(User.current().miniBio)
        TitleComponent(TitleModel.createFor(this).apply {
            val promptTitle = prompt?.title.orEmpty()
            if (promptTitle.isNotBlank()) setTitle(promptTitle) else setTitle(R.string.profile2_mini_bio)
            setPrimaryRightButton(R.string.save) { save() }
        }).attachToFragment(this, binding.topBarLayout.root)
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun save() {
        val binding = binding ?: return
        // Repeated taps while a save is in flight are dropped.
        if (isSaving) return
        User.current().miniBio = binding.taglineEdittext.trimmedText
        if (!saveOnServer) {
            finish()
            return
        }
        isSaving = true
        LoadingDialog.showDark()
        User.current().commitChanges(this, {
            LoadingDialog.close()
            finish()
        }, { error ->
            isSaving = false
            LoadingDialog.close()
            DialogUtil.showError(error)
        })
    }

    private fun finish() {
        postResult(requestID, true)
        FragmentNavigator.handleBackPressed()
    }
}
