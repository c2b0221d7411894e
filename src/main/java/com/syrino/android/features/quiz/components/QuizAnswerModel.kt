package com.syrino.android.features.quiz.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A question of a handed-in quiz with the member's answer to it, and whether that was right.
 */
class QuizAnswerModel : BaseComponentModel<QuizAnswerModel>() {
    var question: String = ""
    var answer: String = ""
    var correct: Boolean = false
}
