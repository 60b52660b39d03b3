/*
 * A single class that wraps one delegate object whose runtime type is fixed by an integer kind,
 * and exposes it through several unrelated interfaces: image-reader and image-plane access,
 * one-way binder telemetry calls, animation curves and arc easing, fling physics, feature-group
 * resolution, JSON encoding and depth-sorted node sets. Each constructor picks a kind and builds
 * or stores the matching delegate. Each interface method then casts the delegate to the type it
 * expects and forwards the call, so it only works on a wrapper built for the matching kind. A few
 * methods (release, runTask, getItem, toString) switch on kind instead.
 */
package app.wrapper;

import android.media.Image;
import android.os.Looper;
import android.os.Parcel;
import android.util.Size;
import android.view.Surface;

import app.motion.ArcEasing;
import animation.CurveSegment;
import animation.LongP2Continuation;
import animation.MotionDefaults;
import animation.Segment;
import animation.SettingKeys;

import api.Request;
import api.ServiceClient;

import app.hash.FlagTContinuation;
import app.hash.LongList;
import app.tasks2.TaskRunner;
import app.telemetry.TelemetryClientImpl;
import app.telemetry.TelemetryServiceProxy;

import binder.ParcelWriter;
import binder.TelemetryProxyBase;

import callback.ExecutorServiceInternal;

import camera.ConnectingState;
import camera.ImageProxy;
import camera.ImageSource;
import camera.PrepareCoroutine;
import camera.RandContinuation;
import camera.RetryContinuation;
import camera.SessionManager;
import camera.SizedImageProxy;
import camera.SubscribeResult;

import camera.impl.ActionsContent;
import camera.impl.CameraInfoInternal;
import camera.impl.Config;
import camera.impl.ImageAvailableListener;
import camera.impl.Options;
import camera.impl.TvState;

import camerautil.CameraException;
import camerautil.ImageInfo;
import camerautil.ImportHandler;

import collections.CollectionsKt;
import collections.Range10Continuation;

import debug.Assertions;

import feature.UseCaseRule;

import fling.FlingConstants;
import fling.PhysicsConstants;
import fling.PhysicsState;

import json.EncoderConfig;
import json.FlingSnapNode;

import logging.DebugLog;

import node.EntrySet;
import node.SectionBodyLambda;
import node.ViewRecord;

import remote.HttpResponseException;

import resolution.FeatureGroupResult;
import resolution.ResolvedFeatures;
import resolution.UnresolvedFeatures;
import resolution.ValidationError;

import runtime.RuntimeChecks;

import scheduler.PendingRunnable;

import state.StateContainer;
import state.ValuesStore;

import support.ImageDescriptor;
import support.IntWContinuation;

import tasks.TaskCompletionSource;

import ui.unit.Density;

import usecase.CameraInfoSet;
import usecase.UseCaseType;

