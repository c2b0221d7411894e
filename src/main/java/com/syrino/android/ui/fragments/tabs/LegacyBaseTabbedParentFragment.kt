/*
 * Hosts several child fragments as the pages of a tab pager and owns the title bar and floating
 * action button shown above them. Subclasses register each page with registerTab under a slug. The
 * parent can then switch pages by slug or by index, force a child's list to refresh, and forward
 * scroll checks to the child the pager currently shows. In onViewCreated the button and title are
 * attached first, then onSetupParent runs, and its completion callback allows later view updates
 * to reach the current child. onPopulateParent runs on every resume.
 */
package com.syrino.android.ui.fragments.tabs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.databinding.ListFragmentBinding
import com.syrino.android.extensions.autoCleared
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.models.utils.IndexedMap
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment

import timber.log.Timber

import app.tabs.TabPagerAdapter
import app.tasks.ActionRouter

import tabbed.ChildPageListener
import tabbed.ResponseHandler

@Deprecated("There are various reasons why this experience was deprecated, ranging from design language not being consistent across platforms to ramming in a button in place of the tabs while maintaing the naming of tabsand functionality of a page viewer.  In general we are moving away from multiple states held in individual fragments to be swapped between and instead are aiming toward a more consistent unified filtering paradigmof mutable state in a single fragment controlled by filters and sorting methods")
abstract class LegacyBaseTabbedParentFragment : MBFragment()
{
   /*=========================================================================================================================================
     ----------------------------------------------------------- PROPERTIES -------------------------------------------------------------
     ==========================================================================================================================================*/
    val childTabs: IndexedMap<ResponseHandler> = IndexedMap()

    /**
     * Assigned in onCreateView from the inflated layout. The pager, badge, title layout and button
     * used below are all read through it.
     */
    var binding: ListFragmentBinding by autoCleared()

    private val titleComponent: TitleComponent = TitleComponent(TitleModel())
    private var childPageListener: ChildPageListener? = null
    /**
     * Stays false until onSetupParent reports completion. Until then, onUpdateFragmentView leaves
     * the current child alone.
     */
    private var childViewNeedsUpdate: Boolean = false

    open val tabMode: Int
        get() = TabLayout.MODE_FIXED
    /**
     * Hidden by default through gone() and marked dirty, so the hidden state takes effect when the
     * component is attached in onViewCreated. A subclass overrides it to show a button.
     */
    open val floatingActionButtonModel: FloatingActionButtonModel = FloatingActionButtonModel().apply {
        gone()
        markDirty()
    }

   /*=========================================================================================================================================
     -------------------------------------------------------- ABSTRACT METHODS ----------------------------------------------------------
     ==========================================================================================================================================*/
    abstract fun onSetupParent(onComplete: MNAction)
    /**
     * Called from onResume, so it runs on the first resume after onViewCreated and again on every
     * later resume.
     */
    abstract fun onPopulateParent()
   /*=========================================================================================================================================
     ---------------------------------------------------- VIEW AND LIFECYCLE METHODS ----------------------------------------------------
     ==========================================================================================================================================*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, and the binding is kept for the view's lifetime.
        return inflater.inflate(R.layout.list_fragment, container, false).also {
            binding = ListFragmentBinding.bind(it)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FloatingActionButtonComponent(floatingActionButtonModel)
            .attachRootView(binding.floatingActionButton)

        // With the title hidden, titleComponent is never attached to the layout, and the title
        // setters below return early.
        if(!showTitle()){
            binding.titleLayout.root.gone()
        } else {
            with(titleComponent){
                with(model){
                    configureFor(this@LegacyBaseTabbedParentFragment)
                    colorStyle = ifDarkLight(TitleColorStyle.DEFAULT_DARK, TitleColorStyle.DEFAULT)
                    cornerStyle = 0
                    setPrimaryLeftAsDrawer()
                    markDirty()
                }
                attachToFragment(this@LegacyBaseTabbedParentFragment,binding.titleLayout.root)
            }
        }

        // Child views may only be refreshed once the parent has finished its setup; its pager then
        // shows the registered tabs.
        onSetupParent(MNAction { childViewNeedsUpdate = true; ActionRouter(this, 29).run() })
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment resumes, not only once, so repopulating the parent must be
        // safe to repeat.
        onPopulateParent()
    }

    override fun onUpdateFragmentView(intent: Intent) {
        super.onUpdateFragmentView(intent)

        if(childViewNeedsUpdate){
            // Only the child the pager currently shows is asked to update. The other pages are
            // left as they are.
            currentChildFragment?.updateViewIfReady()
        }
    }

    override fun isViewAvailable(): Boolean {
        // Availability follows the fragment's visibility, not whether its view exists.
        return isVisible
    }
   /*=========================================================================================================================================
     --------------------------------------------------- TAB INCLUSION AND NAVIGATION AABSTRACTION --------------------------------------
     ==========================================================================================================================================*/
    open fun onSwitchedToChild(slug: String) {
        // The default response to a tab switch is a forced refresh of that child. A child that is
        // not a LegacyBaseTabbedChildListFragment is skipped by the safe cast in refreshChildList.
        refreshChildList(slug, true)
    }

