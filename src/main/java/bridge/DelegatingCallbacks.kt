/*
 * Adapts one object to many callback interfaces from media playback, layout, WebView support, ads,
 * tasks and a method channel. Each callback casts the shared target field to the one type it
 * needs, then forwards work to it or updates it. The secondary constructor fills target from a
 * kind code, so an instance serves only the callbacks whose cast matches what target holds; a
 * callback that casts it to another type throws ClassCastException. Several overrides ignore
 * target and return fixed values, and target is the only state kept.
 */
package bridge

import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter

import source.EventPayload
import source.MediaEvent
import source.SegmentList
import source.SessionCallback

import flow.FlowFactory
import flow.StateFlow

import playback.BufferingState
import playback.EndedState
import playback.PlayState
import playback.PlayStates
import playback.PlayingState

import lifecycle.ResultCallback
import lifecycle.WindowInsetsCompat

import engine.AudioEngine
import audio.AudioRenderer
import audio.ErrorRunnable
import logging.ErrorLogger

import coordinator.LayoutParams
import loading.LayoutGroup

import viewjson.JsonBuilder
import manifest.TimeSource
import drm.SessionHandle
import crypto.SessionCache
import descriptors.DescriptorHandle
import keys.SerialKey
import coroutines.ContinuationHolder
import channel.MethodCall
import channel.MethodHandler
import channel.MethodResult
import adkit.AdKey
import adkit.AdProvider
import adcache.AdRegistry
import adcache.AdWrapper
import adholders.AdHolder
import adholders.RewardHolder
import network.NetworkMonitor
import accessibility.CallbackHandler
import plugin.PluginInterface
import app.tiles.ResultSink
import webkit.InterfaceCaster

