package com.syrino.android.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.LaunchManager
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MainActivity
import com.syrino.android.contexts.services.MNFCMListenerService
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.payments.screens.PastDuePopup
import com.syrino.android.features.profile.screens.ProfileFragment
import com.google.gson.JsonObject
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.clickInWindows
import com.syrino.android.testing.shownFragments
import com.syrino.android.testing.windowTexts
import com.syrino.android.utils.sendNavigationCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.billing
import standin.server.grantPurchase
import standin.server.unreadNotificationCount
import java.io.File

/**
 * The platform jobs of the start (refresh and reboot, navigation commands, deep links, push,
 * location) and a server round trip, each from MainActivity with a member signed in against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformJobsTest
{
    private val standIn = ChatStandIn()

    @After
    fun tearDown()
    {
        standIn.stop()
    }

    /** Starts the app with Ada's saved session and waits for the home shell. */
    private fun startSignedIn(): MainActivity
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.waitUntil(what = "the home shell") { mainFragment(activity) != null }
        AppHarness.settle()
        return activity
    }

    private fun mainFragment(activity: MainActivity): MainFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.activity_fragment_container) as? MainFragment

    /**
     * A reboot fetches the config and the member again, and the app holds what changed on the server;
     * a payment of theirs now past due brings up its reminder.
     */
    @Test
    fun rebootFetchesTheMemberAgain()
    {
        val activity = startSignedIn()
        standIn.server.members[100L]!!.addProperty("first_name", "Adelaide")
        // Ada's monthly plan, whose renewal was not paid.
        standIn.server.grantPurchase("ada@example.test", 20L, 202L)
        standIn.server.billing.purchases[100L]!![20L]!!["subscription"].asJsonObject.addProperty("status", "past_due")

        var result: Boolean? = null
        App.reboot(activity, MNConsumer { result = it })
        AppHarness.waitUntil(what = "the reboot") { result != null }

        assertEquals(true, result)
        assertEquals("Adelaide", User.current().firstName)
        assertTrue(mainFragment(activity) != null)
        AppHarness.waitUntil(what = "the past-due reminder") { FragmentNavigator.getCurrentFragment() is PastDuePopup }
    }

    /** A NavigateToProfile command on the navigation bus brings the member's own profile tab up. */
    @Test
    fun navigateToProfileSwitchesToTheProfileTab()
    {
        val main = mainFragment(startSignedIn())!!
        var done = false

        sendNavigationCommand(NavigateToProfile(onSuccess = { done = true }))
        AppHarness.waitUntil(what = "the navigation") { done }

        assertEquals(main.viewModel.profileTab, main.viewModel.currentTab)
    }

    /** A link to another member's page, opened in the app, shows that member's profile. */
    @Test
    fun deepLinkToAMemberOpensTheirProfile()
    {
        val activity = startSignedIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/garden-club/members/101"))

        LaunchManager.tryHandlingIntent(activity, link)
        var handled = false
        LaunchManager.handleDeferredIntentOrDeepLink({ handled = true })
        AppHarness.waitUntil(what = "the profile screen") { handled && FragmentNavigator.getCurrentFragment() is ProfileFragment }
        val profile = FragmentNavigator.getCurrentFragment() as ProfileFragment
        AppHarness.waitUntil(what = "the member's profile") { profile.viewModel.person != null }

        assertEquals(101L, profile.viewModel.person!!.id)
        assertEquals("Ben", profile.viewModel.person!!.firstName)
    }

    /** A link to a space shows the space's own feed over the home tab. */
    @Test
    fun deepLinkToASpaceOpensItsFeed()
    {
        val activity = startSignedIn()

        LaunchManager.tryHandlingIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/garden-club/spaces/10")))
        var handled = false
        LaunchManager.handleDeferredIntentOrDeepLink({ handled = true })
        AppHarness.waitUntil(what = "the space's feed") {
            handled && FragmentNavigator.getCurrentFragment() is FlexSpaceFragment && "Leaves dry before the evening." in AppHarness.laidOutTexts(activity)
        }
        assertTrue(AppHarness.laidOutTexts(activity).toString(), "Vegetables" in AppHarness.laidOutTexts(activity))
    }

    /** With the permission granted, turning location on takes the device's position. */
    @Test
    fun enablingLocationTakesTheDevicePosition()
    {
        startSignedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 45.5; longitude = -122.6; time = System.currentTimeMillis()
        })

        var granted: Boolean? = null
        LocationTracker.enableLocation(true)
        LocationTracker.enableLocationAndUpdate(MNConsumer { granted = it })

        assertEquals(true, granted)
        assertEquals("45.5,-122.6", LocationTracker.getLocationString())
    }

    /** A file the member picked is uploaded from the device and the server stores all of it. */
    @Test
    fun uploadSendsTheWholeFile()
    {
        startSignedIn()
        val bytes = ByteArray(70_000) { (it % 251).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "garden.png").apply { writeBytes(bytes) }

        var asset: AssetData? = null
        NetworkPresenter.uploadAsset(null, LocalFileInfo(Uri.fromFile(file), "image/png", "garden.png"), "post",
                                     MNConsumer { asset = it }, MNConsumer { throw AssertionError(it.message) })
        AppHarness.waitUntil(what = "the upload") { asset != null }

        assertEquals("garden.png", asset!!.name)
        assertEquals(bytes.size.toLong(), asset!!.size)
        assertTrue(asset!!.isImage)
    }

    /** A push message becomes a notification that opens the app at the message's link. */
    @Test
    fun pushMessageShowsANotification()
    {
        startSignedIn()
        val service = Robolectric.buildService(MNFCMListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Ben replied")
            putString("text", "See you at the garden")
            putString("link", "https://riverbend.example.test/posts/1001")
        }))

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Ben replied", shadowOf(notification).contentTitle)
        assertEquals("See you at the garden", shadowOf(notification).contentText)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals("https://riverbend.example.test/posts/1001", opens.getStringExtra(MNFCMListenerService.NOTIFICATION_LINK))
    }
    /** Starts the app with Ada signed in and opens the notifications tab, once its list shows. */
    private fun openNotifications(): MainActivity
    {
        val activity = startSignedIn()
        AppHarness.click(activity, "Notifications")
        AppHarness.waitUntil(what = "the notifications") { "Ben Rowe started following you." in AppHarness.laidOutTexts(activity) }
        return activity
    }

    /** The server ends the session of the member signed in (Ada's saved one). */
    private fun endSession()
    {
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE).getString("user_token_1", "")!!
        standIn.call<Any>("DELETE", "sessions", token, null)
    }

    /**
     * The server ended the member's session; their next request shows the signed-out dialog,
     * alone (the other refusals of that moment show nothing), and closing it leads to sign-in.
     */
    @Test
    fun endedSessionSignsTheMemberOut()
    {
        val activity = openNotifications()
        endSession()

        // Mark all as read is refused, and a row is tapped before the refusal is handed on.
        AppHarness.clickShown(activity, "Mark all as read")
        Thread.sleep(500)
        AppHarness.click(activity, "Ben Rowe started following you.")
        AppHarness.waitUntil(what = "the signed-out dialog") { "You have been signed out" in AppHarness.windowTexts(activity) }
        AppHarness.settle(1000)
        assertFalse(AppHarness.laidOutTexts(activity).toString(), "Something went wrong" in AppHarness.laidOutTexts(activity))
        AppHarness.clickInWindows(activity, "Close")
        AppHarness.waitUntil(what = "the sign-in") { "ExternalOnboardingContainerFragment" in AppHarness.shownFragments(activity) }
    }

    /** The member's session ends and the reboot after the signed-out dialog cannot fetch the config: a failure screen shows. */
    @Test
    fun endedSessionWithTheServerDownShowsAFailureScreen()
    {
        val activity = openNotifications()
        endSession()

        AppHarness.clickShown(activity, "Mark all as read")
        AppHarness.waitUntil(what = "the signed-out dialog") { "You have been signed out" in AppHarness.windowTexts(activity) }
        standIn.server.maintenance = true
        AppHarness.clickInWindows(activity, "Close")
        AppHarness.waitUntil(what = "the failure screen") { "ErrorFragment" in AppHarness.shownFragments(activity) }
    }

    /** The server goes into maintenance while the member uses the app: its maintenance message shows. */
    @Test
    fun maintenanceShowsTheServersMessage()
    {
        val activity = openNotifications()
        standIn.server.maintenance = true

        AppHarness.clickShown(activity, "Mark all as read")
        AppHarness.waitUntil(what = "the maintenance message") {
            "ErrorFragment" in AppHarness.shownFragments(activity) &&
                "We are upgrading the community. Please come back in a few minutes." in AppHarness.laidOutTexts(activity)
        }
    }

    /** The feed of a space that needs a plan (402) brings up the space's about page, where it is bought. */
    @Test
    fun paymentNeededShowsTheSpacesAboutPage()
    {
        val activity = startSignedIn()

        sendNavigationCommand(NavigateToFeed(11))
        AppHarness.waitUntil(what = "the about page of Master Class") { AppHarness.shownFragments(activity).any { "About" in it } }
    }

    /**
     * The notifications tab lists the member's notifications, Ben's comment on her post among
     * them; all are marked read at once (the tab's count goes to none), and one opened follows its link.
     */
    @Test
    fun notificationsAreListedMarkedReadAndOpened()
    {
        val ben = standIn.userToken("ben@example.test", "basil-7")
        standIn.call<JsonObject>("POST", "posts/1001/comments", ben, JsonObject::class.java, mapOf("text" to "Lovely to be here"))
        val activity = openNotifications()
        assertEquals(2, com.syrino.android.features.notifications.NotificationManager.unreadCount.value)
        assertTrue("Ben Rowe commented on your post" in AppHarness.laidOutTexts(activity))
        AppHarness.clickShown(activity, "Mark all as read")
        // The server marks them read before its answer reaches the app.
        AppHarness.waitUntil(what = "all read") {
            standIn.server.unreadNotificationCount(100L) == 0 && com.syrino.android.features.notifications.NotificationManager.unreadCount.value == 0
        }
        AppHarness.waitUntil(what = "the tab's count gone") { "2" !in AppHarness.laidOutTexts(activity) }

        AppHarness.clickShown(activity, "Ben Rowe started following you.")
        AppHarness.waitUntil(what = "Ben's profile") { FragmentNavigator.getCurrentFragment() is ProfileFragment }
    }
}
