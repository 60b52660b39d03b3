/*
 * Supplies the item list of a lazy column in the settings screen. The constructor stores the theme
 * colors, view models, Context, callbacks and state holders handed in by the caller, and each
 * invoke turns them into section contents. It wraps each content in a ContentBlock and adds it to
 * the ItemListScope passed in, in a fixed order. Several sections share the same holders and
 * models, such as the theme, the ConnectionHolder and the SettingsViewModel. A section reads
 * whatever values those holders hold when it draws.
 */
package app.settings;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import app.ui.ScreenLambda;

import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;

import app.animation.UiComponentsKt;
import app.subscription.MainViewModel;
import app.subscription.SettingsViewModel;

import lambdas.Lambda0;

import lazylist.ItemListScope;

import composition.MutableValueHolder;
import composition.ValueHolder;

import composables.ContentBlock;

import core.VoidValue;

/**
 * Adds the settings sections as items of the lazy list.
 */
public final class SettingsSectionsBuilder implements Function1 {
    /**
     * Theme colors, passed first to every section but the last two.
     */
    public final ThemeColors scope;
    public final ConnectionHolder model;
    public final Lambda0 pingSettings;
    public final ValueHolder pingState;
    public final ValueHolder proxyState;
    public final Lambda0 routingSettings;
    public final ValueHolder routingState;
    public final Lambda0 logState;
    public final Lambda0 dnsState;
    public final Lambda0 tunState2;
    public final Lambda0 tunAction;
    public final ValueHolder tunFlag;
    public final ValueHolder tunOption;
    public final Lambda0 proxyKey;
    public final Lambda0 proxyOption;
    public final Context context;
    public final MutableValueHolder contextOption;
    public final Lambda0 exportAction;
    /**
     * Shared by the import/export section and the ScreenLambda section, and not used elsewhere in
     * this class.
     */
    public final SettingsViewModel exportPrompt;
    public final ValueHolder importState;
    public final ValueHolder importFlag;
    public final ValueHolder importOption;
    public final Lambda0 qrCodeAction;
    public final ValueHolder qrState;
    public final ValueHolder qrOption;
    public final MainViewModel mainModel;
    public final ValueHolder tileDetailsState;

    /**
     * Every argument is stored as given, with no copying or null checks. The holders typed
     * ValueHolder below still refer to the MutableValueHolder objects passed here.
     */
    public SettingsSectionsBuilder(ThemeColors scope, ConnectionHolder model, Lambda0 pingSettings, MutableValueHolder pingState, MutableValueHolder proxyState,
            Lambda0 routingSettings, MutableValueHolder routingState, Lambda0 logState, Lambda0 dnsState, Lambda0 tunState2, Lambda0 tunAction,
            MutableValueHolder tunFlag, MutableValueHolder tunOption, Lambda0 proxyKey, Lambda0 proxyOption, Context context,
            MutableValueHolder contextOption, Lambda0 exportAction, SettingsViewModel exportPrompt, MutableValueHolder importState,
            MutableValueHolder importFlag, MutableValueHolder importOption, Lambda0 qrCodeAction, MutableValueHolder qrState, MutableValueHolder qrOption,
            MainViewModel mainModel, MutableValueHolder tileDetailsState) {
        this.scope = scope;
        this.model = model;
        this.pingSettings = pingSettings;
        this.pingState = pingState;
        this.proxyState = proxyState;
        this.routingSettings = routingSettings;
        this.routingState = routingState;
        this.logState = logState;
        this.dnsState = dnsState;
        this.tunState2 = tunState2;
        this.tunAction = tunAction;
        this.tunFlag = tunFlag;
        this.tunOption = tunOption;
        this.proxyKey = proxyKey;
        this.proxyOption = proxyOption;
        this.context = context;
        this.contextOption = contextOption;
        this.exportAction = exportAction;
        this.exportPrompt = exportPrompt;
        this.importState = importState;
        this.importFlag = importFlag;
        this.importOption = importOption;
        this.qrCodeAction = qrCodeAction;
        this.qrState = qrState;
        this.qrOption = qrOption;
        this.mainModel = mainModel;
        this.tileDetailsState = tileDetailsState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument must be an ItemListScope, or the cast throws before any item is
        // added.
        ItemListScope LazyColumn = (ItemListScope) obj;
        // Twelve items are added in display order on every call, and nothing checks for items left
        // by an earlier call. All items pass null first and 3 last; only the content and its int
        // differ.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new PruneContinuation(this.scope, this.model), true, -1353078882), 3);
        // The casts always succeed, since the constructor accepts only MutableValueHolder for
        // these fields. The trailing 0 here and the 1 on the QR item below are the only arguments
        // that set the two uses of this class apart, apart from the holders they pass.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new RawSettingAltContinuation(this.scope, this.pingSettings, (MutableValueHolder) this.pingState, (MutableValueHolder) this.proxyState, 0), true, -301575723), 3);
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new BoolSettingAltContinuation(this.scope, this.routingSettings, this.routingState), true, -386385194), 3);
        // The same class is used for the next item too. Only the held lambda and the trailing int,
        // 5 here and 6 below, differ.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new LongT2Continuation(this.scope, this.logState, 5), true, -471194665), 3);
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new LongT2Continuation(this.scope, this.dnsState, 6), true, -556004136), 3);
        // ServerFlowMapper is built three times from different argument types. The second one takes the
        // Android Context in third place.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new ServerFlowMapper(this.scope, this.tunState2, this.tunAction, this.tunFlag, this.tunOption), true, -640813607), 3);
        // Takes the shared Context along with the proxy callbacks and holder.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new ServerFlowMapper(this.scope, this.proxyKey, this.proxyOption, this.context, this.contextOption), true, -725623078), 3);
        // The quick-settings tile card (kind 0): its add row and its details switch.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(UiComponentsKt.paddedItem(new ServerFlowMapper(this.scope, this.model, this.context, this.mainModel, this.tileDetailsState, 0)), true, -1441386543), 3);
        // Import/export section, taking the export callback, the SettingsViewModel and three
        // import holders.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new ScreenContentLambda3(this.scope, this.exportAction, this.exportPrompt, this.importState, this.importFlag, this.importOption), true, -810432549), 3);
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new RawSettingAltContinuation(this.scope, this.qrCodeAction, (MutableValueHolder) this.qrState, (MutableValueHolder) this.qrOption, 1), true, -895242020), 3);
        // ScreenLambda is selected with 6 and given the connection holder and the shared
        // SettingsViewModel.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new ScreenLambda(6, this.model, this.exportPrompt), true, -980051491), 3);
        // Added last, so it appears at the end of the list. It takes only the connection holder
        // and the int 1.
        ItemListScope.addItem(LazyColumn, null, new ContentBlock(new SizedIconRenderer(this.model, 1), true, -1856464617), 3);
        // The only result is VoidValue.INSTANCE. The items are added to the scope as a side
        // effect.
        return VoidValue.INSTANCE;
    }
}
