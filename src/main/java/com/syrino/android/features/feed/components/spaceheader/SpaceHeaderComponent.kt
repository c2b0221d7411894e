/*
 * Renders a space's feed header from a SpaceHeaderModel: either a brand banner or the space name
 * with avatars, plus live-session controls and a members-only disclaimer. onInitializeLayout wires
 * the live-video click, while onPopulateView works out the visible banner URL once and passes it
 * to every handler. That way the banner, avatars, title and disclaimer all agree on whether a
 * banner is showing. Live-video visibility depends on the model's liveSpaceDataDirty flag, which
 * this component clears after applying it.
 */
package com.syrino.android.features.feed.components.spaceheader

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentSpaceHeaderBinding
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.presenters.utils.MathUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlin.jvm.JvmStatic

class SpaceHeaderComponent(model: SpaceHeaderModel) : BaseComponent<SpaceHeaderComponent, SpaceHeaderModel>(model) {
    private val b: ComponentSpaceHeaderBinding by AutoComponentViewBinding(this) { ComponentSpaceHeaderBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_space_header

    override fun onInitializeLayout(view: View) = with(b) {
        liveVideo.setOnClickListener {
            model.onLiveVideoClick?.invoke()
        }
    }

    override fun onPopulateView() = with(b) {
        // An empty string here means no banner. In that case the banner layout is hidden and the
        // title shows in its place.
        val brandBannerUrl = extractVisibleBrandBannerUrl()
        brandBanner.load(brandBannerUrl)
        handleLiveVideoVisibility()
        handleHeaderAvatarsVisibility(brandBannerUrl)
        handleBrandBannerLayoutVisibility(brandBannerUrl)
        handleVisibilityDisclaimer(brandBannerUrl)
        handleHeaderTitle(brandBannerUrl)
        handleLiveSpaceData()
    }

    override fun onRenderLayout() = Unit

    // The banner is only shown when it is set and advanced branding is enabled
    private fun extractVisibleBrandBannerUrl(): String {
        val brandBannerUrl = model.space.brandBannerUrl.get(this)
        // A blank URL and a disabled ADVANCED_BRANDING flag both end up as the empty string, so
        // callers only ever test for blankness.
        return if (brandBannerUrl.isBlank() || !model.space.isFeatureFlagEnabled(FeatureFlag.ADVANCED_BRANDING)) {
            null
        } else {
            brandBannerUrl
        } ?: String.empty()
    }

    private fun ComponentSpaceHeaderBinding.handleHeaderAvatarsVisibility(url: String) {
        // The avatars show only when there is no banner and no online live session; a blank URL
        // with hasOnlineLive true still hides them.
        val visible = !url.isNotBlank() && !model.hasOnlineLive
        headerAvatars.toggleVisibilityWithAction(visible, {
            model.onSpaceClicked.invoke()
        })
    }

    private fun ComponentSpaceHeaderBinding.handleLiveVideoVisibility() {
        // This skips the work unless the model has flagged its live data as changed. Because the
        // flag is reset afterwards, later populates leave the live-video view as it was until the
        // model sets the flag again.
        if (!model.liveSpaceDataDirty) return
        liveVideo.toggleVisibilityWithAction(model.hasOnlineLive, {
            model.onLiveVideoClick?.invoke()
        })
        model.liveSpaceDataDirty = false
    }

    private fun ComponentSpaceHeaderBinding.handleBrandBannerLayoutVisibility(url: String) {
        val screenWidth = Config.getScreenWidth(viewContext)
        val borderWidth = resolveDimen(R.dimen.spacing_050)
        // A border is taken off each side of the screen width. For example, 1080 with a border of
        // 10 gives 1060, which MathUtil turns into the banner height.
        val widthWithoutBorders = screenWidth - (borderWidth * 2)
        val height = MathUtil.getHeightFromAspectRatio(widthWithoutBorders, 4.6986303f)
        brandBannerLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height)
        brandBannerLayout.visible(url.isNotBlank())
    }

    private fun ComponentSpaceHeaderBinding.handleVisibilityDisclaimer(url: String) {
        if (model.showVisibilityDisclaimer) {
            visibilityDisclaimer.text = MNString.fromStringRes(R.string.space_announcement_visibility_only_members).get(viewContext)
            // The text is set whenever the flag is on, but the layout appears only when there is
            // no banner.
            visibilityDisclaimerLayout.visible(url.isBlank())
        } else {
            visibilityDisclaimer.text = null
            visibilityDisclaimerLayout.visible(false)
        }
    }

    private fun ComponentSpaceHeaderBinding.handleHeaderTitle(url: String) {
        headerTitle.apply {
            text = if (url.isBlank()) {
                model.space.name
            } else {
                String.empty()
            }
            setTextColor(model.overrideTextColor ?: model.space.theme.textOnHeaderColor)
            maxLines = if (model.hasOnlineLive) 1 else 2
            visible(url.isBlank())
        }
    }

    private fun ComponentSpaceHeaderBinding.handleLiveSpaceData() {
        // Hosts are not counted as audience; for example, 7 members with 2 hosts gives 5, shown as
        // "+5".
        val liveAudienceCount = model.onlineLiveSpace.memberCount - model.onlineLiveSpace.hostCount
        liveSpaceJoin.setOnClickListener {
            model.onJoinClick?.invoke()
        }

        // The join button shows for any non-negative audience, including "+0". The viewer avatar
        // below needs at least one audience member and a non-empty viewers list.
        liveSpaceJoin.toggleVisibilityWithAction(model.hasOnlineLive && liveAudienceCount >= 0, {
            liveSpaceJoin.text = String.format("+%s", liveAudienceCount)
        })

        liveSpaceViewers.toggleVisibilityWithAction(model.hasOnlineLive && liveAudienceCount > 0 && model.onlineLiveSpace.viewers.isNotEmpty(), {
            model.onlineLiveSpace.viewers.getOrNull(0)?.let { spaceViewer ->
                liveSpaceViewers.load(spaceViewer.avatarUrl, R.drawable.image_default_avatar_person)
            }
        })
    }

    companion object {
        @JvmStatic
        fun forSpace(space: OwnableSpace) = SpaceHeaderComponent(
            SpaceHeaderModel().setOwnableSpace(space)
        )
    }
}
