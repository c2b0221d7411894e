package com.syrino.android.features.aboutmegenerator.screens

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GenerateAboutMeImpl
import com.syrino.android.ui.fragments.component.FullComponentFragment
import aboutme.AboutMeGenerationAction
import app.ui.actions2.UiCallbackAction
import kotlinx.coroutines.launch

/**
 * Asks the member the about me questions, one field each, and has the server write their about me
 * from the answers. The written text goes into the member's changes, and the screen's result is the
 * id of the AI interaction that wrote it.
 */
class AboutMeSuggestionFragment : FullComponentFragment() {

    val aboutMeQuestionsLazy: Lazy<AboutMeQuestions> = lazy {
        getArgumentSafe(ARG_QUESTIONS, AboutMeQuestions()) as AboutMeQuestions
    }

    val questions: AboutMeQuestions
        get() = aboutMeQuestionsLazy.value

    val aboutMeUseCase = GenerateAboutMeImpl(AboutMeServiceImpl())

    /** Set while the about me is being written, so that a second tap does nothing. */
    var isSubmitting: Boolean = false

    /** The answer fields, by question key. */
    private val answerFields = LinkedHashMap<String, EditComponent>()

    /** The answer fields, in the order of the questions; each one's data tag is its question key. */
    val components: List<EditComponent>
        get() = answerFields.values.toList()

    /** The screen's view, while it has one. */
    val rootView: View?
        get() = view

    private val submitButtonModel = ButtonModel().setButtonText(R.string.profile2_write_it_for_me)

    override fun onSetupComponents() {
        if (answerFields.isEmpty()) {
            for (question in questions.questions) {
                answerFields[question.key] = EditComponent(EditModel().apply { hint = MNString.fromString(question.text) }.setDataTag(question.key))
            }
        }
        answerFields.values.forEach { addBodyComponent(it) }
        submitButtonModel.setOnClickHandler { submit() }
        addFooterComponent(ButtonComponent(submitButtonModel))
    }

    private fun submit() {
        if (isSubmitting) return
        isSubmitting = true
        submitButtonModel.markBusy()
        // Answers are cleared and then refilled from the fields, so stale answers never carry
        // over into generation.
        questions.clearAllAnswers()
        for ((key, field) in answerFields) {
            questions.setAnswer(key, field.model.inputText.get(this))
        }
        lifecycleScope.launch {
            AboutMeGenerationAction(this@AboutMeSuggestionFragment, UiCallbackAction(this@AboutMeSuggestionFragment, submitButtonModel, 27)).generate()
        }
    }

    companion object {
        private const val ARG_QUESTIONS = "questions"

        @JvmStatic
        fun create(questions: AboutMeQuestions): AboutMeSuggestionFragment = AboutMeSuggestionFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_QUESTIONS, questions) }
        }
    }
}
