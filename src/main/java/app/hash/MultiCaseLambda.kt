/*
 * Packs many small callbacks into one function object, where caseId picks the action and captured
 * supplies the receiver that action needs. Each call casts captured and the argument to the types
 * its case expects, so a pairing that does not fit fails with a cast exception on the first call.
 * Some cases push values into graphics layers, rulers or semantics. Others tear down input
 * sessions, cancel work or set failure flags. Most cases return Unit, cases 3 and 26 return true,
 * and cases 6 and 8 return a Boolean comparison.
 */
package app.hash

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import androidx.lifecycle.x0_2
import app.animation.AnimationTarget
import app.animation.LabColor
import app.cache.JournalCache
import app.channels.SignalChannel
import app.colorspace.ColorSpaceCatalog
import app.colorspace.ColorSpaceSpec
import app.dispatch.EventDispatch
import app.drawing.DrawingScope
import app.effects.EffectHandle
import app.futures.ResultFuture
import app.gesture.GestureNode
import app.graphics.ColorValue
import app.graphics.Colors
import app.graphics.LayerModifier
import app.graphics.LayerScope
import app.ime.InputRequest
import app.input.InputEvent
import app.insets.InsetsRulers
import app.insets.InsetsState
import app.insets.SideInsetsType
import app.insets.SideRulers
import app.launch.Launcher
import app.layers.RenderLayer
import app.measure.DimensionScope
import app.measure.DimensionSpec
import app.modifier.ModifierElement
import app.modifier.ModifierNode
import app.node.NodeOwner
import app.node.NodeScope
import app.node.PlacementScope
import app.node.SessionNode
import app.node.TraversalDecision
import app.node.TreeWalker
import app.overlay.OverlayPainter
import app.platform.FrameSignal
import app.platform.InputSessions
import app.platform.LayerHost
import app.platform.PlatformController
import app.platform.PlatformNode
import app.platform.ResourceDescriptions
import app.refs.ContextHolder
import app.semantics.SemanticsInfo
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters
import app.semantics.SemanticsValue
import app.setup.NodeInitializer
import app.shadow.ShadowSpec
import app.state.EffectScope
import app.state.MutableValueState
import app.state.ValueState
import app.datastore.StateMachineTask
import app.transfer.TransferNode
import app.unit.DisplayDensity
import app.values.FloatProvider
import app.vector.ItemVector
import java.io.IOException

