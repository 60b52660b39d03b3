/*
 * Turns a CaptureConfig into a camera2 CaptureRequest by creating a builder from the CameraDevice
 * and then layering settings onto it. buildRequestWithSurfaces first resolves every configured
 * DeferrableSurface to an attached Surface. It then picks a reprocess request or a template, and
 * applies the capture intent, frame-rate range, stabilization mode and JPEG keys. After that it
 * applies the converted option map, then adds targets and the tag. buildSimpleRequest follows the
 * same order but skips targets, stabilization and JPEG keys. The class keeps no state; every call
 * works only on the builder it creates.
 */
package app.coroutines;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.camera.Camera2Options;
import app.camera.CameraCaptureResult;
import app.camera.CaptureConfig;
import app.camera.DeferrableSurface;
import app.camera.FrameRateDefaults;
import app.camera.OptionKey;
import app.camera.Options;
import app.capture.IntentFlags;
import app.debug.DebugLog;
import app.logging.Logger2;
import app.options.OptionsConverter;

/**
 * Builds {@link CaptureRequest} instances from {@link CaptureConfig}.
 */
public abstract class CameraRequestBuilder {

    /**
     * Both build methods call this after the capture intent and before the options, so an option
     * for the same key can still replace this range.
     */
    public static void applyFpsRange(CaptureConfig config,
                                     CaptureRequest.Builder builder) {

        final Range<Integer> fpsRange = config.getFpsRange();
        // The range is set only when it differs from FrameRateDefaults.UNSPECIFIED, so an unset
        // range keeps the template's default.
        if (!fpsRange.equals(FrameRateDefaults.UNSPECIFIED)) {
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }

        fpsRange.toString();
        DebugLog.debug("Camera2CaptureRequestBuilder");
    }

    /**
     * Converts the Camera2Options into an Options object and copies each entry onto the builder,
     * using each key's token as the CaptureRequest.Key.
     */
    public static void applyOptions(CaptureRequest.Builder builder,
                                    Camera2Options options) {

        final Options destRequestOptionsBuilder = OptionsConverter.from(
                options).build();

        for (OptionKey key : (Set<OptionKey>) destRequestOptionsBuilder.keys()) {
            @SuppressWarnings("unchecked")
            CaptureRequest.Key<Object> requestKey = (CaptureRequest.Key<Object>) key.token;
            // A key the builder rejects with IllegalArgumentException is logged and skipped, so
            // the remaining options are still applied.
            try {
                builder.set(requestKey, destRequestOptionsBuilder.getOption(key));
            } catch (IllegalArgumentException e) {
                DebugLog.error("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not " +
                        "supported: " + requestKey);
            }
        }
    }

