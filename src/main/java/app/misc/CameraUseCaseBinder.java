/*
 * Binds use cases to one camera through a static provider that must be set before any call. It
 * looks up the session's camera and builds an l0.g_2 adapter from the provider's parts. Under the
 * adapter's a0 lock it stores the binding's use-case list and range. Still locked, it attaches a
 * callback to the camera controls and binds the combined use cases.
 */
package app.misc;

import android.util.Range;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public abstract class CameraUseCaseBinder {
   public static pd.o_2 cameraAdapterProvider;

   public static final void bindUseCases(h0.z_2 session, b0.b1_2 binding, d0.c_2 pipelineConfGroup) throws l0.e_2 {
      pd.o_2 provider = cameraAdapterProvider;
      if(provider != null) {
         String cameraId = session.e();
         // getClass() throws NullPointerException if the session gave no camera id, so the lookup
         // never runs with null.
         cameraId.getClass();
         h0.b0_2 cameraInfo = ((h0.h0_2)provider.s).b(cameraId);
         h0.c_2 cameraConfig = new h0.c_2(cameraInfo.p(), h0.w_2.a);
         b0.x_2 options = b0.x_2.T;
         l0.g_2 camera2SessionOptions = new l0.g_2(cameraInfo, null, cameraConfig, null, options, options, (z.a_2)provider.S, (c2.p_2)provider.U, (h0.p2_2)provider.T);
         synchronized(camera2SessionOptions.a0) {
         }

         List useCases = (List)binding.c;
         synchronized(camera2SessionOptions.a0) {
            camera2SessionOptions.X = useCases;
         }

         synchronized(camera2SessionOptions.a0) {
         }

         Range range = (Range)binding.U;
         synchronized(camera2SessionOptions.a0) {
            camera2SessionOptions.Y = range;
         }

         List additionalUseCases = (List)binding.T;
         Objects.toString(additionalUseCases);
         Objects.toString(pipelineConfGroup);
         na.z_2.a("CameraUseCaseAdapter");
         l0.b_2 boundUseCases;
         synchronized(camera2SessionOptions.a0) {
            h0.d_2 primaryControl = camera2SessionOptions.c;
            h0.t_2 callback = camera2SessionOptions.Z;
            primaryControl.i(callback);
            h0.d_2 secondaryControl = camera2SessionOptions.s;
            if(secondaryControl != null) {
               secondaryControl.i(callback);
            }

            // Existing use cases come first, and the LinkedHashSet keeps that order and drops
            // additional ones already present.
            LinkedHashSet allUseCases = new LinkedHashSet<>(camera2SessionOptions.U);
            allUseCases.addAll(additionalUseCases);
            HashMap configMap = l0.g_2.q(allUseCases, pipelineConfGroup);
            try {
               // The second argument is true only when a secondary control exists. An
               // IllegalArgumentException is rethrown as l0.e_2, and D runs on the config map
               // whether binding succeeds or fails.
               boundUseCases = camera2SessionOptions.s(allUseCases, camera2SessionOptions.s != null);
            } catch(IllegalArgumentException e) {
               throw new l0.e_2(e);
            } finally {
               l0.g_2.D(configMap);
            }
         }

         boundUseCases.getClass();
         return;
      }

      v.j_2.l("mCameraUseCaseAdapterProvider must be initialized first!");
   }
}
