/*
 * Hosts a course table of contents made of a recycler list, a "see more" button, a loading spinner
 * and a progress button. Setup attaches the recycler, button and spinner and wires the recycler's
 * adapter, layout manager and scroll listener. Each render applies the background, shows or hides
 * the progress and see-more buttons from the model, and renders the recycler. Chained setters let
 * a driver install listeners and styles before rendering. notifyChanges keeps the model's item
 * count in step with adapter insert and remove notifications.
 */
package com.syrino.android.features.course.components

import androidx.recyclerview.widget.LinearLayoutManager
import app.comments.CallbackConsumer
import app.dispatch10.ActionDispatcher
import app.scroll.TableOfContentsScrollListener
import app.toc.TableOfContentsAdapter
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.app.component.spinner.SpinnerModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setBackgroundColor
import com.syrino.android.features.course.data.CourseContent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.ProgressButtonModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.views.SpinnerView

class TableOfContentsComposite(
    model: TableOfContentsModel
) : BaseCompositeComponent<TableOfContentsComposite, TableOfContentsModel>(model) {
    /**
     * This listener and the next are only stored here; nothing in this class invokes them, so they
     * are read by code that receives this composite.
     */
    @JvmField var preRenderListener: MNBiConsumer<TableOfContentItemComponent, Int>? = null
    @JvmField var headerVisibilityListener: MNConsumer<Boolean>? = null

    val progressButton = ProgressButtonComponent(ProgressButtonModel())
    val recycler = RecyclerComponent(RecyclerModel())
    val spinner = SpinnerComponent(
        SpinnerModel().apply {
            size = IconSize.SIZE_32
            color = ifDarkLight(SpinnerView.Color.LIGHT, SpinnerView.Color.DEFAULT)
        }
    )
    val seeMoreButton = LegacyButtonComponent.create(
        R.string.see_more, LegacyButtonStyle.SEE_MORE)

    @JvmField var recyclerHeader: BaseComponent<*, *>? = null
    @JvmField var backgroundStyle = BackgroundStyle.NONE

    /**
     * While refreshing, only the spinner is visible. Afterwards the list returns, and the see-more
     * button comes back only if the model still asks for it.
     */
    override fun onShowSpinner(isRefreshing: Boolean) {
        recycler.model.toggleVisible(!isRefreshing)
        seeMoreButton.model.toggleVisible(!isRefreshing && model.showSeeMore)
        spinner.model.toggleVisible(isRefreshing)
    }

    /**
     * Returns false until the recycler has a root view, so callers can ask before layout.
     * Otherwise it defers to RecyclerView, where a negative direction checks upward and a positive
     * one downward.
     */
    fun canScroll(direction: Int): Boolean =
        if (recycler.hasRootView()) recycler.recycler.canScrollVertically(direction)
        else false

    /**
     * Clearing first keeps a repeated setup from adding the same children twice.
     */
    override fun onSetupComponents() {
        clearAllComponents()
        addComponent(recycler)
        addComponent(seeMoreButton)
        addComponent(spinner)

        // The same layout manager instance goes to both the recycler and the scroll listener, so
        // the listener reads positions from the manager that lays out the list.
        val layoutManager = LinearLayoutManager(rootView.context)
        recycler.model.apply {
            adapter = TableOfContentsAdapter(this@TableOfContentsComposite)
            swipeToRefreshEnabled = model.useSwipeRefreshLayout
            this.layoutManager = layoutManager
            enableNestedScrolling = true
            minimumHeight = MNDimen.fromDimension(5000)
            onScrollListener = TableOfContentsScrollListener(
                this@TableOfContentsComposite, layoutManager, 3)
        }
    }

    fun getProgressButtonModel(): ProgressButtonModel =
        progressButton.model

    override fun onPopulateView() {

    }

    fun hasRecyclerHeader(): Boolean =
        recyclerHeader != null

    /**
     * Keeps model.itemCount and the adapter in step for a range added to or removed from the
     * course content. Adapter positions shift by one for a recycler header and by one for the
     * current-progress row. Example: range 3..5 added with a header and progress shown gives a
     * count of 3, an insert at 5, and a rebind of row 4, the row just above the new range.
     */
    fun notifyChanges(result: CourseContent.AnimationResult) {
        val itemCount = result.positionRange.count()
        if (result.isAddition) {
            model.itemCount += itemCount
            // Before layout only the count is updated and no adapter notification is sent.
            if (isLayoutInitialized()) {
                val position = result.positionRange.first +
                        (if (hasRecyclerHeader()) 1 else 0) + if (model.showCurrentProgress) 1 else 0
                recycler.model.notifyItemRangeInserted(position, itemCount)
                recycler.model.notifyItemChanged(position - 1)
            }
        } else {
            model.itemCount -= result.positionRange.count()
            if (isLayoutInitialized()) {
                val position = result.positionRange.first +
                        (if (hasRecyclerHeader()) 1 else 0) + if (model.showCurrentProgress) 1 else 0
                recycler.model.notifyItemRangeRemoved(position, itemCount)
                recycler.model.notifyItemChanged(position - 1)
            }
        }
    }

    /**
     * forceHeightRecalculation is one-shot: the first render that sees it clears it and disables
     * the adapter.
     */
    override fun onRenderLayout() {
        if (model.forceHeightRecalculation) {
            model.forceHeightRecalculation = false
            (recycler.model.adapter as? TableOfContentsAdapter)?.enabled = false
        }

        // Values other than NONE and DEFAULT match no branch and leave the current background
        // untouched.
        when (backgroundStyle) {
            BackgroundStyle.NONE    -> rootView.background = null
            BackgroundStyle.DEFAULT -> rootView.setBackgroundColor(
                ifDarkLight(MNColor.grey_8, MNColor.fillSecondaryColor))
        }

        // The progress button is gone when progress is hidden, and it is only rendered when shown.
        progressButton.model.toggleGone(!model.showCurrentProgress)
        if (model.showCurrentProgress) progressButton.renderAndPopulate()
        recycler.renderAndPopulate()
        seeMoreButton.model.toggleGone(!model.showSeeMore)
    }

    /**
     * Setters return this so a driver can chain them, as TableOfContentsDriver does.
     */
    fun setBackgroundStyle(style: Int): TableOfContentsComposite {
        this.backgroundStyle = style
        return this
    }

    fun setHeaderVisibilityListener(listener: MNConsumer<Boolean>): TableOfContentsComposite {
        this.headerVisibilityListener = listener
        return this
    }

    fun setIsRefreshing(isRefreshing: Boolean): TableOfContentsComposite {
        recycler.toggleRecyclerRefreshing(isRefreshing)
        return this
    }

    fun setOnItemPreRenderListener(preRenderListener: MNBiConsumer<TableOfContentItemComponent, Int>): TableOfContentsComposite {
        this.preRenderListener = preRenderListener
        return this
    }

    fun setOnRefreshListener(listener: MNConsumer<TableOfContentsComposite>): TableOfContentsComposite {
        recycler.model.onRefreshListener = MNAction { ActionDispatcher(listener, this, 22).accept(null) }
        return this
    }

    fun setProgressButtonClickListener(handler: MNConsumer<ProgressButtonModel>): TableOfContentsComposite {
        // The handler is cast unchecked to a consumer of Any? to fit CallbackConsumer; the same
        // cast is used for the see-more handler.
        progressButton.model.setOnClickHandler(CallbackConsumer(13, handler as MNConsumer<Any?>))
        return this
    }

    fun setProgressButtonStyle(style: ProgressButtonComponent.Style): TableOfContentsComposite {
        progressButton.setStyle(style)
        return this
    }

    fun setRecyclerHeader(component: BaseComponent<*, *>): TableOfContentsComposite {
        recyclerHeader = component
        return this
    }

    fun setSeeMoreClickListener(handler: MNConsumer<LegacyButtonModel>): TableOfContentsComposite {
        seeMoreButton.model.setOnClickHandler(CallbackConsumer(14, handler as MNConsumer<Any?>))
        return this
    }

    fun signalOnRefresh(): TableOfContentsComposite {
        recycler.model.signalOnRefresh()
        return this
    }

    companion object {
        /** Values accepted by [setBackgroundStyle]. */
        @Retention(AnnotationRetention.SOURCE)
        annotation class BackgroundStyle {
            companion object {
                const val NONE: Int = 0
                const val DEFAULT: Int = 1
            }
        }
    }
}
