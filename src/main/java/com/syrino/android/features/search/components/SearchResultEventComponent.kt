/*
 * Binds an event found by search into a row: type and live badges, a space badge, the start time,
 * title, event link name and icon, and either a thumbnail or a date tile. Data comes from
 * model.event and model.tagTypeData, and a tap on the row emits the event through
 * model.onSelected. The date tile's size is fixed once in onInitializeLayout, while onPopulateView
 * sets everything that depends on the event.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchResultEventBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.formatSmartDateTimeShort
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.load
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.features.search.models.SearchResultEventModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.DateTileView

class SearchResultEventComponent(model : SearchResultEventModel) : BaseComponent<SearchResultEventComponent, SearchResultEventModel>(model) {

  private val binding by AutoComponentViewBinding(this) { ComponentSearchResultEventBinding.bind(rootView) }

  override fun getLayoutResource(): Int = R.layout.component_search_result_event

  override fun onInitializeLayout(view: View) {
    rootView.setOnClickListener { model.onSelected.onNext(model.event) }
    // The tile size does not depend on the event, so it is set once when the layout is initialized
    // rather than on every population.
    binding.eventDateTile.setSize(DateTileView.Size.BIG)
  }

  override fun onPopulateView() {
    val tagTypeData = model.tagTypeData

    binding.resultTypeBadge.toggleVisibilityWithAction(
      tagTypeData.name.isNotBlank()
    ) { text = tagTypeData.name }
    val event = model.event
    // An empty block is enough, as the live badge only needs its visibility toggled.
    binding.liveBadge.toggleVisibilityWithAction(event.isLive) {}

    // The space badge follows the same rule as in article results: only a non-network space tag
    // with a non-blank name is shown.
    with(binding.spaceNameBadge) {
      toggleVisibilityWithAction(
        event.spaceTag.name.isNotBlank() && !event.spaceTag.isNetworkType,
      ) {
        with(binding.spaceNameBadge) {
          event.spaceTag.run {
            text = name.get(context)
            setLeftIcon(format, avatarUrl, theme)
            setRightBorderColor(theme.headerColor)
          }
        }
      }
      // Set outside the toggle, so the border color is applied even when the badge is hidden.
      setRightBorderColor(event.spaceTag.theme.headerColor)
    }

    // The formatted start time is resolved against this component with get, then stripped of HTML
    // before display.
    binding.header.text = HtmlUtil.stripHtml(event.eventStart.formatSmartDateTimeShort(viewContext, false).get(this))
    binding.body.text = HtmlUtil.stripHtml(event.title)
    binding.supportText.text = event.eventLinkName.get(this)
    // An external custom type uses its own icon from a URL and clears any color filter so the icon
    // keeps its own colors; otherwise the built-in icon is tinted by theme only when
    // shouldPaintEventTypeIcon is set.
    if (event.hasExternalEventCustomType) {
        binding.supportIcon.load(event.externalEventLinkIcon)
        binding.supportIcon.clearColorFilter()
    } else {
        binding.supportIcon.setImageResource(event.getInternalEventIcon())
        if (event.shouldPaintEventTypeIcon){
            ColorPainter.paint(
              binding.supportIcon,
              ifDarkLight(R.color.event_type_dark_icon_color, R.color.event_type_light_icon_color))
        } else binding.supportIcon.clearColorFilter()
    }


    // The thumbnail prefers imageThumbnail, then headerImageUrl, else an empty string; for
    // example, no thumbnail flag but a header yields the header URL.
    val thumbnailUrl = if (event.hasImageThumbnail){
      event.imageThumbnail
    } else if (event.hasHeader){
      event.headerImageUrl
    } else String.empty()

    // The thumbnail and the date tile use opposite conditions on thumbnailUrl; a blank URL, even
    // one chosen because hasImageThumbnail was true, shows the date tile instead.
    binding.eventThumbnail.toggleVisibilityWithAction(thumbnailUrl.isNotBlank()) {
      load(thumbnailUrl)
    }

      //region setting date tile

    binding.eventDateTile.toggleVisibilityWithAction(
      thumbnailUrl.isBlank()) {
      setDate(event.eventStart)
    }

      //endregion setting date tile
  }

  override fun onRenderLayout() {
  }
}
