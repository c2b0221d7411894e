package com.syrino.android.app.network

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.Config
import com.syrino.android.data.json.ListData
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.grantPurchase
import standin.server.registeredDevices

/**
 * Round trips of the domain endpoints (feeds and posts, topics and uploads, the network's lists,
 * the member's record, links and invitations, bundles and purchases) against the server
 * stand-in, and the error answers the app branches on.
 */
@RunWith(RobolectricTestRunner::class)
class StandInDomainTest
{
    private lateinit var server: StandInServer

    private class Outcome<T>
    {
        var value: T? = null
        var error: CommandError? = null
        var done = false
    }

    private val LIST: Type = object : TypeToken<ListData<JsonObject>>() {}.type

    @Before
    fun startServer()
    {
        server = StandInServer.start()
        System.setProperty(Config.SERVER_URL_PROPERTY, server.url)
    }

    @After
    fun stopServer()
    {
        server.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    private fun <T> run(request: Request, type: Type?): Outcome<T>
    {
        val outcome = Outcome<T>()
        CommandExecutor.execute<T>(null, request, type,
                                   MNConsumer { outcome.value = it; outcome.done = true },
                                   MNConsumer { outcome.error = it; outcome.done = true })
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    private fun request(method: String, path: String, token: String?, body: Any? = null, query: Map<String, Any?> = emptyMap()) =
        CommandExecutor.request(method, CommandExecutor.url(path, query), token?.let { "Bearer $it" }, body)

    private fun json(method: String, path: String, token: String?, body: Any? = null, query: Map<String, Any?> = emptyMap()) =
        run<JsonObject>(request(method, path, token, body, query), JsonObject::class.java)

    private fun list(path: String, token: String?, query: Map<String, Any?> = emptyMap()) =
        run<ListData<JsonObject>>(request("GET", path, token, null, query), LIST)

    private fun appToken(): String =
        run<JsonObject>(CommandExecutor.request("POST", CommandExecutor.url("app_tokens"), "Basic " + server.basicAuthToken),
                        JsonObject::class.java).value!!["token"].asString

    private fun userToken(email: String = "ben@example.test", password: String = "basil-7"): String =
        json("POST", "sessions", appToken(), mapOf("email" to email, "password" to password)).value!!["new_user_token"].asString

    @Test
    fun aPostAndItsCommentsAreInTheFeeds()
    {
        val ben = userToken()
        val post = json("POST", "spaces/10/posts", ben, mapOf("type" to "tip", "text" to "Mulch keeps the soil wet.")).value!!
        val postId = post["id"].asLong

        val spaceFeed = list("spaces/10/feed", ben).value!!.items
        assertEquals(postId, spaceFeed.first()["post"].asJsonObject["id"].asLong)
        assertTrue(list("spaces/1/feed", ben).value!!.items.any { it["post"].asJsonObject["id"].asLong == postId })

        val comment = json("POST", "posts/$postId/comments", userToken("ada@example.test", "tomato-42"),
                           mapOf("reply_to_id" to -1, "text" to "Straw works too.")).value!!
        val comments = list("posts/$postId/comments", ben).value!!
        assertEquals(listOf(comment["id"].asLong), comments.items.map { it["id"].asLong })

        val edited = json("PUT", "posts/$postId", ben, mapOf("text" to "Mulch keeps the soil moist.")).value!!
        assertEquals("Mulch keeps the soil moist.", edited["text"].asString)
        val notTheAuthor = json("PUT", "posts/$postId", userToken("ada@example.test", "tomato-42"), mapOf("text" to "x")).error!!
        assertEquals(403, notTheAuthor.status)

        // The paid space's feed names the space that must be bought.
        val paid = list("spaces/11/feed", ben).error!!
        assertTrue(paid.isStatus(402))
        assertEquals(11L, paid.originatingSpaceId)
    }

    @Test
    fun topicsLinksAndUploads()
    {
        val ben = userToken()
        val tags = list("tags", ben, mapOf("search" to "veg")).value!!.items
        assertEquals(listOf("Vegetables"), tags.map { it["name"].asString })

        val link = json("POST", "embedded_links", ben, mapOf("url" to "https://www.seeds.example/basil", "link_type" to "post")).value!!
        assertEquals("seeds.example", link["title"].asString)

        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("style", "post_image")
            .addFormDataPart("file", "basil.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
            .build()
        val asset = json("POST", "assets", ben, upload).value!!
        assertEquals(3, asset["size"].asInt)
        assertTrue(asset["is_image"].asBoolean)

        val withImage = json("POST", "spaces/10/posts", ben, mapOf("text" to "My basil", "asset_id" to asset["id"].asLong)).value!!
        assertTrue(withImage["id"].asLong > 0)
    }

    @Test
    fun theMembersOwnRecordAndDevices()
    {
        val ben = userToken()
        val saved = json("PUT", "users/me", ben, mapOf("first_name" to "Benjamin", "gif_autoplay_enabled" to false)).value!!
        assertEquals("Benjamin", saved["first_name"].asString)
        assertEquals("Benjamin", json("GET", "users/me", ben).value!!["first_name"].asString)

        val blank = json("PUT", "users/me", ben, mapOf("first_name" to " ")).error!!
        assertEquals(422, blank.status)

        assertTrue(run<Unit>(request("PUT", "devices/push-1", ben, mapOf("platform" to "android")), null).error == null)
        assertEquals(101L, server.registeredDevices()["push-1"])

        // A session that ended answers 401, which the app takes as an expired session.
        run<Unit>(request("DELETE", "sessions", ben), null)
        assertEquals(401, json("GET", "users/me", ben).error!!.status)
    }

    @Test
    fun linksAndInvitationsLeadIntoTheCommunity()
    {
        val app = appToken()
        val toPost = json("GET", "deep_links", app, query = mapOf("url" to "http://localhost/garden-club/posts/1000")).value!!
        assertEquals("post", toPost["target_type"].asString)
        assertEquals(10L, toPost["space_id"].asLong)

        val elsewhere = json("GET", "deep_links", app, query = mapOf("url" to "https://example.test/elsewhere")).error!!
        assertEquals(404, elsewhere.status)

        val invite = json("GET", "invites", app, query = mapOf("invite_token" to "welcome-cleo")).value!!
        assertEquals(100L, invite["inviter"].asJsonObject["id"].asLong)
    }

    @Test
    fun freePlansAreBoughtAndPaidOnesAreNot()
    {
        val ben = userToken()
        val bundle = json("GET", "bundles/20", ben).value!!
        assertEquals(2, bundle["plans"].asJsonArray.size())

        // No payment can be made: buying the paid plan is refused and names the space to buy.
        val paid = json("POST", "bundles/20/purchases", ben, mapOf("plan_id" to 202)).error!!
        assertTrue(paid.isStatus(402))
        assertEquals(11L, paid.originatingSpaceId)
        assertEquals(0, list("users/me/purchases", ben, mapOf("kind" to "subscriptions")).value!!.items.size)

        val free = json("POST", "bundles/20/purchases", ben, mapOf("plan_id" to 201)).value!!
        assertEquals(20L, free["bundle_id"].asLong)
        assertEquals(listOf(20L), list("users/me/purchases", ben, mapOf("kind" to "free")).value!!.items.map { it["bundle_id"].asLong })
        // The free plan opens the bundle's space.
        assertNull(list("spaces/11/feed", ben).error)
    }

    @Test
    fun aGrantedSubscriptionIsListedWithItsCharge()
    {
        server.grantPurchase("ben@example.test", 20, 202)
        val ben = userToken()
        assertEquals(1, list("users/me/purchases", ben, mapOf("kind" to "subscriptions")).value!!.items.size)
        assertEquals(1200L, list("users/me/upcoming_charges", ben).value!!.items.single()["amount"].asLong)
    }

    @Test
    fun theNetworksListsAndIndicators()
    {
        val ben = userToken()
        assertEquals(listOf("Growing"), list("networks/1/flex_space_collections", ben).value!!.items.map { it["name"].asString })
        assertEquals(listOf("Sunflower"), list("networks/1/gift_definitions", ben).value!!.items.map { it["name"].asString })
        assertEquals(listOf(60L), list("networks/1/live_spaces", ben).value!!.items.map { it["id"].asLong })

        val before = json("GET", "spaces/1/indicators", ben).value!!
        assertTrue(before["hasNewEvents"].asBoolean)
        run<Unit>(request("PUT", "spaces/1/events_seen", ben), null)
        assertFalse(json("GET", "spaces/1/indicators", ben).value!!["hasNewEvents"].asBoolean)
    }
}
