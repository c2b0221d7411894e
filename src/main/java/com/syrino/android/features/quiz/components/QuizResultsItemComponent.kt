/*
 * Shows the head of a quiz's marking from a QuizResultsItemModel. onSetupComponents adds an icon
 * and a score text as child components, and onPopulateView then fills both from the model's passed
 * and score fields.
 */
package com.syrino.android.features.quiz.components

import app.callbacks.onboarding.DispatchLambda
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.views.IconView

/**
 * The head of a quiz's marking: an icon for passed or not, and the score.
 */
class QuizResultsItemComponent(model: QuizResultsItemModel) :
    BaseCompositeComponent<QuizResultsItemComponent, QuizResultsItemModel>(model) {

    @Suppress("UNCHECKED_CAST")
    private val icon: ViewComponent<IconView> by lazy(DispatchLambda(this, 20) as () -> ViewComponent<IconView>)

    private val scoreText = TextComponent(TextModel())

    override fun onSetupComponents() {
        addComponent(icon)
        addComponent(scoreText)
    }

    override fun onPopulateView() {
        // A passing attempt gets a check mark, and one that does not pass gets a cross.
        icon.getWrappedView().setImageResource(if (model.passed) R.drawable.ic_check_circle_24 else R.drawable.ic_close_24)
        // Both string resources take the score as their format argument, so a score of 80 puts 80
        // into the passed or the not-passed text.
        scoreText.model.setText(MNString.fromStringRes(if (model.passed) R.string.quiz_passed else R.string.quiz_not_passed, model.score))
        scoreText.model.markDirty()
    }

    override fun onRenderLayout() {}
}
