/*
 * Base class for the app's screens. It mirrors each lifecycle callback into a BehaviorSubject so
 * Rx streams can be bound to the fragment, and it wraps the attached context in a contrast ui mode
 * when the subclass carries LocalContrastMode. It also queues view work until the view exists, and
 * on each resume it delivers results, drains the queue, repaints the status bar, sets the current
 * space and logs analytics. Fragments exchange results by request ID: prepareForFragmentResult
 * registers the ID, the companion's postResult stores the result in a process-wide map, and
 * deliverPendingResults hands it to onFragmentResult on resume or on a view update.
 */
package com.syrino.android.ui.fragments

import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.CheckResult
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import butterknife.Unbinder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNTriConsumer
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.navigation.EmptyNetworkContext
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.webui.WebUiNavigationData
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.app.navigation.SingleInstanceNavigation
import com.syrino.android.app.navigation.SpaceContext
import com.syrino.android.app.navigation.bottom.ChildScrollNotifier
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.observable.ObservableCallback
import com.syrino.android.app.observable.ObservableObserver
import com.syrino.android.app.theme.LocalContrastMode
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.hasAnnotation
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.simpleName
import com.syrino.android.extensions.wrapInUiMode
import com.syrino.android.features.drawer.constants.ShowDrawerButton
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.data.models.User
import com.syrino.android.legacy.BroadcastObserver
import com.syrino.android.legacy.BroadcastUtil
import com.syrino.android.models.FragmentModel
import com.syrino.android.presenters.utils.LogSubsystem
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.api.AppBackgroundingListener
import com.syrino.android.ui.fragments.constants.ScreenContext
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import timber.log.Timber

