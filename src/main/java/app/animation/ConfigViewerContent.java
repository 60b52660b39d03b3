/*
 * Composes the body of a config viewer column, switching between a JSON editor and a per-protocol
 * form on jsonMode. Both modes share a header with a title that depends on the mode, a save button
 * bound to a remembered ConfigSaveAction, and a close button that calls onClose. JSON mode adds a
 * toolbar of format, validate, preview/edit and copy actions that read or write the shared
 * rawJson, jsonError, saved and previewMode states. It then shows either a text field or a text
 * area and, when jsonError is set, an error row. Form mode reads configState to pick the editor
 * for its protocol and, when editable, appends a share section.
 */
package app.animation;

import android.content.Context;

import app.config.ui.StateUpdateAction;
import app.settings.ExportAction;
import app.ui.RoutingSettingsContent;
import app.ui.TaggedFunction;
import app.ui.WorkerTask;
import app.ui.settings.LinkOrConfigAction;
import app.ui.theme.ThemeColors;

import app.layout2.b7_2;
import app.layout2.h2;
import app.layout2.t3_2;
import app.layout2.x6_2;
import app.layout2.z3_2;

import kotlin.jvm.functions.Function1;

import l1.a2_2;
import l1.e1_2;
import l1.p1_2;
import l1.v1_2;
import l1.w1_2;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.VLESSConfig;

import na.ie;
import na.lc_2;
import na.qb_2;
import na.wc_2;
import na.xb_2;

import o2.y2_2;

import app.misc.y1_2;

import app.coroutines.u6_2;

/**
 * Invoked as a three-argument composable content lambda: the column scope, the composer and the
 * change-flag bits.
 */
public final class ConfigViewerContent implements df.p_2 {
    public final VLESSConfig $baseConfig;
    public final VLESSConfig $baseline;
    public final boolean $canSave;
    public final ThemeColors $colors;
    /**
     * Holds the VLESSConfig shown in form mode; every protocol editor, the protocol label and the
     * share section read it.
     */
    public final o2.z0_2 $configState;
    public final Context $context;
    public final boolean $editable;
    /**
     * Nullable error text for the JSON editor; a non-null value makes the error row appear under
     * the editor.
     */
    public final o2.z0_2 $jsonError;
    public final boolean $jsonMode;
    public final df.a_2 $onClose;
    public final Function1 $onConfigUpdate;
    public final Function1 $onProtocolChange;
    /**
     * Boolean state read by the preview/edit button and by the editor area to choose between the
     * text field and the text area.
     */
    public final o2.z0_2 $previewMode;
    /**
     * Text of the JSON editor, shared by save, format, validate, copy, the text field and the text
     * area.
     */
    public final o2.z0_2 $rawJson;
    /**
     * Boolean state that, while true, keeps the save button disabled; the save action sets it, and
     * it is also handed to the format action and the text-change handler.
     */
    public final o2.z0_2 $saved;

