package com.syrino.android.features.quiz.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.callbacks.DispatchingCallback
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.components.GenericComposeComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * The marking of a handed-in quiz as a list: whether it passes, and the score.
 */
class QuizResultsComposite(model: QuizResultsItemModel) :
    BaseCompositeComponent<QuizResultsComposite, QuizResultsItemModel>(model) {

    override fun onSetupComponents() {
        @Suppress("UNCHECKED_CAST")
        val content = DispatchingCallback(this, 11) as LazyListScope.() -> Unit
        addComponent(GenericComposeComponentAdapter { LazyColumn(content = content) })
    }

    // The list reads the model as it composes, so there is nothing to copy into views.
    override fun onPopulateView() {}

    override fun onRenderLayout() {}

    /** The list's head: passed or not, with the score in percent. */
    @Composable
    fun renderResults() {
        Column(modifier = Modifier.fillMaxWidth().padding(MNTheme.spaces.spacing200).testTag("Quiz Results")) {
            Text(
                text = stringResource(if (model.passed) R.string.quiz_passed else R.string.quiz_not_passed, model.score),
                style = MNTheme.typography.heading3.textStyle,
                color = MNTheme.colors.titleText
            )
        }
    }
}
