/*
 * Builds the model for a screen's title bar, which has three gutters (left, center, right) that
 * each hold gutter item models keyed by a string id. Callers chain setters that make an item, give
 * it a fixed slot id such as the primary left action or the title, and store it in the matching
 * gutter. Because items are stored by id, setting a slot again replaces its item rather than
 * adding a second one. Toggle methods later look items up by id and change their visibility,
 * enabled, busy or coachmark state in place. configureFor and createFor clear all three gutters
 * and then install the default left navigation item for a fragment.
 */
package com.syrino.android.ui.components.headers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.adapters.ResultConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.moveToBeginning
import com.syrino.android.extensions.moveToEnd
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterModel
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterModel
import com.syrino.android.ui.components.subcomponent.title.BaseGutterModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber

/**
 * Builder-style model: almost every mutator returns this so calls can be chained, except
 * clearCustomBottomDividerColor and togglePrimaryLeftBusy, which return Unit.
 */
class TitleModel : BaseComponentModel<TitleModel>() {
    /**
     * Each gutter is a LinkedHashMap keyed by item id, so an id holds at most one item and
     * getLeftItems returns items in map iteration order. A repeated put on an existing key keeps
     * that key's original position, so setters that care about placement call moveToBeginning or
     * moveToEnd afterwards.
     */
    private val leftItems: LinkedHashMap<String, BaseGutterModel<*>> = LinkedHashMap()
    private val centerItems: LinkedHashMap<String, BaseGutterModel<*>> = LinkedHashMap()
    private val rightItems: LinkedHashMap<String, BaseGutterModel<*>> = LinkedHashMap()

    /**
     * Starts as one of the two default styles, picked by ifDarkLight, until setColorStyle or
     * setCustomStyle replaces it.
     */
    var colorStyle: TitleColorStyle =
        ifDarkLight(TitleColorStyle.DEFAULT_DARK, TitleColorStyle.DEFAULT)
    /**
     * Written only by setCustomStyle, which also switches colorStyle to a CUSTOM_ variant.
     */
    var customBackgroundColor: MNColor = MNColor.placeholder
        private set
    /**
     * Plain integer with no checks here; setCornerStyle writes it and nothing in this class reads
     * it.
     */
    var cornerStyle: Int = 0
    /**
     * Changed from outside only through toggleBottomDivider.
     */
    var hasBottomDivider: Boolean = true
        private set
    /**
     * Reset to MNColor.EMPTY by clearCustomBottomDividerColor.
     */
    var customBottomDividerColor: MNColor = MNColor.EMPTY


    // ------------------------------------------------------------------  //
    // region | CONFIGURATION
    // ------------------------------------------------------------------  //

    @JvmOverloads
    fun configureFor(fragment: MBFragment, clear: Boolean = true) = this.apply {
        // With clear set to false, existing center and right items survive, and only the primary
        // left slot is overwritten by the next step.
        if (clear) {
            clear()
        }
        // Always runs, so every configured model has a primary left item, either a drawer or a
        // back/dismiss icon.
        setPrimaryLeftDefault(fragment)
    }

    fun setPrimaryLeftDefault(fragment: MBFragment) = this.apply {
        // The fragment's drawer flag wins. A fragment with a drawer button never gets a back or
        // dismiss icon from this path.
        if (fragment.hasDrawerButton()) {
            setPrimaryLeftAsDrawer()
        } else {
            setPrimaryLeftAsBackOrDismiss(fragment)
        }
    }

    /**
     * Drawer icon; the ResultConsumer argument is passed through as given.
     */
    fun setPrimaryLeftAsDrawer() = setPrimaryLeftIcon(R.drawable.vector_hamburger) {
        ResultConsumer(23).accept(it)
    }.also {
        // The indicator takes the value of IndicatorsRepository.hasAnyActivity at the moment this
        // runs; later changes are not reflected unless this method is called again. The safe call
        // skips it if the primary left item is not an icon.
        it.getPrimaryLeftAsIcon()?.indicatorShown = (
            IndicatorsRepository.hasAnyActivity
        )
    }