    public ConfigViewerContent(boolean z, boolean z2, ThemeColors themeColors, Function1 function1, Function1 function12, VLESSConfig vLESSConfig, VLESSConfig vLESSConfig2, boolean z3, df.a_2 function0, o2.z0_2 mutableState2, o2.z0_2 mutableState22, o2.z0_2 mutableState23, Context context, o2.z0_2 mutableState24, o2.z0_2 mutableState25) {
        this.$jsonMode = z;
        this.$editable = z2;
        this.$colors = themeColors;
        this.$onProtocolChange = function1;
        this.$onConfigUpdate = function12;
        this.$baseline = vLESSConfig;
        this.$baseConfig = vLESSConfig2;
        this.$canSave = z3;
        this.$onClose = function0;
        this.$rawJson = mutableState2;
        this.$configState = mutableState22;
        this.$saved = mutableState23;
        this.$context = context;
        this.$jsonError = mutableState24;
        this.$previewMode = mutableState25;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l1.w_2 columnScope = (l1.w_2) obj;
        o2.p_2 composer = (o2.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        columnScope.getClass();
        boolean z = this.$jsonMode;
        o2.t_2 composerImpl = (o2.t_2) composer;
        // Runs the body unless the flags show no input changed and the composer may skip; in that
        // case the else branch calls V to skip the whole group.
        if (composerImpl.S(intValue & 1, (intValue & 17) != 16)) {
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillMaxSize = a2_2.d(modifier, 1.0f);
            c3.r_2 scrollModifier;
            // Form mode wraps the column in a scroll modifier; JSON mode leaves it unscrolled, and
            // the editor below is sized with a column-scope modifier instead.
            if (!z) {
                // Each branch opens and closes its own keyed group, so switching modes does not
                // mismatch the slots that follow.
                composerImpl.c0(169471731);
                scrollModifier = f1.p_2.p(modifier, f1.p_2.o(composerImpl), true);
                composerImpl.p(false);
            } else {
                composerImpl.c0(169473078);
                composerImpl.p(false);
                scrollModifier = modifier;
            }
            // Fills the available space, pads 20 on both sides and 32 at the bottom; the scroll
            // modifier (or the bare one) is chained before the padding.
            c3.r_2 columnModifier = l1.b_2.y(l1.b_2.w(fillMaxSize.a(scrollModifier), 20, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32, 7);
            l1.v_2 column = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            // Emits the column's layout node: take the compound key hash, current locals and
            // materialized modifier, then start the node.
            int hash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialize = c3.a_2.c(columnModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            // When S is true the composer is inserting new content, so a fresh node is created
            // with the factory; otherwise p0 reuses the existing node.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            // The updaters must run after the node starts: measure policy, locals, key hash, the
            // setter step, then the modifier, in that order.
            b4.h_2 uiNodeUpdater = b4.j_2.f;
            y2_2.c(uiNodeUpdater, column, composerImpl);
            b4.h_2 uiNodeUpdater2 = b4.j_2.e;
            y2_2.c(uiNodeUpdater2, localMap, composerImpl);
            Integer boxedHash = hash;
            b4.h_2 uiNodeUpdater3 = b4.j_2.g;
            y2_2.a(composerImpl, boxedHash, uiNodeUpdater3);
            b4.e_2 uiNodeSetter = b4.j_2.h;
            y2_2.b(composerImpl, uiNodeSetter);
            b4.h_2 uiNodeUpdater4 = b4.j_2.d;
            y2_2.c(uiNodeUpdater4, materialize, composerImpl);
            c3.r_2 fillMaxSize2 = a2_2.d(modifier, 1.0f);
            l1.d_2 headerArrangement = l1.h_2.g;
            c3.i_2 verticalAlignment = c3.c_2.a0;
            // Header row holding the title and the button group, laid out with arrangement g and
            // vertical alignment a0; the same emission pattern follows.
            w1_2 headerRow = v1_2.a(headerArrangement, verticalAlignment, composerImpl, 54);
            int hash2 = Long.hashCode(composerImpl.T);
            w2.i_2 localMap2 = composerImpl.l();
            c3.r_2 materialize2 = c3.a_2.c(fillMaxSize2, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            y2_2.c(uiNodeUpdater, headerRow, composerImpl);
            y2_2.c(uiNodeUpdater2, localMap2, composerImpl);
            f2.a_2.w(hash2, composerImpl, uiNodeUpdater3, composerImpl, uiNodeSetter);
            y2_2.c(uiNodeUpdater4, materialize2, composerImpl);
            // Picks both the group key and the string by mode, e.g. jsonMode true gives
            // config_viewer_title_json_config under key 1666661772.
            int titleGroupKey;
            int titleRes;
            if (z) {
                titleGroupKey = 1666661772;
                titleRes = R.string.config_viewer_title_json_config;
            } else {
                titleGroupKey = 1666664620;
                titleRes = R.string.config_viewer_title_edit_config;
            }
            String stringResource = ResourceUtils.resolveString(composerImpl, titleGroupKey, titleRes, composerImpl, false);
            q4.r_2 fontWeight = q4.r_2.X;
            // Draws the title at 18 sp with font weight X.
            b7_2.b(stringResource, null, 0L, u6_2.c(18), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262062);
            float f3 = 8;
            // Button group with 8 between the save and close buttons.
            w1_2 buttonRow = v1_2.a(l1.h_2.g(f3), c3.c_2.Z, composerImpl, 6);
            int hash3 = Long.hashCode(composerImpl.T);
            w2.i_2 localMap3 = composerImpl.l();
            c3.r_2 materialize3 = c3.a_2.c(modifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            y2_2.c(uiNodeUpdater, buttonRow, composerImpl);
            y2_2.c(uiNodeUpdater2, localMap3, composerImpl);
            f2.a_2.w(hash3, composerImpl, uiNodeUpdater3, composerImpl, uiNodeSetter);
            y2_2.c(uiNodeUpdater4, materialize3, composerImpl);
            // Uses a non-short-circuit OR so every key is checked each time; if the mode, the
            // callback or either config changes, a new save action is built rather than reusing
            // one that holds old values.
            boolean changed = composerImpl.g(z) | composerImpl.f(this.$onConfigUpdate) | composerImpl.f(this.$baseline) | composerImpl.f(this.$baseConfig);
            Object rememberedValue = composerImpl.P();
            o2.g_2 emptyMarker = o2.o_2.a;
            if (changed || rememberedValue == emptyMarker) {
                // The viewer's baseline becomes the action's baseConfig, the source for the
                // JSON-mode copy, and the viewer's baseConfig becomes its baseMinimal, the value
                // saved in form mode.
                rememberedValue = new ConfigSaveAction(z, this.$onConfigUpdate, this.$baseline, this.$baseConfig, this.$rawJson, this.$configState, this.$saved);
                composerImpl.m0(rememberedValue);
            }
            df.a_2 function0 = (df.a_2) rememberedValue;
            // Example: editable, canSave and saved false in form mode with baseConfig null gives
            // false, so the button cannot reach the branch in ConfigSaveAction that throws.
            boolean z2 = this.$editable;
            // Saving needs unsaved editable changes and, outside JSON mode, a config to save
            boolean z3 = z2 && this.$canSave && !((Boolean) this.$saved.getValue()).booleanValue() && (z || this.$baseConfig != null);
            float f = 10;
            s1.e_2 buttonShape = s1.f_2.b(f);
            float f5 = 16;
            // Save button with radius-10 corners, padding 16 horizontal and 8 vertical; its label
            // content receives the saved state.
            j2.t_2.b(function0, null, z3, buttonShape, null, null, null, new p1_2(f5, f3, f5, f3), w2.e_2.d(-1322232352, new RoutingSettingsContent(this.$saved, 15), composerImpl), composerImpl, 817889280, 370);
            w2.d_2 cardBackgroundSlot = UiComponentsKt.cardBackgroundSlot;
            // Close button that calls onClose directly, drawn with the shared cardBackgroundSlot
            // content.
            j2.t_2.g(this.$onClose, null, false, null, null, cardBackgroundSlot, composerImpl, 1572864, 62);
            // The first call ends the button row node and the second ends the header row node.
            composerImpl.p(true);
            composerImpl.p(true);
            // 16-high spacer between the header and the content below.
            l1.b_2.e(a2_2.f(modifier, f5), composerImpl);
            if (z) {
                composerImpl.c0(-2106788935);
                // Strings are resolved before building the toolbar so the remembered actions below
                // can use their text as keys.
                String stringResource2 = oa.y2_2.c(composerImpl, R.string.config_viewer_format);
                String stringResource3 = oa.y2_2.c(composerImpl, R.string.config_viewer_validate);
                String stringResource4 = oa.y2_2.c(composerImpl, R.string.config_viewer_preview);
                String stringResource5 = oa.y2_2.c(composerImpl, R.string.config_viewer_edit);
                String stringResource6 = oa.y2_2.c(composerImpl, R.string.config_viewer_copy);
                String stringResource7 = oa.y2_2.c(composerImpl, R.string.config_viewer_invalid_json);
                String stringResource8 = oa.y2_2.c(composerImpl, R.string.config_viewer_invalid_json_cannot_format);
                c3.r_2 fillMaxSize3 = a2_2.d(modifier, 1.0f);
                w1_2 actionRow = v1_2.a(l1.h_2.g(f3), verticalAlignment, composerImpl, 54);
                int hash4 = Long.hashCode(composerImpl.T);
                w2.i_2 localMap4 = composerImpl.l();
                c3.r_2 materialize4 = c3.a_2.c(fillMaxSize3, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                y2_2.c(uiNodeUpdater, actionRow, composerImpl);
                y2_2.c(uiNodeUpdater2, localMap4, composerImpl);
                f2.a_2.w(hash4, composerImpl, uiNodeUpdater3, composerImpl, uiNodeSetter);
                y2_2.c(uiNodeUpdater4, materialize4, composerImpl);
                // The format icon is built once and cached in the static wc_2.a; later
                // compositions reuse the cached vector and skip the path work.
                p3.g_2 formatIcon = wc_2.a;
                if (formatIcon == null) {
                    p3.f_2 imageVectorBuilder = new p3.f_2("Filled.FormatAlignLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i4 = p3.j0_2.a;
                    j3.r0_2 solidColor = new j3.r0_2(j3.u_2.b);
                    d8.l_2 pathBuilder = new d8.l_2(3);
                    pathBuilder.q(15.0f, 15.0f);
                    pathBuilder.o(3.0f, 15.0f);
                    pathBuilder.y(2.0f);
                    pathBuilder.n(12.0f);
                    pathBuilder.y(-2.0f);
                    pathBuilder.f();
                    pathBuilder.q(15.0f, 7.0f);
                    pathBuilder.o(3.0f, 7.0f);
                    pathBuilder.y(2.0f);
                    pathBuilder.n(12.0f);
                    pathBuilder.o(15.0f, 7.0f);
                    pathBuilder.f();
                    pathBuilder.q(3.0f, 13.0f);
                    pathBuilder.n(18.0f);
                    pathBuilder.y(-2.0f);
                    pathBuilder.o(3.0f, 11.0f);
                    pathBuilder.y(2.0f);
                    pathBuilder.f();
                    pathBuilder.q(3.0f, 21.0f);
                    pathBuilder.n(18.0f);
                    pathBuilder.y(-2.0f);
                    pathBuilder.o(3.0f, 19.0f);
                    pathBuilder.y(2.0f);
                    pathBuilder.f();
                    pathBuilder.q(3.0f, 3.0f);
                    pathBuilder.y(2.0f);
                    pathBuilder.n(18.0f);
                    pathBuilder.o(21.0f, 3.0f);
                    pathBuilder.o(3.0f, 3.0f);
                    pathBuilder.f();
                    p3.f_2.a(imageVectorBuilder, pathBuilder.a, 0, solidColor);
                    formatIcon = imageVectorBuilder.b();
                    wc_2.a = formatIcon;
                }
                // Format action is rebuilt only when the cannot-format message changes; it gets
                // that message along with rawJson, jsonError and saved.
                boolean changed2 = composerImpl.f(stringResource8);
                Object rememberedValue2 = composerImpl.P();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new WorkerTask(5, stringResource8, this.$rawJson, this.$jsonError, this.$saved);
                    composerImpl.m0(rememberedValue2);
                }
                ConfigViewerKt.actionButton(formatIcon, stringResource2, (df.a_2) rememberedValue2, composerImpl, 0);
                p3.g_2 validateIcon = qb_2.a();
                boolean changed3 = composerImpl.f(stringResource7);
                Object rememberedValue3 = composerImpl.P();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    // Validate action is keyed on the invalid-JSON message and gets rawJson and
                    // jsonError.
                    rememberedValue3 = new LinkOrConfigAction(stringResource7, this.$rawJson, this.$jsonError, 3);
                    composerImpl.m0(rememberedValue3);
                }
                ConfigViewerKt.actionButton(validateIcon, stringResource3, (df.a_2) rememberedValue3, composerImpl, 0);
                // A weight of 1 passes the positive check; a value of zero or less would be
                // reported through m1 before the spacer is built.
                float weight = 1.0f;
                if (!(weight > 0.0d)) {
                    m1.a_2.a("invalid weight; must be greater than zero");
                }
                // This weighted spacer takes the row's free width, so the preview and copy buttons
                // sit after a gap at the row's end.
                l1.b_2.e(new e1_2(weight, true), composerImpl);
                o2.z0_2 mutableState2 = this.$previewMode;
                p3.g_2 previewIcon;
                // While previewMode is true the eye icon (built once and cached in ie.a) is shown;
                // otherwise the icon comes from lc_2.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    previewIcon = ie.a;
                    if (previewIcon == null) {
                        p3.f_2 imageVectorBuilder2 = new p3.f_2("Filled.RemoveRedEye", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i5 = p3.j0_2.a;
                        j3.r0_2 solidColor2 = new j3.r0_2(j3.u_2.b);
                        d8.l_2 pathBuilder2 = f2.a_2.b(12.0f, 4.5f);
                        pathBuilder2.h(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                        pathBuilder2.i(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                        pathBuilder2.s(9.27f, -3.11f, 11.0f, -7.5f);
                        pathBuilder2.i(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                        pathBuilder2.f();
                        pathBuilder2.q(12.0f, 17.0f);
                        pathBuilder2.i(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        pathBuilder2.s(2.24f, -5.0f, 5.0f, -5.0f);
                        pathBuilder2.s(5.0f, 2.24f, 5.0f, 5.0f);
                        pathBuilder2.s(-2.24f, 5.0f, -5.0f, 5.0f);
                        pathBuilder2.f();
                        pathBuilder2.q(12.0f, 9.0f);
                        pathBuilder2.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder2.s(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder2.s(3.0f, -1.34f, 3.0f, -3.0f);
                        pathBuilder2.s(-1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder2.f();
                        p3.f_2.a(imageVectorBuilder2, pathBuilder2.a, 0, solidColor2);
                        previewIcon = imageVectorBuilder2.b();
                        ie.a = previewIcon;
                    }
                } else {
                    previewIcon = lc_2.a();
                }
                // The label follows the same state: config_viewer_preview when true,
                // config_viewer_edit when false.
                String str = ((Boolean) mutableState2.getValue()).booleanValue() ? stringResource4 : stringResource5;
                // Remembered with no keys, since it holds the previewMode state object, which
                // stays the same across recompositions.
                Object rememberedValue4 = composerImpl.P();
                if (rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new StateUpdateAction(mutableState2, 12);
                    composerImpl.m0(rememberedValue4);
                }
                ConfigViewerKt.actionButton(previewIcon, str, (df.a_2) rememberedValue4, composerImpl, 384);
                p3.g_2 copyIcon = xb_2.a();
                // The copy action is rebuilt when the Context instance changes, because it holds
                // that Context together with rawJson.
                boolean changed4 = composerImpl.h(this.$context);
                Object rememberedValue5 = composerImpl.P();
                if (changed4 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new ExportAction(this.$context, this.$rawJson, 2);
                    composerImpl.m0(rememberedValue5);
                }
                ConfigViewerKt.actionButton(copyIcon, stringResource6, (df.a_2) rememberedValue5, composerImpl, 0);
                // Ends the toolbar row node, then adds an 8-high gap before the editor.
                composerImpl.p(true);
                l1.b_2.e(a2_2.f(modifier, f3), composerImpl);
                boolean previewing = ((Boolean) mutableState2.getValue()).booleanValue();
                ThemeColors colors = this.$colors;
                q4.t_2 fontFamily = q4.i_2.S;
                // previewMode true shows an input text field for rawJson; false shows a text area
                // drawn from the same string.
                if (previewing) {
                    composerImpl.c0(-2103050552);
                    String str2 = (String) this.$rawJson.getValue();
                    c3.r_2 fillMaxSize4 = l1.w_2.a(a2_2.d(modifier, 1.0f));
                    long fontSize = u6_2.c(11);
                    // Editor text uses 11 sp and font family S.
                    m4.n0 textStyle = new m4.n0(0L, fontSize, null, fontFamily, 0L, 0, 0L, 16777181);
                    // Passes the inverse of editable to the field, so a viewer that is not
                    // editable gets a field set the opposite way.
                    boolean z4 = !z2;
                    s1.e_2 fieldShape = s1.f_2.b(f);
                    t3_2 textFieldDefaults = t3_2.a;
                    long j = colors.border;
                    long j2 = colors.accent;
                    // Only the accent and border colors are set from the theme; every other color
                    // keeps the defaults from t3_2.
                    x6_2 textFieldColors = t3_2.c(0L, 0L, 0L, 0L, 0L, j2, j, 0L, 0L, 0L, 0L, composerImpl, 2147477503);
                    Object rememberedValue6 = composerImpl.P();
                    // The change handler is remembered once with no keys; it holds the rawJson,
                    // saved and jsonError states, whose objects stay the same.
                    if (rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new TaggedFunction(this.$rawJson, this.$saved, this.$jsonError, 25);
                        composerImpl.m0(rememberedValue6);
                    }
                    z3_2.a(str2, (Function1) rememberedValue6, fillMaxSize4, false, z4, textStyle, null, null, null, null, null, false, null, null, null, false, 0, 0, fieldShape, textFieldColors, composerImpl, 48, 0, 2097096);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(-2102028699);
                    // Text area on a radius-10 background of textPrimary at 30% alpha, with 8
                    // padding inside.
                    ConfigViewerKt.renderTextArea((String) this.$rawJson.getValue(), l1.b_2.u(f1.p_2.g(l1.w_2.a(a2_2.d(modifier, 1.0f)), j3.u_2.c(colors.textPrimary, 0.3f, 0.0f, 14), s1.f_2.b(f)), f3), composerImpl, 0);
                    composerImpl.p(false);
                }
                // The error row is composed only while jsonError holds text; the else branch still
                // opens and closes a keyed group so the slots stay aligned.
                if (((String) this.$jsonError.getValue()) != null) {
                    composerImpl.c0(-2101586515);
                    float f8 = 6;
                    // Error row background is the error color at 8% alpha with radius 8, padded 10
                    // horizontally and 6 vertically after a 6-high gap.
                    c3.r_2 errorModifier = l1.b_2.v(f1.p_2.g(md.d_2.e(modifier, f8, composerImpl, modifier, 1.0f), j3.u_2.c(colors.error, 0.08f, 0.0f, 14), s1.f_2.b(f3)), f, f8);
                    w1_2 errorRow = v1_2.a(l1.h_2.g(f8), verticalAlignment, composerImpl, 54);
                    int hash5 = Long.hashCode(composerImpl.T);
                    w2.i_2 localMap5 = composerImpl.l();
                    c3.r_2 materialize5 = c3.a_2.c(errorModifier, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    y2_2.c(uiNodeUpdater, errorRow, composerImpl);
                    y2_2.c(uiNodeUpdater2, localMap5, composerImpl);
                    f2.a_2.w(hash5, composerImpl, uiNodeUpdater3, composerImpl, uiNodeSetter);
                    y2_2.c(uiNodeUpdater4, materialize5, composerImpl);
                    p3.g_2 errorIcon = y1_2.a();
                    long errorColor = colors.error;
                    // 14-size error icon tinted with the theme's error color.
                    h2.b(errorIcon, null, a2_2.n(modifier, 14), errorColor, composerImpl, 432, 0);
                    String value = (String) this.$jsonError.getValue();
                    // The state is read again here, and a null maps to an empty string so the text
                    // call always gets a non-null value.
                    String str3 = value == null ? "" : value;
                    long errorFontSize = u6_2.c(11);
                    b7_2.b(str3, null, colors.error, errorFontSize, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261994);
                    // Ends the error row node, then its group.
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(-2100728342);
                    composerImpl.p(false);
                }
                // Closes the JSON-mode group opened with key -2106788935.
                composerImpl.p(false);
            } else {
                composerImpl.c0(-2100641666);
                ConfigViewerKt.renderSectionHeader(oa.y2_2.c(composerImpl, R.string.config_viewer_section_protocol), composerImpl, 0);
                // Shows the label stored on the config's protocol enum constant.
                ConfigViewerKt.renderKeyValueRow(oa.y2_2.c(composerImpl, R.string.config_viewer_field_protocol), ((VLESSConfig) this.$configState.getValue()).getProxyProtocol().label, composerImpl, 0);
                // Protocol-specific field editors
                switch (((VLESSConfig) this.$configState.getValue()).getProxyProtocol().ordinal()) {
                    // Ordinals 0 to 10 each map to one editor; 5 and 6 share
                    // renderSimpleProtocolFields and differ only in the literal name passed to it.
                    case 0:
                        composerImpl.c0(-1730307042);
                        ConfigViewerKt.renderVlessFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 1:
                        composerImpl.c0(-1730304418);
                        ConfigViewerKt.renderVmessFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 2:
                        composerImpl.c0(-1730298908);
                        ConfigViewerKt.renderCipherFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 3:
                        composerImpl.c0(-1730301761);
                        ConfigViewerKt.renderPasswordProtocolFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 4:
                        composerImpl.c0(-1730295966);
                        ConfigViewerKt.renderHysteriaFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 5:
                        composerImpl.c0(-1730293204);
                        ConfigViewerKt.renderSimpleProtocolFields((VLESSConfig) this.$configState.getValue(), this.$editable, "SOCKS5", this.$onProtocolChange, composerImpl, 3456);
                        composerImpl.p(false);
                        break;
                    case 6:
                        composerImpl.c0(-1730290166);
                        ConfigViewerKt.renderSimpleProtocolFields((VLESSConfig) this.$configState.getValue(), this.$editable, "HTTP", this.$onProtocolChange, composerImpl, 3456);
                        composerImpl.p(false);
                        break;
                    case 7:
                        composerImpl.c0(-1730287038);
                        ConfigViewerKt.renderWireGuardFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 8:
                        composerImpl.c0(-1730281599);
                        ConfigViewerKt.renderWireGuardConf((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 9:
                        composerImpl.c0(-1730276611);
                        ConfigViewerKt.renderSstpFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    case 10:
                        composerImpl.c0(-1730273820);
                        ConfigViewerKt.renderOpenConnectFields((VLESSConfig) this.$configState.getValue(), this.$editable, this.$onProtocolChange, composerImpl, 384);
                        composerImpl.p(false);
                        break;
                    // An ordinal outside 0 to 10 closes its group, calls q and returns null
                    // instead of the unit value.
                    default:
                        composerImpl.c0(-1730308243);
                        composerImpl.p(false);
                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                        return null;
                }
                // The share section appears only when the viewer is editable, under its own keyed
                // group.
                if (this.$editable) {
                    composerImpl.c0(-2098641298);
                    ConfigViewerKt.renderShareSection((VLESSConfig) this.$configState.getValue(), composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(-2098583638);
                    composerImpl.p(false);
                }
                // Closes the form-mode group opened with key -2100641666.
                composerImpl.p(false);
            }
            // Ends the column node opened at the start of the body.
            composerImpl.p(true);
        } else {
            // Skips the group when no input changed.
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
