/*
 * Shows a popup with a title, a search field and a two-column grid of GIF results backed by Gifs.
 * Each change in the field starts a new search, and scrolling near the end loads the next page.
 * Tapping a GIF sets it as the pending asset of the draft named by the "draft_repo_key" argument
 * and uploads it. On success the URL is posted as the fragment's result and the popup closes.
 * Meanwhile isRequesting blocks further taps until the upload ends.
 */
package com.syrino.android.features.content.gifs.screens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import android.widget.EditText
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.load
import com.syrino.android.features.content.gifs.data.Gifs
import com.syrino.android.features.content.shared.data.DraftRepository
import com.syrino.android.features.media.data.ExternalFileInfo
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Searches GIFs and attaches the one the member picks to the draft found under the
 * "draft_repo_key" argument: the GIF is uploaded to the draft, and the popup closes with the
 * result once it is attached.
 */
class GifPickerPopup : FullComponentFragment() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(draftRepositoryKey: String, analyticsContext: AnalyticsContext = AnalyticsContext()): GifPickerPopup =
            GifPickerPopup().apply {
                // Any existing arguments are kept, and the key and analytics context are added to
                // them.
                arguments = (arguments ?: Bundle()).apply {
                    putString("draft_repo_key", draftRepositoryKey)
                    putSerializable("analytics_context", analyticsContext)
                }
            }
    }

    /**
     * Set while a picked GIF is being attached; further picks wait for it.
     */
    var isRequesting = false

    /**
     * Shared by the adapter, which reads its items, and by the scroll listener, which pages it.
     */
    val gifs = Gifs()

    private val titleComponent: TitleComponent by lazy { TitleComponent(TitleModel.createFor(this)) }
    private val searchField = SearchFieldComponent(SearchFieldComponent.Model())
    private val recyclerModel = RecyclerModel()
    val recycler = RecyclerComponent(recyclerModel)
    val adapter = GifAdapter()

    override fun isPopupNavigation(): Boolean = true

    override fun canBodyScroll(): Boolean = false

    override fun onSetupComponents() {
        titleComponent.model.setTitle(MNString.fromStringRes(R.string.gif_picker_title))
        addHeaderComponent(titleComponent)
        // Each search restarts paging from the first page.
        searchField.model.onSearch = { search(it) }
        addHeaderComponent(searchField)
        recyclerModel.setAdapter(adapter)
            .setLayoutManager(GridLayoutManager(getViewContext(), 2))
            .setSwipeToRefreshEnabled(false)
            .setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    // Loads the next page once the last visible item is within 4 of the end.
                    // Example: with 20 items, reaching position 16 fetches. fetchMore itself
                    // ignores calls while a page loads or when none is left.
                    if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 4) {
                        gifs.fetchMore(this@GifPickerPopup, { adapter.notifyDataSetChanged() }, { DialogUtil.showError(it) })
                    }
                }
            })
        addBodyComponent(recycler)
        // The first search uses an empty query.
        search(String.empty())
    }

    fun search(query: String) {
        gifs.search(this, query, {
            recycler.toggleRecyclerRefreshing(false)
            // The adapter reads gifs.items directly, so every row is redrawn after each load.
            adapter.notifyDataSetChanged()
        }, { error ->
            recycler.toggleRecyclerRefreshing(false)
            DialogUtil.showError(error)
        })
    }

    /**
     * Attaches [gifUrl] to the draft.
     */
    fun select(gifUrl: String) {
        // Taps made while an upload runs are ignored.
        if (isRequesting) return
        // A missing argument gives an empty key.
        val draft = DraftRepository.get(getArgumentSafe("draft_repo_key", String.empty()))
        if (draft == null) {
            Timber.e("selected gif with no associated draft to attach it to")
            return
        }
        isRequesting = true
        draft.setPendingAsset(ExternalFileInfo.create("image/gif", gifUrl, "gif_picker"))
        // On success the result is posted under requestID before the popup closes by navigating
        // back.
        draft.uploadAsset(this, {
            isRequesting = false
            MBFragment.postResult(requestID, gifUrl)
            FragmentNavigator.handleBackPressed()
        }, { error ->
            isRequesting = false
            DialogUtil.showError(error.message ?: String.empty())
        })
    }

    inner class GifAdapter : RecyclerView.Adapter<GifAdapter.GifHolder>() {

        inner class GifHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun getItemCount(): Int = gifs.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifHolder {
            val image = ImageView(parent.context)
            val size = parent.resources.getDimensionPixelSize(R.dimen.gif_picker_item_height)
            // Each cell fills the column's width at the fixed height from gif_picker_item_height,
            // cropped to fit.
            image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return GifHolder(image)
        }

        override fun onBindViewHolder(holder: GifHolder, position: Int) {
            val gif = gifs.items[position]
            holder.image.contentDescription = gif.id
            // The preview URL is shown, or the full URL when the preview is blank; a tap still
            // selects the full URL.
            holder.image.load(url = gif.previewUrl.ifBlank { gif.url }, placeholder = R.drawable.image_placeholder)
            holder.image.setOnClickListener { select(gif.url) }
        }
    }

    /**
     * The field the search is typed in; each change searches again.
     */
    class SearchFieldComponent(model: Model) : BaseComponent<SearchFieldComponent, SearchFieldComponent.Model>(model) {

        class Model : BaseComponentModel<Model>() {
            var onSearch: ((String) -> Unit)? = null
        }

        private val searchField: EditText
            get() = rootView.findViewById<EditText>(R.id.gif_search_field)!!

        override fun getLayoutResource(): Int = R.layout.feed_gif_search_field

        override fun onInitializeLayout(view: View) {
            detachRootViewClickListener()
            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Surrounding whitespace is trimmed, so "  cat " searches for "cat"; each
                    // keystroke searches again.
                    model.onSearch?.invoke(s?.toString().orEmpty().trim())
                }
            })
        }

        override fun onPopulateView() = Unit

        override fun onRenderLayout() = Unit
    }
}
