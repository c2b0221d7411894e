package com.syrino.android.features.quiz.components

import android.view.View
import app.callbacks.onboarding.DispatchLambda
import com.syrino.android.R
import com.syrino.android.databinding.ComponentQuizAnswerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A row of a quiz's marking: a check mark (right) or a cross (wrong) over the question and the
 * member's answer.
 */
class QuizAnswerComponent(model: QuizAnswerModel) : BaseComponent<QuizAnswerComponent, QuizAnswerModel>(model) {

    val binding: ComponentQuizAnswerBinding by lazy(DispatchLambda(this, 19) as () -> ComponentQuizAnswerBinding)

    override fun getLayoutResource(): Int = R.layout.component_quiz_answer

    override fun onInitializeLayout(view: View) {}

    override fun onPopulateView() {
        binding.checkboxIcon.setImageResource(if (model.correct) R.drawable.ic_check_circle_24 else R.drawable.ic_close_24)
        binding.checkboxText.text = if (model.answer.isBlank()) model.question else "${model.question}\n${model.answer}"
    }

    override fun onRenderLayout() {}
}
