/*
 * Builds the empty-state card from child components: a boxed container holding a speech-bubble
 * icon, a centered headline text and a button. The children are created and styled in init,
 * attached to the container in onInitializeLayout, and the container is then registered with
 * addComponent. Rendering and populating are forwarded to the container. The button's visibility
 * follows the model's enabled flag, both on populate and whenever enabling changes.
 */
package com.syrino.android.features.chat.component

import android.view.Gravity
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.IconGroupComponent
import com.syrino.android.ui.components.IconGroupModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

class ConversationsListEmptyComponent(model: ConversationsListEmptyModel)
    : BaseCompositeComponent<ConversationsListEmptyComponent, ConversationsListEmptyModel>(model) {
//################# COMPONENT FIELDS ######################
    val emptyText: TextComponent
    val actionButton: LegacyButtonComponent
    val iconGroup: IconGroupComponent
    val container: ContainerComponent

//################# INIT ##################################
    init {
        // The container takes margins on all sides and extra bottom padding, while each child sets
        // its own spacing.
        container = ContainerComponent(ContainerModel())
            .setStyle(ContainerComponent.Style.BOX)
            .withMarginsRes(R.dimen.spacing_normal)
            .withBottomPaddingRes(R.dimen.padding_double)
        
        iconGroup = IconGroupComponent(IconGroupModel().apply {
                setIconGravity(Gravity.CENTER)
                addIconResId(R.drawable.ic_speech_bubble)
            })
            .setSize(IconGroupComponent.Size.SIZE_32)
            .setColor(IconGroupComponent.Color.GREY_4)
            .withBottomMarginRes(R.dimen.spacing_small)
            .withTopPaddingRes(R.dimen.spacing_quad)
            
        // The text color depends on the theme: white in dark mode and the primary text color in
        // light mode.
        emptyText = TextComponent(TextModel().apply {
                setText(MNString.fromStringRes(R.string.conversations_empty_text))
                setHorizontalAnchor(HorizontalAlignment.CENTER)
                setStyleResourceId(R.style.Headline6)
                setColor(ifDarkLight(MNColor.white, MNColor.textPrimaryColor))
            }).apply {
                withHorizontalMarginsRes(R.dimen.spacing_xl)
                withBottomMarginRes(R.dimen.spacing_tiny)
            }
        
        // Taps on the button are forwarded to this component's model through signalClick, so
        // whoever observes that model receives the press.
        actionButton = LegacyButtonComponent(
                LegacyButtonModel()
                    .setTitle(R.string.conversations_empty_action_button)
                    .setOnClickHandler { model.signalClick() }
            )
            .setStyle(LegacyButtonStyle.FILL_SPACE)
            .setHorizontalAnchor(Gravity.CENTER_HORIZONTAL)
            .withHorizontalMarginsRes(R.dimen.spacing_xl)
            .withVerticalMarginRes(R.dimen.spacing_small)
    }

//################# COMPONENT METHODS #####################
    override fun onRenderLayout() {
        // Only the container is rendered here, because the button's click already goes through its
        // own model handler.
        container.renderLayout()
    }

    override fun onPopulateView() {
        // The button's visibility is set before the container populates its children, so the
        // button is populated with the current enabled state.
        actionButton.model.toggleVisible(model.isEnabled)
        container.populateView()
    }

    /**
     * Keeps the button in step with later enable changes without waiting for a full populate.
     */
    override fun onEnableChanged(enabled: Boolean) {
        actionButton.model.toggleVisible(model.isEnabled)
    }

    override fun onSetupComponents() {
        // No Implementation
    }

    /**
     * The order of the addChild calls sets the order of the children inside the container. The
     * filled container is then added as a component of this composite.
     */
    override fun onInitializeLayout(view: View) {
        container.addChild(iconGroup)
        container.addChild(emptyText)
        container.addChild(actionButton)
        addComponent(container)
    }
}