abstract class MBFragment : Fragment(), SubscriptionHandler, LifecycleProvider<FragmentEvent>,
                            SpaceContext, ContextResolver
{
    var parentTag:                                            String?          = null
    private var skipOnBack:                                   Boolean          = false
    private var dirty:                                        Boolean          = false
    var dirtyListener:                                        MNAction?        = null
    private var canNavigate:                                  Boolean          = true
    open var canSwipeToDismiss:                               Boolean          = true
    private var navigationDrawerViewModel:                    NavigationDrawerViewModel? = null
    private var resumed:                                      Boolean          = false
    // Request IDs this instance registered. An entry stays here until its result is delivered, so
    // a request whose result has not been posted yet survives across resumes.
    private val pendingRequestIds:                            ArrayList<String> = arrayListOf()
    // A BehaviorSubject replays the latest event to new subscribers, which lets bindToLifecycle
    // pick the matching end event even when it subscribes late.
    private val lifecycleSubject:                             BehaviorSubject<FragmentEvent> = BehaviorSubject.create()
    // Set in onCreate and cleared by the first loadHeavyUI call, so only the first heavy load
    // after creation is deferred.
    private var pendingInitialLoad:                           Boolean          = false
    private var activityResultHandler:                        MNTriConsumer<Int, Int, Intent?>? = null
    private var wrappedContext:                               Context?         = null
    // Actions queued by updateViewWhenReady while the view was unavailable. onResume runs them in
    // insertion order and then clears the list.
    private val pendingFragmentActions: ArrayList<MNAction> = arrayListOf()
    // Built on first access through the overridable onCreateFragmentModel, so a subclass override
    // is used even though the property is declared here.
    val fragmentData:                                         FragmentModel by lazy { onCreateFragmentModel() }
    // Filled in onAttach and cleared in onDetach, but only when
    // shouldNotifyChildScrollNotifierParent returns true; otherwise it stays as set by callers.
    var parentScrollNotifier:                         ChildScrollNotifier? = null

    @JvmField
    protected var unbinder: Unbinder? = null

    // Added to the process lifecycle in onViewCreated and removed in onDestroyView, both only when
    // this fragment is an AppBackgroundingListener, so the add and the remove always pair up.
    private val drawerLifecycleObserver by lazy { BackgroundingLifecycleObserver(this) }

    open fun canScrollUp(): Boolean = false
    open fun canScrollDown(): Boolean = false
    
    // Falls back to an empty string when there are no arguments, the key is absent or the stored
    // value is null.
    val requestID: String get() = getArgumentSafe(ARGUMENT_RESULT_REQUEST_ID, "")

    open val screenContext: ScreenContext get() = if (isPopupNavigation()) ScreenContext.NONE else ScreenContext.MAIN
    // ifDarkLight chooses between the two colors by the current theme. paintStatusBarIfNeeded
    // skips any color that reports empty.
    open val statusBarColor: MNColor get() = MNColor.grey_2.ifDarkLight(MNColor.fillSecondaryColor)
    open val isPipDisabled: Boolean get() = false

    @Deprecated("Please use Event Bus. Beep Beep")
    fun addBroadcastObserver(broadcastName: String, callback: MNConsumer<Bundle>) {
        addBroadcastObserver(BroadcastObserver(this, broadcastName, false, callback))
    }

    fun addObservable(observer: ObservableObserver) {
        lifecycle.addObserver(observer)
    }

    fun addObservable(observable: BaseObservable, observer: ObservableCallback) {
        addObservable(ObservableObserver(observable, observer))
    }

    @Deprecated("Please use Event Bus. Beep Beep")
    fun addBroadcastObserver(observer: BroadcastObserver) {
        lifecycle.addObserver(observer)
        Timber.d("Added Broadcast Observer ${observer.debugString} to ${fragmentTag}")
    }

    // Searches the currently added child fragments first and then the back stack entries,
    // resolving each entry name as a fragment tag. The first instance of the class found is popped
    // to, and the method returns false when nothing matches.
    fun popToFragment(fragmentClass: Class<*>): Boolean {
        for (innerFragment: Fragment in childFragmentManager.fragments) {
            if (fragmentClass.isInstance(innerFragment)) {
                popToFragment(innerFragment)
                return true
            }
        }
        // This loop catches fragments that are on the back stack but absent from the fragments
        // list. Entries whose name resolves to no fragment are skipped.
        for (i: Int in 0 until childFragmentManager.backStackEntryCount) {
            val name: String? = childFragmentManager.getBackStackEntryAt(i).name
            val innerFragment: Fragment? = childFragmentManager.findFragmentByTag(name)
            if (innerFragment != null) {
                if (fragmentClass.isInstance(innerFragment)) {
                    popToFragment(innerFragment)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Convenience method for adding to the pending event list.
     * Only executes the fragment action if the view is available, otherwise it is added to the queue
     */
    fun updateViewWhenReady(action: MNAction) {
        // When the view exists the action runs at once on the caller's thread; otherwise it waits
        // for the next onResume.
        if (isViewAvailable())
            action.run()
        else
            pendingFragmentActions.add(action)
    }

    /**
     * Only updates the fragment view if the view is available, otherwise nothing happens
     */
    @JvmOverloads
    fun updateViewIfReady(intent: Intent = Intent()) {
        // Unlike updateViewWhenReady, nothing is queued here, so the update is lost if the view is
        // unavailable.
        if (isViewAvailable())
            onUpdateFragmentView(intent)
    }

    /**
     * Convenience method for adding to the pending event list.
     * Only executes the fragment action if the view is available, otherwise it is added to the queue
     */
    @JvmOverloads
    fun updateViewWhenReady(intent: Intent = Intent()) {
        if (isViewAvailable())
            onUpdateFragmentView(intent)
        else
            pendingFragmentActions.add(MNAction { onUpdateFragmentView(intent) })
    }

    fun popToFragment(fragment: Fragment) {
        // Flag 0 keeps the named entry and pops only the entries added after it, so the target
        // fragment ends up on top.
        childFragmentManager.popBackStack(FragmentNavigator.getFragmentTag(fragment), 0)
    }

    // The stream completes when lifecycleSubject emits the given event, for example DESTROY_VIEW.
    @CheckResult
    override fun <T : Any> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    // RxLifecycleAndroid maps the latest event to its closing counterpart, so a subscription made
    // after RESUME ends at PAUSE, and one made after CREATE ends at DESTROY.
    @CheckResult
    override fun <T : Any> bindToLifecycle(): LifecycleTransformer<T> =
        RxLifecycleAndroid.bindFragment(lifecycleSubject)

    fun canNavigate(): Boolean
    {
        return canNavigate
    }

    // Hands every posted result for this fragment's pending requests to onFragmentResult
    fun deliverPendingResults()
    {
        // removeAll drops only the IDs whose result has arrived. Example: with IDs [a, b] and only
        // b posted, onFragmentResult gets b and the list becomes [a].
        pendingRequestIds.removeAll {
            if (hasPendingResult(it)) {
                val result: Serializable? = allResultMap[it]
                Timber.d("Delivering Result for ID: ${it} -> $result")
                onFragmentResult(it, result)
                // The entry is removed only after the callback, so hasPendingResult still reports
                // true while onFragmentResult runs.
                allResultMap.remove(it)
                true
            } else {
                false
            }
        }
    }

    // Returns defaultValue when there are no arguments, the key is missing, the stored value is
    // null or the cast throws ClassCastException.
    fun <T : Serializable?> getArgumentSafe(key: String, defaultValue: T): T {
        return when {
            arguments != null -> (if (arguments!!.containsKey(key))
            {
                try { arguments!!.getSerializable(key) as? T } catch (ex: ClassCastException) { defaultValue }
            }
            else defaultValue) ?: defaultValue
            else              -> defaultValue
        }
    }

    // Returns the context stored in onAttach, possibly wrapped in a ui mode, rather than the
    // host's own; it is null until the first attach.
    override fun getContext(): Context? { return wrappedContext }

    // In debug builds a missing context throws, so mistakes show up early; other builds fall back
    // to the application context.
    override fun getViewContext(): Context {
        return getContext() ?: run {
            if (Config.isDebug()) {
                throw NullPointerException("No context available for ${simpleName()}".format())
            }
            MBApplication.getContext()
        }
    }

    // Returns null whenever no network is current, even if a view model is already cached.
    // Otherwise it is created once through the activity-scoped provider, so fragments in the same
    // activity share one instance, and the result is cached in the field.
    fun getNavigationDrawerViewModel(): NavigationDrawerViewModel? =
        when {
            !Network.hasCurrent() -> null
            navigationDrawerViewModel == null -> {
                // User and network are passed as lambdas rather than values, so the view model
                // reads them whenever it calls them.
                val factory = NavigationDrawerViewModel.Factory(
                    { User.current() },
                    { Network.current() },
                    FlexSpace.Companion,
                    IndicatorsRepository,
                    MBApplication.navigationBus
                )

                ViewModelProvider(requireActivity(), factory)[NavigationDrawerViewModel::class.java]
                    .also { navigationDrawerViewModel = it }
            }
            else -> navigationDrawerViewModel
        }

    val fragmentTag: String get() = FragmentNavigator.getFragmentTag(this)

    fun <T : Annotation> hasAnnotation(annotationClass: Class<T>): Boolean = javaClass.hasAnnotation(annotationClass)

    fun hasArgumentSafe(key: String?): Boolean
    {
        return when {
            arguments != null -> arguments!!.containsKey(key)
            else              -> false
        }
    }
    fun hasDirtyListener(): Boolean { return dirtyListener != null }
    // The annotation is looked up on the runtime class, so each subclass opts in by annotating
    // itself.
    fun hasDrawerButton(): Boolean
    {
        return hasAnnotation(ShowDrawerButton::class.java)
    }


    fun isSingleBackstackInstance(): Boolean
    {
        return hasAnnotation(SingleInstanceNavigation::class.java)
    }

    /**
     * The view counts as available while the view exists and the lifecycle has reached at least
     * CREATED.
     */
    override fun isViewAvailable(): Boolean = view != null && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    // hide() exposes the subject as a plain Observable, so subscribers cannot push lifecycle
    // events.
    @CheckResult
    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    // The first call after onCreate runs loadUI 250 ms later (1000/4) through runWithDelay, which
    // drops it if the view is gone by then. Later calls run it immediately.
    fun loadHeavyUI(loadUI: Runnable) {
        if (pendingInitialLoad) {
            pendingInitialLoad = false
            runWithDelay(1000/4, loadUI)
        } else {
            loadUI.run()
        }
    }

    // Does nothing unless the subclass opts in through shouldNotifyChildScrollNotifierParent, and
    // it is silent when no notifier was found in onAttach.
    open fun notifyParentOfChildScrollState(isConsuming: Boolean) {
        if (!shouldNotifyChildScrollNotifierParent()) return
        LogSubsystem.MAIN_SCREEN_SCROLL.log("MainFragment: onChildScrollStateChanged - isChildConsumingTouches: $isConsuming")
        parentScrollNotifier?.onChildScrollStateChanged(isConsuming)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the handler set through setActivityResultHandler.
        MNCallback.safeInvoke(activityResultHandler, requestCode, resultCode, data)
    }

    @CallSuper override fun onAttach(context: Context)
    {
        // When the runtime class carries LocalContrastMode, the context is wrapped in its ui mode.
        // super.onAttach, getContext and onGetLayoutInflater all then use the wrapped context.
        val interceptedContext = javaClass.getAnnotation(LocalContrastMode::class.java)?.value?.let { uiMode ->
            context.wrapInUiMode(uiMode.uiMode)
        } ?: context
        wrappedContext = interceptedContext
        super.onAttach(interceptedContext)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)

        // Walks the ancestors from the nearest parent upward and takes the first
        // ChildScrollNotifier. Only when none is found does it try the original, unwrapped
        // context, since a wrapper would never be the activity itself.
        if (this.shouldNotifyChildScrollNotifierParent()) {
            Timber.d("${simpleName()}: Finding parent ChildScrollNotifier...")
            var currentParent: Fragment? = parentFragment
            while (currentParent != null) {
                if (currentParent is ChildScrollNotifier) {
                    this.parentScrollNotifier = currentParent
                    Timber.d("${simpleName()}: Assigned parentScrollNotifier from ancestor: ${currentParent::class.java.simpleName}")
                    break
                }
                currentParent = currentParent.parentFragment
            }
            if (this.parentScrollNotifier == null) {
                if (context is ChildScrollNotifier) {
                    this.parentScrollNotifier = context
                    Timber.d("${simpleName()}: Assigned parentScrollNotifier from context (Activity).")
                } else {
                    Timber.w("${simpleName()}: ChildScrollNotifier not found in parent hierarchy or context.")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
        // Marks the next loadHeavyUI call for a deferred run, each time the fragment is created
        // again.
        pendingInitialLoad = true
    }

    open fun onCreateFragmentModel(): FragmentModel = FragmentModel(this)

    override fun onDestroy()
    {
        // Teardown events are emitted before the super call, while setup events come after it, so
        // bound streams end while the fragment is still in its current state.
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView()
    {
        // Remove the view from the view parent's hierarchy if available.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        // Detaches the view from its parent explicitly, so the view no longer sits in the
        // container's hierarchy.
        view?.apply { (parent as? ViewGroup)?.removeView(this) }
        if (this is AppBackgroundingListener) ProcessLifecycleOwner.get().lifecycle.removeObserver(drawerLifecycleObserver)
        // Views bound through the unbinder are released here, before super.onDestroyView.
        unbinder?.unbind()
        // The unbinder is cleared so the views are not unbound twice.
        unbinder = null
        super.onDestroyView()
    }

    @CallSuper override fun onDetach()
    {
        if (this.shouldNotifyChildScrollNotifierParent()) {
            this.parentScrollNotifier = null
        }
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    /**
     * Called when the fragment has ended with a result requested with the provided
     * ID. This can be used as a communication mechanism for passing arbitrary data
     * back from a Fragment to it's parent
     *
     * @param requestId String ID of the request
     * @param result  Result data
     */
    open fun onFragmentResult(requestId: String, result: Serializable?) {}

    // Inflating from the wrapped context gives the views the annotated contrast mode. Before
    // attach, the default inflater is used.
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        wrappedContext
            ?.let { ctx: Context -> LayoutInflater.from(ctx) }
            ?: super.onGetLayoutInflater(savedInstanceState)

    open fun onMainFragmentResume() {
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
        if (this.shouldUnselectDrawerOnPause()) {
            // The view model is null when no network is current, and then the drawer is left as it
            // is.
            getNavigationDrawerViewModel()?.onPaused()
        }
    }

    override fun onResume()
    {
        // Order matters here: results are delivered before queued actions run, so those actions
        // see any state that onFragmentResult changed.
        super.onResume()
        Timber.d("${fragmentTag} onResume")

        FirebaseCrashlytics.getInstance().log("$fragmentTag onResume")

        lifecycleSubject.onNext(FragmentEvent.RESUME)

        resumed = true
        paintStatusBarIfNeeded()

        BroadcastUtil.toggleBroadcasts(this, true)

        deliverPendingResults()

        // Actions run in the order they were queued, and the list is cleared afterwards, so each
        // one runs once.
        pendingFragmentActions.apply {
            forEach { it.run() }
            clear()
        }

        // Only fragments carrying one of MainFragment's navigation annotations refresh the drawer.
        if (this.shouldDisplayInMainFragment()) {
            MBApplication.getMainActivity().refreshDrawer()
        }

        // Fragments marked DisableSpaceContext or EmptyNetworkContext keep the current space
        // unchanged; all others set it to their primary space.
        if (this !is DisableSpaceContext && this !is EmptyNetworkContext) {
            Spaces.setCurrentSpace(primarySpaceContext.id)
        }

        // The custom analytics event is sent only when a subclass supplies one, while the
        // screen_view event, named after the class, is logged on every resume.
        viewScreenAnalyticsEventModel?.logEvent()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, this@MBFragment.simpleName())
        }
    }
    open val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel? get() = null

    override fun onStart()
    {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onStop()
    {
        Timber.d("${fragmentTag} onStop")
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
        // resumed is cleared and broadcasts are turned off, mirroring the switch-on in onResume.
        resumed = false

        BroadcastUtil.toggleBroadcasts(this, false)
    }

    /**
     * Method designed to handle updating the UI in a synchronous fashion.
     * Meant to be overridden by fragments that wish to support pending updates
     */
    @CallSuper open fun onUpdateFragmentView(intent: Intent)
    { deliverPendingResults() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this is AppBackgroundingListener) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(drawerLifecycleObserver)
        }
    }

    /**
     * Used to paint the status bar when the fragment is resumed. The status bar color is
     * reapplied only if it differs from the current one
     */
    fun paintStatusBarIfNeeded()
    {
        // The color is resolved against this fragment and applied only when it is non-empty and
        // differs from the activity's current status bar color, which avoids redundant sets on
        // each resume.
        val color = statusBarColor

        if (color.isNotEmpty() && MBApplication.getMainActivity().statusBarColor != color.get(this))
        {
            MBApplication.getMainActivity().setStatusBarColor(color.get(this))
        }
    }

    /**
     * Convenience method for posting a message to the UI Queue after the Fragment has pushed the current event queue
     *
     * @param runnable Runnable to execute after Fragment lifecycle
     */
    fun post(runnable: Runnable?)
    {
        // A null runnable becomes a no-op. Delay 0 still goes through the handler queue and the
        // view-availability check.
        runWithDelay(0, runnable ?: Runnable {})
    }

    /**
     * Registers a Result Request with the given ID.
     *
     * @param requestId String ID in which the Result shall be sent
     */
    fun prepareForFragmentResult(requestId: String)
    {
        Timber.d("Registering Fragment Request: ${requestId}")
        // The ID is registered only when it is unknown both here and in the global list. Example:
        // if fragment A registered "x" first, fragment B calling with "x" gets nothing added, so B
        // never receives that result.
        if (!pendingRequestIds.contains(requestId) && !allPendingRequests.contains(requestId)) {
            pendingRequestIds.add(requestId)
            allPendingRequests.add(requestId)
        }
    }

    /**
     * Opens the web UI page at [path] (on the community's site, or a full address) as a screen;
     * the request id the caller then sets on the returned [data] is registered here, so the page's
     * result comes back to [onFragmentResult].
     */
    fun navigate(path: String, data: WebUiNavigationData): WebUiNavigationData
    {
        // Absolute http or https addresses are used as given. Otherwise one leading slash is
        // dropped and the path is appended to the server URL, so "/feed" becomes the server URL
        // followed by "feed".
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path else Config.getServerUrl() + path.removePrefix("/")
        // Whatever request ID the caller later sets on data is registered with this fragment
        // through prepareForFragmentResult.
        data.onRequestId = { prepareForFragmentResult(it) }
        FragmentNavigator.showFragment(WebFragment().apply { arguments = Bundle().apply { putString(WebFragment.ARGUMENT_URL, url) } })
        return data
    }

    // Posts on the calling thread's looper, or on the main looper when that thread has none. The
    // runnable is skipped if the view is unavailable when it fires.
    fun runWithDelay(delay: Long, runnable: Runnable) {
        Handler(Looper.myLooper() ?: Looper.getMainLooper())
            .postDelayed(Runnable {
                if (isViewAvailable()) runnable.run()
            }, delay)
    }

    fun setActivityResultHandler(handler: MNTriConsumer<Int, Int, Intent?>?) {
        activityResultHandler = handler
    }

    fun setCanNavigate(c: Boolean)
    {
        canNavigate = c
    }

    open fun setDirty(d: Boolean)
    {
        // Only stores the flag, which isDirty returns; subclasses may override both.
        dirty = d
    }

    open fun setSkipOnBack(c: Boolean)
    {
        skipOnBack = c
    }

    fun shouldDisplayInMainFragment(): Boolean {
        // True when the runtime class carries any of MainFragment's supported navigation
        // annotations.
        return MainFragment.SUPPORTED_NAVIGATION.any { hasAnnotation(it) }
    }

    open fun shouldNotifyChildScrollNotifierParent(): Boolean {
        return false
    }

    open fun shouldUnselectDrawerOnPause(): Boolean {
        // Popups and fragments whose primary space is a FlexSpace keep the drawer selection on
        // pause.
        return !isPopupNavigation() && primarySpaceContext !is FlexSpace
    }

    open fun show()
    {
        FragmentNavigator.showFragment(this)
    }

    /**
     * Tells the member that what this screen asked for failed, when the failure brings no
     * message of its own.
     */
    fun handleErrors()
    {
        // Shows the generic command error dialog.
        DialogUtil.showError(CommandError.genericError())
    }

    /**
     * Offers [actions] in a menu; the one at [selectedIndex] (none when -1) is drawn as the
     * current choice. Choosing one closes the menu and runs it.
     */
    fun showActionMenu(actions: List<ActionWithTitle>, selectedIndex: Int = -1)
    {
        val builder = SmallDialogBuilder()
        // With the default -1 no index matches, so every action gets a null style. With
        // selectedIndex 2 only the third action is filled.
        actions.forEachIndexed { index, action ->
            builder.addAction(action.setStyle(if (index == selectedIndex) LegacyButtonStyle.FILL_NETWORK else null))
        }
        builder.show()
    }

    /**
     * Opens [fragment] over this screen.
     */
    fun openFragment(fragment: MBFragment)
    {
        FragmentNavigator.showFragment(fragment)
    }

    /**
     * Opens [fragment] in the root tab, over this screen.
     */
    fun navigateWithinRootTabFrom(fragment: MBFragment)
    {
        // Same call as openFragment; the root-tab placement is left to FragmentNavigator.
        FragmentNavigator.showFragment(fragment)
    }

    open fun isPopupNavigation(): Boolean = false

    open val isDirty: Boolean get() { return dirty }
    open val isSkipOnBack: Boolean get() { return skipOnBack }



    companion object
    {
        const val ARGUMENT_RESULT_REQUEST_ID = "result_request_id"

        // Process-wide list of IDs that are still waiting for a posted result; it is shared by
        // every MBFragment.
        private val allPendingRequests: ArrayList<String> = arrayListOf()
        // Holds posted results until some fragment delivers them. Values may be null, so presence
        // is checked with containsKey, not by value.
        private val allResultMap: HashMap<String, Serializable?> = HashMap<String, Serializable?>()

        @JvmStatic
        @JvmOverloads
        fun postResult(requestId: String, result: Serializable?, forceTrigger: Boolean = false) {
            when {
                !hasPendingRequest(requestId) -> Timber.d("Result posted for a non-pending request ID: ${requestId} -> $result")
                else ->
                {
                    Timber.d("Posting Result for ID: ${requestId} -> $result")
                    allPendingRequests.remove(requestId)
                    allResultMap[requestId] = result

                    if (forceTrigger) {
                        FragmentNavigator.getCurrentFragment()?.updateViewWhenReady()
                    }
                }
            }
        }

        // Blank or unknown IDs are ignored. Only the global entry is removed, so a later
        // postResult for the ID is dropped, while the fragment's own list still holds it.
        fun cancelPendingRequest(requestId: String) {
            when {
                requestId.isBlank() || !hasPendingRequest(requestId = requestId) -> {}
                else ->
                {
                    Timber.w("Canceling Pending Request: ${requestId}")
                    allPendingRequests.remove(requestId)
                }
            }
        }

        fun hasPendingRequest(requestId: String): Boolean { return allPendingRequests.contains(requestId) }
        fun hasPendingResult(requestId: String): Boolean { return allResultMap.containsKey(requestId) }

        // A pending ID is posted normally. An ID that is posted but not yet delivered has its
        // result overwritten. Once delivered, the ID is in neither collection and the call only
        // logs.
        fun postOrUpdateResult(requestId: String, result: Serializable?) {
            when {
                hasPendingRequest(requestId = requestId) -> postResult(requestId = requestId, result = result)
                hasPendingResult(requestId = requestId) -> {
                    Timber.d("Posting Updated Result for ID: $requestId -> $result")
                    allResultMap[requestId] = result
                }
                else -> Timber.d("Attempted to post or update a result for a non-pending, non-posted request ID: $requestId -> $result")
            }
        }
    }
}
