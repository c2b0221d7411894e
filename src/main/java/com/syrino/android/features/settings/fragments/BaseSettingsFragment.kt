/*
 * Builds settings screens from stacked UI components. Subclasses call the add* helpers in the
 * order the items should appear. Each helper builds a component and its model, picks colours by
 * theme through ifDarkLight, and appends the component to the fragment body with addBodyComponent.
 * reset runs from onSetupComponents: it attaches the shared title, clears the body and re-adds one
 * hidden price-summary container, so body items added afterwards sit below that container.
 * setPriceSummary later fills and reveals that container. Most helpers come in pairs, where a
 * @StringRes overload resolves its text and then delegates to the String overload.
 */
package com.syrino.android.features.settings.fragments

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.ButtonWarningStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.data.json.isNullOrEmpty
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.RadioGroupItem
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.isNotNull
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.settings.components.SettingsEditComponent
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.settings.components.SettingsLabelComponent
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.features.settings.components.SettingsSwitchCardComponent
import com.syrino.android.features.settings.components.SettingsSwitchCardModel
import com.syrino.android.features.settings.components.SettingsSwitchComponent
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.BulletTextComponent
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.DividerModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.PriceComponent
import com.syrino.android.ui.components.PriceModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.StackedAvatarView

/**
 * Base class for settings screens that are laid out as a title plus a vertical list of body
 * components. The self-bounded type parameter T is declared but not referenced anywhere in the
 * shown body.
 */
abstract class BaseSettingsFragment<T : BaseSettingsFragment<T>> : FullComponentFragment(), DisableSpaceContext
{
    // Created lazily on first access and then reused. Each reset re-attaches this same instance,
    // so any title or right button set on its model is kept across resets.
    private val titleComponent by lazy {
        TitleComponent(TitleModel())
    }

    // Holds the price summary; hidden on reset and shown once setPriceSummary builds the summary
    private val contentBox: ContainerComponent = ContainerComponent(ContainerModel().apply {
        // Background colour chosen by theme; MNColor.white is the first ifDarkLight argument and
        // surfaceColor the second.
        setCustomBackgroundColor(
            ifDarkLight(
                MNColor.white,
                MNColor.surfaceColor))
    }).setStyle(
        ContainerComponent.Style.BOX)
        .withDefaultHorizontalPadding()
        .withTopPaddingRes(R.dimen.content_box_top_padding)

    // Constants shared by all settings fragments.
    companion object
    {
        // Upper limit passed to setMaxItemCount for the avatar row in the price summary.
        const val MAX_PRICE_AVATARS = 5
        // A dimen resource id rather than a pixel value; it is passed to withTopMarginRes as the
        // top margin of the simple buttons.
        const val BUTTON_PADDING = R.dimen.padding_standard
    }

    // Each component setup goes through reset, so the body always starts from the cleared state
    // with only the price box in it.
    override fun onSetupComponents()
    {
        reset()
    }

    // Restores the base layout: the title is attached, its tap handler is wired, the page
    // background is set, and the body is reduced to the hidden price box. Anything added before
    // this call is removed from the body.
    fun reset()
    {
        val title = titleComponent
        // Attaching on every reset is what puts the lazily created title into the fragment,
        // whether or not it has been shown before.
        title.attachToFragment(this)
        (title.model.getCenterItem("ID:Title") as? TextGutterModel)?.setOnClickHandler {
            onTitleTextClicked()
        }
        // The page background uses the same theme pair as the price box, so the box keeps the page
        // colour.
        setBackgroundColorRes(ifDarkLight(
            R.color.white,
            R.color.surfaceColor))
        // Clearing before re-adding keeps the price box as the first body child. That is why the
        // price summary always renders at the top, above every item the add* helpers append later.
        clearBodyComponents()
        addBodyComponent(contentBox)
        // The box stays hidden until setPriceSummary shows it.
        contentBox.model.gone()
    }

    // Returning true marks this screen as popup navigation for the surrounding navigation code.
    override fun isPopupNavigation() = true

    // Runs when the title text is tapped (wired in reset) and scrolls the body back to the top.
    fun onTitleTextClicked()
    {
        scrollToTop()
    }

    // Resolves the string resource and delegates to the String overload.
    fun setTitle(@StringRes stringId: Int) = setTitle(resolveString(stringId))

    fun setTitle(title: String)
    {
        // setTitle returns the title model, which is marked dirty right away so the new title gets
        // picked up.
        titleComponent.model.setTitle(title).markDirty()
    }

    // Resolves the button text resource and delegates; the default handler does nothing.
    fun setTitleRightButton(
        @StringRes stringId: Int,
        onClick: MNConsumer<ButtonGutterModel> = MNConsumer {}
    ) = setTitleRightButton(resolveString(stringId), onClick)

    // Installs the primary right button on the title bar and marks the title model dirty. The
    // default onClick is an empty consumer.
    fun setTitleRightButton(text: String, onClick: MNConsumer<ButtonGutterModel> = MNConsumer {})
    {
        titleComponent.model.setPrimaryRightButton(text, onClick).markDirty()
    }

    // Resource-id form of addActionButton, which delegates after resolving the text.
    fun addActionButton(
        @StringRes textId: Int,
        onClick: MNConsumer<NavigationButtonModel> = MNConsumer {}
    ) = addActionButton(resolveString(textId), onClick)