import org.chromium.net.FileChannelProvider
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONObject

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class DelegatingCallbacks(@JvmField var target: Any? = null) : OnCompleteListener<Any>, FileChannelProvider, CallbackHandler, BaseAdListener, MethodHandler, PluginInterface, ResultSink, AdProvider, ResultCallback, SessionCallback, OnUserEarnedRewardListener {

    /**
     * Kind 12 gives a 16-capacity concurrent map for lookup, and 13 a state flow starting at
     * PlayStates.INITIAL for updateState and currentState. Kind 16 gives a two-int array for
     * viewBounds, and any other code, e.g. 0, gives an AudioEngine for setFlag.
     */
    constructor(kind: Int) : this(
        when (kind) {
            12 -> ConcurrentHashMap<Any, Any>(16)
            13 -> FlowFactory.create(PlayStates.INITIAL)
            16 -> IntArray(2)
            else -> AudioEngine()
        }
    )

    /**
     * Fixed answer that ignores both arguments and target, as do timeAt, indexAt,
     * firstAvailableIndex, durationOf (which echoes size) and count.
     */
    override fun availableCount(offset: Long, size: Long): Long {
        return 1
    }

    fun acquire(params: MediaEvent) {
    }

    fun requiresSecureDecoder(params: String): Boolean {
        return false
    }

    fun updateState(state: PlayState) {
        val flow = target as StateFlow<Any?>
        var current: Any?
        var next: PlayState
        // Compare-and-set loop: it reads the held state, decides the replacement and retries from
        // a fresh read if another thread changed the flow in between, so no concurrent update is
        // lost.
        do {
            current = flow.value
            next = current as PlayState
            // Whether the held state may be replaced by the offered one.
            val replaceable = when {
                next is PlayingState -> true
                next == PlayStates.INITIAL -> true
                // Buffering is replaced only by a higher rank: with rank 1 held, an offered rank 2
                // is stored and an offered rank 1 keeps the old state. Ended states never change,
                // and any other state type throws.
                next is BufferingState -> state.rank > next.rank
                next is EndedState -> false
                else -> throw NoWhenBranchMatchedException()
            }
            if (replaceable) {
                next = state
            }
        } while (!flow.compareAndSet(current, next))
    }

    override fun timeAt(index: Long): Long {
        return 0
    }

    override fun perform(child: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // When behavior.canSwipeDismissView(child) is false the child is left untouched and false is
        // returned.
        return if (behavior.canSwipeDismissView(child)) {
            val isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            // Direction 0 in right-to-left layout or direction 1 in left-to-right moves the child
            // left; e.g. a 200-pixel-wide child with direction 0 moves +200 in left-to-right and
            // -200 in right-to-left.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) {
                -child.getWidth()
            } else {
                child.getWidth()
            }
            child.offsetLeftAndRight(offset)
            // The child is shifted a full width off its place and made fully transparent, and true
            // reports it was handled.
            child.setAlpha(0.0f)
            true
        } else {
            false
        }
    }

    override fun durationOf(offset: Long, size: Long): Long {
        return size
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        // The factory's result is cast through InterfaceCaster to the boundary interface;
        // getStatics and getWebkitToCompatConverter follow the same route.
        return InterfaceCaster.cast(WebViewProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    }

    override fun getWebViewFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    override fun onContinue(params: EventPayload) {
        val group = target as LayoutGroup
        group.listener.onContinue(group)
    }

    override fun indexAt(left: Long, right: Long): Long {
        return 0
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        return FileInputStream(target as File).channel
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return InterfaceCaster.cast(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return InterfaceCaster.cast(WebkitToCompatConverterBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()) as WebkitToCompatConverterBoundaryInterface
    }

    override fun nextAvailableTime(segmentList: Long, segmentIndex: Long): Long {
        return -9223372036854775807L
    }

    override fun sourceAt(period: Long): TimeSource {
        return target as TimeSource
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val impl = insets.impl
        val layout = target as CoordinatorLayout
        // Work happens only for insets different from the last stored ones; equal insets are
        // returned at once without a relayout.
        if (layout.lastInsets != insets) {
            layout.lastInsets = insets
            // The status bar background is drawn only when there is a top inset, and the layout
            // skips drawing when neither that nor a background is present.
            layout.drawStatusBarBackground = insets.topInset() > 0
            layout.setWillNotDraw(!layout.drawStatusBarBackground && layout.background == null)
            if (!impl.isConsumed()) {
                val count = layout.getChildCount()
                var i = 0
                while (true) {
                    if (i < count) {
                        val child = layout.getChildAt(i)
                        if (child.getFitsSystemWindows() && (child.getLayoutParams() as LayoutParams).behavior != null && impl.isConsumed()) {
                            break
                        }
                        i += 1
                    } else {
                        break
                    }
                }
            }
            // A new layout pass is requested on every change of insets, consumed or not.
            layout.requestLayout()
        }
        return insets
    }

    fun viewBounds(view: View?): JSONObject {
        // target is reused as the out-array for getLocationOnScreen, so it needs at least two
        // slots, and its contents are overwritten on every call.
        val location = target as IntArray
        // A null view yields bounds of all zeros.
        if (view == null) return JsonBuilder.bounds(0, 0, 0, 0)
        val width = view.getWidth()
        val height = view.getHeight()
        view.getLocationOnScreen(location)
        return JsonBuilder.bounds(location[0], location[1], width, height)
    }

    fun release(params: MediaEvent) {
    }

    override fun firstAvailableIndex(left: Long, right: Long): Long {
        return 0
    }

    fun setFlag(flags: Int, v: Boolean) {
        val engine = target as AudioEngine
        // Only a true v adds the flags; false leaves the engine unchanged rather than removing
        // them.
        if (v) {
            engine.add(flags)
        }
    }

    override fun onAdClicked(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        // Clicks are forwarded as a click followed by an open, and only when the adapter has a
        // listener.
        if (VungleInterstitialAdapter.listenerOf(adapter) != null) {
            VungleInterstitialAdapter.listenerOf(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.listenerOf(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdEnd(baseAd: BaseAd) {
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        // Load failures are converted, logged under the adapter tag and forwarded if a listener
        // exists; play failures below are only logged.
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.listenerOf(adapter) != null) {
            VungleInterstitialAdapter.listenerOf(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(baseAd: BaseAd) {
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.listenerOf(adapter) != null) {
            VungleInterstitialAdapter.listenerOf(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded() {
        // Stores the wrapper's ad holder in its registry under the key's id, so later lookups by
        // that id find this ad.
        val wrapper = target as AdWrapper
        (wrapper.registry as AdRegistry).ads.put((wrapper.key as AdKey).id, wrapper.ad as AdHolder)
    }

    override fun onAdStart(baseAd: BaseAd) {
    }

    override fun onComplete(task: Task<Any>) {
        val holder = target as ContinuationHolder
        // An exception wins over cancellation: a failed task resumes with failure, and a cancelled
        // task without exception cancels the holder. Only otherwise is the result delivered as
        // success.
        val exception = task.getException()
        if (exception == null) {
            if (task.isCanceled()) {
                holder.cancel(null)
            } else {
                holder.resumeWith(Result.success(task.getResult()))
            }
        } else {
            holder.resumeWith(Result.failure(exception))
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        when (call.method) {
            "check" -> {
                val manager = (target as NetworkMonitor).connectivity as ConnectivityManager
                // Reports the connection types of the currently active network; any method name
                // other than check is answered with notImplemented.
                result.success(NetworkMonitor.connectionTypes(manager.getNetworkCapabilities(manager.getActiveNetwork())))
            }
            else -> result.notImplemented()
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardHolder).callback.onUserEarnedReward()
    }

    fun lookup(descriptor: DescriptorHandle, key: SerialKey): Any? {
        // Two-level lookup: descriptor selects an inner map and key selects the value; a missing
        // descriptor gives null before the key is consulted.
        val map = (target as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    fun sessionCache(): SessionCache? {
        return null
    }

    fun currentState(): PlayState {
        return (target as StateFlow<*>).value as PlayState
    }

    fun sessionHandle(): SessionHandle {
        return target as SessionHandle
    }

    fun schemeUuid(): UUID {
        return Constants.DEFAULT_UUID
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun firstIndex(): Long {
        return 0
    }

    fun state(): Int {
        return 1
    }

    fun onSinkError(error: Exception) {
        // The error is always logged, but it is posted to the event handler only when one is set.
        ErrorLogger.logError("MediaCodecAudioRenderer", "Audio sink error", error)
        val events = (target as AudioRenderer).events
        val handler = events.handler
        if (handler != null) {
            handler.post(ErrorRunnable(events, error, 6))
        }
    }

    override fun count(contentLength: Long): Long {
        return 1
    }

    fun onNodePrepared() {
        val group = target as LayoutGroup
        // Each prepared node decrements the pending count, and only the call that brings it to
        // zero or below goes on to merge; e.g. with 3 nodes the first two calls return early.
        if (--group.pending > 0) return
        // The first pass counts ranges to size the array exactly.
        var totalRanges = 0
        for (node in group.nodes) {
            node.checkPrepared()
            totalRanges += node.ranges.length
        }
        val segments = arrayOfNulls<SegmentRange>(totalRanges)
        var index = 0
        // The second pass copies ranges in node order: nodes with 2 and 3 ranges fill slots 0-1
        // and 2-4.
        for (node in group.nodes) {
            node.checkPrepared()
            val count = node.ranges.length
            var i = 0
            while (i < count) {
                node.checkPrepared()
                segments[index] = node.ranges.get(i)
                i++
                index++
            }
        }
        // The merged list is stored on the group before its listener is told it is prepared.
        group.segments = SegmentList(segments)
        group.listener.onPrepared(group)
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Forwards the load to the adapter's listener when one is set, unlike the no-argument
        // onAdLoaded, which fills the ad registry.
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.listenerOf(adapter) != null) {
            VungleInterstitialAdapter.listenerOf(adapter).onAdLoaded(adapter)
        }
    }

}
