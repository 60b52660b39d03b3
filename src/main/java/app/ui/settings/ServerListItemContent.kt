/*
 * Supplies the per-item content lambda for two server lists; it takes the item scope, the index, a
 * composer and a changed bit mask. Kind 0 renders a VLESSConfig through ServerRows.serverRow and
 * requests focus for the selected server. Kind 1 renders the first value of a Pair as a clickable
 * text entry whose colors follow the selected index. Both branches derive dirty bits from changed.
 * Each cached object is fetched with P, is rebuilt only when an input changed or P returned
 * o2.o_2.a, and is then stored with m0.
 */
package app.ui.settings

import app.core.ServerRowParams
import app.ui.components.FocusEffect
import app.ui.components.ServerClickHandler
import app.ui.theme.ThemeColors
import app.layout2.b7_2
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.domain.model.VLESSConfig
import app.coroutines.u6_2

/** Item content of the server lists: kind 0 shows a server row, kind 1 a selectable text entry. */
class ServerListItemContent private constructor(
    private val kind: Int,
    private val configs: List<*>,
    private val selectedId: Any?,
    private val scope: Any?,
    private val onSelect: Any?,
    private val onDelete: Any?,
    private val onEdit: Any?,
    private val isSelected: o2.z0_2<*>
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * In kind 0 the scope field carries activeId, which is compared with each config id to mark
     * the active server.
     */
    constructor(
        configs: List<*>,
        selectedId: String,
        activeId: String,
        onSelect: Function1<*, *>,
        onDelete: Function0<*>,
        onEdit: ServerRowParams,
        isSelected: o2.z0_2<*>
    ) : this(0, configs, selectedId, activeId, onSelect, onDelete, onEdit, isSelected)

    /**
     * In kind 1, selectedId carries the ThemeColors, and isSelected holds the selected index as a
     * number, not a Boolean.
     */
    constructor(
        configs: List<*>,
        colors: ThemeColors,
        scope: CoroutineScope,
        isSelected: o2.z0_2<*>,
        onSelect: o2.z0_2<*>,
        onDelete: o2.z0_2<*>,
        onEdit: o2.z0_2<*>
    ) : this(1, configs, colors, scope, onSelect, onDelete, onEdit, isSelected)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as n1.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as o2.p_2
                val changed = (p4 as Number).toInt()
                val deleteAction = onDelete as Function0<*>
                val selectAction = onSelect as Function1<*, *>
                // Bits 6 of changed describe the item scope and bits 0x30 describe the index. When
                // the caller left those bits 0, the composer is asked: 4 or 32 marks a change, and
                // 2 or 16 marks none.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as o2.t_2).f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as o2.t_2).d(index)) 32 else 16)
                }
                var shouldFocus = true
                // 146 is 0x92, meaning both inputs are unchanged (2 and 16), bit 0x80 is set and
                // bit 1 is clear. Dirty 0x92 therefore gives false, while 0x94, where the scope
                // reported a change, gives true.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(dirty and 1, shouldCompose)) {
                    val config = configs[index] as VLESSConfig
                    composerImpl.c0(1257413240)
                    var cachedRequester = composerImpl.P()
                    val empty = o2.o_2.a
                    if (cachedRequester == empty) {
                        cachedRequester = h3.u_2()
                        composerImpl.m0(cachedRequester)
                    }
                    val focusRequester = cachedRequester as h3.u_2
                    // Focus is requested only for the row whose id equals selectedId, and only
                    // while isSelected.value is false.
                    if (isSelected.value as Boolean || config.id != selectedId) {
                        shouldFocus = false
                    }
                    // A change in shouldFocus rebuilds the FocusEffect, and the same flag is
                    // passed with it to o2.j_2.f.
                    val keyChanged = composerImpl.g(shouldFocus)
                    var effect = composerImpl.P()
                    if (keyChanged || effect == empty) {
                        effect = FocusEffect(shouldFocus, focusRequester, isSelected, null)
                        composerImpl.m0(effect)
                    }
                    o2.j_2.f(effect as suspend CoroutineScope.() -> Unit, shouldFocus, composerImpl)
                    val isActive = config.id == scope
                    val modifier = h3.d_2.d(c3.o_2.b, focusRequester)
                    // The click handler is rebuilt when composer.f reports a change for the select
                    // action, the config or the delete action; otherwise the cached handler is
                    // reused.
                    val callbacksChanged =
                        composerImpl.f(selectAction) or composerImpl.f(config) or composerImpl.f(deleteAction)
                    var onClick = composerImpl.P()
                    if (callbacksChanged || onClick == empty) {
                        onClick = ServerClickHandler(selectAction, config, deleteAction, 1)
                        composerImpl.m0(onClick)
                    }
                    ServerRows.serverRow(
                        config,
                        isActive,
                        onClick as () -> Unit,
                        modifier,
                        false,
                        onEdit as ServerRowParams,
                        composerImpl,
                        0,
                        16
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as n1.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as o2.p_2
                val changed = (p4 as Number).toInt()
                val colors = selectedId as ThemeColors
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as o2.t_2).f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as o2.t_2).d(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(dirty and 1, shouldCompose)) {
                    val item = configs[index] as Pair<*, *>
                    composerImpl.c0(1359852985)
                    // Here isSelected holds the selected index, so an entry is highlighted when
                    // its index matches. Index 2 with a value of 2 gets the primary background and
                    // onPrimary text.
                    val valueIsFirst = index == (isSelected.value as Number).toInt()
                    val text = item.first as String
                    val fontSize = u6_2.c(13)
                    val fontWeight = if (valueIsFirst) q4.r_2.X else q4.r_2.U
                    val textColor = if (valueIsFirst) colors.onPrimary else colors.onSurface
                    val shape = s1.f_2.b(20)
                    val background = f1.p_2.l(
                        f1.p_2.g(
                            g3.g_2.b(c3.o_2.b, shape),
                            if (valueIsFirst) colors.primary else colors.surface,
                            j3.b0_2.b
                        ),
                        3
                    )
                    // This recovers whether the index changed from the dirty bits. A field of 32
                    // means changed and 16 means unchanged. Only when neither pattern holds, for
                    // example a field of 0, is the composer asked through d(index).
                    val indexChanged =
                        ((dirty and 0x70) xor 0x30) > 32 && composerImpl.d(index) || (dirty and 0x30) == 32
                    // The handler captures scope, the index and the three state holders, so a new
                    // scope or index rebuilds it.
                    val inputsChanged = composerImpl.h(scope as CoroutineScope) or indexChanged
                    var onClick = composerImpl.P()
                    if (inputsChanged || onClick == o2.o_2.a) {
                        onClick = TabClickHandler(
                            index,
                            isSelected,
                            scope,
                            onSelect as o2.z0_2<*>,
                            onDelete as o2.z0_2<*>,
                            onEdit as o2.z0_2<*>
                        )
                        composerImpl.m0(onClick)
                    }
                    b7_2.b(
                        text,
                        l1.b_2.v(f1.a0_2.c(background, false, null, null, onClick as () -> Unit, 15), 18, 10),
                        textColor,
                        fontSize,
                        fontWeight,
                        q4.i_2.S,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composerImpl,
                        24576,
                        0,
                        261928
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}
