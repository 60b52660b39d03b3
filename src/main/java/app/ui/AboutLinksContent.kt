package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.ComposeUtils
import app.settings.ExternalLinkAction
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/**
 * The link rows of the about screen's links card (app.ui.ScreenLambda kind 2 builds it as
 * AboutLinksContent(4, context, colors)), over the first commit's link pieces: ComposeUtils.linkItem
 * rows opening ExternalLinkAction's about links (0 the privacy policy, 5 the terms, 1 the licences,
 * 2 a mail to the contact address, 3 the channel). The recommended-VPN row (AboutComposable 0) is the
 * "where are the servers" section's body (DispatchingLambda 0). [kind] is the only value its caller gives (4).
 */
class AboutLinksContent(
    @Suppress("unused") private val kind: Int,
    private val context: Context,
    @Suppress("unused") private val colors: ThemeColors,
) : (Composer, Int) -> Unit by body2({ Links(context) })

@Composable
private fun Links(context: Context) = Column(Modifier.padding(vertical = 4.dp)) {
    val composer = currentComposer
    ComposeUtils.linkItem(stringResource(R.string.about_privacy), { ExternalLinkAction(context, 0).invoke() }, composer, 0)
    ComposeUtils.linkItem(stringResource(R.string.about_terms), { ExternalLinkAction(context, 5).invoke() }, composer, 0)
    ComposeUtils.linkItem(stringResource(R.string.about_third_party), { ExternalLinkAction(context, 1).invoke() }, composer, 0)
    ComposeUtils.linkItem(stringResource(R.string.about_email_label), { ExternalLinkAction(context, 2).invoke() }, composer, 0)
    ComposeUtils.linkItem(stringResource(R.string.subscription_channel_bot), { ExternalLinkAction(context, 3).invoke() }, composer, 0)
}
