package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.databinding.AddIntroFragmentBinding
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Lets the member write their introduction, or have one written from their answers to a few
 * questions. Saving stores it on the server, unless the screen was opened only to edit it
 * locally.
 */
class AddIntroFragment : MBFragment() {

    lateinit var binding: AddIntroFragmentBinding
        private set

    /** Set while a save is in flight, so that repeated taps are dropped. */
    var isSaving: Boolean = false

    val mSaveOnServer: Boolean
        get() = getArgumentSafe(ARG_SAVE_ON_SERVER, true)

    private var aboutMeRequestId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddIntroFragmentBinding.inflate(inflater, container, false)
        binding.introEdittext.setText(User.current().introductionText)
        TitleComponent(TitleModel.createFor(this).apply {
            setTitle(R.string.profile2_about_me)
            setPrimaryRightButton(R.string.save) { IntroSaveCallback<Any?>(this@AddIntroFragment, 0).accept(null) }
        }).attachToFragment(this, binding.topBarLayout.root)
        binding.aiGeneratorButton.setOnClickListener {
            binding.aiGeneratorButton.showSpinner(true)
            lifecycleScope.launch {
                fetchAboutMeQuestions(GetAboutMeQuestionsImpl(AboutMeServiceImpl())) { button, _ -> button.showSpinner(false) }
            }
        }
        return binding.root
    }

    /**
     * Loads the about me questions and opens the writer that asks them; [onFinished] gets the
     * generate button and the result once the questions came in or failed.
     */
    suspend fun fetchAboutMeQuestions(
        impl: GetAboutMeQuestionsImpl,
        onFinished: MNBiConsumer<com.syrino.android.ui.views.ButtonView, SimpleResult<AboutMeQuestions, CommandError>>,
    ) {
        val result = impl()
        onFinished.accept(binding.aiGeneratorButton, result)
        when (result) {
            is SimpleResult.Success -> aboutMeRequestId = FragmentNavigator.showFragmentForResult(AboutMeSuggestionFragment.create(result.data))
            is SimpleResult.Failure -> DialogUtil.showError(result.error)
        }
    }

    override fun onFragmentResult(requestId: String, result: Serializable?) {
        super.onFragmentResult(requestId, result)
        // The writer put the text it wrote into the member's introduction.
        if (requestId == aboutMeRequestId && result is Long) {
            aboutMeRequestId = null
            binding.introEdittext.setText(User.current().introductionText)
        }
    }

    companion object {
        private const val ARG_SAVE_ON_SERVER = "save_on_server"

        @JvmStatic
        @JvmOverloads
        fun create(saveOnServer: Boolean = true): AddIntroFragment = AddIntroFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_SAVE_ON_SERVER, saveOnServer) }
        }
    }
}