    @JvmOverloads
    fun setPrimaryLeftAsBackOrDismiss(
        fragment: MBFragment,
        onClick: MNResponder<Boolean, IconGutterModel> = MNResponder { false }
    ) = this.apply {
        // For popup navigation, whether FullScreenContainerDialog can navigate back chooses
        // between a back arrow and a close icon. Outside popups the back arrow is always used.
        // Example: a popup whose container cannot go back gets ic_close_24.
        if (fragment.isPopupNavigation()) {
            if (FullScreenContainerDialog.canNavigateBack(fragment)) {
                setPrimaryLeftAsBack(onClick)
            } else {
                setPrimaryLeftAsDismiss(onClick)
            }
        } else {
            setPrimaryLeftAsBack(onClick)
        }
    }

    @JvmOverloads
    fun setPrimaryLeftAsBack(onClick: MNResponder<Boolean, IconGutterModel> = MNResponder { false }) =
        setPrimaryLeftIcon(R.drawable.ic_nav_back_arrow) {
            onClick.accept(it)
        }

    @JvmOverloads
    fun setPrimaryLeftAsDismiss(onClick: MNResponder<Boolean, IconGutterModel> = MNResponder { false }): TitleModel {
        // Same as the back variant but with the close icon. Both store under the primary left id,
        // so they replace each other.
        return setPrimaryLeftIcon(R.drawable.ic_close_24) {
            onClick.accept(it)
        }
    }

    /**
     * Adds or replaces the search icon in the secondary right slot, then moves that key toward the
     * front of the right gutter.
     */
    fun setSecondaryRightAsSearch(onClick: MNConsumer<IconGutterModel> = MNConsumer { }) = this.apply {
        addRightItem(
            IconGutterModel()
                .setIconSearch()
                .setId(SECONDARY_RIGHT_ACTION)
                .setOnClickHandler(onClick)
        )
        // Needed because re-putting an existing key would otherwise leave it at its old position
        // in the map.
        rightItems.moveToBeginning(SECONDARY_RIGHT_ACTION)
    }

    /**
     * Shares SECONDARY_RIGHT_ACTION with the search and badge setters, so whichever of the three
     * runs last owns the slot.
     */
    fun setSecondaryRightIcon(
        @DrawableRes iconId: Int,
        onClick: MNConsumer<IconGutterModel> = MNConsumer { }
    ) = this.apply {
        addRightItem(
            IconGutterModel()
                .setId(SECONDARY_RIGHT_ACTION)
                .setIconRes(iconId)
                .setOnClickHandler(onClick)
        )
        rightItems.moveToBeginning(SECONDARY_RIGHT_ACTION)
    }

    /**
     * The tertiary slot is also moved to the beginning, so whichever of the secondary and tertiary
     * setters runs later decides their relative order.
     */
    fun setTertiaryRightIcon(
        @DrawableRes iconId: Int,
        onClick: MNConsumer<IconGutterModel> = MNConsumer { }
    ) = this.apply {
        addRightItem(
            IconGutterModel()
                .setId(TERTIARY_RIGHT_ACTION)
                .setIconRes(iconId)
                .setOnClickHandler(onClick)
        )
        rightItems.moveToBeginning(TERTIARY_RIGHT_ACTION)
    }

    /**
     * A badge in the secondary right slot replaces any icon or search item stored there.
     */
    fun setSecondaryRightBadge(
        badge: BadgeModel,
        onClick: MNConsumer<BadgeGutterModel> = MNConsumer { }
    ) = this.apply {
        addRightItem(
            BadgeGutterModel()
                .setId(SECONDARY_RIGHT_ACTION)
                .setBadge(badge)
                .setOnClickHandler(onClick)
        )
        rightItems.moveToBeginning(SECONDARY_RIGHT_ACTION)
    }

    /**
     * Filled button in the primary left slot; it replaces any drawer, back or close icon stored
     * under the same id.
     */
    fun setPrimaryLeftButton(
        text: MNString,
        onClick: MNConsumer<ButtonGutterModel>
    ) = this.apply {
        addLeftItem(
            ButtonGutterModel()
                .setId(PRIMARY_LEFT_ACTION)
                .setText(text)
                .setStyle(LegacyButtonStyle.FILL_NETWORK)
                .setDefaultLeftMargin()
                .setOnClickHandler(onClick)
        )
        leftItems.moveToBeginning(PRIMARY_LEFT_ACTION)
    }

