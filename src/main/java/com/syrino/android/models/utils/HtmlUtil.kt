package com.syrino.android.models.utils

import org.jsoup.Jsoup

object HtmlUtil
{
    /**
     * The text of an HTML fragment without its markup, entities decoded and whitespace collapsed;
     * line breaks and paragraphs become new lines. Null gives an empty string.
     */
    @JvmStatic
    fun stripHtml(html: String?): String
    {
        if (html.isNullOrBlank()) return ""
        val document = Jsoup.parseBodyFragment(html)
        document.select("br").after("\\n")
        document.select("p, div, li").before("\\n")
        return document.body().text().replace("\\n", "\n").lines().joinToString("\n") { it.trim() }.trim()
    }
}
