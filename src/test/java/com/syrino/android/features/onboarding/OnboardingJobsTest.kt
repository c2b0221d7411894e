package com.syrino.android.features.onboarding

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.syrino.android.app.managers.Config
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.shownFragments
import com.syrino.android.testing.windowTexts
import com.syrino.android.testing.clickInWindows
import com.syrino.android.testing.typeInWindows
import com.syrino.android.testing.windowRoots
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.server.approveAccessRequest
import standin.server.sentVerificationCode
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.models.utils.ToastUtil
import standin.signin.GoogleSignInService
import standin.signin.SignInAccount
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The onboarding jobs (11-15), each from the program's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest
{
    private val standIn = ChatStandIn()

    @After
    fun tearDown()
    {
        GoogleSignInService.nextAccount = null
        standIn.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }


    /** The sign-in screen the start reaches without a session. */
    private fun startAtSignIn() = AppHarness.startMainActivity().also { activity ->
        AppHarness.waitUntil(what = "the sign-in screen") { "Continue with Google" in AppHarness.screenTexts(activity) }
    }

    /** From the sign-in screen, fills the sign-up form with [fields] (first and last name, email, password) and sends it. */
    private fun signUp(activity: Activity, vararg fields: String)
    {
        AppHarness.click(activity, "New here? Create an account")
        AppHarness.waitUntil(what = "the sign-up form") { "Create account" in AppHarness.screenTexts(activity) }
        fields.forEachIndexed { i, value -> AppHarness.type(activity, i, value) }
        AppHarness.click(activity, "Create account")
    }

    /** A member's session left behind for the primary network. */
    private fun saveSession(token: String)
    {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
    }

    /** A newcomer makes an account with email and password and joins the network. */
    @Test
    fun signUpWithEmailJoinsTheNetwork()
    {
        val activity = startAtSignIn()
        signUp(activity, "Dora", "Diaz", "dora@example.test", "dahlia-99")
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        val member = standIn.server.members.values.single { it["email"].asString == "dora@example.test" }
        assertTrue(member["spaces"].asJsonArray.contains(JsonPrimitive(1L)))
    }

    /** Signing in with Google through its stand-in makes the account of the Google identity. */
    @Test
    fun signInWithGoogle()
    {
        GoogleSignInService.nextAccount = SignInAccount("gina@example.test", "Gina", "Green")
        val activity = startAtSignIn()
        AppHarness.click(activity, "Continue with Google")
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        assertEquals("Gina", standIn.server.members.values.single { it["email"].asString == "gina@example.test" }["first_name"].asString)
    }

    /** Joining a private network asks its screening questions and sends the answers with the request. */
    @Test
    fun privateNetworkAsksScreeningQuestions()
    {
        standIn.server.network.addProperty("privacy", "private")
        standIn.server.network.add("screening_questions", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", "q1"); addProperty("text", "What do you grow?"); addProperty("is_required", true) })
        })
        val activity = startAtSignIn()
        signUp(activity, "Eve", "Ellis", "eve@example.test", "endive-5")
        AppHarness.waitUntil(what = "the questions") { AppHarness.screenTexts(activity).any { "What do you grow?" in it } }
        AppHarness.type(activity, 0, "Tomatoes")
        AppHarness.click(activity, "Finish")
        AppHarness.waitUntil(what = "the pending approval screen") { "Waiting for approval" in AppHarness.screenTexts(activity) }
    }

    /**
     * Signing up sends the access request
     * without answers, and the new member waits for approval.
     */
    @Test
    fun approvalOnlyNetworkSendsTheRequestAtSignUp()
    {
        standIn.server.network.addProperty("privacy", "private")
        val activity = startAtSignIn()
        signUp(activity, "Ivy", "Irwin", "ivy@example.test", "ivy-leaf-7")
        AppHarness.waitUntil(what = "the pending approval screen") { "Waiting for approval" in AppHarness.screenTexts(activity) }
        val request = standIn.call<JsonObject>("GET", "networks/1/access_request", standIn.userToken("ivy@example.test", "ivy-leaf-7"), JsonObject::class.java)
        assertEquals("pending", request.value!!["status"].asString)
    }

    /** A member whose request waits starts on the pending screen and enters once a host approves. */
    @Test
    fun pendingApprovalEntersOnceApproved()
    {
        standIn.server.network.addProperty("privacy", "private")
        val token = standIn.userToken("cleo@example.test", "fern-3")
        standIn.server.members.values.single { it["email"].asString == "cleo@example.test" }["spaces"].asJsonArray.remove(JsonPrimitive(1L))
        standIn.call<JsonObject>("POST", "networks/1/access_requests", token, JsonObject::class.java, mapOf("answers" to emptyMap<String, String>()))
        saveSession(token)
        val activity = AppHarness.startMainActivity()
        AppHarness.waitUntil(what = "the pending approval screen") { "Waiting for approval" in AppHarness.screenTexts(activity) }
        standIn.server.approveAccessRequest("cleo@example.test")
        // The screen asks again every poll interval of the app's clock, once it has the member's status.
        AppHarness.waitUntil(what = "the approval dialog") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseExternalOnboardingComponentFragmentModel.INVITE_REQUEST_POLL_INTERVAL_MS))
            "You're in!" in AppHarness.windowTexts(activity)
        }
        AppHarness.clickInWindows(activity, "Okay")
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
    }

    /**
     * A member changes their email address at the account settings (the drawer's Account)
     * and verifies the new address with the six-digit code the server sent to it.
     */
    @Test
    fun verifyEmailWithTheSentCode()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.clickShown(activity, "Account")
        AppHarness.waitUntil(what = "the account settings") { "Email address" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "Email address")
        // The keyboard's Done saves the field, as its save button does; an address cut short is refused with a toast.
        fun save(address: String)
        {
            AppHarness.typeInWindows(activity, address)
            AppHarness.windowRoots(activity).firstNotNullOf { root -> root.findViewWithText(address) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        save("ada.new@")
        assertEquals("That email address is not valid.", ToastUtil.toastWindow?.contentView?.findViewById<TextView>(R.id.toast_text)?.text.toString())
        save("ada.new@example.test")
        AppHarness.waitUntil(what = "the code") { standIn.server.sentVerificationCode("ada.new@example.test") != null }
        AppHarness.waitUntil(what = "the code form") { "Verify" in AppHarness.laidOutTexts(activity) }
        AppHarness.typeInWindows(activity, standIn.server.sentVerificationCode("ada.new@example.test")!!)
        AppHarness.clickShown(activity, "Verify")
        AppHarness.waitUntil(what = "the success screen") { "Email saved" in AppHarness.laidOutTexts(activity) }
        assertEquals("ada.new@example.test", standIn.server.members[100L]!!["email"].asString)
    }

    /** The text field under [this] that shows [text], if any. */
    private fun View.findViewWithText(text: String): EditText? = when
    {
        this is EditText && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }
}
