/*
 * Shows each screening question of the model as a text label followed by a multi-line answer
 * field, and rebuilds those rows only when the list of question objects changes. Each field writes
 * every edit straight into its question's model, which passes it on to that question's handler. A
 * focus change in any field is reported once, through the list model.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions.components

import android.annotation.SuppressLint
import android.text.InputType
import com.syrino.android.R
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * The screening questions, each with its answer field. Typing an answer hands it to the question's
 * model at once.
 */
@SuppressLint("ViewConstructor")
class ExternalScreeningQuestionsComposite(
    model: ExternalScreeningQuestionsModel
) : BaseCompositeComponent<ExternalScreeningQuestionsComposite, ExternalScreeningQuestionsModel>(model) {

    /** The questions the rows were built for; the rows are rebuilt only when these change. */
    private var shownQuestions: List<ExternalQuestionAnswerModel> = emptyList()

    override fun onSetupComponents() {
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
        // List equality compares the question objects element by element, and the question model
        // does not override equals, so this holds only for the same objects in the same order;
        // typing an answer never counts as a change.
        if (shownQuestions == model.questions) return
        // The model hands out its own backing list, so a copy is kept; if the live list were kept
        // instead, clearing or adding questions would change this field too and the check above
        // would always match.
        shownQuestions = model.questions.toList()
        // Old rows go first, so a rebuilt list never shows rows twice.
        clearAllComponents()
        for (question in shownQuestions) {
            addComponent(TextComponent(TextModel().apply {
                setText(question.label)
                setStyleResourceId(R.style.Body1)
            }).withBottomMarginRes(R.dimen.spacing_nano))
            addComponent(EditComponent(EditModel().apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                // A rebuilt field starts with the answer the question already holds, so answers
                // typed before a rebuild are kept.
                inputText = MNString.fromString(question.answerText)
                setOnTextChanged { _, text -> question.signalAnswerChanged(text) }
                setOnFocusChanged { _, _ -> model.signalFocusChanged() }
            }).withBottomMarginRes(R.dimen.spacing_nine))
        }
    }
}
