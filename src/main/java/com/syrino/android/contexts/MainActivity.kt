package com.syrino.android.contexts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.messaging.FirebaseMessaging
import com.syrino.android.app.managers.App
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.LaunchManager
import com.syrino.android.contexts.services.RegistrationIntentService
import com.syrino.android.databinding.LegacyActivityMainBinding
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The launcher activity: hosts every screen in its fragment container and the navigation drawer,
 * starts the boot, and hands intents (deep links, push links) to the [LaunchManager].
 */
class MainActivity : AppCompatActivity(), SubscriptionHandler
{
    lateinit var binding: LegacyActivityMainBinding
        private set

    /** Set by the screens that connect to Google Play services, e.g. for the last location. */
    var googleApiClient: GoogleApiClient? = null

    /** Receives the results of Facebook sign-in. */
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /** The last permission request code handed out by [requestPermission]. */
    var requestCode: Int = 0

    private val permissionCallbacks = HashMap<Int, (Boolean) -> Unit>()

    private val drawerViewModel: NavigationDrawerViewModel by lazy {
        ViewModelProvider(this, NavigationDrawerViewModel.Factory)[NavigationDrawerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        MBApplication.setMainActivity(this)
        binding = LegacyActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true)
        {
            override fun handleOnBackPressed()
            {
                if (binding.drawerLayout.isDrawerOpen(binding.drawerFragmentContainer))
                {
                    binding.drawerLayout.closeDrawer(binding.drawerFragmentContainer)
                }
                else
                {
                    FragmentNavigator.handleBackPressed()
                }
            }
        })

        LaunchManager.tryHandlingIntent(this, intent)
        // A restored activity keeps its screens; only a fresh start boots.
        if (savedInstanceState == null)
        {
            App.beginBoot()
        }
    }

    override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        setIntent(intent)
        LaunchManager.tryHandlingIntent(this, intent)
        LaunchManager.handleDeferredIntentOrDeepLink({ result -> Timber.d("Deep link handled: $result") })
    }

    override fun onDestroy()
    {
        if (MBApplication.isMainActivityInitialized() && MBApplication.getMainActivity() === this)
        {
            MBApplication.setMainActivity(null)
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    // =================================================================================================================
    // Subscription Handler
    // -----------------------------------------------------------------------------------------------------------------

    override fun getViewContext(): Context = this

    override fun isViewAvailable(): Boolean = !isFinishing && !isDestroyed

    // =================================================================================================================
    // Drawer
    // -----------------------------------------------------------------------------------------------------------------

    /** Reloads the content of the navigation drawer (network, spaces, links). */
    fun refreshDrawer()
    {
        drawerViewModel.refresh()
    }

    /** Lets the user open the drawer, once a network is shown. */
    fun enableDrawer()
    {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /** Shows the navigation drawer: the home screen's navigation page, beside its content. */
    fun openDrawer(animate: Boolean)
    {
        FragmentNavigator.getMainFragment()?.showHomeNav()
    }

    // =================================================================================================================
    // Status Bar
    // -----------------------------------------------------------------------------------------------------------------

    val statusBarColor: Int
        get() = window.statusBarColor

    fun setStatusBarColor(color: Int)
    {
        window.statusBarColor = color
    }

    // =================================================================================================================
    // Permissions and Push
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Asks for the given device [permissions] and tells [onResult] whether all were granted.
     */
    fun requestPermission(code: Int, onResult: (Boolean) -> Unit, vararg permissions: String)
    {
        permissionCallbacks[code] = onResult
        requestPermissions(permissions, code)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionCallbacks.remove(requestCode)?.invoke(
            grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED })
    }

    /**
     * Fetches the push token, registers it with the server and subscribes to the app's topics.
     */
    fun initializeFCM()
    {
        try
        {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    RegistrationIntentService.updateFCMInstallation(token, {}, { error -> Timber.e(error) })
                    for (topic in RegistrationIntentService.topics)
                    {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    }
                }
                .addOnFailureListener { error -> Timber.d("Failed to complete token refresh: ${error.message}") }
        }
        catch (e: IllegalStateException)
        {
            Timber.w(e, "Push is not available")
        }
    }
}
