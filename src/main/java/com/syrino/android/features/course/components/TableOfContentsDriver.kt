/*
 * Binds course data from the space identified by spaceId to a TableOfContentsComposite. bindItem
 * fills one list row's model from a course content entry. It uses the viewing mode, the course's
 * completion, lock and preview state, and layout answers from CourseContent. populateData sets the
 * composite's item count, progress button and see-more button. The space, and through it the
 * course, is fetched anew on each access. Setters such as setViewingMode and
 * setShowCurrentProgress must run before populateData and before rows are bound, since both read
 * those fields.
 */
package com.syrino.android.features.course.components

import androidx.annotation.DimenRes
import app.tasks.ItemPreRenderCallback
import app.dispatch10.ActionDispatcher
import app.toc.ItemClickHandler
import app.toc.ResetProgressHandler
import app.toc.SeeMoreClickHandler
import com.syrino.android.R
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TableOfContentsViewingMode
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.SiloData
import com.syrino.android.data.models.User
import com.syrino.android.features.course.constants.TableOfContentItemRoundedBorders
import com.syrino.android.features.course.constants.TableOfContentItemType
import com.syrino.android.features.course.constants.TableOfContentsDisplayType
import com.syrino.android.features.course.data.CourseContent
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.ProgressButtonComponent
import kotlin.jvm.internal.Ref

