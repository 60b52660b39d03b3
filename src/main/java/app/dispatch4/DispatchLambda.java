/*
 * Implements many unrelated single-argument functions in one class, with the integer kind fixed at
 * construction choosing which branch of invoke runs. The branches cover several areas:
 * hex-formatting a byte, configuring a JSON builder, rebuilding Compose pager and scroller state
 * from a saved list, and computing text-field delete commands from the cursor position. Others
 * build a string key that identifies a server, hash a subscription URL's host, and register the
 * app's dependency definitions on a module. The key builder creates its own instance with kind 13
 * to format digest bytes. Branches that only act on their argument return the shared unit value.
 */
package app.dispatch4;

import app.di.DefinitionFactory;
import app.di.ServiceDefinitionFactory;

import app.importer.LocaleHolder;

import app.keys.AppServiceRegistry;
import app.keys.DispatcherProvider;
import app.keys.EncryptedPreferenceStore;
import app.scanner.QrCodeScanner;
import app.keys.NetworkMonitor;

import app.routing.PremiumIntegration;
import app.routing.ProviderRefresher;
import app.routing.RoutingProfileRepository;
import app.routing.ServerManager;

import app.settings2.SettingsRepository;

import app.subscription.AddContentViewModel;
import app.subscription.AddContentViewModel2;
import app.subscription.DashboardViewModel;
import app.subscription.MainViewModel;
import app.subscription.RoutingViewModel;
import app.subscription.ServerListViewModel;
import app.subscription.SettingsViewModel;
import app.subscription.StateViewModel;
import app.subscription.TelroVikViewModel;
import app.subscription.VpnViewModel;

import app.subscription2.SubscriptionCache;
import app.subscription2.SubscriptionService;

import app.subscription2.ConfigParser;
import app.telrovik.DigestUtil;
import app.telrovik.OutboundResolver;
import app.telrovik.PremiumManager;
import app.telrovik.RoutingAutoUpdater;
import app.telrovik.Socks5PasswordManager;
import app.telrovik.SubscriptionExpiryNotifier;
import app.telrovik.TelroVikService;
import app.telrovik.VpnContext;
import app.telrovik.VpnLauncher;

import data.sync.ServerRepository;
import data.sync.SubscriptionRepository;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.data.local.IncyDatabase;
import llc.itdev.incy.data.local.entity.ServerEntity;

import androidx.compose.foundation.text.StringHelpers_androidKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.TextFieldValueKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

// Several single-argument function bodies in one class; kind selects which one runs.
public final class DispatchLambda implements Function1 {
    /**
     * Set once by either constructor and read only by the switch in invoke; any value with no case
     * of its own falls to the default branch.
     */
    public final int kind;

    public DispatchLambda(int i10) {
        this.kind = i10;
    }