    fun switchToChild(slug: String) {
        if (childTabs.contains(slug)) {
            // The slug is turned into its position in childTabs, which follows registration order,
            // and then the index overload is used.
            switchToChild(childTabs.indexAtKey(slug))
        } else {
            Timber.w("Attempted to switch to a child list that does not exist: $slug")
        }
    }
    fun switchToChild(position: Int) {
        // Rejects indexes outside the registered tabs. For example, with 3 tabs, position 3 or -1
        // only logs a warning.
        if (position < 0 || position >= childTabs.size) {
            Timber.w("Attempted to switch to a child list that was out of bounds: $position (Size: ${childTabs.size})")
            return
        }

        with(binding.noSwipeTabPager) {
            currentItem = position
            // The filter badge shows the selected tab's title, or an empty string when no entry is
            // found at that position.
            binding.basicFilterBadge.setTitle(childTabs.get(position)?.title ?: "")
        }
    }
    fun registerTab(slug: String, title: String, fragment: MBFragment) {
        Timber.d("Registering Child List: $slug (${fragment.javaClass.simpleName})")
        // A duplicate slug (the tabs registered again for a new view) keeps the fragment
        // registered first, which the pager restores as that tab's page.
        if (childTabs.contains(slug)) {
            Timber.w("Duplicate Child Tab Slug Detected!")
            return
        }
        // The title is stripped of HTML before it is stored. Registration order sets the index
        // that switchToChild(position) and currentChildFragment use.
        childTabs[slug] = ResponseHandler(fragment, HtmlUtil.stripHtml(title))
    }
    fun getChildFragment(slug: String): MBFragment?
    {
        // Null for a slug that was never registered.
        return childTabs[slug]?.fragment
    }

    val currentChildFragment: MBFragment? get()
    {
        // Looks up the tab at the pager's current index, so the result is null when no tab is
        // registered at that position.
        val fragment =  childTabs[binding.noSwipeTabPager.currentItem]
        return fragment?.let {
            it.fragment
        }
    }

   /*=========================================================================================================================================
     --------------------------------------------------------- ABSTRACT IMPLEMENTATIONS ---------------------------------------------------
     ==========================================================================================================================================*/
    fun refreshChildList(slug: String, force: Boolean = false) {
        (getChildFragment(slug) as? LegacyBaseTabbedChildListFragment<*>)?.refreshList(force)
    }

    override fun canScrollDown(): Boolean {
        // Defers to the visible child and falls back to this fragment's own answer when no child
        // is current. canScrollUp below works the same way.
        return currentChildFragment?.canScrollDown() ?: super.canScrollDown()
    }

    override fun canScrollUp(): Boolean {
        return currentChildFragment?.canScrollUp() ?: super.canScrollUp()
    }
    open fun showTitle(): Boolean = true
   /*=========================================================================================================================================
     ----------------------------------------------------- CONVENIENCE TITLE METHODS -------------------------------------------------------
     ==========================================================================================================================================*/
    @JvmOverloads
    fun setTitle(text: String, onClicked: MNAction = MNAction {}) {
        // Every title setter returns early when the title is hidden, so its click action is never
        // installed.
        if (!showTitle()) return
        (titleComponent.model as TitleModel)
            .setTitle(HtmlUtil.stripHtml(text)) { onClicked.run() }
            .markDirty()
    }

    fun setTitleSecondaryRightIcon(@DrawableRes iconId: Int, onClicked: MNAction) {
        if (!showTitle()) return
        (titleComponent.model as TitleModel)
            .setSecondaryRightIcon(iconId) { onClicked.run() }
            .markDirty()
    }

    fun setTitleThirdRightIcon(@DrawableRes iconId: Int, onClicked: MNAction) {
        if (!showTitle()) return
        (titleComponent.model as TitleModel)
            .setTertiaryRightIcon(iconId) { onClicked.run() }
            .markDirty()
    }

    /**
     * Unlike the setters, the two remove methods do not check showTitle. They change the model and
     * mark it dirty even when the title is hidden.
     */
    fun removeTitleSecondaryRightItem() {
        with(titleComponent) {
            with(model) {
                removeSecondaryRightItem()
                markDirty()
            }
        }
    }

    fun removeTitleThirdRightItem() {
        with(titleComponent) {
            with(model) {
                removeTertiaryRightItem()
                markDirty()
            }
        }
    }

    fun setTitleRightIcon(@DrawableRes iconId: Int, onClicked: MNAction) {
        if (!showTitle()) return
        (titleComponent.model as TitleModel)
            .setPrimaryRightIcon(iconId) { onClicked.run() }
            .markDirty()
    }

    fun setTitleLeftBackOrDismiss() {
        if (!showTitle()) return
        titleComponent.model.setPrimaryLeftAsBackOrDismiss(this)
    }

    /** The pager's adapter over [childTabs], once the pager is set up. */
    var tabAdapter: TabPagerAdapter? = null

    /** Becomes true once the parent has been populated for the first time after its pager was set up. */
    var isParentPopulated: Boolean = false
}