    /**
     * Overrides CONTROL_CAPTURE_INTENT in two cases only. A record template with
     * previewIntentForRecord set gets the preview intent, and a video-snapshot template with
     * stillCaptureIntentForSnapshot set gets the still-capture intent; every other combination
     * keeps the intent the template chose.
     */
    public static void applyCaptureIntent(CaptureRequest.Builder builder,
                                          int templateType,
                                          IntentFlags intentFlags) {

        final Map<CaptureRequest.Key<?>, Object> intentParameters;
        if (templateType == CameraDevice.TEMPLATE_RECORD
                && intentFlags.previewIntentForRecord) {
            Map<CaptureRequest.Key<?>, Object> parameters = new HashMap<>();
            parameters.put(CaptureRequest.CONTROL_CAPTURE_INTENT,
                    CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);
            intentParameters = Collections.unmodifiableMap(
                    parameters);
        } else if (templateType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT) {
            if (intentFlags.stillCaptureIntentForSnapshot) {
                Map<CaptureRequest.Key<?>, Object> parameters = new HashMap<>();
                parameters.put(CaptureRequest.CONTROL_CAPTURE_INTENT,
                        CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
                intentParameters = Collections.unmodifiableMap(
                        parameters);
            } else {
                intentParameters = Collections.emptyMap();
            }
        } else {
            intentParameters = Collections.emptyMap();
        }

        // With an empty map this loop sets nothing on the builder.
        for (Map.Entry<CaptureRequest.Key<?>, Object> entry : intentParameters.entrySet()) {
            builder.set((CaptureRequest.Key<Object>) entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns null when cameraDevice is null, when a configured surface has no entry in
     * attachedSurfaceMap, or when the config has no surfaces. Otherwise it returns a built request
     * that targets the attached surfaces in config order.
     */
    public static CaptureRequest buildRequestWithSurfaces(
            CaptureConfig config,
            CameraDevice cameraDevice,
            HashMap<DeferrableSurface, Surface> attachedSurfaceMap,
            boolean isVideoStabilizationSupported,
            IntentFlags isCaptureIntentConfigurable)
            throws CameraAccessException {

        List<Surface> surfaceList;
        if (cameraDevice == null) {
            return null;
        }

        final List<DeferrableSurface> surfaces =
                config.surfaces;

        final int templateType = config.templateType;

        final Camera2Options options =
                config.options;

        final TreeMap<OptionKey, Object> map = options.optionMap;

        final List<DeferrableSurface> surfaceList1 = Collections.unmodifiableList(
                surfaces);

        surfaceList = new ArrayList<>();

        // Every surface is resolved before any builder is created, so one missing surface aborts
        // with null and no request is started.
        Iterator surfaceIterator = surfaceList1.iterator();
        while (surfaceIterator.hasNext()) {
            DeferrableSurface repeatingSurface = (DeferrableSurface) surfaceIterator.next();
            Surface surface = (Surface) attachedSurfaceMap.get(repeatingSurface);
            if (surface != null) {
                surfaceList.add(surface);
                continue;
            }

            Logger2.log("DeferrableSurface not in configuredSurfaceMap");
            return null;
        }

        // An empty config surface list arrives here with nothing collected, and no request without
        // targets is built.
        if (surfaceList.isEmpty()) {
            return null;
        }

        CaptureRequest.Builder captureRequestBuilder;
        CameraCaptureResult tag = config.cameraCaptureResult;
        // Template type 5 with a TotalCaptureResult in the config's CameraCaptureResult builds a
        // reprocess request from that result. Type 5 without one falls back to the preview
        // template when video stabilization is supported and to the still-capture template
        // otherwise, and any other type is passed to createCaptureRequest unchanged.
        if (templateType == 5
                && tag != null && tag.getCaptureResult()
                instanceof TotalCaptureResult) {
            DebugLog.debug("Camera2CaptureRequestBuilder");
            captureRequestBuilder = cameraDevice.createReprocessCaptureRequest(
                    (TotalCaptureResult) tag.getCaptureResult());
        } else {
            DebugLog.debug("Camera2CaptureRequestBuilder");
            if (templateType == 5) {
                captureRequestBuilder = cameraDevice.createCaptureRequest(
                        (isVideoStabilizationSupported) ? CameraDevice.TEMPLATE_PREVIEW :
                                CameraDevice.TEMPLATE_STILL_CAPTURE);
            } else {
                captureRequestBuilder = cameraDevice.createCaptureRequest(templateType);
            }
        }

        // The intent check gets the config's templateType, which for type 5 can differ from the
        // template actually used to create the builder.
        applyCaptureIntent(captureRequestBuilder, templateType, isCaptureIntentConfigurable);

        applyFpsRange(config, captureRequestBuilder);

        // Maps the two config modes onto the request value. A 1 in either mode gives 0; otherwise
        // a preview mode of 2 gives 2, and failing that a video mode of 2 gives 1. Example:
        // preview 2 with video 1 gives 0, because the check for 1 comes first, while preview 0
        // with video 0 leaves the value null and the key unset.
        Integer stabilizationMode = null;
        if (config.getPreviewStabilizationMode() != 1
                && config.getVideoStabilizationMode() != 1) {
            if (config.getPreviewStabilizationMode() == 2) {
                stabilizationMode = 2;
            } else if (config.getVideoStabilizationMode() == 2) {
                stabilizationMode = 1;
            }
        } else {
            stabilizationMode = 0;
        }

        if (stabilizationMode != null) {
            captureRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    stabilizationMode);
        }

        DebugLog.debug("Camera2CaptureRequestBuilder");

        // Each JPEG key is set only when the option map contains it, so absent options are never
        // read.
        if (map.containsKey(CaptureConfig.JPEG_ORIENTATION_OPTION)) {
            captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION,
                    (Integer) options.getOption(CaptureConfig.JPEG_ORIENTATION_OPTION));
        }
        // Quality is held as an Integer option and narrowed to the byte that JPEG_QUALITY takes;
        // for example, 90 becomes (byte) 90.
        if (map.containsKey(CaptureConfig.JPEG_QUALITY_OPTION)) {
            captureRequestBuilder.set(CaptureRequest.JPEG_QUALITY,
                    (byte) ((Integer) options.getOption(CaptureConfig.JPEG_QUALITY_OPTION)).intValue());
        }

        // Runs after the explicit keys above, so an option for the same key replaces their values.
        applyOptions(captureRequestBuilder, options);

        // Targets are added only after all settings, from the surfaces resolved at the start.
        Iterator targetIterator = surfaceList.iterator();

        while (targetIterator.hasNext()) {
            Surface surface = (Surface) targetIterator.next();
            captureRequestBuilder.addTarget(surface);
        }

        // The config's tag travels with the request and can be read back from it with getTag.
        captureRequestBuilder.setTag(config.tag);
        return captureRequestBuilder.build();
    }

    /**
     * Builds a request with no targets from only the config's template, intent, frame-rate range
     * and options; returns null when cameraDevice is null.
     */
    public static CaptureRequest buildSimpleRequest(
            CaptureConfig config,
            CameraDevice cameraDevice,
            IntentFlags isCaptureIntentConfigurable) throws CameraAccessException {

        if (cameraDevice == null) {
            return null;
        }

        int templateType = config.templateType;

        DebugLog.debug("Camera2CaptureRequestBuilder");
        final CaptureRequest.Builder captureRequestBuilder = cameraDevice.createCaptureRequest(templateType);

        applyCaptureIntent(captureRequestBuilder,
                templateType, isCaptureIntentConfigurable);

        applyFpsRange(config, captureRequestBuilder);

        applyOptions(captureRequestBuilder, config.options);
        return captureRequestBuilder.build();
    }

}