class TableOfContentsDriver(
    private val spaceId: Long,
    val tableOfContentsComposite: TableOfContentsComposite
) {
    /**
     * Interpreted only through TableOfContentsViewingMode's isFull, isAnyPartial and isAnyPreview
     * checks.
     */
    @JvmField var viewingMode = 0
    @JvmField var backgroundStyle = TableOfContentsComposite.Companion.BackgroundStyle.NONE
    /**
     * When true, the last displayed row loses its bottom spacing; see bindItem.
     */
    @JvmField var lastItemRemoveBottomMargin = false
    @JvmField var hasPendingRefresh = false
    /**
     * Decides whether the progress row is counted, shown, and taken into account when finding the
     * last displayed item.
     */
    private var showCurrentProgress = true

    fun setShowCurrentProgress(
        showCurrentProgress: Boolean
    ): TableOfContentsDriver {
        this.showCurrentProgress = showCurrentProgress
        return this
    }

    /**
     * Looked up by id on every call rather than cached.
     */
    fun getFlexSpace(): FlexSpace =
        FlexSpace.get(spaceId)

    fun getCourse(): Course<*> =
        getFlexSpace().courseFeature

    val courseContent: CourseContent
        get() = getCourse().courseContent

    /**
     * The row model is reused across entries, so any field not assigned on a given path keeps its
     * value from the previous binding.
     */
    fun bindItem(data: CourseContentTinyData, viewHolder: TableOfContentItemComponent) {

        // A row is current only when it is the course's current post and that post is not yet
        // completed.
        viewHolder.model.current = getCourse().currentPostId == data.id
                && !getCourse().isCompleted(data.id)
        viewHolder.model.completed = getCourse().isCompleted(data.id)
        viewHolder.model.locked = getCourse().isLocked(data.id)

        // With none of the four flags set, the type keeps its previous value.
        when {
            data.isOverview -> viewHolder.model.type = TableOfContentItemType.OVERVIEW
            data.isSection -> viewHolder.model.type = TableOfContentItemType.SECTION
            data.isLesson -> viewHolder.model.type = TableOfContentItemType.LESSON
            data.isQuiz -> viewHolder.model.type = TableOfContentItemType.QUIZ
        }

        // In full mode the first matching rule wins: completion beats lock, and lock beats content
        // kind. A completed video lesson shows the complete icon and a locked overview shows the
        // lock. A completed overview that is not locked falls through to a cleared icon.
        if (TableOfContentsViewingMode.isFull(viewingMode)) {
            if (getCourse().isCompleted(data.id) && !data.isOverview) {
                viewHolder.model.setStatusIconComplete()
            } else if (getCourse().isLocked(data.id)) {
                viewHolder.model.setStatusIconLock()
            } else if (data.isOverview) {
                viewHolder.model.clearStatusIcon()
            } else if (data.isSection) {
                viewHolder.model.clearStatusIcon()
            } else if (data.isVideo) {
                viewHolder.model.setStatusIconVideo()
            } else if (data.isLesson) {
                viewHolder.model.setStatusIconLesson()
            } else if (data.isQuiz) {
                viewHolder.model.setStatusIconQuiz()
            }
        } else {
            // Outside full mode, completion and lock are ignored. Only lessons and quizzes get an
            // icon, and video is checked first, so a video lesson shows the video icon.
            if (data.isLesson || data.isQuiz) {
                if (data.isVideo) {
                    viewHolder.model.setStatusIconVideo()
                } else if (data.isQuiz) {
                    viewHolder.model.setStatusIconQuiz()
                } else if (data.isLesson) {
                    viewHolder.model.setStatusIconLesson()
                }
            } else {
                viewHolder.model.clearStatusIcon()
            }
        }

        viewHolder.model.title = MNString.fromString(data.title)
        viewHolder.model.apply {
            // Overviews and sections never get a thumbnail, and no row does unless the course uses
            // the THUMBNAIL display style.
            thumbnail = if (data.isOverview || data.isSection
                || getCourse().tableOfContentsDisplayStyle != TableOfContentsDisplayType.THUMBNAIL) null
                            else data.mainImageUrl
        }

        // Only rows with children in full mode are expandable. An expanded row shows the faded
        // "less" icon and a collapsed row shows the unfaded "more" icon.
        viewHolder.model.expandIconRes =
            if (data.hasChildren() && TableOfContentsViewingMode.isFull(viewingMode)) {
                if (data.isExpanded) {
                    viewHolder.model.expandIconFaded = true
                    R.drawable.ic_less_24
                } else {
                    viewHolder.model.expandIconFaded = false
                    R.drawable.ic_more_24
                }
            } else null

        // Uses the same condition as the icon, so a row never gets the expand listener without the
        // icon.
        viewHolder.model.expandItemClickListener =
            if (data.hasChildren() && TableOfContentsViewingMode.isFull(viewingMode)) ItemClickHandler(
                this, data, 0
            ) else null

        // The badge needs a preview viewing mode, preview enabled for this entry, and a viewer who
        // is a network member or limited member. Its colours come from the space theme.
        viewHolder.model.previewButton =
            if (TableOfContentsViewingMode.isAnyPreview(viewingMode)
                && getCourse().isPreviewEnabled(data.id)
                && (Network.current().isMember || User.current().isLimitedMember())
            ) BadgeModel.createSimpleBadge(
                MNString.fromStringRes(R.string.preview),
                getFlexSpace().theme.buttonColor,
                getFlexSpace().theme.textOnButtonColor
            ) else null

        viewHolder.model.setOnClickHandler(
            ItemClickHandler(
                this, data,
                1
            ))

        // The fade-out appears only in partial modes, on rows for which course content reports
        // see-more.
        viewHolder.model.showBottomFadeOut =
            TableOfContentsViewingMode.isAnyPartial(viewingMode) && courseContent.shouldDisplaySeeMoreForItem(data.id)
        // A row gets section_spacing when course content wants a bottom margin, except for the
        // last displayed row while lastItemRemoveBottomMargin is set. Example: the last row with
        // the flag set gets size_0 even if it wants a margin; with the flag cleared, only
        // shouldHaveBottomMargin decides.
        viewHolder.withBottomMarginRes(
            if (!(
                courseContent.isLastDisplayedItem(
                    viewingMode, data.id, showCurrentProgress
                ) && lastItemRemoveBottomMargin) && courseContent.shouldHaveBottomMargin(
                    data.id
                )
            ) R.dimen.section_spacing else R.dimen.size_0
        )

        val isTopRoundedBorder = courseContent.shouldHaveTopRoundedBorder(data.id)
        val isBottomRoundedBorder = courseContent.shouldHaveBottomRoundedBorder(data.id)

        // The top and bottom answers combine into one of four border values.
        viewHolder.model.roundedBorders = when {
            isBottomRoundedBorder && isTopRoundedBorder -> TableOfContentItemRoundedBorders.BOTH
            isTopRoundedBorder                          -> TableOfContentItemRoundedBorders.TOP
            isBottomRoundedBorder                       -> TableOfContentItemRoundedBorders.BOTTOM
            else                                        -> TableOfContentItemRoundedBorders.NONE
        }

        // Called after every field above is set.
        viewHolder.model.markDirty()
    }

    /**
     * Set data on the view component
     */
    fun populateData(rerender: Boolean = false) {
        tableOfContentsComposite.setBackgroundStyle(backgroundStyle)
            .setOnItemPreRenderListener(
                ItemPreRenderCallback(this, 2)
            )

        tableOfContentsComposite.model.itemCount = courseContent
            .totalNumberOfItemsToDisplay(viewingMode, showCurrentProgress)

        // Unless a case below overrides them, the REGULAR style shows the current post's image,
        // context title and title.
        var progressButtonStyle = ProgressButtonComponent.Style.REGULAR
        val imageUrl: String? = getCourse().currentPostImageUrl
        var title = MNString.fromString(getCourse().currentPostContextTitle)
        var subtitle = MNString.fromString(getCourse().currentPostTitle)
        val progress = getCourse().overallCourseProgress
        val progressResettable = getFlexSpace().isFeatureFlagEnabled(FeatureFlag.ALLOW_RESET_TOC_PROGRESS)
        val showVideoIcon = getCourse().currentPostVideoFlag

        // A mutable box handed to the click dispatcher below. It starts true and is cleared for
        // the no-content and completed states.
        val clickable = Ref.BooleanRef()
        clickable.element = true

        // No content takes precedence over completion: a course with no overview id or empty
        // content shows NO_CONTENT even if it is completed. Hosts and moderators get different
        // text from other viewers.
        if (!getCourse().hasOverviewId || courseContent.isEmpty()) {
            progressButtonStyle = ProgressButtonComponent.Style.NO_CONTENT
            if (getFlexSpace().isHostOrModerator) {
                title = MNString.fromStringRes(R.string.general_course_nocontent_manager)
                subtitle = MNString.fromStringRes(R.string.course_start_nocontent)
            } else {
                title = MNString.fromStringRes(R.string.course_overview_nocontent_noaccess)
                subtitle = MNString.fromStringRes(R.string.course_overview_nocontent)
            }
            clickable.element = false
        } else if (getCourse().isCourseCompleted) {
            progressButtonStyle = ProgressButtonComponent.Style.COMPLETE
            title = MNString.fromStringRes(
                R.string.course_progress_complete_title,
                getCourse().getLessonSiloPart(SiloData.SiloPart.SINGULAR))
            subtitle = MNString.fromStringRes(R.string.course_click_to_review)
            clickable.element = false
        }

        tableOfContentsComposite.model.showCurrentProgress = showCurrentProgress
        tableOfContentsComposite.setProgressButtonStyle(progressButtonStyle)
            .setProgressButtonClickListener(
                ActionDispatcher(clickable, this, 23)
            )
            .getProgressButtonModel()
            .apply {
                // A missing image URL is passed as an empty string.
                setImageUrl(imageUrl.orEmpty())
                setTitle(title)
                setSubTitle(subtitle)
                setShouldShowProgressBar(showCurrentProgress)
                // Reset is offered only when the space has ALLOW_RESET_TOC_PROGRESS enabled.
                setResetProgressOn(progressResettable)
                setProgress(progress)
                setHasVideoIcon(showVideoIcon)
                setResetProgressDialogTitle(MNString.fromStringRes(R.string.reset_toc_progress_title))
                setResetProgressDialogMessage(MNString.fromStringRes(
                    R.string.reset_toc_progress_message,
                    getCourse().getCourseContentSiloPart(SiloData.SiloPart.SINGULAR),
                    getCourse().getQuizSiloPart(SiloData.SiloPart.SINGULAR)
                ))
                setOnResetProgressHandler(ResetProgressHandler(this@TableOfContentsDriver, 1))
                this.clearRightIcon()
            }

        // The see-more handler is wired only in partial modes, where course content decides
        // whether the button shows. Every other mode hides it.
        if (TableOfContentsViewingMode.isAnyPartial(viewingMode)) {
            tableOfContentsComposite.setSeeMoreClickListener(
                SeeMoreClickHandler(this, 1)
            )
                .model.showSeeMore = courseContent.shouldDisplaySeeMoreInPartialView()
        } else {
            tableOfContentsComposite.model.showSeeMore = false
        }

        if (rerender) tableOfContentsComposite.renderAndPopulate()
    }

    fun setBackgroundStyle(style: Int): TableOfContentsDriver {
        this.backgroundStyle = style
        return this
    }

    fun setLastItemRemoveBottomMargin(removeMargin: Boolean): TableOfContentsDriver {
        this.lastItemRemoveBottomMargin = removeMargin
        return this
    }

    fun setViewingMode(mode: Int): TableOfContentsDriver {
        this.viewingMode = mode
        return this
    }

    companion object {
        /**
         * The same dimension bindItem uses for row spacing.
         */
        @DimenRes
        const val SECTION_SPACING_RES = R.dimen.section_spacing
    }
}
