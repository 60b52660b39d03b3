package app.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.body3

/** Fixed items of the settings lists. */
object ServerListLambdas {
    /** The last item of the URL-schemes list: room below the last card. */
    @JvmField
    val footerItem: (LazyItemScope, Composer, Int) -> Unit = body3 { Spacer(Modifier.height(24.dp)) }
}
