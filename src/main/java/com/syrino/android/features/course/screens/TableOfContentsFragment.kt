package com.syrino.android.features.course.screens

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.actions2.UiCallbackAction
import app.ui.common.ActionConsumer
import app.ui.spaces.TableOfContentsRefreshCallback
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TableOfContentsViewingMode
import com.syrino.android.features.course.components.TableOfContentsComposite
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.features.course.components.TableOfContentsModel
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel
import com.syrino.android.features.course.services.CourseProgressServiceImpl
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * The whole table of contents of a course space, with the member's progress on top. The space is
 * loaded again when the screen opens (a placeholder shows meanwhile, an error in its place when it
 * fails), and pulling the list down loads it again.
 */
class TableOfContentsFragment : FullComponentFragment() {

    val space: FlexSpace
        get() = FlexSpace.get(getArgumentSafe(ARGUMENT_SPACE_ID, -1L))

    /** Set once the content component has been added. */
    var contentLoaded: Boolean = false

    private val viewModel: TableOfContentsFragmentViewModel by lazy {
        TableOfContentsFragmentViewModel.Factory(space, CourseProgressServiceImpl(), lifecycleScope)
            .create(TableOfContentsFragmentViewModel::class.java)
    }

    private val composite: TableOfContentsComposite by lazy {
        TableOfContentsComposite(TableOfContentsModel(viewModel.progressService, lifecycleScope))
    }

    private val driver: TableOfContentsDriver by lazy {
        TableOfContentsDriver(space.id, composite)
            .setViewingMode(if (space.isMember) TableOfContentsViewingMode.FULL else TableOfContentsViewingMode.FULL_PREVIEW)
    }

    private var errorComponent: BaseComponent<*, *>? = null

    fun courseViewModel(): TableOfContentsFragmentViewModel = viewModel

    fun refreshLayout(): TableOfContentsComposite = composite

    override fun onSetupComponents() {
        contentLoaded = false
        val placeholder = PlaceholderComponent()
        addBodyComponent(placeholder)
        FlexSpace.refresh(this, space.id, UiCallbackAction(this, placeholder, 28), ActionConsumer(this, placeholder, 9))
    }

    /** The table of contents, filled from the course and reloaded when pulled down. */
    fun createContentComponent(): TableOfContentsComposite {
        composite.setOnRefreshListener(TableOfContentsRefreshCallback(this, 0))
        driver.populateData()
        return composite
    }

    /** The message shown in place of the table of contents when the course could not be loaded. */
    fun buildErrorComponent(): BaseComponent<*, *> =
        TextComponent(TextModel().setText(MNString.fromStringRes(R.string.error_try_again))).also { errorComponent = it }

    fun setContentVisible(visible: Boolean) {
        composite.model.toggleVisible(visible)
        if (visible) driver.populateData(true)
    }

    fun showErrorState(show: Boolean) {
        errorComponent?.model?.toggleVisible(show)
        composite.model.toggleVisible(!show)
    }

    /** Shows the list's spinner while the course loads. */
    fun setLoading(loading: Boolean) {
        composite.model.toggleBusy(loading)
        if (contentLoaded) driver.populateData(true)
    }

    companion object {
        const val ARGUMENT_SPACE_ID = "space_id"

        @JvmStatic
        fun create(spaceId: Long): TableOfContentsFragment = TableOfContentsFragment().apply {
            arguments = Bundle().apply { putLong(ARGUMENT_SPACE_ID, spaceId) }
        }
    }
}
