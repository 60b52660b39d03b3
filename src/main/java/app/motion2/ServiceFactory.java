/*
 * Produces one object on each invoke, chosen by caseIndex. The objects are UI state, a random int,
 * kotlinx serializers for backup and relay lists, a network request, running-status flags from
 * CalreNex, a FirebaseMessaging instance, a LazySodium wrapper, barcode scanners, or plain
 * constants. Any index without its own branch returns Boolean.TRUE.
 */
package app.motion2;

import android.net.NetworkRequest;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.goterl.lazysodium.LazySodiumJava;
import com.goterl.lazysodium.SodiumJava;



import app.telrovik.VpnCompanion;


import androidx.compose.foundation.ScrollState;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

import com.google.zxing.aztec.AztecReader;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import llc.itdev.incy.core.CalreNex;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;
import llc.itdev.incy.service.BackupPayload;
import llc.itdev.incy.service.IncyVpnService;
import llc.itdev.incy.service.TvRelayClient;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.random.Random;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;

public final class ServiceFactory implements Function0 {

    /**
     * Fixed at construction; selects the branch that invoke takes on every call.
     */
    public final int caseIndex;

    public ServiceFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 2:
                return new ScrollState(0);
            case 3:
                // nextInt(2147418112) gives 0 to 2147418111, and adding 65536 shifts this to 65536
                // to 2147483647. The result is never below 65536 and the sum cannot overflow an
                // int.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 4:
                // Cases 4 to 7 return list serializers for subscriptions, VLESS configs, routing
                // profiles and strings. Cases 8 and 9 both return a serializer for a map from
                // String to JsonElement.
                BackupPayload.Companion companion = BackupPayload.Companion;
                return new ArrayListSerializer(Subscription.Companion.serializer());
            case 5:
                BackupPayload.Companion companion2 = BackupPayload.Companion;
                return new ArrayListSerializer(VLESSConfig.Companion.serializer());
            case 6:
                BackupPayload.Companion companion3 = BackupPayload.Companion;
                return new ArrayListSerializer(RoutingProfile.Companion.serializer());
            case 7:
                BackupPayload.Companion companion4 = BackupPayload.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 8:
                BackupPayload.Companion companion5 = BackupPayload.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE);
            case 9:
                BackupPayload.Companion companion6 = BackupPayload.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE);
            case 10:
                VpnCompanion companion7 = IncyVpnService.Companion;
                // A new request with two capabilities added on top of the builder's defaults.
                return new NetworkRequest.Builder().addCapability(12).addCapability(15).build();
            case 11:
                // Cases 11 to 14 each ask CalreNex whether one engine is running, and case 15 asks
                // isRunning. Each answer is boxed as a Boolean.
                return Boolean.valueOf(CalreNex.INSTANCE.isAmneziaWGRunning());
            case 12:
                return Boolean.valueOf(CalreNex.INSTANCE.isSSTPRunning());
            case 13:
                return Boolean.valueOf(CalreNex.INSTANCE.isOpenConnectRunning());
            case 14:
                return Boolean.valueOf(CalreNex.INSTANCE.isProxyRunning());
            case 15:
                return Boolean.valueOf(CalreNex.INSTANCE.isRunning());
            case 16:
                FirebaseMessaging firebaseMessaging;
                // getInstance runs while holding the FirebaseMessaging class lock, so it cannot
                // interleave with other code synchronized on that class.
                synchronized (FirebaseMessaging.class) {
                    firebaseMessaging = FirebaseMessaging.getInstance();
                }
                return firebaseMessaging;
            case 17:
                // The same element serializer as case 5, reached through the relay payload's
                // companion.
                TvRelayClient.Payload.Companion companion8 = TvRelayClient.Payload.Companion;
                return new ArrayListSerializer(VLESSConfig.Companion.serializer());
            case 18:
                // Each call creates a new SodiumJava and wraps it in LazySodiumJava.
                return new LazySodiumJava(new SodiumJava());
            case 19:
                return Boolean.TRUE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // An ML Kit scanner client limited to the formats given by 256.
                BarcodeScannerOptions barcodeScannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build();
                return BarcodeScanning.getClient(barcodeScannerOptions);
            case 22:
                MultiFormatReader multiFormatReader = new MultiFormatReader();
                // Two hints go in: POSSIBLE_FORMATS holding only QR_CODE, and TRY_HARDER set to
                // true.
                Pair[] pairs = new Pair[2];
                DecodeHintType decodeHintType = DecodeHintType.POSSIBLE_FORMATS;
                BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                List formats = CollectionsKt.listOf(barcodeFormat);
                pairs[0] = new Pair(decodeHintType, formats);
                Boolean boolTrue = Boolean.TRUE;
                DecodeHintType decodeHintType2 = DecodeHintType.TRY_HARDER;
                pairs[1] = new Pair(decodeHintType2, boolTrue);
                Map map = MapsKt.mapOf(pairs);
                // When TRY_HARDER is present, the one-dimensional reader moves from the front of
                // the list to the end. With the hints above it is present, the collection holds
                // only QR_CODE, and z is false, so the list ends with a single QRCodeReader.
                boolean zContainsKey = map.containsKey(decodeHintType2);
                Collection collection = (Collection) map.get(decodeHintType);
                ArrayList arrayList = new ArrayList();
                if (collection != null) {
                    // any one-dimensional format among the requested ones
                    boolean z = collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.UPC_E) || collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.CODABAR) || collection.contains(BarcodeFormat.CODE_39) || collection.contains(BarcodeFormat.CODE_93) || collection.contains(BarcodeFormat.CODE_128) || collection.contains(BarcodeFormat.ITF) || collection.contains(BarcodeFormat.RSS_14) || collection.contains(BarcodeFormat.RSS_EXPANDED);
                    if (z && !zContainsKey) {
                        arrayList.add(new MultiFormatOneDReader(map));
                    }
                    if (collection.contains(barcodeFormat)) {
                        arrayList.add(new QRCodeReader());
                    }
                    if (collection.contains(BarcodeFormat.DATA_MATRIX)) {
                        arrayList.add(new DataMatrixReader());
                    }
                    if (collection.contains(BarcodeFormat.AZTEC)) {
                        arrayList.add(new AztecReader());
                    }
                    if (collection.contains(BarcodeFormat.PDF_417)) {
                        arrayList.add(new PDF417Reader());
                    }
                    if (collection.contains(BarcodeFormat.MAXICODE)) {
                        arrayList.add(new MaxiCodeReader());
                    }
                    if (z && zContainsKey) {
                        arrayList.add(new MultiFormatOneDReader(map));
                    }
                }
                // Every reader is added only when no requested format matched or no format list
                // was given. The one-dimensional reader again goes first without TRY_HARDER and
                // last with it.
                if (arrayList.isEmpty()) {
                    if (!zContainsKey) {
                        arrayList.add(new MultiFormatOneDReader(map));
                    }
                    arrayList.add(new QRCodeReader());
                    arrayList.add(new DataMatrixReader());
                    arrayList.add(new AztecReader());
                    arrayList.add(new PDF417Reader());
                    arrayList.add(new MaxiCodeReader());
                    if (zContainsKey) {
                        arrayList.add(new MultiFormatOneDReader(map));
                    }
                }
                Reader[] readers = (Reader[]) arrayList.toArray(new Reader[0]);
                // The inlined MultiFormatReader.setHints: the reader keeps these readers.
                multiFormatReader.setHints(map);
                return multiFormatReader;
            // Cases 0, 1 and 23 to 26 were Compose and Material3 defaults (an indication, colour
            // schemes) that nothing here reaches; they answer TRUE like the default.
            case 0:
            case 1:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return Boolean.TRUE;
            // Case 28 returns the Float 1.0f rather than a Boolean.
            case 28:
                return Float.valueOf(1.0f);
            // Any caseIndex outside 2 to 22 and 28, negatives included, ends with Boolean.TRUE.
            default:
                return Boolean.TRUE;
        }
    }
}
