package namemap;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonDefaults;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapters of the material part: Material3 composables whose made-up shape differs from the real one.
 *
 * R8 dropped parameters that every caller left at their default (the $default bit stays set, so the
 * adapter passes null/0 for them) and, where all callers passed one constant mask, the mask itself
 * (the adapter passes that constant). Where R8 also dropped a $changed int, the adapter passes 0
 * ("uncertain": the callee compares those arguments itself).
 */
public final class MaterialAdapters {
    private MaterialAdapters() {
    }


    // ------------------------------------------------------------------ Text

    /**
     * Text(String); R8 dropped autoSize, fontStyle, textDecoration and one of onTextLayout/style (always default).
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int mask) {
        TextKt.Text_Nvy7gAk(text, modifier, color, null, fontSize, null, fontWeight, fontFamily, letterSpacing, null,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1,
                mask);
    }

    /**
     * Text(AnnotatedString); R8 dropped autoSize, two of fontStyle/fontWeight/fontFamily, textDecoration and
     * textAlign (always default).
     */
    public static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize,
            FontWeight fontWeight, long letterSpacing, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, java.util.Map inlineContent, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int mask) {
        TextKt.Text_Z58ophY(text, modifier, color, null, fontSize, null, fontWeight, null, letterSpacing, null, null,
                lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer,
                changed, changed1, mask);
    }

    /** Icon(Painter); R8 dropped the mask, the same for its caller: every argument given. */
    public static void painterIcon(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription,
            Modifier modifier, long tint, Composer composer, int changed) {
        androidx.compose.material3.IconKt.Icon_ww6aTOc(painter, contentDescription, modifier, tint, composer, changed, 0);
    }

    // ------------------------------------------------------------------ buttons

    /** Button; R8 dropped interactionSource (always default: mask bit 8). */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, mask);
    }

    /** TextButton; R8 dropped three of shape/colors/elevation/border/contentPadding/interactionSource (always default). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Function3 content, Composer composer, int changed,
            int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer,
                changed, mask);
    }

    /** IconButton; R8 dropped one of colors/interactionSource/shape (always default). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed,
                mask);
    }

    /** ButtonDefaults.ContentPadding. */
    public static PaddingValues buttonContentPadding() {
        return ButtonDefaults.INSTANCE.getContentPadding();
    }

    /** ButtonDefaults.buttonColors; R8 dropped one of the three later colors (always default). */
    public static ButtonColors buttonColors(long containerColor, long contentColor, long disabledContainerColor,
            Composer composer, int mask) {
        return ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(containerColor, contentColor, disabledContainerColor, 0L,
                composer, 0, mask);
    }

    // ------------------------------------------------------------------ cards, surfaces, dividers

    /** Card without onClick; R8 dropped elevation or border (always default). */
    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation,
            Function3 content, Composer composer, int changed, int mask) {
        CardKt.Card(modifier, shape, colors, elevation, null, content, composer, changed, mask);
    }

    /** CardDefaults.cardColors(containerColor); the other colors left default. */
    public static CardColors cardColors(long containerColor, Composer composer) {
        return CardDefaults.INSTANCE.cardColors_ro_MJ88(containerColor, 0L, 0L, 0L, composer, 0, 14);
    }

    // ------------------------------------------------------------------ dialogs, sheets, menus, bars

    /** AlertDialog; R8 dropped $changed1 (textContentColor .. properties: passed as 0, "uncertain"). */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape,
            long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            float tonalElevation, DialogProperties properties, Composer composer, int changed, int mask) {
        AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(onDismissRequest, confirmButton, modifier, dismissButton,
                icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor,
                tonalElevation, properties, composer, changed, 0, mask);
    }


    /** DropdownMenu; R8 dropped $changed1 (border, content: passed as 0, "uncertain"). */
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            androidx.compose.foundation.ScrollState scrollState, PopupProperties properties, Shape shape,
            long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content,
            Composer composer, int changed, int mask) {
        AndroidMenu_androidKt.DropdownMenu_IlH_yew(expanded, onDismissRequest, modifier, offset, scrollState,
                properties, shape, containerColor, tonalElevation, shadowElevation, border, content, composer, changed,
                0, mask);
    }

    /** DropdownMenuItem; R8 dropped one of colors/contentPadding/interactionSource (always default). */
    public static void dropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
            Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding,
            Composer composer, int changed, int mask) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
                contentPadding, null, composer, changed, mask);
    }

    /** TopAppBar (expandedHeight form); R8 dropped scrollBehavior (always default). */
    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed,
            int mask) {
        androidx.compose.material3.AppBarKt.TopAppBar_GHTll3U(title, modifier, navigationIcon, actions,
                expandedHeight, windowInsets, colors, null, composer, changed, mask);
    }

    /** TopAppBarDefaults.topAppBarColors; R8 kept containerColor and titleContentColor (the other four default). */
    public static TopAppBarColors topAppBarColors(long containerColor, long titleContentColor, Composer composer,
            int mask) {
        return TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(containerColor, 0L, 0L, titleContentColor, 0L, 0L,
                composer, 0, mask);
    }

    /** TopAppBarDefaults.TopAppBarExpandedHeight. */
    public static float topAppBarExpandedHeight() {
        return TopAppBarDefaults.INSTANCE.getTopAppBarExpandedHeight_D9Ej5fM();
    }

    /**
     * Scaffold; R8 dropped the mask, the same for every caller: topBar, containerColor and content given
     * (modifier, bottomBar, snackbarHost, floatingActionButton, its position, contentColor, insets default).
     */
    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed) {
        ScaffoldKt.Scaffold_TvnljyQ(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
                floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer,
                changed, 1 | 4 | 8 | 16 | 32 | 128 | 256);
    }

    /**
     * TabRow; R8 dropped the mask, the same for its one caller: modifier, indicator and divider default.
     */
    public static void tabRow(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor,
            Function3 indicator, Function2 divider, Function2 tabs, Composer composer, int changed) {
        TabRowKt.TabRow_pAZo6Ak(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs,
                composer, changed, 2 | 16 | 32);
    }

    /**
     * Tab (text form); R8 dropped icon, interactionSource and the mask, the same for every caller: text given,
     * modifier, enabled, icon, both content colors and interactionSource default.
     */
    public static void tab(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text,
            long selectedContentColor, long unselectedContentColor, Composer composer, int changed) {
        TabKt.Tab_wqdebIU(selected, onClick, modifier, enabled, text, null, selectedContentColor,
                unselectedContentColor, null, composer, changed, 4 | 8 | 32 | 64 | 128 | 256);
    }

    // ------------------------------------------------------------------ selection controls, progress

    /** Switch; R8 dropped thumbContent and interactionSource (always default). */
    public static void switchControl(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int mask) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed, mask);
    }

    /**
     * SwitchDefaults.colors; R8 kept checkedThumb, checkedTrack, one of checkedBorder/checkedIcon,
     * uncheckedThumb, uncheckedTrack and one of uncheckedBorder/uncheckedIcon (the other ten always default).
     */
    public static SwitchColors switchColors(long checkedThumbColor, long checkedTrackColor, long checkedBorderColor,
            long uncheckedThumbColor, long uncheckedTrackColor, long uncheckedBorderColor, Composer composer,
            int mask) {
        return SwitchDefaults.INSTANCE.colors_V1nXRL4(checkedThumbColor, checkedTrackColor, checkedBorderColor, 0L,
                uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                composer, 0, 0, mask);
    }

    /** RadioButton; R8 dropped interactionSource (always default). */
    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled,
            RadioButtonColors colors, Composer composer, int changed, int mask) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, null, composer, changed, mask);
    }

    /** RadioButtonDefaults.colors(selectedColor); the other colors left default. */
    public static RadioButtonColors radioButtonColors(long selectedColor, Composer composer) {
        return RadioButtonDefaults.INSTANCE.colors_ro_MJ88(selectedColor, 0L, 0L, 0L, composer, 0, 14);
    }


    // ------------------------------------------------------------------ text fields

    /**
     * OutlinedTextField(String); R8 dropped two of prefix/suffix/supportingText, interactionSource and
     * $changed2 (interactionSource, shape, colors: passed as 0, "uncertain").
     */
    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape,
            TextFieldColors colors, Composer composer, int changed, int changed1, int mask) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                placeholder, leadingIcon, trailingIcon, null, null, supportingText, isError, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, null, shape, colors, composer,
                changed, changed1, 0, mask);
    }

    /**
     * OutlinedTextFieldDefaults.colors: R8 kept focused/unfocused text (0, 1), focused/unfocused container
     * (4, 5), cursor (8), focused/unfocused border (11, 12), focused/unfocused label (23, 24) and two colors
     * no caller sets (at 13 and 25 here); the second mask (parameters 31..42) was always all-default.
     */
    public static TextFieldColors outlinedTextFieldColors(long focusedTextColor, long unfocusedTextColor,
            long focusedContainerColor, long unfocusedContainerColor, long cursorColor, long focusedBorderColor,
            long unfocusedBorderColor, long disabledBorderColor, long focusedLabelColor, long unfocusedLabelColor,
            long disabledLabelColor, Composer composer, int mask) {
        return OutlinedTextFieldDefaults.INSTANCE.colors_0hiis_0(focusedTextColor, unfocusedTextColor, 0L, 0L,
                focusedContainerColor, unfocusedContainerColor, 0L, 0L, cursorColor, 0L, null, focusedBorderColor,
                unfocusedBorderColor, disabledBorderColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabelColor,
                unfocusedLabelColor, disabledLabelColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, composer, 0, 0, 0, 0, 0, mask, 0xFFF);
    }

    // ------------------------------------------------------------------ slider

    /** SliderDefaults.colors() as R8 inlined it: the scheme's default slider colors. */
    public static androidx.compose.material3.SliderColors defaultSliderColors(
            androidx.compose.material3.ColorScheme colorScheme) {
        return androidx.compose.material3.SliderDefaults.INSTANCE.getDefaultSliderColors$material3(colorScheme);
    }

    /** SliderColors(ten colors) (the constructor Kotlin calls through its value-class marker). */
    public static androidx.compose.material3.SliderColors sliderColors(long thumbColor, long activeTrackColor,
            long activeTickColor, long inactiveTrackColor, long inactiveTickColor, long disabledThumbColor,
            long disabledActiveTrackColor, long disabledActiveTickColor, long disabledInactiveTrackColor,
            long disabledInactiveTickColor) {
        return new androidx.compose.material3.SliderColors(thumbColor, activeTrackColor, activeTickColor,
                inactiveTrackColor, inactiveTickColor, disabledThumbColor, disabledActiveTrackColor,
                disabledActiveTickColor, disabledInactiveTrackColor, disabledInactiveTickColor, null);
    }

    /**
     * Slider(value); R8 dropped onValueChangeFinished and the mask, the same for every caller: value, onValueChange,
     * valueRange, steps and colors given (modifier, enabled, onValueChangeFinished, interactionSource default).
     */
    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled,
            kotlin.ranges.ClosedFloatingPointRange valueRange, int steps, androidx.compose.material3.SliderColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        androidx.compose.material3.SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, steps, null,
                colors, interactionSource, composer, changed, 4 | 8 | 64 | 256);
    }

    /** MaterialTheme; R8 dropped the mask (every argument given). */
    public static void materialTheme(androidx.compose.material3.ColorScheme colorScheme,
            androidx.compose.material3.Shapes shapes, androidx.compose.material3.Typography typography, Function2 content,
            Composer composer, int changed) {
        androidx.compose.material3.MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer,
                changed, 0);
    }
}