    /**
     * String and resource overloads only wrap the text in an MNString and delegate.
     */
    fun setPrimaryLeftButton(text: String, onClick: MNConsumer<ButtonGutterModel>): TitleModel {
        return setPrimaryLeftButton(MNString.fromString(text), onClick)
    }

    fun setPrimaryLeftButton(
        @StringRes textId: Int,
        onClick: MNConsumer<ButtonGutterModel>
    ): TitleModel {
        return setPrimaryLeftButton(MNString.fromStringRes(textId), onClick)
    }

    /**
     * Text-only variant: the label is upper-cased through withUpperCase before being stored.
     */
    fun setPrimaryLeftTextButton(
        text: MNString,
        onClick: MNConsumer<TextGutterModel>
    ) = this.apply {
        addLeftItem(
            TextGutterModel()
                .setId(PRIMARY_LEFT_ACTION)
                .setText(text.withUpperCase())
                .setDefaultLeftMargin()
                .setOnClickHandler(onClick)
        )
        leftItems.moveToBeginning(PRIMARY_LEFT_ACTION)
    }

    fun setPrimaryLeftTextButton(
        text: String,
        onClick: MNConsumer<TextGutterModel>
    ): TitleModel {
        return setPrimaryLeftTextButton(MNString.fromString(text), onClick)
    }

    fun setPrimaryLeftTextButton(
        @StringRes textId: Int,
        onClick: MNConsumer<TextGutterModel>
    ): TitleModel {
        return setPrimaryLeftTextButton(MNString.fromStringRes(textId), onClick)
    }

    /**
     * Core setter used by the drawer, back and dismiss paths; it always puts the primary left item
     * first in the left gutter.
     */
    fun setPrimaryLeftIcon(
        @DrawableRes iconId: Int,
        onClick: MNConsumer<IconGutterModel>
    ) = this.apply {
        addLeftItem(
            IconGutterModel()
                .setId(PRIMARY_LEFT_ACTION)
                .setIconRes(iconId)
                .setOnClickHandler(onClick)
        )
        leftItems.moveToBeginning(PRIMARY_LEFT_ACTION)
    }

    /**
     * The primary right slot is moved to the end, unlike the secondary and tertiary slots, which
     * go to the beginning. This keeps the primary action after them.
     */
    fun setPrimaryRightButton(
        text: MNString,
        onClick: MNConsumer<ButtonGutterModel>
    ) = this.apply {
        addRightItem(
            ButtonGutterModel()
                .setId(PRIMARY_RIGHT_ACTION)
                .setText(text)
                .setStyle(LegacyButtonStyle.FILL_NETWORK)
                .setDefaultRightMargin()
                .setOnClickHandler(onClick)
        )
        rightItems.moveToEnd(PRIMARY_RIGHT_ACTION)
    }

    fun setPrimaryRightButton(text: String, onClick: MNConsumer<ButtonGutterModel>): TitleModel {
        return setPrimaryRightButton(MNString.fromString(text), onClick)
    }

    fun setPrimaryRightButton(
        @StringRes textId: Int,
        onClick: MNConsumer<ButtonGutterModel>
    ): TitleModel {
        return setPrimaryRightButton(MNString.fromStringRes(textId), onClick)
    }

    /**
     * Upper-cases the label like the left text button and shares the primary right id with the
     * button and icon setters.
     */
    fun setPrimaryRightTextButton(
        text: MNString,
        onClick: MNConsumer<TextGutterModel>
    ) = this.apply {
        addRightItem(
            TextGutterModel()
                .setId(PRIMARY_RIGHT_ACTION)
                .setText(text.withUpperCase())
                .setDefaultRightMargin()
                .setOnClickHandler(onClick)
        )
        rightItems.moveToEnd(PRIMARY_RIGHT_ACTION)
    }

    fun setPrimaryRightTextButton(
        text: String,
        onClick: MNConsumer<TextGutterModel>
    ): TitleModel {
        return setPrimaryRightTextButton(MNString.fromString(text), onClick)
    }

    fun setPrimaryRightTextButton(
        textId: Int,
        onClick: MNConsumer<TextGutterModel>
    ): TitleModel {
        return setPrimaryRightTextButton(MNString.fromStringRes(textId), onClick)
    }

