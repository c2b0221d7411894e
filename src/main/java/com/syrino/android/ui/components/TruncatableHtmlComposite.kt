/*
 * Shows HTML cut to a set height, with a gradient image and a button beneath it, and can expand
 * the HTML to full height. onSetupComponents adds the three children with the image and button
 * hidden. onPopulateView wraps the HTML via ArticleUtil.kajiggerArticle, and the load callback
 * reveals the image and button. expandCollapse toggles the height and their visibility.
 */
package com.syrino.android.ui.components

import android.view.ViewGroup
import app.callbacks.onboarding.DispatchLambda
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.ButtonTertiaryStyle
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.extensions.resolveDimen
import com.syrino.android.extensions.updateDimensions
import com.syrino.android.extensions.updateDimensionsRes
import com.syrino.android.models.utils.ArticleUtil
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import org.apache.commons.lang3.StringUtils

@StabilityInferred(parameters = 0)
class TruncatableHtmlComposite(
    model: TruncatableHtmlModel
) : BaseCompositeComponent<TruncatableHtmlComposite, TruncatableHtmlModel>(model) {
    /**
     * Public children whose models are cast to ImageModel, ButtonModel and HtmlModel throughout.
     */
    val image = ImageComponent(ImageModel())
    val button = ButtonComponent(ButtonModel())
    val html = HtmlComponent(HtmlModel())

    /**
     * Starts false, so the first expandCollapse call expands the HTML.
     */
    private var expanded = false

    override fun onRenderLayout() {
    }

    /**
     * Shows the whole text (the fade overlay and the "see more" button go), or truncates it again.
     */
    fun expandCollapse() {
        expanded = !expanded
        if (expanded) {
            html.rootView.updateDimensions(ViewGroup.LayoutParams.WRAP_CONTENT)
            (image.model as ImageModel).gone()
            (button.model as ButtonModel).gone()
        } else {
            // Restores the model's truncation height resource. The image always comes back, but
            // the button only does when it has text.
            html.rootView.updateDimensionsRes(model.truncationHeightRes)
            (image.model as ImageModel).show()
            if (model.seeMoreText.isNotBlank()) {
                (button.model as ButtonModel).show()
            }
        }
    }

    override fun onPopulateView() {
        // With blank HTML, both the image and the button are hidden and nothing is set on the html
        // child.
        if (StringUtils.isNotBlank(model.html)) {
            html.model.html =
                ArticleUtil.kajiggerArticle(
                    viewContext,
                    AppConfig.getPostDetailCss(),
                    AppConfig.getPostDetailCssOverride(),
                    themeContext.linkColor.get(viewContext),
                    model.html
                )
            // A blank seeMoreText hides the button here, and the load callback and expandCollapse
            // check the same condition before showing it again.
            if (model.seeMoreText.isNotBlank()) {
                (button.model as ButtonModel).setButtonText(model.seeMoreText)
            } else {
                (button.model as ButtonModel).gone()
            }
        } else {
            (image.model as ImageModel).gone()
            (button.model as ButtonModel).gone()
        }
    }

    override fun onSetupComponents() {
        val htmlModel = html.model as HtmlModel
        // Enables JavaScript and makes the html child non-focusable. The image and button stay
        // hidden until the window-loaded callback runs.
        htmlModel.setJSEnabled(true)
        htmlModel.setOnWebViewWindowLoaded {
            // Once the content has loaded, truncate it to the truncation height when it is taller,
            // and reveal the fade overlay and the "see more" button
            DispatchLambda(this@TruncatableHtmlComposite, 1)()
            (image.model as ImageModel).show()
            if (model.seeMoreText.isNotBlank()) {
                (button.model as ButtonModel).show()
            }
        }
        htmlModel.setFocusable(false)
        addComponent(html)

        image.withTopMarginRes(R.dimen.space_8)
        val imageModel = image.model as ImageModel
        imageModel.setImageResId(R.drawable.image_gradient_overlay)
        imageModel.setImageHeight(viewContext.resolveDimen(R.dimen.image_height))
        imageModel.setImageWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        imageModel.gone()
        addComponent(image)

        with (button.model as ButtonModel) {
            setComponentStyle(ButtonTertiaryStyle(ButtonSize.LARGE, false))
            // The click reads model.onMoreClickListener at tap time, so a later reassignment still
            // takes effect; the button does not call expandCollapse itself.
            setOnClickHandler { this@TruncatableHtmlComposite.model.onMoreClickListener() }
            gone()
        }
        addComponent(button)
    }
}