    public DispatchLambda(Object capture, int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned at the end by every case that breaks instead of returning, so callers always
        // get a non-null value from those branches.
        oe.c0_2 unit = oe.c0_2.a;
        switch (this.kind) {
            case 0:
                // Returns the element itself when it is a CoroutineDispatcher and null for any
                // other element, so callers can pick the dispatcher out of a context.
                se.d_2 element = (se.d_2) obj;
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            case 1:
                // read for the class's static initialisation
                Object initTrigger = androidx.compose.foundation.pager.PagerState.class;
                // The saved list must hold the current page at index 0, the page offset fraction
                // at index 1 and the page count at index 2; a shorter list throws
                // IndexOutOfBoundsException.
                List it = (List) obj;
                Object obj2 = it.get(0);
                // Calling getClass() forces a NullPointerException here when index 0 is null,
                // before the unboxing cast.
                obj2.getClass();
                int page = (Integer) obj2;
                float pageOffset = (Float) it.get(1);
                // The page-count supplier reads index 2 of the list each time it is invoked, not
                // once when the state is built, so it keeps a reference to the saved list.
                kotlin.jvm.functions.Function0 b2Var = () -> (Integer) it.get(2);
                return androidx.compose.foundation.pager.PagerStateKt.PagerState(page, pageOffset, b2Var);
            case 2:
                // Sets ignoreUnknownKeys so that JSON keys with no matching property are skipped
                // instead of failing the decode; kind 10 also turns on lenient parsing.
                JsonBuilder config = (JsonBuilder) obj;
                config.getClass();
                config.setIgnoreUnknownKeys(true);
                break;
            case 3:
                Object[] objArr = new Object[1];
                // Formats one byte as two lowercase hex digits; the formatter treats a negative
                // Byte as unsigned, so 10 gives "0a" and -1 gives "ff". Kinds 4, 5, 6, 8, 9, 11
                // and 13 run the same code.
                Byte b = (Byte) obj;
                b.getClass();
                objArr[0] = b;
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 4:
                Object[] objArr2 = new Object[1];
                Byte b2 = (Byte) obj;
                b2.getClass();
                objArr2[0] = b2;
                return String.format("%02x", Arrays.copyOf(objArr2, 1));
            case 5:
                Object[] objArr3 = new Object[1];
                Byte b3 = (Byte) obj;
                b3.getClass();
                objArr3[0] = b3;
                return String.format("%02x", Arrays.copyOf(objArr3, 1));
            case 6:
                Object[] objArr4 = new Object[1];
                Byte b4 = (Byte) obj;
                b4.getClass();
                objArr4[0] = b4;
                return String.format("%02x", Arrays.copyOf(objArr4, 1));
            case 7:
                // Always throws, with the argument's string form (or "null") as the message, so
                // this kind never returns normally.
                throw new IllegalStateException(String.valueOf(obj));
            case 8:
                Object[] objArr5 = new Object[1];
                Byte b5 = (Byte) obj;
                b5.getClass();
                objArr5[0] = b5;
                return String.format("%02x", Arrays.copyOf(objArr5, 1));
            case 9:
                Object[] objArr6 = new Object[1];
                Byte b6 = (Byte) obj;
                b6.getClass();
                objArr6[0] = b6;
                return String.format("%02x", Arrays.copyOf(objArr6, 1));
            case 10:
                // Same as kind 2, and also enables lenient parsing, so malformed but readable JSON
                // input is accepted.
                JsonBuilder config2 = (JsonBuilder) obj;
                config2.getClass();
                config2.setIgnoreUnknownKeys(true);
                config2.setLenient(true);
                break;
            case 11:
                Object[] objArr7 = new Object[1];
                Byte b7 = (Byte) obj;
                b7.getClass();
                objArr7[0] = b7;
                return String.format("%02x", Arrays.copyOf(objArr7, 1));
            case 12: {
                // Builds an identity key from the server's connection settings
                ServerEntity server = (ServerEntity) obj;
                // Fails fast with NullPointerException on a null server before any getter is
                // called.
                server.getClass();
                String fullConfigJson = server.getFullConfigJson();
                String source = "manual";
                String key;
                // Servers that carry a full config JSON are keyed only by their subscription id,
                // or "manual" when that is null, plus the root-locale lower-cased name; none of
                // their connection fields are read.
                if (fullConfigJson != null) {
                    String subscriptionId = server.getSubscriptionId();
                    String fullConfigSource = subscriptionId != null ? subscriptionId : source;
                    String lowerName = server.getName().toLowerCase(Locale.ROOT);
                    key = f2.a_2.g(fullConfigSource, ":fullconfig:", lf.r_2.a0(lowerName).toString());
                } else {
                    // In the field-by-field key, security, public key, host, address, SNI and
                    // network are lower-cased with the root locale, so case differences there do
                    // not change the key. Path, header type, service name, flow, the xhttp values,
                    // credential and protocol are kept as given.
                    String securityValue = server.getSecurity();
                    Locale locale = Locale.ROOT;
                    String security = securityValue.toLowerCase(locale);
                    String publicKey = server.getPublicKey();
                    String empty = "";
                    // Null optional fields are turned into empty strings, so a null value and an
                    // empty value produce the same key.
                    String lowerPublicKey = (publicKey == null ? "" : publicKey).toLowerCase(locale);
                    String path = server.getPath();
                    String pathPart = path == null ? "" : path;
                    String host = server.getHost();
                    String lowerHost = (host == null ? "" : host).toLowerCase(locale);
                    String headerType = server.getHeaderType();
                    String headerTypePart = headerType == null ? "" : headerType;
                    String serviceName = server.getServiceName();
                    String serviceNamePart = serviceName == null ? "" : serviceName;
                    String xhttpMode = server.getXhttpMode();
                    String xhttpModePart = xhttpMode == null ? "" : xhttpMode;
                    String flow = server.getFlow();
                    String flowPart = flow == null ? "" : flow;
                    String xhttpExtra = server.getXhttpExtra();
                    String xhttpExtraPart = xhttpExtra == null ? "" : xhttpExtra;
                    // The transport part joins path, host, header type, service name, xhttp mode,
                    // flow and xhttp extra with colons. With all of them null it is six colons and
                    // nothing else.
                    StringBuilder transport = new StringBuilder();
                    transport.append(pathPart);
                    transport.append(":");
                    transport.append(lowerHost);
                    transport.append(":");
                    transport.append(headerTypePart);
                    transport.append(":").append(serviceNamePart).append(":").append(xhttpModePart);
                    String transportKey = transport.append(":").append(flowPart).append(":").append(xhttpExtraPart).toString();
                    String amneziaConfText = server.getAmneziaConfText();
                    String amneziaHash;
                    // Only a server with Amnezia config text gets a hash part; any other server
                    // ends its key with an empty segment.
                    if (amneziaConfText != null) {
                        MessageDigest digest;
                        try {
                            digest = MessageDigest.getInstance("SHA-256");
                        } catch (NoSuchAlgorithmException e) {
                            throw DispatchLambda.<RuntimeException>sneakyThrow(e);
                        }
                        // Encoding explicitly as UTF-8 makes the same text hash to the same bytes
                        // whatever the platform's default charset is.
                        byte[] bytes = amneziaConfText.getBytes(Charsets.UTF_8);
                        byte[] hash = digest.digest(bytes);
                        // hex of the first 8 digest bytes
                        amneziaHash = CollectionsKt.joinToString(ArraysKt.take(hash, 8), "", "", "", -1, "...", new DispatchLambda(13));
                    } else {
                        amneziaHash = "";
                    }
                    // The source segment starts as "manual" and is replaced by the subscription id
                    // when one is set, the same rule the full-config branch uses.
                    String subscriptionId = server.getSubscriptionId();
                    if (subscriptionId != null) {
                        source = subscriptionId;
                    }
                    String address = server.getAddress().toLowerCase(locale);
                    int port = server.getPort();
                    String proxyProtocol = server.getProxyProtocol();
                    String sni = server.getSni();
                    String lowerSni = (sni == null ? "" : sni).toLowerCase(locale);
                    // The UUID is used as the credential when it is non-empty. Otherwise the
                    // password is used, or an empty string when there is no password.
                    String credential = server.getUuid();
                    if (credential.length() == 0) {
                        String password = server.getPassword();
                        credential = password != null ? password : empty;
                    }
                    String network = server.getNetwork().toLowerCase(locale);
                    // Segment order is source, address, port, protocol, security, public key, SNI,
                    // credential, network, transport part, hash. For example, a manual server with
                    // address "Host1", port 443, protocol "vless", security "TLS", UUID "u1" and
                    // network "TCP", all else null, gives
                    // "manual:host1:443:vless:tls:::u1:tcp::::::::".
                    StringBuilder builder = new StringBuilder();
                    builder.append(source);
                    builder.append(":");
                    builder.append(address);
                    builder.append(":");
                    builder.append(port);
                    builder.append(":").append(proxyProtocol).append(":").append(security);
                    builder.append(":").append(lowerPublicKey).append(":").append(lowerSni);
                    // Appending a null protocol String through StringBuilder writes the text
                    // "null" rather than failing, unlike the lower-cased fields, which throw when
                    // null.
                    key = builder.append(":").append(credential).append(":").append(network).append(":")
                            .append(transportKey).append(":").append(amneziaHash).toString();
                }
                return key;
            }
            case 13:
                Object[] objArr8 = new Object[1];
                Byte b8 = (Byte) obj;
                b8.getClass();
                objArr8[0] = b8;
                return String.format("%02x", Arrays.copyOf(objArr8, 1));
            case 14:
                // Marks the node as a selectable group, with unit as the value because the
                // property carries no data.
                SemanticsPropertyReceiver constrainWidth = (SemanticsPropertyReceiver) obj;
                constrainWidth.set(SemanticsProperties.INSTANCE.getSelectableGroup(), unit);
                break;
            case 15:
                return 1500L;
            case 16: {
                // Fills the module argument with the app's definitions. Each one pairs the root
                // qualifier, the Kotlin class it provides, a factory object and a kind, and the
                // definitions are added one after another. Every DefinitionFactory value from 0 to
                // 29 and every ServiceDefinitionFactory value from 0 to 6 is used exactly once.
                mi.a_2 module = (mi.a_2) obj;
                module.getClass();
                DefinitionFactory definition = new DefinitionFactory(10);
                // Every definition below shares this one qualifier, so they are told apart only by
                // the class they are registered for.
                pi.b_2 scopeQualifier = qi.a_2.e;
                ii.c_2 singleton = ii.c_2.Singleton;
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(IncyDatabase.class), definition, singleton)));
                DefinitionFactory definition2 = new DefinitionFactory(2);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(ServerRepository.class), definition2, singleton)));
                DefinitionFactory definition3 = new DefinitionFactory(14);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), definition3, singleton)));
                DefinitionFactory definition4 = new DefinitionFactory(23);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(SettingsRepository.class), definition4, singleton)));
                DefinitionFactory definition5 = new DefinitionFactory(24);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(EncryptedPreferenceStore.class), definition5, singleton)));
                DefinitionFactory definition6 = new DefinitionFactory(25);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(NetworkMonitor.class), definition6, singleton)));
                DefinitionFactory definition7 = new DefinitionFactory(26);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(DispatcherProvider.class), definition7, singleton)));
                DefinitionFactory definition8 = new DefinitionFactory(27);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(QrCodeScanner.class), definition8, singleton)));
                DefinitionFactory definition9 = new DefinitionFactory(28);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(AppServiceRegistry.class), definition9, singleton)));
                DefinitionFactory definition10 = new DefinitionFactory(29);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(SubscriptionService.class), definition10, singleton)));
                DefinitionFactory definition11 = new DefinitionFactory(21);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(SubscriptionCache.class), definition11, singleton)));
                ServiceDefinitionFactory definition12 = new ServiceDefinitionFactory(0);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(TelroVikService.class), definition12, singleton)));
                ServiceDefinitionFactory definition13 = new ServiceDefinitionFactory(1);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(VpnLauncher.class), definition13, singleton)));
                ServiceDefinitionFactory definition14 = new ServiceDefinitionFactory(2);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(SubscriptionExpiryNotifier.class), definition14, singleton)));
                ServiceDefinitionFactory definition15 = new ServiceDefinitionFactory(3);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(VpnContext.class), definition15, singleton)));
                ServiceDefinitionFactory definition16 = new ServiceDefinitionFactory(4);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(RoutingAutoUpdater.class), definition16, singleton)));
                ServiceDefinitionFactory definition17 = new ServiceDefinitionFactory(5);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(Socks5PasswordManager.class), definition17, singleton)));
                ServiceDefinitionFactory definition18 = new ServiceDefinitionFactory(6);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(ConfigParser.class), definition18, singleton)));
                DefinitionFactory definition19 = new DefinitionFactory(0);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(PremiumManager.class), definition19, singleton)));
                DefinitionFactory definition20 = new DefinitionFactory(1);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(CoroutineScope.class), definition20, singleton)));
                DefinitionFactory definition21 = new DefinitionFactory(3);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(ServerManager.class), definition21, singleton)));
                DefinitionFactory definition22 = new DefinitionFactory(4);
                // This is a different class from the data.sync SubscriptionRepository registered
                // above, so the two definitions do not share a class key.
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(app.routing.SubscriptionRepository.class), definition22, singleton)));
                DefinitionFactory definition23 = new DefinitionFactory(5);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), definition23, singleton)));
                DefinitionFactory definition24 = new DefinitionFactory(6);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(OutboundResolver.class), definition24, singleton)));
                DefinitionFactory definition25 = new DefinitionFactory(7);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(PremiumIntegration.class), definition25, singleton)));
                DefinitionFactory definition26 = new DefinitionFactory(8);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(ProviderRefresher.class), definition26, singleton)));
                DefinitionFactory definition27 = new DefinitionFactory(9);
                module.a(new ki.d_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(LocaleHolder.class), definition27, singleton)));
                DefinitionFactory definition28 = new DefinitionFactory(11);
                // The ten view-model classes from here on use the Factory kind and a different
                // wrapper from the singleton definitions above.
                ii.c_2 factory = ii.c_2.Factory;
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(VpnViewModel.class), definition28, factory)));
                DefinitionFactory definition29 = new DefinitionFactory(12);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(ServerListViewModel.class), definition29, factory)));
                DefinitionFactory definition30 = new DefinitionFactory(13);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), definition30, factory)));
                DefinitionFactory definition31 = new DefinitionFactory(15);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(AddContentViewModel2.class), definition31, factory)));
                DefinitionFactory definition32 = new DefinitionFactory(16);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(RoutingViewModel.class), definition32, factory)));
                DefinitionFactory definition33 = new DefinitionFactory(17);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), definition33, factory)));
                DefinitionFactory definition34 = new DefinitionFactory(18);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), definition34, factory)));
                DefinitionFactory definition35 = new DefinitionFactory(19);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(StateViewModel.class), definition35, factory)));
                DefinitionFactory definition36 = new DefinitionFactory(20);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(TelroVikViewModel.class), definition36, factory)));
                DefinitionFactory definition37 = new DefinitionFactory(22);
                module.a(new ki.a_2(new ii.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(AddContentViewModel.class), definition37, factory)));
                break;
            }
            case 17:
                // Maps a subscription URL to a hash of its host, or to null when no host can be
                // taken from the URL or the check below rejects it.
                String url = (String) obj;
                url.getClass();
                String host = SubscriptionCache.hostOf(url);
                if (host != null) {
                    // When this check returns true for the extracted host, the host is dropped and
                    // the branch returns null without hashing.
                    if (lf.r_2.r(host)) {
                        host = null;
                    }
                    if (host != null) {
                        // SHA-256 is always there; the checked exception is passed on undeclared.
                        try {
                        return DigestUtil.hashLowercase(host);
                        } catch (java.security.NoSuchAlgorithmException e) {
                            throw DispatchLambda.<RuntimeException>sneakyThrow(e);
                        }
                    }
                }
                return null;
            case 18:
                // read for the class's static initialisation
                
                break;
            case 19:
                // Returns the same boxed Long; the longValue() call throws NullPointerException
                // for a null argument.
                Long value = (Long) obj;
                value.longValue();
                return value;
            case 20:
                // Does nothing and returns unit.
                break;
            case 21:
                // Builds the command that deletes the character before the cursor. It steps back
                // one code point, or to the start of an emoji when EmojiCompat is ready, and
                // returns null when there is nothing before the cursor.
                TextFieldPreparedSelection textEditState = (TextFieldPreparedSelection) obj;
                String str = textEditState.getText$foundation_release();
                // With an unlimited character count, the length of the text before the selection
                // equals the selection's start offset, which serves as the cursor.
                long selection = TextFieldValueKt.getTextBeforeSelection(textEditState.getValue(), Integer.MAX_VALUE).length();
                Object staticInit2 = androidx.compose.ui.text.TextRange.Companion;
                // Keeping only the low 32 bits turns the widened length back into a plain int
                // offset.
                int cursor = (int) (selection & 4294967295L);
                int offsetByCodePoints;
                if (cursor > 0) {
                    // EmojiCompat is used only when it is configured and has finished loading;
                    // otherwise the code falls back to plain code-point stepping.
                    androidx.emoji2.text.EmojiCompat boundaryFinder = androidx.emoji2.text.EmojiCompat.isConfigured() && androidx.emoji2.text.EmojiCompat.get().getLoadState() == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED ? androidx.emoji2.text.EmojiCompat.get() : null;
                    if (boundaryFinder == null) {
                        if (cursor > 0) {
                            offsetByCodePoints = Character.offsetByCodePoints(str, cursor, -1);
                        } else {
                            offsetByCodePoints = -1;
                        }
                    } else {
                        // Asks for the start of the emoji that covers the character just before
                        // the cursor. A negative result means no emoji covers it, and the code
                        // falls back to one code point.
                        offsetByCodePoints = boundaryFinder.getEmojiStart(str, cursor - 1);
                        if (offsetByCodePoints < 0) {
                            if (cursor > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(str, cursor, -1);
                            } else {
                                offsetByCodePoints = -1;
                            }
                        }
                    }
                } else {
                    offsetByCodePoints = -1;
                }
                if (offsetByCodePoints == -1) {
                    return null;
                }
                // Deletes cursor minus boundary characters before the cursor. In "ab" followed by
                // a surrogate-pair emoji, with the cursor at 4 and no EmojiCompat, the boundary is
                // 2, so two chars are removed and the emoji goes as a whole.
                return new DeleteSurroundingTextCommand((int) (selection & 4294967295L) - offsetByCodePoints, 0);
            case 22:
                // Forward counterpart of kind 21. It deletes from the cursor to the next break the
                // text helper reports, and returns null when that helper returns -1.
                TextFieldPreparedSelection textEditState2 = (TextFieldPreparedSelection) obj;
                String str2 = textEditState2.getText$foundation_release();
                long selection2 = TextFieldValueKt.getTextBeforeSelection(textEditState2.getValue(), Integer.MAX_VALUE).length();
                Object staticInit3 = androidx.compose.ui.text.TextRange.Companion;
                int nextOffset = StringHelpers_androidKt.findFollowingBreak(str2, (int) (selection2 & 4294967295L));
                if (nextOffset == -1) {
                    return null;
                }
                return new DeleteSurroundingTextCommand(0, nextOffset - ((int) (selection2 & 4294967295L)));
            case 23:
                // Deletes backward to the previous word offset; a null offset means no earlier
                // word, and no command is made. Kind 25 does the same with the line start.
                TextFieldPreparedSelection textEditState3 = (TextFieldPreparedSelection) obj;
                Number previousWord = textEditState3.getPreviousWordOffset();
                if (previousWord == null) {
                    return null;
                }
                int intValue = previousWord.intValue();
                long selection3 = TextFieldValueKt.getTextBeforeSelection(textEditState3.getValue(), Integer.MAX_VALUE).length();
                Object staticInit4 = androidx.compose.ui.text.TextRange.Companion;
                return new DeleteSurroundingTextCommand((int) (selection3 & 4294967295L) - intValue, 0);
            case 24:
                // Deletes forward from the cursor to the next word offset, so the length is offset
                // minus cursor; kind 26 does the same with the line end.
                TextFieldPreparedSelection textEditState4 = (TextFieldPreparedSelection) obj;
                Number nextWord = textEditState4.getNextWordOffset();
                if (nextWord == null) {
                    return null;
                }
                int intValue2 = nextWord.intValue();
                long selection4 = TextFieldValueKt.getTextBeforeSelection(textEditState4.getValue(), Integer.MAX_VALUE).length();
                Object staticInit5 = androidx.compose.ui.text.TextRange.Companion;
                return new DeleteSurroundingTextCommand(0, intValue2 - ((int) (selection4 & 4294967295L)));
            case 25:
                TextFieldPreparedSelection textEditState5 = (TextFieldPreparedSelection) obj;
                Number lineStart = textEditState5.getLineStartByOffset();
                if (lineStart == null) {
                    return null;
                }
                int intValue3 = lineStart.intValue();
                long selection5 = TextFieldValueKt.getTextBeforeSelection(textEditState5.getValue(), Integer.MAX_VALUE).length();
                Object staticInit6 = androidx.compose.ui.text.TextRange.Companion;
                return new DeleteSurroundingTextCommand((int) (selection5 & 4294967295L) - intValue3, 0);
            case 26:
                TextFieldPreparedSelection textEditState6 = (TextFieldPreparedSelection) obj;
                Number lineEnd = textEditState6.getLineEndByOffset();
                if (lineEnd == null) {
                    return null;
                }
                int intValue4 = lineEnd.intValue();
                long selection6 = TextFieldValueKt.getTextBeforeSelection(textEditState6.getValue(), Integer.MAX_VALUE).length();
                Object staticInit7 = androidx.compose.ui.text.TextRange.Companion;
                return new DeleteSurroundingTextCommand(0, intValue4 - ((int) (selection6 & 4294967295L)));
            case 27:
                // read for the class's static initialisation
                Object initTrigger2 = TextFieldScrollerPosition.Companion;
                // The saved list holds the scroll offset as a Float at index 0 and a vertical flag
                // at index 1. True restores a vertical scroller and false a horizontal one.
                List it2 = (List) obj;
                return new TextFieldScrollerPosition(((Boolean) it2.get(1)).booleanValue() ? Orientation.Vertical : Orientation.Horizontal, ((Float) it2.get(0)).floatValue());
            case 28:
                // Expands a link range into two ranges when the link defines any style: the
                // original range plus a span style over the same start and end. Every other range
                // comes back alone in a one-item list.
                AnnotatedString.Range it3 = (AnnotatedString.Range) obj;
                Object item = it3.getItem();
                if (item instanceof LinkAnnotation) {
                    TextLinkStyles styles = ((LinkAnnotation) item).getStyles();
                    if (styles != null && (styles.getStyle() != null || styles.getFocusedStyle() != null || styles.getHoveredStyle() != null || styles.getPressedStyle() != null)) {
                        Object item2 = it3.getItem();
                        item2.getClass();
                        TextLinkStyles styles2 = ((LinkAnnotation) item2).getStyles();
                        SpanStyle style;
                        // When only the focused, hovered or pressed style is set, the base style
                        // is null, so the default text style's span style is used instead.
                        if (styles2 == null || (style = styles2.getStyle()) == null) {
                            style = androidx.compose.ui.text.TextStyle.Companion.getDefault()
                                    .toSpanStyle();
                        }
                        AnnotatedString.Range[] ranges = new AnnotatedString.Range[2];
                        int start = it3.getStart();
                        int end = it3.getEnd();
                        ranges[0] = it3;
                        ranges[1] = new AnnotatedString.Range(style, start, end);
                        return CollectionsKt.listOf(ranges);
                    }
                }
                return CollectionsKt.listOf(new AnnotatedString.Range[]{it3});
            default:
                ((SemanticsPropertyReceiver) obj).set(SemanticsProperties.INSTANCE.getIsDialog(), unit);
                break;
        }
        return unit;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