    /**
     * Accepts a consumer of any supertype of IconGutterModel, so broader handlers can be passed.
     */
    fun setPrimaryRightIcon(
        @DrawableRes iconId: Int,
        onClick: MNConsumer<in IconGutterModel>
    ) = this.apply {
        addRightItem(
            IconGutterModel()
                .setId(PRIMARY_RIGHT_ACTION)
                .setIconRes(iconId)
                .setOnClickHandler(onClick)
        )
        rightItems.moveToEnd(PRIMARY_RIGHT_ACTION)
    }

    @JvmOverloads
    fun setTitle(
        title: MNString,
        onClick: MNConsumer<in TextGutterModel> = MNConsumer { }
    ): TitleModel {
        // A plain title is a title icon with a null icon, so the title is always a TextGutterModel
        // under TITLE_ID.
        return setTitleIcon(title, null, onClick)
    }

    @JvmOverloads
    fun setTitle(title: String, onClick: MNConsumer<in TextGutterModel> = MNConsumer { }): TitleModel {
        return setTitle(MNString.fromString(title), onClick)
    }

    @JvmOverloads
    fun setTitle(
        @StringRes stringId: Int,
        onClick: MNConsumer<in TextGutterModel> = MNConsumer { }
    ): TitleModel {
        return setTitle(MNString.fromStringRes(stringId), onClick)
    }

    @JvmOverloads
    fun setAvatarTitle(
        avatarUrl: String,
        @StringRes titleId: Int,
        @DrawableRes icon: Int? = null,
        onClick: MNConsumer<AvatarGutterModel> = MNConsumer { }
    ): TitleModel {
        return setAvatarTitle(avatarUrl, MNString.fromStringRes(titleId), icon, onClick)
    }

    /**
     * Avatar, person, badge and text titles all use TITLE_ID in the center map, so each replaces
     * whichever title was set before.
     */
    @JvmOverloads
    fun setAvatarTitle(
        avatarUrl: String,
        text: MNString,
        @DrawableRes icon: Int? = null,
        onClick: MNConsumer<AvatarGutterModel> = MNConsumer { }
    ) = this.apply {
        // Unlike the left and right setters, no reordering call follows; the title keeps its map
        // position when replaced.
        val model = AvatarGutterModel()
        model.setId(TITLE_ID)
        model.setTitle(text)
        model.setIconImage(icon)
        model.setAvatar(avatarUrl)
        model.setOnClickHandler(onClick)
        addCenterItem(model)
    }

    @JvmOverloads
    fun setAvatarTitle(
        avatarUrl: String,
        text: String,
        @DrawableRes icon: Int? = null,
        onClick: MNConsumer<AvatarGutterModel> = MNConsumer { }
    ): TitleModel {
        return setAvatarTitle(avatarUrl, MNString.fromString(text), icon, onClick)
    }

    /**
     * The icon may be null, and it is assigned straight to iconImage.
     */
    fun setTitleIcon(
        title: MNString,
        @DrawableRes icon: Int?,
        onClick: MNConsumer<in TextGutterModel> = MNConsumer { }
    ) = this.apply {
        val model = TextGutterModel()
        model.setId(TITLE_ID)
        model.setText(title)
        model.iconImage = icon
        model.setOnClickHandler(onClick)
        addCenterItem(model)
    }

    fun setTitleIcon(
        title: String,
        @DrawableRes icon: Int?,
        onClick: MNConsumer<in TextGutterModel> = MNConsumer { }
    ): TitleModel {
        return setTitleIcon(MNString.fromString(title), icon, onClick)
    }

    /**
     * One center item holds the whole badge list; the listener gets the tapped BadgeModel, not the
     * gutter item.
     */
    @JvmOverloads
    fun setBadgeTitle(
        badges: List<BadgeModel>,
        onBadgeClick: MNConsumer<BadgeModel> = MNConsumer { }
    ) = this.apply {
        addCenterItem(
            BadgeGutterModel()
                .setId(TITLE_ID)
                .setBadges(badges)
                .setOnBadgeClickListener(onBadgeClick)
        )
    }

    @JvmOverloads
    fun setBadgeTitle(badge: BadgeModel, onBadgeClick: MNConsumer<BadgeModel> = MNConsumer { }): TitleModel {
        // Wraps a single badge in a one-element list.
        return setBadgeTitle(listOf(badge), onBadgeClick)
    }