    // Adds a settings navigation row with no chevron and no avatars, used as a plain tappable
    // action. The component is returned so callers can adjust it further.
    fun addActionButton(
        text: String,
        onClick: MNConsumer<NavigationButtonModel> = MNConsumer {}
    ): NavigationButtonComponent
    {
        // forSettings gets the text and an empty avatar list. The model's title is then set to the
        // same text again inside apply.
        val component = NavigationButtonComponent.forSettings(text, ArrayList())
        component.model.apply {
            showChevron = false
            title = text
            setOnClickHandler(onClick)
        }
        addBodyComponent(component)
        return component
    }

    // Resolves the resource and delegates to the HTML bold-text overload.
    fun addBoldText(@StringRes stringId: Int) = addBoldText(resolveString(stringId))

    // Bold body text, parsed as HTML through buildHtmlText. No click handler or link handler is
    // given.
    fun addBoldText(htmlText: String): TextComponent
    {
        return buildHtmlText(
            htmlText,
            R.style.BaseText_Bold,
            ifDarkLight(
                MNColor.grey_4,
                MNColor.textTertiaryColor), null, null)
    }

    // Adds a settings navigation row whose text comes from an MNString resolved against this
    // fragment. A null avatars argument becomes an empty list.
    fun addButton(
        text: MNString,
        avatars: ArrayList<String>? = null,
        badge: BadgeModel? = null,
        handler: MNConsumer<NavigationButtonModel> = MNConsumer {}
    ): NavigationButtonComponent
    {
        val component = NavigationButtonComponent.forSettings(
            text.get(this@BaseSettingsFragment),
            avatars ?: ArrayList())
        // The badge is assigned only when one is passed, so a null argument leaves the model's own
        // badge value as it is.
        if (badge != null) component.model.badge = badge
        component.model.setOnClickHandler(handler)
        addBodyComponent(component)
        return component
    }

    // Adds one bullet row per item; blank items are skipped. For example, addBullets("A", "  ",
    // "B") adds two bullets.
    fun addBullets(vararg items: String)
    {
        for (item in items) {
            if (item.isBlank()) continue

            addBodyComponent(BulletTextComponent
                .createTextBullet(item, BulletTextComponent.Style.TEXT_STYLE_3_G1)
                .withDefaultHorizontalMargins())
        }
    }

    // Builds one caution-coloured card holding a TextComponent for each string, in argument order.
    // With no strings, an empty card is still added and returned.
    fun addCautionBox(largeFont: Boolean, vararg texts: String): ContainerComponent
    {
        val component = ContainerComponent(ContainerModel().setCautionColor())
            .setStyle(ContainerComponent.Style.CARD)
            .withPaddingRes(R.dimen.content_padding_default)
            .withDefaultHorizontalMargins()
        for (text in texts)
        {
            val model = TextModel().apply {
                this.text = text.toMNString()
                color = ifDarkLight(
                    MNColor.color_3,
                    MNColor.textSecondaryColor)
                styleResourceId = R.style.BaseText_Bold
                // largeFont picks BaseText; otherwise each line uses BaseText_Caption.
                styleResourceId = if (largeFont) R.style.BaseText else R.style.BaseText_Caption
            }
            component.addChild(TextComponent(model))
        }
        addBodyComponent(component)
        return component
    }

    // Resolves every id to a string. The spread operator is needed to pass the resulting array
    // back into the String vararg overload.
    fun addCautionBox(largeFont: Boolean, @StringRes vararg stringIds: Int): ContainerComponent
    {
        return addCautionBox(largeFont, *stringIds.map { resolveString(it) }.toTypedArray())
    }

    // Resolves both resources and delegates to the String form.
    fun addCautionBoxWithButton(@StringRes textResourceId: Int,
                                @StringRes buttonTextResourceId: Int): ContainerComponent
    {
        return addCautionBoxWithButton(resolveString(textResourceId), resolveString(buttonTextResourceId))
    }

    // Caution card with bold text followed by a FILL_CAUTION button. No click handler is set on
    // the button here, and only the container is returned.
    fun addCautionBoxWithButton(boxText: String,
                                buttonText: String): ContainerComponent
    {
        val component = ContainerComponent(ContainerModel().setCautionColor())
            .setStyle(ContainerComponent.Style.CARD)
            .withPaddingRes(R.dimen.content_padding_default)
            .withDefaultHorizontalMargins()
        val model = TextModel().apply {
            text = boxText.toMNString()
            styleResourceId = R.style.BaseText_Bold
            color = ifDarkLight(
                MNColor.color_12,
                MNColor.textOnCautionColor)
        }
        component.addChild(TextComponent(model))
        component.addChild(LegacyButtonComponent.create(
            buttonText,
            LegacyButtonStyle.FILL_CAUTION)
            .withTopMarginRes(R.dimen.margin_small))
        addBodyComponent(component)
        return component
    }

    // Adds a full-width divider line of divider_height with no margins, and returns it.
    fun addDivider(): DividerComponent
    {
        val component = DividerComponent(DividerModel()
            .setHeight(R.dimen.divider_height)
            .setWidth(MNDimen.MATCH_PARENT)
            .showLine(ifDarkLight(MNColor.grey_6, MNColor.borderColor)))
        addBodyComponent(component)
        return component
    }