class MultiCaseLambda(
  @JvmField val captured: Any?,
  @JvmField val caseId: Int
) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? =
    when(caseId) {
      // This is an identity check against the owning list, so an element that is the list itself
      // prints as "(this)" instead of recursing into its own toString. Cases 1 and 2 apply the
      // same guard for the buffer and collection types.
      0 -> if (value !== captured as ElementList) value.toString() else "(this)"

      1 -> if (value !== captured as ElementBuffer) value.toString() else "(this)"

      2 -> if (value !== captured as ElementCollection) value.toString() else "(this)"

      // Appends the element to the captured vector and always returns true.
      3 -> {
        val f = value as ModifierElement

        (captured as ItemVector).add(f)

        true
      }

      4 -> {
        value as DisplayDensity

        val owner = captured as NodeOwner
        owner.setDensity(value)

        Unit
      }

      5 -> {
        value as InputEvent

        val node: ModifierNode = captured as GestureNode
        // A detached node launches nothing, so the event is dropped.
        if (node.isAttached) {
          Launcher.launchDefault(node.scope(), null, null, StateMachineTask(node, value, null, 2), 3)
        }

        Unit
      }

      // Equality against the captured value, for use as a predicate.
      6 -> value == captured

      7 -> {
        val color = value as LabColor

        // Clamps every component before building the colour: lightness and alpha to 0..1, and both
        // axes to -0.5..0.5. For example, lightness 1.2 becomes 1.0 and axisA -0.7 becomes -0.5.
        val lightness = color.lightness.coerceIn(0f, 1f)
        val axisA = color.axisA.coerceIn(-0.5f, 0.5f)
        val axisB = color.axisB.coerceIn(-0.5f, 0.5f)
        val alpha = color.alpha.coerceIn(0f, 1f)

        // The clamped colour is built in the lab space and then converted into the captured target
        // space. The packed result is wrapped in a ColorValue.
        val packed = ColorValue.convert(
          Colors.create(lightness, axisA, axisB, alpha, ColorSpaceCatalog.labSpace),
          captured as ColorSpaceSpec)
        ColorValue(packed)
      }

      // True when the value differs from the state held by the animation target at the moment of
      // the call.
      8 -> value != (captured as AnimationTarget).state.getValue()

      9 -> {
        value as LayerScope

        // The state is read on every call, so the alpha follows the latest stored value.
        val c2 = (captured as ValueState).getValue() as Number
        value.setAlpha(c2.toFloat())

        Unit
      }

      10 -> (value as DimensionScope).resolve((captured as DimensionSpec).amount)

      11 -> {
        value as PlacementScope

        val root = (captured as PlatformNode).view

        // Rulers are provided only while at least one observer is registered. Otherwise the
        // placement passes through untouched.
        if (root.getInsetsListener().rulerObservers.count() > 0) {
          var i = 0
          val packedSize = value.coordinates().packedSize()
          val insets = root.getInsetsListener().insetsByType
          // packedSize carries width in its high 32 bits and height in its low 32. For example,
          // 0x0000019000000C8 splits into width 400 and height 200.
          val width = (packedSize shr 32).toInt()
          val height = (packedSize and 0xffffffffL).toInt()

          // For each inset type, the start ruler gets the current value and the end ruler gets the
          // maximum value.
          for (loadType in InsetsRulers.types) {
            val state = insets.get(loadType) as InsetsState
            val type = loadType as SideInsetsType

            InsetsRulers.provideRuler(value, type.startRuler, state.currentValue, width, height)

            // Source and target rulers are provided only while the insets animate.
            if (state.isAnimating.getValue() as Boolean) {
              InsetsRulers.provideRuler(value, state.sourceRuler, state.sourceValue, width, height)
              InsetsRulers.provideRuler(value, state.targetRuler, state.targetValue, width, height)
            }

            InsetsRulers.provideRuler(value, type.endRuler, state.maximumValue, width, height)
          }

          // Cutout i pairs with cutoutRulers entry i, and all four rect edges are provided. The
          // counter i was declared above and is still 0 here.
          val cutouts: ElementList = root.getInsetsListener().cutoutRects
          if (cutouts.isNotEmpty()) {
            val rulers = root.getInsetsListener().cutoutRulers
            val content: Array<Any?> = cutouts.content
            val count = cutouts.size
            while (i < count) {
              val rectState: ValueState = content[i] as MutableValueState
              val sideRulers = rulers.get(i) as SideRulers
              val rect = rectState.getValue() as Rect
              value.provide(sideRulers.left(), rect.left)
              value.provide(sideRulers.top(), rect.top)
              value.provide(sideRulers.right(), rect.right)
              value.provide(sideRulers.bottom(), rect.bottom)
              i++
            }
          }
        }

        Unit
      }

      12 -> {
        // Hands the node's properties to the captured filter and returns its verdict.
        value as SemanticsInfo

        (captured as ElementFilter).test(value.properties)
      }

      13 -> ResourceDescriptions.describe(value as SemanticsInfo, captured as Resources)

      14 -> {
        value as EffectScope

        // The scope is only type-checked. The returned handle is built from the controller alone.
        val controller = captured as PlatformController

        EffectHandle(controller, 1)
      }

      15 -> {
        // compareAndSet lets only the caller that flips the flag from false to true send on the
        // channel. Concurrent requests therefore produce one signal until something sets the flag
        // back to false.
        if (FrameSignal.requested.compareAndSet(false, true)) {
          (captured as SignalChannel).offer(Unit)
        }

        Unit
      }

      16 -> {
        value as DrawingScope

        val host = captured as LayerHost
        val canvas = value.drawContext().p()
        val callback = host.drawCallback
        // With no callback installed, nothing is drawn.
        if (callback != null) {
          callback.invoke(canvas, value.drawContext().S as RenderLayer?)
        }
        Unit
      }

      17 -> {
        value as InputRequest

        // The request's connection is closed and detached before the session list is touched. A
        // second call therefore finds it null and skips the close.
        val client = value.connection

        if (client != null) {
          client.closeConnection()

          value.connection = null
        }

        val inputSessions = captured as InputSessions

        // Linear search by equality. Position -1 means the request was absent, and the list is
        // left unchanged.
        val c = inputSessions.sessions
        val items = c.content
        val count = c.size
        var position = 0
        while (true) {
          if (position >= count) {
            position = -1
            break
          }
          val node = items[position] as SessionNode
          if (node == value) {
            break
          }
          position++
        }
        if (position >= 0) {
          c.removeAt(position)
        }

        // onEmpty fires whenever the list is empty after this call, even if the request was not in
        // it.
        if (c.size == 0) {
          inputSessions.onEmpty.invoke()
        }

        Unit
      }

      // Cancels the future without interrupting, whatever the argument is, null included. Case 22
      // below cancels only for a non-null throwable.
      18 -> {
        (value as Throwable?)

        (captured as ResultFuture).cancel(false)

        Unit
      }

      19 -> {
        value as TransferNode

        // Detached nodes skip their whole subtree.
        if (!value.node.isAttached)
          TraversalDecision.SkipSubtreeAndContinueTraversal
        else {
          val target = value.activeTarget
          if (target != null) {
            val captured = captured as EventDispatch
            val current = target as TransferNode

            // A fresh case-19 visitor for the same dispatch first visits the active target itself.
            // It walks that target's descendants only when the visit returns ContinueTraversal, so
            // the clearing below repeats along the chain of active targets.
            val visitor = MultiCaseLambda(captured, 19)

            if (visitor.invoke(current) == TraversalDecision.ContinueTraversal) {
              TreeWalker.visitDescendants(current, visitor)
            }
          }

          // The fields are cleared after the nested walk, so the walk still sees the original
          // target.
          value.activeTarget = null
          value.lastEvent = null
          TraversalDecision.ContinueTraversal
        }
      }

      20 -> {
        value as NodeScope
        (captured as NodeInitializer).invoke(value)

        // finish runs only after the initializer has configured the scope.
        value.finish()

        Unit
      }

      21 -> {
        value as LayerScope
        val shadow = captured as ShadowSpec

        // Elevation is scaled by density. For example, elevation 4 at density 2.5 gives 10.
        value.setShadowElevation(value.densityScope.density() * shadow.elevation)
        value.setShape(shadow.shape)
        value.setClip(shadow.clip)
        value.setAmbientShadowColor(shadow.ambientColor)
        value.setSpotShadowColor(shadow.spotColor)

        Unit
      }

      22 -> {
        (value as Throwable?)

        // Only a real failure cancels the signal. A null argument, meaning normal completion,
        // leaves it alone.
        if (value != null) {
          (captured as CancellationSignal).cancel()
        }

        Unit
      }

      23 -> {
        value as LayerScope
        val layer = captured as LayerModifier

        value.setScaleX(layer.scaleX)
        value.setScaleY(layer.scaleY)
        value.setAlpha(layer.alpha)
        // Translation X is always reset to 0, whatever the modifier holds.
        value.setTranslationX(0f)
        value.setShadowElevation(layer.shadowElevation)
        value.setRotationZ(layer.rotationZ)
        val cameraDistance = layer.cameraDistance
        // Flag bits are set only when the value actually changes. An unchanged camera distance,
        // compositing strategy or blend mode leaves mutatedFlags as it was.
        if (value.cameraDistance != cameraDistance) {
          value.mutatedFlags = value.mutatedFlags or 0x800
          value.cameraDistance = cameraDistance
        }
        value.setTransformOrigin(layer.transformOrigin)
        value.setShape(layer.shape)
        value.setClip(layer.clip)
        if (null != null) {
          value.mutatedFlags = value.mutatedFlags or 0x20000
        }
        value.setAmbientShadowColor(layer.ambientShadowColor)
        value.setSpotShadowColor(layer.spotShadowColor)
        // The compositing strategy is always forced back to 0.
        if (value.compositingStrategy != 0) {
          value.mutatedFlags = value.mutatedFlags or 0x8000
          value.compositingStrategy = 0
        }
        val blendMode = layer.blendMode
        if (value.blendMode != blendMode) {
          value.mutatedFlags = value.mutatedFlags or 0x80000
          value.blendMode = blendMode
        }
        if (null != null) {
          value.mutatedFlags = value.mutatedFlags or 0x40000
        }

        Unit
      }

      24 -> {
        value as SemanticsReceiver

        SemanticsSetters.setValue(value, (captured as SemanticsValue).value)

        Unit
      }

      25 -> {
        value as SemanticsReceiver
        val text = captured as String
        SemanticsSetters.setText(value, text)

        Unit
      }

      26 -> {
        value as MutableList<Float>

        // The provider's result is cast to Float before it is added, so a non-Float result fails
        // here.
        value.add((captured as FloatProvider).invoke() as Float)

        true
      }

      27 -> {
        // Any IOException only sets the journal's write-error flag. The exception itself is not
        // kept.
        value as IOException

        (captured as JournalCache).hasWriteErrors = true

        Unit
      }

      28 -> {
        value as DrawingScope
        val layer = captured as RenderLayer
        val clipPath = layer.clipPath

        // Path clipping happens only when clip and usePathClip are both set and a path exists. Any
        // other combination draws the layer unclipped.
        if (layer.clip && layer.usePathClip && clipPath != null) {
          val context = value.drawContext()
          // The canvas is saved and the w() value kept, so the finally block restores both even if
          // draw throws.
          val saved = context.w()
          context.p().save()
          try {
            ((context.s as ContextHolder).inner as x0_2).p().clipPath(clipPath)
            layer.draw(value)
          } finally {
            CanvasTransforms.restore(context, saved)
          }
        } else {
          layer.draw(value)
        }

        Unit
      }

      else -> {
        // Every other caseId, negatives included, lands here.
        value as DrawingScope
        (captured as OverlayPainter).draw(value)

        Unit
      }
    }
}