    /**
     * The tracking mode is passed unchanged to the person model; this class does not read it.
     */
    @JvmOverloads
    fun setPersonTitle(
        person: PersonThinData,
        trackingMode: Avatar.UpdateTrackingMode,
        onClick: MNConsumer<PersonGutterModel> = MNConsumer { }
    ) = this.apply {
        val model = PersonGutterModel()
        model.setId(TITLE_ID)
        model.setPerson(person)
        model.setTrackingMode(trackingMode)
        model.setOnClickHandler(onClick)
        addCenterItem(model)
    }

    fun updateTitle(@StringRes titleId: Int): TitleModel {
        return updateTitle(MNString.fromStringRes(titleId))
    }

    fun updateTitle(title: String): TitleModel {
        return updateTitle(MNString.fromString(title))
    }

    /**
     * Creates a plain title when none exists. Otherwise it edits the existing one in place, so its
     * click handler and icon are kept.
     */
    fun updateTitle(title: MNString) = this.apply {
        if (!hasCenterItem(TITLE_ID)) {
            setTitle(title)
        } else {
            (centerItems[TITLE_ID] as? TextGutterModel)?.setText(title)
        }
    }

    // ------------------------------------------------------------------  //
    // region | BACKING MODEL OPERATIONS
    // ------------------------------------------------------------------  //

    fun addLeftItem(item: BaseGutterModel<*>) = this.apply {
        // The item's own id is the key, so the item must have its id set before it is added.
        leftItems[item.id] = item
    }

    fun addRightItem(item: BaseGutterModel<*>) = this.apply {
        rightItems[item.id] = item
    }

    /**
     * Returns null for unknown ids. The toggle helpers rely on this and skip missing items
     * silently.
     */
    fun getLeftItem(id: String): BaseGutterModel<*>? {
        return leftItems[id]
    }

    fun removeLeftItem(id: String) = this.apply {
        leftItems.remove(id)
    }

    fun removePrimaryLeftItem() = removeLeftItem(PRIMARY_LEFT_ACTION)

    fun removeSecondaryLeftItem() = removeLeftItem(SECONDARY_LEFT_ACTION)

    fun hasLeftItem(itemId: String) = leftItems.containsKey(itemId)

    /**
     * Returns a copy made by toList, so later changes to the gutter do not affect a list already
     * handed out.
     */
    fun getLeftItems(): List<BaseGutterModel<*>> = leftItems.values.toList()

    fun getLeftItemsCount(): Int = leftItems.size

    fun getRightItem(id: String): BaseGutterModel<*>? {
        return rightItems[id]
    }

    fun removeRightItem(id: String) = this.apply {
        rightItems.remove(id)
    }

    fun removePrimaryRightItem() = removeRightItem(PRIMARY_RIGHT_ACTION)

    fun removeSecondaryRightItem() = removeRightItem(SECONDARY_RIGHT_ACTION)

    fun removeTertiaryRightItem() = removeRightItem(TERTIARY_RIGHT_ACTION)

    /**
     * Returns this so it can be chained into clear().
     */
    fun clearRight(): TitleModel {
        rightItems.clear()
        return this
    }

    fun clearPrimaryRight(): TitleModel {
        rightItems.remove(PRIMARY_RIGHT_ACTION)
        return this
    }

    fun hasRightItem(itemId: String): Boolean {
        return rightItems.containsKey(itemId)
    }

    fun getRightItems(): List<BaseGutterModel<*>> {
        return rightItems.values.toList()
    }

    fun getRightItemsCount(): Int = rightItems.size

    fun addCenterItem(item: BaseGutterModel<*>) = this.apply {
        centerItems[item.id] = item
    }

    fun getCenterItem(id: String): BaseGutterModel<*>? {
        return centerItems[id]
    }

    fun clearCenter(): TitleModel {
        centerItems.clear()
        return this
    }

    fun clearLeft(): TitleModel {
        leftItems.clear()
        return this
    }

    /**
     * Clears all three gutters but leaves the color, corner and divider settings alone.
     */
    fun clear() = this.clearLeft().clearCenter().clearRight()

    /**
     * Removes whichever kind of title is stored, whether text, avatar, badge or person.
     */
    fun clearTitle() = removeCenterItem(TITLE_ID)

    fun hasCenterItem(itemId: String): Boolean {
        return centerItems.containsKey(itemId)
    }