    // Resolves the title and hint resources and delegates.
    fun addEditDropdown(
        @StringRes titleId: Int,
        @StringRes hintId: Int,
        initialText: String,
        onSave: MNBiConsumer<String, MNConsumer<Boolean>>
    ): SettingsEditComponent = addEditDropdown(resolveString(titleId),
        resolveString(hintId),
        initialText,
        onSave)

    // Adds an inline edit row with a title, a hint and its starting text. On save, the edited text
    // and a Boolean completion consumer are forwarded to onSave unchanged.
    fun addEditDropdown(
        title: String,
        hint: String,
        initialText: String,
        onSave: MNBiConsumer<String, MNConsumer<Boolean>>
    ): SettingsEditComponent
    {
        val model = SettingsEditModel().apply {
            this.title = MNString.fromString(title)
            editorHint = MNString.fromString(hint)
            inputText = initialText
        }
        // The lambda adapts the model's save callback to the MNBiConsumer. The completion consumer
        // reaches the caller as-is, so whether and how it is called is left to onSave.
        model.setOnEditSave { text, onComplete -> onSave.accept(text, onComplete) }
        val component = SettingsEditComponent(model)
        addBodyComponent(component)
        return component
    }

    // Adds a warning card about imported payments. Whichever label the feature flag picks, the
    // button goes to support through this fragment's nav canvas.
    fun addImportedBundlesWarningBox()
    {
        // withTopMargin is applied to the container after addWarningBoxWithButton has already
        // added it to the body.
        addWarningBoxWithButton(
            resolveString(R.string.payments_imported_warning),
            ActionWithTitle(
                if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PAYMENT_MIGRATIONS_EMAIL_VERIFICATION))
                    R.string.visit_help_center
                else
                    R.string.contact_support
            ) { goToSupport(requireNavCanvas()) })
            .withTopMargin(resolveDimen(R.dimen.side_margin))
    }

    // Fills the price box from a purchased bundle. The network's own avatar leads the avatar row
    // only when the bundle is external; otherwise no leading avatar is passed.
    fun setPriceSummary(bundle: PurchasedBundleData)
    {
        rebuildPriceSummary(
            if (bundle.isExternalBundle) Network.current().avatarUrl.get(this@BaseSettingsFragment) else null,
            bundle.avatarUrls,
            bundle.pendingPlanIfAvailable,
            bundle.getPriceSummaryText().get(this@BaseSettingsFragment),
            bundle.isNonpaid,
            isBundle = true,
            isSubscription = bundle.isSubscription,
            isApplePayment = bundle.isApplePayment)
    }

    // Fills the price box for a plain subscription: no avatars, no leading avatar, never non-paid,
    // and always treated as a subscription that is not a bundle. With isApplePayment true, this
    // resolves to apple_payment_plan_subscription.
    fun setPriceSummary(subscription: SubscriptionData)
    {
        rebuildPriceSummary(
            null,
            arrayListOf(),
            subscription.pendingPlanIfAvailable,
            subscription.getPriceSummaryText(false).get(this@BaseSettingsFragment),
            isBundle = false,
            isSubscription = true,
            isApplePayment = subscription.isApplePayment,
            isNonpaid = false)
    }

    // Rebuilds the shared price box in order: the avatar row, then either the payment-source text
    // or a price, then the summary text, then the box is shown. Arguments are named at the call
    // sites because several Booleans sit next to each other.
    private fun rebuildPriceSummary(
        leadingAvatarUrl: String?,
        avatarUrls: ArrayList<String>,
        plan: PlanData?,
        summary: String,
        isNonpaid: Boolean,
        isBundle: Boolean,
        isSubscription: Boolean,
        isApplePayment: Boolean)
    {
        with(contentBox) {
            // Removing the old children first means repeated setPriceSummary calls replace the
            // summary instead of stacking a second one.
            clearChildren()
            // The avatar row's bottom margin depends on isNonpaid, because for non-paid bundles
            // the row is the last child in the box.
            val avatars = StackedAvatarComponent(StackedAvatarModel.createAllWithWhiteBorders(avatarUrls)
                .setLayout(StackedAvatarView.Layout.HORIZONTAL)
                .setSpacing(StackedAvatarView.Spacing.MEDIUM)
                .setSize(StackedAvatarView.Size.MEDIUM)
                .setMaxItemCount(MAX_PRICE_AVATARS))
                .withBottomMarginRes(if (isNonpaid) R.dimen.price_box_bottom_margin_nonpaid else R.dimen.section_margin)
            // A leading avatar is set only when the URL passes isNotNull; the !! relies on that
            // check.
            if (leadingAvatarUrl.isNotNull()) {
                avatars.model.setLeadingAvatar(leadingAvatarUrl!!)
            }
            addChild(avatars)

            // Non-paid bundles show the avatars only, with no price or summary text.
            if (isNonpaid) {
                model.show()
                // Returning early skips both the price row and the summary text, and the box is
                // shown before leaving.
                return
            }

            // Payments through Apple show a message instead of a price. For example,
            // isSubscription true and isBundle true gives apple_payment_subscription_bundle, and
            // isSubscription true with isBundle false gives apple_payment_plan_subscription. When
            // isSubscription is false, apple_payment_purchase is used whatever isBundle is.
            if (isApplePayment) {
                val paymentText = resolveString(
                    if (isSubscription)
                        if (isBundle) R.string.apple_payment_subscription_bundle else R.string.apple_payment_plan_subscription
                    else
                        R.string.apple_payment_purchase
                )
                addChild(TextComponent(TextModel().apply {
                    text = paymentText.toMNString()
                    styleResourceId = R.style.BaseText
                    color = ifDarkLight(
                        MNColor.grey_1,
                        MNColor.textPrimaryColor)
                }))
            } else {
                // The price comes from the plan passed in, which is the pending plan if one is
                // available. The plan may be null, so createFromPlan receives whatever the caller
                // had.
                addChild(PriceComponent(PriceModel.createFromPlan(plan))
                    .setStyle(PriceComponent.Style.DEFAULT)
                    .withBottomMarginRes(R.dimen.section_margin))
            }

            addChild(TextComponent(TextModel().apply {
                text = summary.toMNString()
                styleResourceId = R.style.BaseText
                color = ifDarkLight(
                    MNColor.grey_1,
                    MNColor.textPrimaryColor)
            }))
            // The box is revealed only after all its children are in place.
            model.show()
        }
    }

    // Resolves the resource and delegates to the HTML header overload.
    fun addHeaderText(@StringRes stringId: Int) = addHeaderText(resolveString(stringId))

    // Header-styled HTML text using the primary text colours, with no click or link handler.
    fun addHeaderText(htmlText: String): TextComponent
    {
        return buildHtmlText(
            htmlText,
            R.style.BaseText_Header,
            ifDarkLight(
                MNColor.grey_1,
                MNColor.textPrimaryColor), null, null)
    }

    // Adds a titled switch row with a description. On each tap the handler reads model.isToggled
    // at that moment and passes it to onToggled as the new state.
    fun addLabeledSwitch(
        title: String,
        description: String,
        toggled: Boolean,
        onToggled: MNBiConsumer<SettingsSwitchModel, Boolean>
    ): SettingsSwitchComponent
    {
        val component = SettingsSwitchComponent(
            SettingsSwitchModel()
                .setTitle(title)
                .setDescription(description)
                .setToggled(toggled)
                .setOnClickHandler { model -> onToggled.accept(model, model.isToggled) })
        addBodyComponent(component)
        return component
    }

    // solid picks the filled small network style; otherwise the outline small style is used.
    fun addLeftSmallButton(
        solid: Boolean,
        @StringRes textId: Int,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ) = addLeftSmallButton(
        textId,
        if (solid) LegacyButtonStyle.FILL_NETWORK_SMALL else LegacyButtonStyle.OUTLINE_NETWORK_SMALL,
        onClick)

    // Resolves the text resource and delegates to the String overload.
    fun addLeftSmallButton(
        @StringRes textId: Int,
        styleId: LegacyButtonStyle,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ) = addLeftSmallButton(resolveString(textId), styleId, onClick)

    // Adds a small button with a fixed width of small_button_fixed_width. setHorizontalAnchor(0)
    // is passed so it does not stretch across the row.
    fun addLeftSmallButton(
        text: String,
        styleId: LegacyButtonStyle,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ): LegacyButtonComponent
    {
        val component = LegacyButtonComponent.create(text, styleId)
        component.model.apply {
            size = ButtonSize.SMALL
            setOnClickHandler(onClick)
        }
        component.withDefaultHorizontalMargins()
        component.setAsFixedWidth(resolveDimen(R.dimen.small_button_fixed_width))
        component.setHorizontalAnchor(0)
        addBodyComponent(component)
        return component
    }

    fun addLabeledButton(
        @StringRes labelStringId: Int,
        @StringRes textStringId: Int,
        onClick: MNConsumer<SettingsLabelModel> = MNConsumer {}
    ) = addLabeledButton(resolveString(labelStringId), resolveString(textStringId), onClick)

    // Chevron row for navigating to a detail screen. The label argument goes to setTitle and the
    // text argument to setLabel.
    fun addLabeledButton(
        label: String,
        text: String,
        onClick: MNConsumer<SettingsLabelModel> = MNConsumer {}
    ): SettingsLabelComponent
    {
        val component = SettingsLabelComponent(SettingsLabelModel()
            .setLabel(text)
            .setTitle(label)
            .setIconChevron()
            .setOnClickHandler(onClick))
            .withDefaultHorizontalMargins()
            .withTopMarginRes(R.dimen.card_horizontal_padding)
        addBodyComponent(component)
        return component
    }

    // Same row as above with a left icon. leftIconColorRes may be null, and it is passed on to
    // setLeftIconColor as is.
    fun addLabeledButton(
        label: String,
        text: String,
        @DrawableRes leftIcon: Int,
        @ColorRes leftIconColorRes: Int? = null,
        onClick: MNConsumer<SettingsLabelModel> = MNConsumer {}
    ): SettingsLabelComponent
    {
        val component = SettingsLabelComponent(SettingsLabelModel()
            .setLabel(label)
            .setTitle(text)
            .setLeftIcon(leftIcon)
            .setLeftIconColor(leftIconColorRes)
            .setIconChevron()
            .setOnClickHandler(onClick))
            .withDefaultHorizontalMargins()
            .withTopMarginRes(R.dimen.card_horizontal_padding)
        addBodyComponent(component)
        return component
    }

    // Resolves only the label resource and keeps the given text.
    fun addLabeledButton(
        @StringRes labelStringId: Int,
        text: String,
        onClick: MNConsumer<SettingsLabelModel> = MNConsumer {}
    ) = addLabeledButton(resolveString(labelStringId), text, onClick)

    // Wraps both strings as MNString and delegates to the styled overload.
    fun addLabeledText(
        label: String,
        text: String,
        style: SettingsLabelComponent.Style
    ): SettingsLabelComponent
    {
         return addLabeledText(MNString.fromString(label), MNString.fromString(text), style)
    }

    // Non-tappable label/value row with the given style. As in the unstyled form, label goes to
    // setTitle and text to setLabel.
    fun addLabeledText(
        label: MNString,
        text: MNString,
        style: SettingsLabelComponent.Style
    ): SettingsLabelComponent
    {
        val component = SettingsLabelComponent(SettingsLabelModel()
                .setLabel(text)
                .setTitle(label))
            .setStyle(style)
            .withDefaultHorizontalMargins()
            .withTopMarginRes(R.dimen.card_horizontal_padding)

        addBodyComponent(component)
        return component
    }

    // Unstyled label/value row with the same margins as the styled form.
    fun addLabeledText(label: String, text: String): SettingsLabelComponent
    {
        val component = SettingsLabelComponent(SettingsLabelModel().setLabel(text).setTitle(label))
            .withDefaultHorizontalMargins()
            .withTopMarginRes(R.dimen.card_horizontal_padding)
        addBodyComponent(component)
        return component
    }

    // The overloads below each resolve resource ids or MNStrings against this fragment, then
    // delegate to the String form.
    fun addLabeledText(
        @StringRes labelStringId: Int,
        @StringRes textStringId: Int
    ) = addLabeledText(resolveString(labelStringId), resolveString(textStringId))

    fun addLabeledText(
        @StringRes labelStringId: Int,
        text: String
    ) = addLabeledText(resolveString(labelStringId), text)

    fun addLabeledText(
        @StringRes labelStringId: Int,
        text: MNString
    ) = addLabeledText(resolveString(labelStringId), text.get(this))

    fun addLabeledText(
        labelString: MNString,
        text: MNString
    ) = addLabeledText(labelString.get(this), text.get(this))

    fun addLabeledText(labelString: MNString, text: String)
            = addLabeledText(labelString.get(this), text)

    // Same layout as addCaptionBox, but uses the secondary fill colour instead of the caution
    // colour.
    fun addSecondaryBox(largeFont: Boolean, vararg texts: String): ContainerComponent
    {
        val component = ContainerComponent(ContainerModel().setSecondaryFillColor(true))
            .setStyle(ContainerComponent.Style.CARD)
            .withPaddingRes(R.dimen.content_padding_default)
            .withDefaultHorizontalMargins()
        for (text in texts)
        {
            val model = TextModel().apply {
                this.text = text.toMNString()
                color = ifDarkLight(
                    MNColor.color_3,
                    MNColor.textSecondaryColor)
                styleResourceId = R.style.BaseText_Bold
                styleResourceId = if (largeFont) R.style.BaseText else R.style.BaseText_Caption
            }
            component.addChild(TextComponent(model))
        }
        addBodyComponent(component)
        return component
    }

    // Resolves every id and spreads the strings into the String overload.
    fun addSecondaryBox(largeFont: Boolean, @StringRes vararg stringIds: Int): ContainerComponent
    {
        return addSecondaryBox(largeFont, *stringIds.map { resolveString(it) }.toTypedArray())
    }

    fun addSection(@StringRes stringId: Int) = addSection(resolveString(stringId))

    // Adds two components: a bold section title with a large top margin, then a full-width divider
    // directly below it.
    fun addSection(title: String)
    {
        val model = TextModel().apply {
            text = MNString.fromString(title)
            styleResourceId = R.style.BaseText_Bold
            color = ifDarkLight(
                MNColor.grey_1,
                MNColor.textPrimaryColor)
        }
        addBodyComponent(
            TextComponent(model)
                .withTopMarginRes(R.dimen.section_spacing_large)
                .withBottomMarginRes(R.dimen.margin_small)
                .withDefaultHorizontalMargins())

        addBodyComponent(DividerComponent(DividerModel()
            .setHeight(R.dimen.divider_height)
            .setWidth(MNDimen.MATCH_PARENT)
            .showLine(ifDarkLight(MNColor.grey_6, MNColor.borderColor))))
    }

    fun addSection(@StringRes titleId: Int, @StringRes descriptionId: Int, withDivider: Boolean = true)
    {
        addSection(resolveString(titleId), resolveString(descriptionId), withDivider)
    }

    // Header text, then body text with a side_margin bottom margin, then a divider only when
    // withDivider is true. The margin is set on the TextComponent after addText has already added
    // it.
    fun addSection(title: String, description: String, withDivider: Boolean = true)
    {
        addHeaderText(title)
        addText(description)
            .withBottomMarginRes(R.dimen.side_margin)
        if (withDivider)
        {
            addDivider()
        }
    }

    // Resolves the text resource and delegates.
    fun addSimpleButton(
        solid: Boolean,
        @StringRes stringId: Int,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ) = addSimpleButton(solid, resolveString(stringId), onClick)

    // Full-size legacy button, filled when solid is true and outlined otherwise, with
    // BUTTON_PADDING as its top margin.
    fun addSimpleButton(
        solid: Boolean,
        text: String,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ): LegacyButtonComponent
    {
        val component = LegacyButtonComponent.create(
            text,
            if (solid) LegacyButtonStyle.FILL_NETWORK else LegacyButtonStyle.OUTLINE_NETWORK)
        component.model.setOnClickHandler(onClick)
        val button = component.withDefaultHorizontalMargins()
            .withTopMarginRes(BUTTON_PADDING)
        addBodyComponent(button)
        return button
    }

    fun addSimpleGrey3TextButton(
        @StringRes stringId: Int,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ) = addSimpleGrey3TextButton(resolveString(stringId), onClick)

    // Same placement as addSimpleButton, but uses the grey text-only style.
    fun addSimpleGrey3TextButton(
        text: String,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ): LegacyButtonComponent
    {
        val component = LegacyButtonComponent.create(
            text,
            LegacyButtonStyle.TEXT_GREY_3)
        component.model.setOnClickHandler(onClick)
        val button = component.withDefaultHorizontalMargins()
            .withTopMarginRes(BUTTON_PADDING)
        addBodyComponent(button)
        return button
    }

    fun addSimpleSolidButton(
        @StringRes stringId: Int,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ) = addSimpleSolidButton(resolveString(stringId), onClick)

    // Shortcut for addSimpleButton with solid set to true.
    fun addSimpleSolidButton(
        text: String,
        onClick: MNConsumer<LegacyButtonModel> = MNConsumer {}
    ) = addSimpleButton(true, text, onClick)

    // @JvmOverloads creates Java overloads, so Java callers can leave out one or both margins and
    // get spacer_default.
    @JvmOverloads
    fun addSpacedDivider(@DimenRes topMarginRes: Int = R.dimen.spacer_default,
                         @DimenRes bottomMarginRes: Int = R.dimen.spacer_default): DividerComponent
    {
        // Unlike addDivider, no width is set here, and the given margins go above and below the
        // line.
        val component = DividerComponent(DividerModel()
            .setHeight(R.dimen.divider_height)
            .showLine(ifDarkLight(
                MNColor.grey_6,
                MNColor.borderColor)))
            .withTopMarginRes(topMarginRes)
            .withBottomMarginRes(bottomMarginRes)
        addBodyComponent(component)
        return component
    }

    fun addText(@StringRes stringId: Int) = addText(resolveString(stringId))

    // Default body text, parsed as HTML, with no click or link handler.
    fun addText(htmlText: String): TextComponent
    {
        return buildHtmlText(
            htmlText,
            R.style.BaseText,
            ifDarkLight(
                MNColor.grey_4,
                MNColor.textTertiaryColor), null, null)
    }

    fun addTextWithLinkHandler(
        @StringRes htmlStringId: Int,
        onLinkClicked: MNBiConsumer<TextModel, LinkInfo>
    ) = addTextWithLinkHandler(resolveString(htmlStringId), onLinkClicked)

    // Body HTML text whose links are passed to onLinkClicked together with the text's own model.
    fun addTextWithLinkHandler(
        htmlText: String,
        onLinkClicked: MNBiConsumer<TextModel, LinkInfo>
    ): TextComponent
    {
        return buildHtmlText(
            htmlText,
            R.style.BaseText,
            ifDarkLight(
                MNColor.grey_4,
                MNColor.textTertiaryColor), null, onLinkClicked)
    }

    fun addTitledCautionBoxWithButton(@StringRes titleId: Int,
                                      @StringRes descriptionId: Int,
                                      @StringRes buttonTextId: Int,
                                      onButtonClick: MNConsumer<LegacyButtonModel>
    ): ContainerComponent
    {
        return addTitledCautionBoxWithButton(
            resolveString(titleId),
            resolveString(descriptionId),
            resolveString(buttonTextId),
            onButtonClick)
    }

    // Caution card with a heading, a description and a FILL_CAUTION button wired to onButtonClick,
    // stacked in that order.
    fun addTitledCautionBoxWithButton(title: String,
                                      description: String,
                                      buttonText: String,
                                      onButtonClick: MNConsumer<LegacyButtonModel>
    ): ContainerComponent
    {
        val component = ContainerComponent(ContainerModel().setCautionColor())
            .setStyle(ContainerComponent.Style.CARD)
            .withPaddingRes(R.dimen.content_padding_default)
            .withDefaultHorizontalMargins()

        component.addChild(TextComponent(TextModel().apply {
            text = title.toMNString()
            styleResourceId = R.style.BaseText_Heading3
            color = ifDarkLight(
                MNColor.color_12,
                MNColor.textOnCautionColor)
        }))

        component.addChild(TextComponent(TextModel().apply {
            text = description.toMNString()
            styleResourceId = R.style.BaseText
            color = ifDarkLight(
                MNColor.color_12,
                MNColor.textOnCautionColor)
        }))

        val button = LegacyButtonComponent.create(
            buttonText,
            LegacyButtonStyle.FILL_CAUTION)
        button.model.setOnClickHandler(onButtonClick)
        component.addChild(button.withTopMarginRes(R.dimen.margin_small))
        addBodyComponent(component)
        return component
    }

    // Warning card with one text line per action, where tapping a line runs its action. A line
    // whose action is null does nothing when tapped.
    fun addWarningBox(largeFont: Boolean,
                      vararg actions: ActionWithTitle
    ): ContainerComponent
    {
        val component = ContainerComponent(ContainerModel().setWarningColor())
            .setStyle(ContainerComponent.Style.CARD)
            .withPaddingRes(R.dimen.content_padding_default)
            .withDefaultHorizontalMargins()
        for (action in actions)
        {
            val model = TextModel().apply {
                text = action.title
                color = ifDarkLight(
                    MNColor.color_3,
                    MNColor.textSecondaryColor)
                styleResourceId = R.style.BaseText_Bold
                styleResourceId = if (largeFont) R.style.BaseText else R.style.BaseText_Caption
                setOnClickHandler { action.action?.invoke() }
            }
            component.addChild(TextComponent(model))
        }
        addBodyComponent(component)
        return component
    }

    fun addWarningBox(largeFont: Boolean,
                      vararg text: String
    ): ContainerComponent
    {
        // Each string becomes an ActionWithTitle built from the string alone, giving plain lines
        // that have no tap action.
        return addWarningBox(largeFont, *text.map { ActionWithTitle(it) }.toTypedArray())
    }

    fun addWarningBox(largeFont: Boolean,
                      @StringRes vararg stringIds: Int
    ): ContainerComponent
    {
        // Resolves every id, then goes through the String overload.
        return addWarningBox(largeFont, *stringIds.map { resolveString(it) }.toTypedArray())
    }

    // Adds a past-due billing warning suited to the calling screen, or nothing at all. Returns
    // null when no warning is needed. bundle defaults to a freshly constructed
    // PurchasedBundleData.
    fun addPastDueSubscriptionWarningBoxIfNecessary(fragment: MBFragment,
                                                    bundle: PurchasedBundleData = PurchasedBundleData()
    ): ContainerComponent?
    {
        val subscription = bundle.subscription
        val shouldShowPastDue = User.current().hasPastDueSubscription() && subscription.isEmpty() || subscription.isPastDue()
        // Nothing is added to the body on this path.
        if (!shouldShowPastDue) return null

        // Text comes from the user's billing info when the bundle has no subscription, and from
        // the subscription and bundle name otherwise. It is then resolved against this fragment.
        val text = when
        {
            subscription.isNullOrEmpty() -> User.current().getPastDueBillingInfoText(fragment)
            else -> subscription.getPastDueBillingInfoText(bundle.name, viewContext)
        }.get(this)

        // When payment authorization is needed, the box depends on the screen passed in. The
        // purchases screen gets plain text; the plan screen gets a button that updates billing;
        // any other screen gets two tappable lines that both open the plan. Without that need,
        // both lines open purchases.
        return when
        {
            User.current().needsPaymentAuthorization() ->
            {
                when
                {
                    fragment is SettingsPurchasesFragment -> addWarningBox(true, text)

                    fragment is SettingsPlanFragment ->
                    {
                        addWarningBoxWithButton(
                            text,
                            ActionWithTitle(R.string.billing_update_information) {
                                // The fragment has been smart-cast to SettingsPlanFragment here,
                                // so its billing update gets both the bundle and its subscription.
                                fragment.updateBillingInformation(bundle, subscription)
                            })
                    }

                    else ->
                    {
                        // Navigation uses this fragment's nav canvas even when a different
                        // fragment was passed in.
                        addWarningBox(
                            true,
                            ActionWithTitle(text) { goToPlan(requireNavCanvas()) },
                            ActionWithTitle(R.string.go_to_plan) { goToPlan(requireNavCanvas()) })
                    }
                }
            }

            else ->
            {
                addWarningBox(
                    true,
                    ActionWithTitle(text) { goToPurchases(requireNavCanvas()) },
                    ActionWithTitle(R.string.view_purchases) { goToPurchases(requireNavCanvas()) })
            }
        }
    }

    // Warning card with body text and a FILL_WARNING button. The button runs buttonAction's action
    // when it is not null.
    fun addWarningBoxWithButton(boxText: String,
                                buttonAction: ActionWithTitle): ContainerComponent
    {
        val component = ContainerComponent(ContainerModel().setWarningColor())
            .setStyle(ContainerComponent.Style.CARD)
            .withPaddingRes(R.dimen.content_padding_default)
            .withDefaultHorizontalMargins()
        val boxTextModel = TextModel().apply {
            text = boxText.toMNString()
            styleResourceId = R.style.BaseText
            color = ifDarkLight(
                MNColor.color_17,
                MNColor.textOnWarningColor)
        }
        component.addChild(TextComponent(boxTextModel))

        val button = LegacyButtonComponent.create(
            buttonAction.title,
            LegacyButtonStyle.FILL_WARNING)
            .withTopMarginRes(R.dimen.margin_small)
        button.model.setOnClickHandler { buttonAction.action?.invoke() }
        component.addChild(button)
        addBodyComponent(component)
        return component
    }

    // Like addBullets, blank items are skipped, but a warning-coloured bullet style is used.
    fun addWarningBullets(vararg items: String)
    {
        for (item in items) {
            if (item.isBlank()) continue

            val bullet = BulletTextComponent
                .createTextBullet(item, BulletTextComponent.Style.TEXT_STYLE_3_C17)
                .withDefaultHorizontalMargins()
            addBodyComponent(bullet)
        }
    }

    // Large warning-styled button built on ButtonComponent rather than the legacy button. It has a
    // bottom margin instead of a top one.
    fun addWarningButton(
        text: String,
        onClick: MNConsumer<ButtonModel> = MNConsumer {}
    ): ButtonComponent
    {
        val model = ButtonModel()
        model.buttonText = MNString.fromString(text)
        model.componentStyle = ButtonWarningStyle(ButtonSize.LARGE)
        model.setOnClickHandler { onClick.accept(it) }

        val button = ButtonComponent(model)
            .withDefaultHorizontalMargins()
            .withBottomMarginRes(R.dimen.margin_small)
        addBodyComponent(button)
        return button
    }

    fun addWarningText(@StringRes stringId: Int) = addWarningText(resolveString(stringId))

    // Warning-coloured HTML body text with no handlers.
    fun addWarningText(htmlText: String): TextComponent
    {
        return buildHtmlText(
            htmlText,
            R.style.BaseText,
            ifDarkLight(
                MNColor.color_17,
                MNColor.textWarningColor), null, null)
    }

    // Radio card: a bold title, then one radio row per item. A row starts checked only when its id
    // equals toggledId, so with no match every row starts unchecked. On toggle, onToggle gets the
    // checkbox and its id read back from dataTag as a string.
    fun addRadioBox(@StringRes titleResourceId: Int,
                    toggledId: String,
                    items: List<RadioGroupItem>,
                    onToggle: MNBiConsumer<CheckBoxComponent, String>
    ): ContainerComponent
    {
        // The CheckboxGroup exists to link the rows' toggling. Only its checkboxes are added to
        // the card, not the group itself.
        val radioGroup = CheckboxGroup(
            items.map { item ->
                CheckBoxComponent(
                    CheckBoxModel()
                        .setText(item.title.get(this))
                        .setDescription(item.description.get(this))
                        .setDataTag(item.id)
                        .toggleChecked(item.id == toggledId)
                        .setStyle(CheckBoxModel.Style.RADIO)
                        .setColorStyle(CheckBoxModel.ColorStyle.SUCCESS)
                        .setTextColorStyle(CheckBoxModel.TextColorStyle.PRIMARY_TEXT)
                        .setTextStyleDisabled(false)
                ).apply { withBottomMarginRes(R.dimen.list_bottom_margin) }
            }
        ).setToggleHandler { checkbox ->
            onToggle.accept(checkbox, checkbox.model.dataTag.toString())
        }

        val component = ContainerComponent(ContainerModel().setSecondaryFillColor(true))
            .setStyle(ContainerComponent.Style.CARD)
            .withPaddingRes(R.dimen.content_padding_default)
            .withDefaultHorizontalMargins()
        val titleModel = TextModel().apply {
            text = MNString.fromStringRes(titleResourceId)
            styleResourceId = R.style.BaseText_Bold
            color = ifDarkLight(
                MNColor.grey_1,
                MNColor.textPrimaryColor)
        }
        // The title is a string resource kept as MNString rather than resolved here.
        component.addChild(TextComponent(titleModel).withBottomMarginRes(R.dimen.title_bottom_margin))

        for (item in radioGroup.allCheckboxes)
        {
            component.addChild(item)
        }
        addBodyComponent(component)
        return component
    }

    // Empty vertical space of section_margin.
    fun addSmallSpacer()
    {
        addBodyComponent(DividerComponent.spaceDivider(R.dimen.section_margin))
    }

    // Empty vertical space from DividerComponent.spaceDivider40dp.
    fun addSpacer()
    {
        addBodyComponent(DividerComponent.spaceDivider40dp())
    }

    // Card with an icon, a title and a description, plus a switch. As with addLabeledSwitch, the
    // model's isToggled at tap time is passed to onToggled.
    fun addSwitchBox(
        @DrawableRes icon: Int,
        @StringRes titleResourceId: Int,
        @StringRes descriptionResourceId: Int,
        toggled: Boolean,
        onToggled: MNBiConsumer<SettingsSwitchCardModel, Boolean>
    ): SettingsSwitchCardComponent
    {
        val component = SettingsSwitchCardComponent(
            SettingsSwitchCardModel()
                .setIcon(icon)
                .setTitle(titleResourceId)
                .setDescription(descriptionResourceId)
                .setToggled(toggled)
                .setOnClickHandler { model -> onToggled.accept(model, model.isToggled) })
            .withDefaultHorizontalMargins()
            .withBottomMarginRes(R.dimen.padding_standard)
        addBodyComponent(component)
        return component
    }

    // Shared builder for all the text helpers: it creates an HTML text model with the given style
    // and colour, adds it to the body with default horizontal margins, and returns it so callers
    // can chain margin changes.
    private fun buildHtmlText(
        htmlText: String,
        styleResourceId: Int,
        color: MNColor,
        onClick: MNConsumer<TextModel>?,
        onLinkClicked: MNBiConsumer<TextModel, LinkInfo>?
    ): TextComponent
    {
        val model = TextModel()
        model.styleResourceId = styleResourceId
        model.color = color
        model.text = htmlText.toMNString()
        model.isHtmlText = true
        // Every caller shown here passes null for onClick.
        model.setOnClickHandler(onClick)
        // A link lambda is always installed. When onLinkClicked is null, the safe call makes a
        // link tap do nothing.
        model.onLinkClicked = { linkInfo -> onLinkClicked?.accept(model, linkInfo) }
        val component = TextComponent(model)
        component.withDefaultHorizontalMargins()
        addBodyComponent(component)
        return component
    }
}
