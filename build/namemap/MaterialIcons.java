/*
 * Returns Material icon vectors by calling the library's own getters. Each getter is a Kotlin
 * extension property on an icon set object, compiled to a static getX method that takes the set's
 * singleton INSTANCE as its receiver argument. Every method here is stateless and forwards exactly
 * one call. The library builds the vector on the first call and keeps it in its private field, so
 * callers need no cache of their own, unlike the static fields of MaterialIconCaches. All methods
 * use the Filled set except the three AutoMirrored ones.
 */
package namemap;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Material icons behind the made-up icon getters (R8 inlined the material-icons getters and repackaged their
 * classes): each method is the real getter of the icon its callers show.
 */
public final class MaterialIcons {
    /**
     * Private and empty so the class is never instantiated; it only groups static forwarding
     * methods and holds no state.
     */
    private MaterialIcons() {
    }

    public static ImageVector add() {
        // Each getter class is named fully qualified instead of imported because several icon
        // files share a simple name across packages, as ArrowBackKt does in both filled and
        // automirrored.filled; an import would clash, and a wrong import would silently return the
        // other set's icon.
        return androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE);
    }

    public static ImageVector apps() {
        return androidx.compose.material.icons.filled.AppsKt.getApps(Icons.Filled.INSTANCE);
    }

    public static ImageVector arrowBack() {
        // Shares the simple class name ArrowBackKt with autoMirroredArrowBack below; the package,
        // filled here, decides which vector comes back.
        return androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
    }

    public static ImageVector arrowDownward() {
        return androidx.compose.material.icons.filled.ArrowDownwardKt.getArrowDownward(Icons.Filled.INSTANCE);
    }

    public static ImageVector arrowUpward() {
        return androidx.compose.material.icons.filled.ArrowUpwardKt.getArrowUpward(Icons.Filled.INSTANCE);
    }

    public static ImageVector autoMirroredArrowBack() {
        // Both the receiver, Icons.AutoMirrored.Filled.INSTANCE, and the package,
        // automirrored.filled, select the auto-mirrored set. Icons of that set flip horizontally
        // in right-to-left layouts, which the Filled getters elsewhere in this class are not
        // chosen for.
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector autoMirroredHelp() {
        // Auto-mirrored help icon; helpOutline further down is a different icon taken from the
        // Filled set, so swapping one call for the other changes both shape and set.
        return androidx.compose.material.icons.automirrored.filled.HelpKt.getHelp(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector autoMirroredList() {
        // Third and last AutoMirrored getter here; every method after it passes
        // Icons.Filled.INSTANCE.
        return androidx.compose.material.icons.automirrored.filled.ListKt.getList(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector block() {
        return androidx.compose.material.icons.filled.BlockKt.getBlock(Icons.Filled.INSTANCE);
    }

    public static ImageVector bolt() {
        return androidx.compose.material.icons.filled.BoltKt.getBolt(Icons.Filled.INSTANCE);
    }

    public static ImageVector brightnessMedium() {
        return androidx.compose.material.icons.filled.BrightnessMediumKt.getBrightnessMedium(Icons.Filled.INSTANCE);
    }

    public static ImageVector campaign() {
        return androidx.compose.material.icons.filled.CampaignKt.getCampaign(Icons.Filled.INSTANCE);
    }

    public static ImageVector cancel() {
        return androidx.compose.material.icons.filled.CancelKt.getCancel(Icons.Filled.INSTANCE);
    }

    public static ImageVector cardGiftcard() {
        return androidx.compose.material.icons.filled.CardGiftcardKt.getCardGiftcard(Icons.Filled.INSTANCE);
    }

    public static ImageVector category() {
        return androidx.compose.material.icons.filled.CategoryKt.getCategory(Icons.Filled.INSTANCE);
    }

    public static ImageVector check() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE);
    }

    public static ImageVector checkBox() {
        // checkBox and checkBoxOutlineBlank return two separate vectors; nothing here chooses
        // between them by a checked flag, so that choice stays with the caller.
        return androidx.compose.material.icons.filled.CheckBoxKt.getCheckBox(Icons.Filled.INSTANCE);
    }

    public static ImageVector checkBoxOutlineBlank() {
        return androidx.compose.material.icons.filled.CheckBoxOutlineBlankKt.getCheckBoxOutlineBlank(Icons.Filled.INSTANCE);
    }

    public static ImageVector checkCircle() {
        return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
    }

    public static ImageVector chevronRight() {
        return androidx.compose.material.icons.filled.ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE);
    }

    public static ImageVector close() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector cloud() {
        return androidx.compose.material.icons.filled.CloudKt.getCloud(Icons.Filled.INSTANCE);
    }

    public static ImageVector code() {
        return androidx.compose.material.icons.filled.CodeKt.getCode(Icons.Filled.INSTANCE);
    }

    public static ImageVector contentCopy() {
        return androidx.compose.material.icons.filled.ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE);
    }

    public static ImageVector contentPaste() {
        return androidx.compose.material.icons.filled.ContentPasteKt.getContentPaste(Icons.Filled.INSTANCE);
    }

    public static ImageVector delete() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    public static ImageVector dns() {
        return androidx.compose.material.icons.filled.DnsKt.getDns(Icons.Filled.INSTANCE);
    }

    public static ImageVector domain() {
        return androidx.compose.material.icons.filled.DomainKt.getDomain(Icons.Filled.INSTANCE);
    }

    public static ImageVector download() {
        return androidx.compose.material.icons.filled.DownloadKt.getDownload(Icons.Filled.INSTANCE);
    }

    public static ImageVector edit() {
        return androidx.compose.material.icons.filled.EditKt.getEdit(Icons.Filled.INSTANCE);
    }

    public static ImageVector expandLess() {
        // expandLess and expandMore, like unfoldLess and unfoldMore further down, are independent
        // getters with no shared state; each call returns that icon's own cached vector.
        return androidx.compose.material.icons.filled.ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE);
    }

    public static ImageVector expandMore() {
        return androidx.compose.material.icons.filled.ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE);
    }

    public static ImageVector favorite() {
        return androidx.compose.material.icons.filled.FavoriteKt.getFavorite(Icons.Filled.INSTANCE);
    }

    public static ImageVector favoriteBorder() {
        return androidx.compose.material.icons.filled.FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
    }

    public static ImageVector fileDownload() {
        return androidx.compose.material.icons.filled.FileDownloadKt.getFileDownload(Icons.Filled.INSTANCE);
    }

    public static ImageVector fileUpload() {
        return androidx.compose.material.icons.filled.FileUploadKt.getFileUpload(Icons.Filled.INSTANCE);
    }

    public static ImageVector fingerprint() {
        return androidx.compose.material.icons.filled.FingerprintKt.getFingerprint(Icons.Filled.INSTANCE);
    }

    public static ImageVector folder() {
        return androidx.compose.material.icons.filled.FolderKt.getFolder(Icons.Filled.INSTANCE);
    }

    public static ImageVector helpOutline() {
        // Taken from the filled package with the Filled receiver, not from automirrored.filled,
        // even though a help icon also exists in that set.
        return androidx.compose.material.icons.filled.HelpOutlineKt.getHelpOutline(Icons.Filled.INSTANCE);
    }

    public static ImageVector hub() {
        return androidx.compose.material.icons.filled.HubKt.getHub(Icons.Filled.INSTANCE);
    }

    public static ImageVector info() {
        return androidx.compose.material.icons.filled.InfoKt.getInfo(Icons.Filled.INSTANCE);
    }

    public static ImageVector keyboardArrowDown() {
        return androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE);
    }

    public static ImageVector keyboardArrowUp() {
        return androidx.compose.material.icons.filled.KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE);
    }

    public static ImageVector language() {
        return androidx.compose.material.icons.filled.LanguageKt.getLanguage(Icons.Filled.INSTANCE);
    }

    public static ImageVector layers() {
        return androidx.compose.material.icons.filled.LayersKt.getLayers(Icons.Filled.INSTANCE);
    }

    public static ImageVector link() {
        return androidx.compose.material.icons.filled.LinkKt.getLink(Icons.Filled.INSTANCE);
    }

    public static ImageVector lock() {
        return androidx.compose.material.icons.filled.LockKt.getLock(Icons.Filled.INSTANCE);
    }

    public static ImageVector manageAccounts() {
        return androidx.compose.material.icons.filled.ManageAccountsKt.getManageAccounts(Icons.Filled.INSTANCE);
    }

    public static ImageVector memory() {
        return androidx.compose.material.icons.filled.MemoryKt.getMemory(Icons.Filled.INSTANCE);
    }

    public static ImageVector moreVert() {
        // The library getter serves this icon from its own cache; the moreVert field of
        // MaterialIconCaches is a separate slot that this method neither reads nor writes, and the
        // same holds for phoneAndroid and terminal.
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
    }

    public static ImageVector notifications() {
        return androidx.compose.material.icons.filled.NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
    }

    public static ImageVector palette() {
        return androidx.compose.material.icons.filled.PaletteKt.getPalette(Icons.Filled.INSTANCE);
    }

    public static ImageVector phoneAndroid() {
        return androidx.compose.material.icons.filled.PhoneAndroidKt.getPhoneAndroid(Icons.Filled.INSTANCE);
    }

    public static ImageVector powerSettingsNew() {
        return androidx.compose.material.icons.filled.PowerSettingsNewKt.getPowerSettingsNew(Icons.Filled.INSTANCE);
    }

    public static ImageVector qrCode() {
        return androidx.compose.material.icons.filled.QrCodeKt.getQrCode(Icons.Filled.INSTANCE);
    }

    public static ImageVector qrCodeScanner() {
        return androidx.compose.material.icons.filled.QrCodeScannerKt.getQrCodeScanner(Icons.Filled.INSTANCE);
    }

    public static ImageVector radioButtonChecked() {
        return androidx.compose.material.icons.filled.RadioButtonCheckedKt.getRadioButtonChecked(Icons.Filled.INSTANCE);
    }

    public static ImageVector refresh() {
        return androidx.compose.material.icons.filled.RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }

    public static ImageVector remove() {
        return androidx.compose.material.icons.filled.RemoveKt.getRemove(Icons.Filled.INSTANCE);
    }

    public static ImageVector reorder() {
        return androidx.compose.material.icons.filled.ReorderKt.getReorder(Icons.Filled.INSTANCE);
    }

    public static ImageVector route() {
        return androidx.compose.material.icons.filled.RouteKt.getRoute(Icons.Filled.INSTANCE);
    }

    public static ImageVector save() {
        return androidx.compose.material.icons.filled.SaveKt.getSave(Icons.Filled.INSTANCE);
    }

    public static ImageVector schedule() {
        return androidx.compose.material.icons.filled.ScheduleKt.getSchedule(Icons.Filled.INSTANCE);
    }

    public static ImageVector search() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    public static ImageVector send() {
        // Filled Send; the auto-mirrored send vector is not served by any method here but kept in
        // MaterialIconCaches.autoMirroredSend by the code that builds it.
        return androidx.compose.material.icons.filled.SendKt.getSend(Icons.Filled.INSTANCE);
    }

    public static ImageVector settings() {
        return androidx.compose.material.icons.filled.SettingsKt.getSettings(Icons.Filled.INSTANCE);
    }

    public static ImageVector share() {
        return androidx.compose.material.icons.filled.ShareKt.getShare(Icons.Filled.INSTANCE);
    }

    public static ImageVector sortByAlpha() {
        return androidx.compose.material.icons.filled.SortByAlphaKt.getSortByAlpha(Icons.Filled.INSTANCE);
    }

    public static ImageVector speed() {
        return androidx.compose.material.icons.filled.SpeedKt.getSpeed(Icons.Filled.INSTANCE);
    }

    public static ImageVector star() {
        return androidx.compose.material.icons.filled.StarKt.getStar(Icons.Filled.INSTANCE);
    }

    public static ImageVector stream() {
        return androidx.compose.material.icons.filled.StreamKt.getStream(Icons.Filled.INSTANCE);
    }

    public static ImageVector subscriptions() {
        return androidx.compose.material.icons.filled.SubscriptionsKt.getSubscriptions(Icons.Filled.INSTANCE);
    }

    public static ImageVector systemUpdate() {
        return androidx.compose.material.icons.filled.SystemUpdateKt.getSystemUpdate(Icons.Filled.INSTANCE);
    }

    public static ImageVector terminal() {
        return androidx.compose.material.icons.filled.TerminalKt.getTerminal(Icons.Filled.INSTANCE);
    }

    public static ImageVector timer() {
        return androidx.compose.material.icons.filled.TimerKt.getTimer(Icons.Filled.INSTANCE);
    }

    public static ImageVector toggleOn() {
        return androidx.compose.material.icons.filled.ToggleOnKt.getToggleOn(Icons.Filled.INSTANCE);
    }

    public static ImageVector transform() {
        return androidx.compose.material.icons.filled.TransformKt.getTransform(Icons.Filled.INSTANCE);
    }

    public static ImageVector tv() {
        return androidx.compose.material.icons.filled.TvKt.getTv(Icons.Filled.INSTANCE);
    }

    public static ImageVector unfoldLess() {
        return androidx.compose.material.icons.filled.UnfoldLessKt.getUnfoldLess(Icons.Filled.INSTANCE);
    }

    public static ImageVector unfoldMore() {
        return androidx.compose.material.icons.filled.UnfoldMoreKt.getUnfoldMore(Icons.Filled.INSTANCE);
    }

    public static ImageVector visibility() {
        return androidx.compose.material.icons.filled.VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
    }

    public static ImageVector visibilityOff() {
        return androidx.compose.material.icons.filled.VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
    }

    public static ImageVector vpnKey() {
        return androidx.compose.material.icons.filled.VpnKeyKt.getVpnKey(Icons.Filled.INSTANCE);
    }

    public static ImageVector vpnLock() {
        return androidx.compose.material.icons.filled.VpnLockKt.getVpnLock(Icons.Filled.INSTANCE);
    }

    public static ImageVector warning() {
        // Like every method in this class, it returns exactly what the library getter returns,
        // with no null check, fallback or caching of its own.
        return androidx.compose.material.icons.filled.WarningKt.getWarning(Icons.Filled.INSTANCE);
    }

    public static ImageVector wifi() {
        return androidx.compose.material.icons.filled.WifiKt.getWifi(Icons.Filled.INSTANCE);
    }
}