    fun getCenterItems(): List<BaseGutterModel<*>> {
        return centerItems.values.toList()
    }

    /**
     * Builds a copied list just to count it; the result equals centerItems.size.
     */
    fun getCenterItemsCount(): Int = getCenterItems().size

    fun removeCenterItem(id: String) = this.apply {
        centerItems.remove(id)
    }

    /**
     * Not chainable, since it returns Unit.
     */
    fun clearCustomBottomDividerColor() {
        customBottomDividerColor = MNColor.EMPTY
    }

    fun toggleBottomDivider(show: Boolean) = this.apply {
        hasBottomDivider = show
    }

    fun getPrimaryLeftAsIcon() : IconGutterModel? {
        return getLeftItem(PRIMARY_LEFT_ACTION) as? IconGutterModel
    }

    /**
     * The generic toggles ignore unknown ids without logging; only the named-slot toggles below
     * write a Timber warning.
     */
    fun toggleLeftItemGone(itemId: String, gone: Boolean): TitleModel {
        getLeftItem(itemId)?.toggleGone(gone)
        return this
    }

    fun toggleLeftItemHidden(itemId: String, hidden: Boolean): TitleModel {
        getLeftItem(itemId)?.toggleHidden(hidden)
        return this
    }

    fun toggleRightItemGone(itemId: String, gone: Boolean): TitleModel {
        getRightItem(itemId)?.toggleGone(gone)
        return this
    }

    fun toggleRightItemHidden(itemId: String, hidden: Boolean): TitleModel {
        getRightItem(itemId)?.toggleHidden(hidden)
        return this
    }

    /**
     * The containsKey check exists only to log a warning when the slot is empty; the safe call
     * alone would already skip a missing item.
     */
    fun toggleSecondaryRightGone() = this.apply {
        if (rightItems.containsKey(SECONDARY_RIGHT_ACTION)) {
            rightItems[SECONDARY_RIGHT_ACTION]?.gone()
        } else {
            Timber.w("Attempted to mark the secondary right gutter item as invisible, but no such item exists!")
        }
    }

    fun toggleSecondaryRightVisible() = this.apply {
        if (rightItems.containsKey(SECONDARY_RIGHT_ACTION)) {
            rightItems[SECONDARY_RIGHT_ACTION]?.show()
        } else {
            Timber.w("Attempted to mark the secondary right gutter item as visible, but no such item exists!")
        }
    }

    /**
     * Shares its implementation and warning text with togglePrimaryRightVisible, passing false.
     */
    fun togglePrimaryRightGone(): TitleModel {
        return togglePrimaryRightVisible(false)
    }

    fun togglePrimaryRightVisible(isVisible: Boolean = true) = this.apply {
        if (rightItems.containsKey(PRIMARY_RIGHT_ACTION)) {
            rightItems[PRIMARY_RIGHT_ACTION]?.toggleVisible(isVisible)
        } else {
            Timber.w("Attempted to mark the secondary right gutter item as invisible, but no such item exists!")
        }
    }

    fun toggleCenterItemGone(itemId: String, gone: Boolean): TitleModel {
        getCenterItem(itemId)?.toggleGone(gone)
        return this
    }

    fun toggleCenterItemHidden(itemId: String, hidden: Boolean): TitleModel {
        getCenterItem(itemId)?.toggleHidden(hidden)
        return this
    }

    fun toggleLeftItemEnabled(itemId: String, enabled: Boolean): TitleModel {
        getLeftItem(itemId)?.markEnabled(enabled)
        return this
    }

    fun toggleLeftItemCoachmark(itemId: String, show: Boolean): TitleModel {
        getLeftItem(itemId)?.coachmarkShown = show
        return this
    }

    /**
     * Only icon items carry an indicator count; any other item type in that slot is left
     * unchanged.
     */
    fun setLeftIconIndicator(itemId: String, count: Int) = this.apply {
        (getLeftItem(itemId) as? IconGutterModel)?.setIndicatorCount(count)
    }

    fun setRightIconIndicator(itemId: String, count: Int) = this.apply {
        (getRightItem(itemId) as? IconGutterModel)?.setIndicatorCount(count)
    }

    fun toggleRightItemEnabled(itemId: String, enabled: Boolean): TitleModel {
        getRightItem(itemId)?.markEnabled(enabled)
        return this
    }

