/*
 * Draws a settings summary chosen by variant: 0 lists version rows, 1 describes the per-app mode,
 * and any other value shows the log level with its retention label. Both state holders feed every
 * variant, but their expected types change with it: primaryState must hold a String, a Boolean or
 * a String, and secondaryState a String, a String or a Number. Text comes from string resources
 * through oa.y2_2.c, and each branch draws only when S returns true, otherwise calling V.
 */
package app.settings

import app.settings2.SettingsRepository
import llc.itdev.incy.R
import java.util.Locale

/** Summary content: version rows (0), per-app mode (1) or log level and retention (other). */
class SettingsSummaryText(
    val primaryState: o2.v2_2,
    val secondaryState: o2.v2_2,
    val variant: Int,
) : df.o_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = oe.c0_2.a
        val composer = o as o2.t_2
        val changed = o1 as Int
        when (variant) {
            0 -> {
                // (changed and 3) != 2 is false only when the low bits equal 2: changed = 2 gives
                // false, while 0 or 3 give true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    AppScreensKt.InfoRow(
                        oa.y2_2.c(composer, R.string.about_xray_version),
                        primaryState.value as String,
                        composer,
                        0,
                    )
                    ComposeUtils.RowDivider(composer, 0)
                    AppScreensKt.InfoRow(
                        oa.y2_2.c(composer, R.string.about_incy_core_version),
                        secondaryState.value as String,
                        composer,
                        0,
                    )
                    ComposeUtils.RowDivider(composer, 0)
                    // This row takes a literal value and passes 48 instead of 0; dividers appear
                    // only between rows.
                    AppScreensKt.InfoRow(oa.y2_2.c(composer, R.string.about_version), "4.0.4", composer, 48)
                } else {
                    composer.V()
                }
                return unit
            }
            1 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val text: String
                    // When primaryState is false the off text is shown; when it is true, exactly
                    // "bypass" picks the bypass text and any other String picks the proxy text.
                    if (primaryState.value as Boolean) {
                        // Each branch calls c0 with its own key and then p(false).
                        composer.c0(-682722891)
                        text = oa.y2_2.c(
                            composer,
                            if (secondaryState.value as String == "bypass") {
                                R.string.per_app_mode_bypass
                            } else {
                                R.string.per_app_mode_proxy
                            },
                        )
                        composer.p(false)
                    } else {
                        composer.c0(-682444604)
                        text = oa.y2_2.c(composer, R.string.per_app_mode_off)
                        composer.p(false)
                    }
                    ComposeUtils.SummaryText(text, composer, 0)
                } else {
                    composer.V()
                }
                return unit
            }
            else -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var value = primaryState.value as String
                    // Uppercases the first character using Locale.ROOT, so the result does not
                    // depend on the device language: "debug" becomes "Debug", and an empty string
                    // is left as it is.
                    if (value.length > 0) {
                        value = value[0].toString().uppercase(Locale.ROOT) + value.substring(1)
                    }
                    // Takes the first option whose c, as an Int, equals secondaryState as an Int;
                    // toInt truncates, so 2.9 matches an option of 2.
                    val option = SettingsRepository.retentionOptions.firstOrNull {
                        ((it as oe.l_2<*, *>).c as Number).toInt() == (secondaryState.value as Number).toInt()
                    } as oe.l_2<*, *>?
                    val labelRes = option?.s as Int?
                    var retention: String? = null
                    // labelRes is null when no option matched or its s is null, and either way
                    // retention stays null.
                    if (labelRes == null) {
                        composer.c0(80078123)
                    } else {
                        composer.c0(80078124)
                        retention = oa.y2_2.c(composer, labelRes.toInt())
                    }
                    composer.p(false)
                    // A null retention falls back to the log_retention_1hour text, for example
                    // when no option matches the stored value.
                    if (retention == null) {
                        composer.c0(833868136)
                        retention = oa.y2_2.c(composer, R.string.log_retention_1hour)
                        composer.p(false)
                    } else {
                        composer.c0(833864819)
                        composer.p(false)
                    }
                    // Joins the level and the retention label with a separator, such as "Debug"
                    // followed by the label.
                    ComposeUtils.SummaryText(value + " \u2022 " + retention, composer, 0)
                    return unit
                }
                // Reached only when S returned false, because the drawing path has already
                // returned.
                composer.V()
                return unit
            }
        }
    }
}