import app.misc.ByteArrays;
import app.misc.CameraUseCaseBinder;
import util.LooperHandlers;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Wraps a single delegate object whose role depends on {@link #kind}. */
public class ObjectWrapper implements Options, ImageSource, TaskRunner, HttpResponseException, StateContainer, SettingKeys, TvState {
    public static volatile ObjectWrapper sharedInstance;
    /**
     * Set once by every constructor; it selects the delegate type and the branches in release,
     * runTask, getItem and toString.
     */
    public final int kind;
    /**
     * Its type depends on kind; a method called on a wrapper of another kind fails with
     * ClassCastException at its cast.
     */
    public Object delegate;

    /**
     * Builds a default delegate for the given kind; kind 1 leaves it null, and any kind not listed
     * gets an empty HashSet.
     */
    public ObjectWrapper(int i) {
        kind = i;
        switch (i) {
            case 1:
                return;
            case 4:
                delegate = LooperHandlers.create(Looper.getMainLooper());
                return;
            case 5:
                delegate = new AtomicReference(null);
                return;
            case 11:
                delegate = new SectionBodyLambda(ViewRecord.EMPTY);
                return;
            case 15:
                ValuesStore valuesStore = new ValuesStore();
                delegate = valuesStore;
                // The store is entered only once; if it is already installed but not entered, the
                // failure is reported before it is entered and marked installed.
                if (!valuesStore.entered) {
                    if (valuesStore.installed) {
                        RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    valuesStore.enter();
                    valuesStore.installed = true;
                }
                return;
            case 27:
                delegate = new ConcurrentHashMap(16);
                return;
            default:
                delegate = new HashSet();
                return;
        }
    }

    /**
     * Null passes through as null. Otherwise the result keeps the source proxy, takes its size
     * from its width and height, and keeps only the timestamp from its image info, with empty
     * actions.
     */
    public static SizedImageProxy wrapImageProxy(ImageProxy imageProxy) {
        if (imageProxy == null) {
            return null;
        }
        ActionsContent actionsContent = ActionsContent.EMPTY;
        return new SizedImageProxy(imageProxy, new Size(imageProxy.getWidth(), imageProxy.getHeight()), new ImageInfo(new ImageDescriptor(null, imageProxy.getImageInfo().getTimestamp(), actionsContent)));
    }

    /**
     * Returns an error naming the use case type that the rule needs when the list lacks it, or
     * null when the need is met. For example, a rule with ordinal 3 and a list holding a
     * SubscribeResult yields null, while the same rule with only a video capture yields an error
     * naming IMAGE_CAPTURE.
     */
    public static ValidationError validateUseCases(UseCaseRule useCaseRule, List list) {
        boolean blocksImageCapture = false;
        // Sets the flag when any element is a SubscribeResult; that flag is what satisfies an
        // image-capture rule below.
        if (list == null || !list.isEmpty()) {
            for (SessionManager useCase : (List<SessionManager>) list) {
                if (useCase instanceof SubscribeResult) {
                    blocksImageCapture = true;
                    break;
                }
            }
        }
        boolean blocksPreviewOrVideo = false;
        // Sets the flag when any element is a PrepareCoroutine or a video capture; that satisfies
        // rules with ordinals 0 to 2.
        if (list == null || !list.isEmpty()) {
            for (SessionManager useCase : (List<SessionManager>) list) {
                if ((useCase instanceof PrepareCoroutine) || ImportHandler.isVideoCapture(useCase)) {
                    blocksPreviewOrVideo = true;
                    break;
                }
            }
        }
        int ordinal = useCaseRule.getType().ordinal();
        String str;
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            str = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
            if (blocksPreviewOrVideo) {
                str = null;
            }
        } else if (ordinal == 3) {
            str = UseCaseType.IMAGE_CAPTURE.toString();
            if (blocksImageCapture) {
                str = null;
            }
        } else {
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
            return null;
        }
        // A null string means the required use case was found, so no error is produced.
        if (str != null) {
            return new ValidationError(str, useCaseRule);
        }
        return null;
    }

    private final void ignoreFailure(Throwable error) {}

    @Override
    public int getPixelStride() {
        return ((Image.Plane) this.delegate).getPixelStride();
    }

    /**
     * Only kinds 8 and 9 close their delegate; the throwable argument is not used. Any exception
     * from close is rethrown unchecked.
     */
    @Override
    public void release(Throwable th) {
        try {
            switch (this.kind) {
                case 8:
                    ((ImageProxy) this.delegate).close();
                    return;
                case 9:
                    ((RandContinuation) this.delegate).close();
                    return;
                default:
                    return;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public int getImageFormat() {
        return ((RetryContinuation) this.delegate).getImageFormat();
    }

    /**
     * The reader's image is rewrapped so callers get a sized proxy carrying only its timestamp.
     */
    @Override
    public ImageProxy getLatestImage() {
        return wrapImageProxy(((RetryContinuation) this.delegate).getLatestImage());
    }

    /**
     * An unattached node is reported through Assertions.check before it is handed to the delegate
     * set.
     */
    public void addNode(EntrySet entrySet) {
        if (!entrySet.isAttached()) {
            Assertions.check("DepthSortedSet.add called on an unattached node");
        }
        ((SectionBodyLambda) this.delegate).add(entrySet);
    }

    /**
     * A new encoder is built on each call from the config's indent, separator, lenient and null
     * settings. It is finished and flushed before the buffer is read, so the full output is in the
     * string. On IOException the text written so far is returned.
     */
    public String encodeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            EncoderConfig encoderConfig = (EncoderConfig) this.delegate;
            FlingSnapNode flingSnapNode = new FlingSnapNode(stringWriter, encoderConfig.indent, encoderConfig.separator, encoderConfig.lenient, encoderConfig.serializeNulls);
            flingSnapNode.encode(obj);
            flingSnapNode.finish();
            flingSnapNode.writer.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Kind 17 indexes an array with one segment per dimension; kind 18 returns its single segment
     * for every index, and other kinds ignore the index.
     */
    public Segment getItem(int i) {
        switch (this.kind) {
            case 17:
                return ((CurveSegment[]) this.delegate)[i];
            case 18:
                return (CurveSegment) this.delegate;
            default:
                return (Segment) this.delegate;
        }
    }

    /**
     * Searches the optional features from index i onward, trying to include each one before
     * excluding it, and returns the first combination that resolves. For optional features A and B
     * the order tried is {A,B}, {A}, {B}, {}, so n optional features can take up to 2^n leaf
     * checks.
     */
    public FeatureGroupResult resolveFeatureGroup(ConnectingState connectingState, ArrayList arrayList, int i, List list) {
        // At a leaf, the required features plus the chosen list must each match the camera info,
        // and binding them must succeed, or the result is unresolved.
        if (i >= arrayList.size()) {
            LinkedHashSet union = Range10Continuation.union((Set) connectingState.requiredFeatures, list);
            union.toString();
            Objects.toString((List) connectingState.optionalFeatures);
            DebugLog.log("DefaultFeatureGroupResolver");
            CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) this.delegate;
            CameraInfoSet cameraInfoSet = new CameraInfoSet(union);
            Iterator it = union.iterator();
            while (true) {
                if (!it.hasNext()) {
                    try {
                        // Binding runs only after every rule matched; an IllegalArgumentException
                        // or CameraException here is logged and the combination is rejected.
                        CameraUseCaseBinder.bindUseCases(cameraInfoInternal, connectingState, cameraInfoSet);
                    } catch (IllegalArgumentException | CameraException unused) {
                        DebugLog.logWithLevel(3, DebugLog.formatTag("CameraInfoInternal"));
                        break;
                    }
                    return new ResolvedFeatures(new CameraInfoSet(union));
                }
                UseCaseRule useCaseRule = (UseCaseRule) it.next();
                if (!useCaseRule.matches(connectingState, cameraInfoInternal)) {
                    useCaseRule.toString();
                    DebugLog.log("CameraInfoInternal");
                    break;
                }
            }
            return UnresolvedFeatures.INSTANCE;
        }
        // The include branch goes first, so earlier optional features win over later ones when not
        // all fit.
        int nextIndex = i + 1;
        FeatureGroupResult resolveFeatureGroup = resolveFeatureGroup(connectingState, arrayList, nextIndex, CollectionsKt.plus(list, arrayList.get(i)));
        if (resolveFeatureGroup instanceof ResolvedFeatures) {
            return resolveFeatureGroup;
        }
        return resolveFeatureGroup(connectingState, arrayList, nextIndex, list);
    }

    /**
     * Mirrors addNode: an unattached node is reported before removal, and the delegate's result
     * tells whether the node was present.
     */
    public boolean removeNode(EntrySet entrySet) {
        if (!entrySet.isAttached()) {
            Assertions.check("DepthSortedSet.remove called on an unattached node");
        }
        return ((SectionBodyLambda) this.delegate).remove(entrySet);
    }

    @Override
    public ByteBuffer getPixelBuffer() {
        return ((Image.Plane) this.delegate).getBuffer();
    }

    /**
     * Sends the delegate request over the telemetry binder as transaction code 1 with the one-way
     * flag and no reply parcel. The task then completes with null as soon as the call is sent,
     * without waiting for the remote side.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ServiceClient serviceClient = (TelemetryClientImpl) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            TelemetryProxyBase telemetryProxyBase = (TelemetryServiceProxy) serviceClient.getProxy();
            Request request = (Request) this.delegate;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(telemetryProxyBase.interfaceDescriptor);
            ParcelWriter.write(parcel, request);
            // Recycling in finally returns the parcel to the pool even when transact throws.
            try {
                telemetryProxyBase.binder.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public void close() {
        ((RetryContinuation) this.delegate).close();
    }

    /**
     * Kinds 8 and 9 do nothing; every other kind expects a PendingRunnable delegate and runs it.
     * The argument is not used.
     */
    @Override
    public void runTask(Object obj) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            default:
                ((PendingRunnable) this.delegate).run();
                return;
        }
    }

    /**
     * This and the other vector methods forward to the delegate built by the kind 20 constructor.
     */
    @Override
    public long getDuration(LongP2Continuation initialValue, LongP2Continuation targetValue, LongP2Continuation initialVelocity) {
        return ((IntWContinuation) this.delegate).getDuration(initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getHeight() {
        return ((RetryContinuation) this.delegate).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((RetryContinuation) this.delegate).getSurface();
    }

    @Override
    public int getWidth() {
        return ((RetryContinuation) this.delegate).getWidth();
    }

    @Override
    public LongP2Continuation getEndVector(LongP2Continuation initialValue, LongP2Continuation targetValue, LongP2Continuation initialVelocity) {
        return ((IntWContinuation) this.delegate).getEndVector(initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getRowStride() {
        return ((Image.Plane) this.delegate).getRowStride();
    }

    @Override
    public ImageProxy getNextImage() {
        return wrapImageProxy(((RetryContinuation) this.delegate).getNextImage());
    }

    @Override
    public int getMaxImages() {
        return ((RetryContinuation) this.delegate).getMaxImages();
    }

    @Override
    public Config getConfig() {
        return (Config) this.delegate;
    }

    @Override
    public void clearListener() {
        ((RetryContinuation) this.delegate).clearListener();
    }

    @Override
    public LongP2Continuation getValueAt(long j, LongP2Continuation initialValue, LongP2Continuation targetValue, LongP2Continuation initialVelocity) {
        return ((IntWContinuation) this.delegate).getValueAt(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                return ((SectionBodyLambda) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public LongP2Continuation getVelocityAt(long j, LongP2Continuation initialValue, LongP2Continuation targetValue, LongP2Continuation initialVelocity) {
        return ((IntWContinuation) this.delegate).getVelocityAt(j, initialValue, targetValue, initialVelocity);
    }

    /**
     * The caller's listener is not registered directly; it is wrapped together with this instance,
     * and the given executor is passed on unchanged.
     */
    @Override
    public void addListener(ImageAvailableListener listener, Executor executor) {
        ((RetryContinuation) this.delegate).addListener(new ExecutorServiceInternal(3, this, listener), executor);
    }

    /**
     * Kind 13: sets up fling physics with the standard friction. With density 2.0 the coefficient
     * is 2.0 × 386.0878 × 160 × 0.84, about 103,780.4.
     */
    public ObjectWrapper(Density density) {
        kind = 13;
        float friction = FlingConstants.FRICTION;
        PhysicsState physicsState = new PhysicsState();
        physicsState.friction = friction;
        float densityValue = density.getDensity();
        float baseValue = PhysicsConstants.BASE;
        // Gravity in inches/s^2 times 160 dpi, scaled by the screen density and 0.84.
        physicsState.physicalCoefficient = densityValue * 386.0878f * 160.0f * 0.84f;
        this.delegate = physicsState;
    }

    /**
     * Stores any delegate under any kind; nothing checks that they match.
     */
    public ObjectWrapper(Object obj, int i) {
        kind = i;
        this.delegate = obj;
    }

    /**
     * Kind 25 holds a flag that can be read and set atomically across threads.
     */
    public ObjectWrapper(boolean z) {
        kind = 25;
        this.delegate = new AtomicBoolean(z);
    }

    /**
     * Kind 16: one segment per pair of neighbouring times, and in each segment one arc for every
     * two values. Modes and values must hold at least as many entries as segments and times
     * respectively. With 3 times and 4 values per keyframe, the result holds 2 segments of 2 arcs
     * each.
     */
    public ObjectWrapper(int[] modes, float[] times, float[][] values) {
        kind = 16;
        int segmentCount = times.length - 1;
        ArcEasing[][] arcEasingArr = new ArcEasing[segmentCount][];
        int arcMode = 1;
        int mode = 1;
        // Mode types map as 0→3, 1→1, 2→2, 4→4 and 5→5, and an unknown type keeps the previous
        // segment's mode. The arc mode persists across segments, so consecutive type-3 segments
        // give 2, then 1, then 2.
        for (int index = 0; index < segmentCount; index++) {
            int type = modes[index];
            if (type == 0) {
                mode = 3;
            } else if (type == 1) {
                arcMode = 1;
                mode = arcMode;
            } else if (type == 2) {
                arcMode = 2;
                mode = arcMode;
            } else if (type == 3) {
                // Toggles between modes 1 and 2.
                arcMode = arcMode == 1 ? 2 : 1;
                mode = arcMode;
            } else if (type == 4) {
                mode = 4;
            } else if (type == 5) {
                mode = 5;
            }
            float[] startValues = values[index];
            int nextIndex = index + 1;
            float[] endValues = values[nextIndex];
            float startTime = times[index];
            float endTime = times[nextIndex];
            int arcCount = (startValues.length / 2) + (startValues.length % 2);
            ArcEasing[] segmentArcs = new ArcEasing[arcCount];
            for (int arc = 0; arc < arcCount; arc++) {
                // Values are read as pairs: arc k uses entries 2k and 2k+1 of the start and end
                // keyframes.
                int x = arc * 2;
                int y = x + 1;
                segmentArcs[arc] = new ArcEasing(mode, startTime, endTime, startValues[x], startValues[y], endValues[x], endValues[y]);
            }
            arcEasingArr[index] = segmentArcs;
        }
        this.delegate = arcEasingArr;
    }

    /**
     * Kind 3: a null array gives an empty list with capacity 16. Otherwise a copy of the array is
     * inserted at the list's current size, so the wrapper never shares the caller's array.
     */
    public ObjectWrapper(long[] values) {
        kind = 3;
        LongList longList;
        if (values != null) {
            long[] copyOf = Arrays.copyOf(values, values.length);
            longList = new FlagTContinuation(copyOf.length);
            int size = longList.size;
            if (size < 0) {
                com.google.gson.internal.c_2.q("");
                throw null;
            }
            if (copyOf.length != 0) {
                int length = copyOf.length + size;
                long[] data = longList.data;
                // The backing array grows to whichever is larger of the needed length and 1.5
                // times its capacity. For example, a capacity of 4 needing 5 grows to 6.
                if (data.length < length) {
                    longList.data = Arrays.copyOf(data, Math.max(length, (data.length * 3) / 2));
                }
                long[] grown = longList.data;
                int currentSize = longList.size;
                // Elements after the insertion point would move up by the inserted count; the
                // copied values then fill the gap and the size grows by their count.
                if (size != currentSize) {
                    ByteArrays.arraycopy(grown, grown, copyOf.length + size, size, currentSize);
                }
                ByteArrays.arraycopy(copyOf, grown, size, 0, copyOf.length);
                longList.size += copyOf.length;
            }
        } else {
            longList = new FlagTContinuation(16);
        }
        this.delegate = longList;
    }

    /**
     * Kind 20: with a vector it gets one curve segment per dimension, and without one a single
     * segment shared by every dimension. Either way the segments are wrapped in the vector
     * animation delegate that getDuration, getValueAt, getVelocityAt and getEndVector forward to.
     */
    public ObjectWrapper(float f, float f2, LongP2Continuation longP2Continuation) {
        kind = 20;
        int[] defaults = MotionDefaults.VALUES;
        ObjectWrapper segments = longP2Continuation != null ? new ObjectWrapper(longP2Continuation, f, f2) : new ObjectWrapper(f, f2);
        this.delegate = new IntWContinuation(segments, 6);
    }

    /**
     * Kind 17: segment i is built from the two floats and element i of the vector, so getItem(i)
     * lines up with dimension i.
     */
    public ObjectWrapper(LongP2Continuation longP2Continuation, float f, float f2) {
        kind = 17;
        int size = longP2Continuation.size();
        CurveSegment[] curveSegmentArr = new CurveSegment[size];
        for (int i = 0; i < size; i++) {
            curveSegmentArr[i] = new CurveSegment(f, f2, longP2Continuation.get(i));
        }
        this.delegate = curveSegmentArr;
    }

    /**
     * Kind 18: a single segment with a fixed third argument, which getItem returns for every
     * index.
     */
    public ObjectWrapper(float f, float f2) {
        kind = 18;
        this.delegate = new CurveSegment(f, f2, 0.01f);
    }

    /**
     * The cast to the type parameter is erased, so the original throwable, checked or not, is
     * thrown unchanged without being wrapped or declared. The return type only lets callers write
     * throw sneakyThrow(e), so the compiler sees that the branch ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
