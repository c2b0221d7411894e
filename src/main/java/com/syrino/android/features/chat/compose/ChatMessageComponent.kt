/*
 * Draws one chat message in Compose. ChatMessageContent lays out a column that sits at the end
 * edge for the signed-in member's messages and at the start edge for others. It can open with a
 * tappable sender name. It then picks the body by the scope's ChatMessageTypeModel: emoji messages
 * go straight to EmojiMessageContent, and every other kind goes into MessageContainer's bubble,
 * where MessageBody draws text, a link, a file or an image. A replies button follows when the
 * thread has replies. Long presses on the bubble and on the emoji text both reach
 * scope.onLongClick, and they share one file-level interaction source.
 */
package com.syrino.android.features.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.chat.component.detail.message.MBDeepLinker
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel
import com.syrino.android.ui.dialogs.ViewImageDialog

/**
 * The interaction source of the messages' long presses. Messages show no press indication, so
 * they can share it.
 */
val interactionSource: MutableInteractionSource = MutableInteractionSource()

/**
 * One message of a conversation: the sender's name when a run of their messages starts, the
 * message as its kind shows it, and the button to its thread when it has replies.
 */
@Composable
fun ChatMessageContent(scope: ChatMessageScope, modifier: Modifier = Modifier)
{
    // The "Chat Message" tag lets UI tests find each row. Alignment.End follows the layout
    // direction, so the member's own messages sit at the end edge in both left-to-right and
    // right-to-left layouts.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("Chat Message")
            .padding(horizontal = MNTheme.spaces.spacing200, vertical = MNTheme.spaces.spacing025),
        horizontalAlignment = if (scope.isCurrentUser) Alignment.End else Alignment.Start
    ) {
        // When the name is tapped, onMemberClick is called; ChatMessageScopeImpl passes on the
        // sender's user id, not the message.
        if (scope.showAttribution)
        {
            Text(
                text = scope.message.user.getFullName(),
                style = MNTheme.typography.labelSmallBold.textStyle,
                color = MNTheme.colors.textMedium,
                modifier = Modifier
                    .padding(top = MNTheme.spaces.spacing100, bottom = MNTheme.spaces.spacing025)
                    .clickable { scope.onMemberClick() }
            )
        }
        // The scope already holds the classified type, so nothing is worked out again here. Emoji
        // messages skip the bubble entirely.
        when (val type = scope.type)
        {
            is ChatMessageTypeModel.EmojiMessage -> EmojiMessageContent(type) { scope.onLongClick() }
            // The conversation screens build every scope as a ChatMessageScopeImpl.
            else                                 -> MessageContainer(scope as ChatMessageScopeImpl, { scope.onLongClick() }) {
                // MessageBody branches on the same type a second time to choose what goes inside
                // the bubble.
                MessageBody(type)
            }
        }
        // A replyCount of 0 hides the button. The count is passed twice: once to pick the plural
        // form and once as the format argument, so 1 and 3 each get their own wording.
        if (scope.replyCount > 0)
        {
            // The link colour and the clickable area mark this text as an action that opens the
            // thread through onRepliesClick.
            Text(
                text = pluralStringResource(R.plurals.chat_replies_count, scope.replyCount, scope.replyCount),
                style = MNTheme.typography.labelSmallBold.textStyle,
                color = MNTheme.colors.theme.linkColor,
                modifier = Modifier
                    .testTag("Chat Replies Button")
                    .clickable { scope.onRepliesClick() }
                    .padding(vertical = MNTheme.spaces.spacing050)
            )
        }
    }
}

/**
 * The bubble around a message: the signed-in member's own messages sit on the theme's colour.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageContainer(scope: ChatMessageScopeImpl, onLongClick: () -> Unit, content: @Composable () -> Unit)
{
    val colors = MNTheme.colors
    // Widths are capped at 300 dp. Clipping comes before the background, so the colour fills only
    // the rounded shape. The click handler comes before the padding, so the padding counts as
    // touch area. The empty onClick and the absent indication mean only a long press does
    // anything.
    Row(
        modifier = Modifier
            .widthIn(max = 300.dp)
            .clip(RoundedCornerShape(MNTheme.radii.large))
            .background(if (scope.isCurrentUser) colors.theme.buttonColor else colors.fillSecondary)
            .combinedClickable(interactionSource = interactionSource, indication = null, onLongClick = onLongClick, onClick = {})
            .padding(horizontal = MNTheme.spaces.spacing150, vertical = MNTheme.spaces.spacing100),
        horizontalArrangement = Arrangement.Start
    ) {
        // The content here is the MessageBody that ChatMessageContent passes in.
        content()
    }
}

/**
 * A message of emoji only, large and without a bubble.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EmojiMessageContent(message: ChatMessageTypeModel.EmojiMessage, onLongClick: () -> Unit)
{
    // The text is shown at 40 sp with no clip or background, and it uses the same silent
    // long-press handling as the bubble.
    Text(
        text = message.message.text,
        fontSize = 40.sp,
        modifier = Modifier.combinedClickable(interactionSource = interactionSource, indication = null, onLongClick = onLongClick, onClick = {})
    )
}

/**
 * TextMessage, and any kind not named below, falls to the HTML text branch.
 */
@Composable
private fun MessageBody(type: ChatMessageTypeModel)
{
    val message = type.message
    // The text colour contrasts with the bubble: own messages lie on buttonColor, so they use
    // onButtonColor.
    val textColor = if (message.isCurrentUser) MNTheme.colors.theme.onButtonColor else MNTheme.colors.textBlack
    // A link message shows its link, or its text when the link is empty, and opens that same
    // string through MBDeepLinker. A file opens message.link. An image shows a 200 dp thumbnail
    // and opens it in ViewImageDialog. Any other kind parses htmlText into an AnnotatedString,
    // falling back to the plain text when htmlText is empty.
    when (type)
    {
        is ChatMessageTypeModel.LinkMessage  -> Text(
            text = message.link.ifEmpty { message.text },
            style = MNTheme.typography.body.textStyle,
            color = textColor,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable { MBDeepLinker.launch(message.link.ifEmpty { message.text }) }
        )
        is ChatMessageTypeModel.FileMessage  -> Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable { MBDeepLinker.launch(message.link) }
        ) {
            Text(text = "\uD83D\uDCCE", style = MNTheme.typography.body.textStyle)
            Spacer(Modifier.size(MNTheme.spaces.spacing100))
            // The file name is underlined like a link, since tapping the row opens it.
            Text(text = message.fileName, style = MNTheme.typography.body.textStyle, color = textColor, textDecoration = TextDecoration.Underline)
        }
        is ChatMessageTypeModel.ImageMessage -> AsyncImage(
            model = message.thumbnailUrl,
            contentDescription = message.text,
            modifier = Modifier
                .size(200.dp)
                .clip(RoundedCornerShape(MNTheme.radii.medium))
                .clickable { ViewImageDialog.createUsingUrl(message.thumbnailUrl).show() }
        )
        else                                 -> Text(
            text = AnnotatedString.fromHtml(message.htmlText.ifEmpty { message.text }),
            style = MNTheme.typography.body.textStyle,
            color = textColor
        )
    }
}
