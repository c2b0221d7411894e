package com.syrino.android.models.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.syrino.android.extensions.isDarkMode
import java.util.Locale

/**
 * Turns the HTML body of an article into a page a web view shows: the server's post stylesheet,
 * then its override, then the link color of the theme, all ahead of the body.
 */
object ArticleUtil
{
    @JvmStatic
    fun kajiggerArticle(context: Context, css: String, cssOverride: String, @ColorInt linkColor: Int, html: String): String
    {
        val link = String.format(Locale.US, "rgba(%d, %d, %d, %.3f)",
            Color.red(linkColor), Color.green(linkColor), Color.blue(linkColor), Color.alpha(linkColor) / 255f)
        val scheme = if (context.isDarkMode()) "dark" else "light"
        return "<!DOCTYPE html><html><head>" +
            "<meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<meta name=\"color-scheme\" content=\"$scheme\">" +
            "<style>$css</style><style>$cssOverride</style><style>a { color: $link; }</style>" +
            "</head><body>$html</body></html>"
    }
}
