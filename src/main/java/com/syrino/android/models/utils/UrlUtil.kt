package com.syrino.android.models.utils

import android.net.Uri
import android.util.Patterns
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * URL helpers: recognising, encoding and extending URLs.
 */
object UrlUtil
{
    private const val TAG_IDS_QUERY = "tag_ids[]"

    /**
     * Opens [url] the way a tap on a link does: a web address is followed as a link into the app
     * (one that leads nowhere in the app opens in the browser); any other address (mail, phone)
     * goes to the app that handles it. [showSpinner], [showError] and [onComplete] are as for
     * [DeepLinkManager.handleLink].
     */
    @JvmStatic
    @JvmOverloads
    fun handleUrl(url: String,
                  showSpinner: Boolean = false,
                  showError: Boolean = true,
                  onComplete: MNConsumer<in DeepLinkResult> = MNConsumer { })
    {
        if (isHttpLink(url))
        {
            DeepLinkManager.handleLink(url.trim(), showSpinner, showError, onComplete = onComplete)
        }
        else
        {
            AppUtil.launchBrowser(url.trim())
            onComplete.accept(DeepLinkResult.success())
        }
    }

    /** Whether [url] is an http or https address. */
    @JvmStatic
    fun isHttpLink(url: String?): Boolean
    {
        val scheme = url?.let { Uri.parse(it.trim()).scheme }?.lowercase()
        return scheme == "http" || scheme == "https"
    }

    /**
     * Whether [url] has the query parameter [name]; with [requireValue] it must also have a
     * value that is not blank.
     */
    @JvmStatic
    @JvmOverloads
    fun hasUrlQuery(url: String, name: String, requireValue: Boolean = false): Boolean
    {
        val uri = Uri.parse(url)
        if (uri.isOpaque) return false
        val value = uri.getQueryParameter(name) ?: return false
        return !requireValue || value.isNotBlank()
    }

    /** The web addresses in [text], in the order they appear. */
    @JvmStatic
    fun findUrlsInString(text: String?): List<String>
    {
        if (text.isNullOrBlank()) return emptyList()
        val matcher = Patterns.WEB_URL.matcher(text)
        val urls = ArrayList<String>()
        while (matcher.find()) urls.add(matcher.group())
        return urls
    }

    /**
     * [url] with the characters that may not stand in a URL percent-encoded; a URL that is
     * already encoded is returned as it is.
     */
    @JvmStatic
    fun ensureUrlEncoded(url: String): String
    {
        val decoded = try
        {
            URLDecoder.decode(url.replace("+", "%2B"), "UTF-8")
        }
        catch (e: IllegalArgumentException)
        {
            url
        }
        if (decoded != url) return url
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%")
    }

    /**
     * [url] with the space [tagId] added as a tag, so that what is created there is tagged with
     * the space.
     *
     * @throws URISyntaxException when [url] cannot be parsed
     */
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun appendTagIdsToUrl(url: String, vararg tagId: Long): String
    {
        val uri = URI(url)
        val added = tagId.joinToString("&") { URLEncoder.encode(TAG_IDS_QUERY, "UTF-8") + "=" + it }
        val fragmentStart = url.indexOf('#').takeIf { it >= 0 } ?: url.length
        val base = url.substring(0, fragmentStart)
        val separator = when
        {
            uri.rawQuery.isNullOrEmpty() -> if (base.endsWith("?")) "" else "?"
            else -> "&"
        }
        return base + separator + added + url.substring(fragmentStart)
    }
}