    fun toggleRightItemCoachmark(itemId: String, show: Boolean): TitleModel {
        getRightItem(itemId)?.coachmarkShown = show
        return this
    }

    fun toggleCenterItemEnabled(itemId: String, enabled: Boolean): TitleModel {
        getCenterItem(itemId)?.markEnabled(enabled)
        return this
    }

    fun toggleCenterItemCoachmark(itemId: String, show: Boolean): TitleModel {
        getCenterItem(itemId)?.coachmarkShown = show
        return this
    }

    /**
     * isLight picks CUSTOM_LIGHT, otherwise CUSTOM_DARK, and the color is stored alongside.
     * Example: setCustomStyle(c, false) gives colorStyle CUSTOM_DARK and customBackgroundColor c.
     */
    fun setCustomStyle(color: MNColor, isLight: Boolean) = this.apply {
        colorStyle = if (isLight) {
            TitleColorStyle.CUSTOM_LIGHT
        } else {
            TitleColorStyle.CUSTOM_DARK
        }
        customBackgroundColor = color
    }

    /**
     * Not chainable, unlike the right-side busy toggle, which returns this.
     */
    fun togglePrimaryLeftBusy(busy: Boolean) {
        if (leftItems.containsKey(PRIMARY_LEFT_ACTION)) {
            leftItems[PRIMARY_LEFT_ACTION]?.markBusy(busy)
        } else {
            Timber.w("Attempted to mark the primary left gutter item as busy, but no such item exists!")
        }
    }

    fun togglePrimaryRightEnabled(enabled: Boolean) = this.apply {
        if (rightItems.containsKey(PRIMARY_RIGHT_ACTION)) {
            rightItems[PRIMARY_RIGHT_ACTION]?.markEnabled(enabled)
        } else {
            Timber.w("Attempted to mark the primary right gutter item as enabled, but no such item exists!")
        }
    }

    fun togglePrimaryRightBusy(busy: Boolean) = this.apply {
        if (rightItems.containsKey(PRIMARY_RIGHT_ACTION)) {
            rightItems[PRIMARY_RIGHT_ACTION]?.markBusy(busy)
        } else {
            Timber.w("Attempted to mark the primary right gutter item as busy, but no such item exists!")
        }
    }

    /**
     * Has no effect unless the primary left item is an icon. Because the existing item is changed
     * in place rather than re-added, markDirty is called on it after the icon and position change.
     */
    fun updatePrimaryLeftIcon(@DrawableRes iconId: Int) = this.apply {
        (leftItems[PRIMARY_LEFT_ACTION] as? IconGutterModel)?.run {
            setIconRes(iconId)
            leftItems.moveToBeginning(PRIMARY_LEFT_ACTION)
            markDirty()
        }
    }

    /**
     * Overrides any style set earlier, including one from setCustomStyle, but leaves
     * customBackgroundColor as it was.
     */
    fun setColorStyle(style: TitleColorStyle) = this.apply {
        colorStyle = style
    }

    fun setCornerStyle(cornerStyle: Int) = this.apply {
        this.cornerStyle = cornerStyle
    }

    /**
     * Slot ids are distinct strings, so each named slot maps to its own key. Only
     * PRIMARY_LEFT_ACTION is private; callers reach that slot through the dedicated methods such
     * as getPrimaryLeftAsIcon and removePrimaryLeftItem.
     */
    companion object {
        private const val PRIMARY_LEFT_ACTION = "ID:Primary_Left_Action"
        /**
         * No setter in this class stores under this id; such an item must come in through
         * addLeftItem.
         */
        const val SECONDARY_LEFT_ACTION = "ID:Secondary_Left_Action"
        const val PRIMARY_RIGHT_ACTION = "ID:Primary_Right_Action"
        const val SECONDARY_RIGHT_ACTION = "ID:`Secondary_Right_Action`"
        const val TERTIARY_RIGHT_ACTION = "ID:Tertiary_Right_Action"
        const val TITLE_ID = "ID:Title"

        /**
         * Static entry point that returns a new model with empty gutters plus the fragment's
         * default left navigation item.
         */
        @JvmStatic
        fun createFor(fragment: MBFragment): TitleModel = TitleModel().configureFor(fragment)
    }
}
