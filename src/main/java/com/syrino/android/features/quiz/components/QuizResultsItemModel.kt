package com.syrino.android.features.quiz.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The outcome of a handed-in quiz: its score in percent and whether it passes.
 */
class QuizResultsItemModel : BaseComponentModel<QuizResultsItemModel>() {
    var score: Int = 0
    var passed: Boolean = false
}
