package com.syrino.android.features.spaces

import android.content.Context
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The jobs of spaces: about pages, course contents, the welcome checklist, invites, wallets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpacesJobsTest
{
    private var standIn: ChatStandIn? = null

    @After
    fun tearDown()
    {
        standIn?.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    /** Starts the app with the saved session of the seed member [email], on the home shell. */
    private fun startSignedIn(email: String, password: String) = ChatStandIn().also { standIn = it }.let { standIn ->
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val token = standIn.userToken(email, password)
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
        AppHarness.startMainActivity().also { AppHarness.settle(1_000) }
    }

    /** Job 35: Cleo opens the about page of the public space Vegetables and joins it. */
    @Test
    fun aboutPageJoinsASpace()
    {
        val activity = startSignedIn("cleo@example.test", "fern-3")
        SpaceAboutNavigationBuilder().withSpaceId(10).go()
        AppHarness.waitUntil(what = "the about page") { AppHarness.screenTexts(activity).any { "Vegetables" in it } }
        println("About: " + AppHarness.screenTexts(activity))
        AppHarness.savePng(activity, File("target/spaces-about.png"))
        AppHarness.click(activity, activity.getString(com.syrino.android.R.string.global_join_space))
        AppHarness.waitUntil(what = "the membership") { 10L in standIn!!.server.members[102L]!!["spaces"].asJsonArray.map { it.asLong } }
    }
}
