/*
 * Runs DelegatingCallbacks under Robolectric, each test wrapping one object and checking the
 * effects on it: the int 16, a swipe behavior, a WebView factory, a CoordinatorLayout, an
 * interstitial adapter, a NetworkMonitor or an AudioRenderer. Effects are read back from views,
 * recording listeners, ShadowLog and the main looper, whose queued work runs only when the test
 * idles it.
 */
package bridge

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.graphics.Insets
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import audio.AudioEvents
import audio.AudioRenderer
import channel.MethodCall
import channel.MethodResult
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.material.behavior.SwipeDismissBehavior
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import lifecycle.WindowInsetsCompat
import network.NetworkMonitor
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.InvocationHandler

// The jobs that run against Android's views, WebView, insets, connectivity, Log and Handler.
@RunWith(RobolectricTestRunner::class)
class AndroidJobsTest {
    /**
     * Application context for views made outside an activity, and whose app flags the RTL test
     * changes.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A detached view laid out at left 0 with the given width and height 50, so a swipe shows up
     * as a new left edge.
     */
    private fun view(width: Int) = View(context).apply { layout(0, 0, width, 50) }

    @Test
    fun viewBoundsGiveScreenPositionAndSize() {
        // An activity is set up so the view is attached and gets a real screen location.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        // Padding of 30 and 40 pushes the 120 by 60 child away from the frame's corner.
        activity.setContentView(FrameLayout(activity).apply { setPadding(30, 40, 0, 0); addView(view, 120, 60) })
        // Runs queued main-looper work so the layout pass happens before the location is read.
        shadowOf(Looper.getMainLooper()).idle()
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        val bounds = DelegatingCallbacks(16).viewBounds(view)
        assertEquals(listOf(location[0], location[1], 120, 60), listOf("x", "y", "width", "height").map { bounds.getInt(it) })
        // The x includes the 30-pixel left padding, so bounds are screen-based, not
        // parent-relative zero.
        assertTrue(location[0] >= 30)
        // A null view gives all four values as zero rather than failing.
        val none = DelegatingCallbacks(16).viewBounds(null)
        assertEquals(listOf(0, 0, 0, 0), listOf("x", "y", "width", "height").map { none.getInt(it) })
    }

    @Test
    fun swipeMovesTheChildAsideUnlessRefused() {
        // Swiping a left-to-right view of width 300 moves its left edge to 300 and fades alpha to
        // 0, and perform answers true.
        val ltr = view(300)
        assertTrue(DelegatingCallbacks(SwipeDismissBehavior<View>()).perform(ltr))
        assertEquals(300, ltr.left)
        assertEquals(0f, ltr.alpha)
        // Android honors RTL layout direction only when the app declares RTL support, so the flag
        // is set before making the RTL view.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        val rtl = view(300).apply { layoutDirection = View.LAYOUT_DIRECTION_RTL }
        DelegatingCallbacks(SwipeDismissBehavior<View>()).perform(rtl)
        // Under RTL the view moves the other way, by minus its width.
        assertEquals(-300, rtl.left)
        // A behavior that refuses every view: perform answers false and the view keeps left 0 and
        // full alpha.
        val refusing = object : SwipeDismissBehavior<View>() {
            override fun canSwipeDismissView(view: View) = false
        }
        val kept = view(300)
        assertFalse(DelegatingCallbacks(refusing).perform(kept))
        assertEquals(0, kept.left)
        assertEquals(1f, kept.alpha)
    }

    @Test
    fun webViewFactoryCallsReachItsHandlers() {
        // Answers toString with a fixed name and any other call with null, so each returned object
        // shows which handler it reaches.
        fun named(name: String) = InvocationHandler { _, method, _ -> if (method.name == "toString") name else null }
        // A factory whose three getters return distinct handlers and whose features are A and B.
        val callbacks = DelegatingCallbacks(object : WebViewProviderFactoryBoundaryInterface {
            override fun createWebView(webview: WebView) = named("provider")
            override fun getStatics() = named("statics")
            override fun getWebkitToCompatConverter() = named("converter")
            override fun getSupportedFeatures() = arrayOf("A", "B")
        })
        // Each typed getter must return an object whose calls reach the matching handler.
        assertEquals("provider", callbacks.createWebView(WebView(context)).toString())
        assertEquals("statics", callbacks.getStatics().toString())
        assertEquals("converter", callbacks.getWebkitToCompatConverter().toString())
        // Feature names pass through unchanged and in order.
        assertArrayEquals(arrayOf("A", "B"), callbacks.getWebViewFeatures())
    }

    @Test
    fun newInsetsAreStoredAndLaidOutOnce() {
        // Builds insets with the same 24-pixel top each time; WindowInsetsCompat compares by the
        // wrapped platform insets.
        fun insets() = WindowInsetsCompat(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build())
        val layout = CoordinatorLayout(context)
        // Laid out once so the layout request flag starts cleared and a later request can be seen.
        layout.layout(0, 0, 100, 100)
        val callbacks = DelegatingCallbacks(layout)
        val first = insets()
        // The call answers with the very insets given, stores them, turns on the status-bar
        // background and requests a layout.
        assertSame(first, callbacks.onApplyInsets(layout, first))
        assertSame(first, layout.lastInsets)
        assertTrue(layout.drawStatusBarBackground)
        // Drawing is switched on, since a ViewGroup skips its own onDraw while willNotDraw is set.
        assertFalse(layout.willNotDraw())
        assertTrue(layout.isLayoutRequested)
        // Clears the layout request so the next check shows whether the second call asks again.
        layout.layout(0, 0, 100, 100)
        // Insets equal to the stored ones must leave the first object stored and request no new
        // layout.
        callbacks.onApplyInsets(layout, insets())
        assertSame(first, layout.lastInsets)
        assertFalse(layout.isLayoutRequested)
    }

    @Test
    fun interstitialEventsReachTheListener() {
        val told = mutableListOf<String>()
        // The listener records each event, a failure as its code and message.
        val adapter = VungleInterstitialAdapter()
        adapter.listener = object : VungleInterstitialAdapter.Listener {
            override fun onAdClicked(adapter: VungleInterstitialAdapter) { told += "clicked" }
            override fun onAdOpened(adapter: VungleInterstitialAdapter) { told += "opened" }
            override fun onAdFailedToLoad(adapter: VungleInterstitialAdapter, error: AdError) { told += "failed $error" }
            override fun onAdLeftApplication(adapter: VungleInterstitialAdapter) { told += "left" }
            override fun onAdLoaded(adapter: VungleInterstitialAdapter) { told += "loaded" }
        }
        val ad = BaseAd()
        val error = VungleError(3, "no fill")
        // The same four ad events go through a wrapper whose adapter has a listener and through
        // one whose adapter has none, which must not throw.
        for (callbacks in listOf(DelegatingCallbacks(adapter), DelegatingCallbacks(VungleInterstitialAdapter()))) {
            callbacks.onAdClicked(ad)
            callbacks.onAdFailedToLoad(ad, error)
            callbacks.onAdLoaded(ad)
            callbacks.onAdLeftApplication(ad)
        }
        // Only the adapter with a listener adds to the list, and opened appears though no call is
        // named for it; AdError's toString gives 3: no fill.
        assertEquals(listOf("clicked", "opened", "failed 3: no fill", "loaded", "left"), told)
        // The load failure is logged under the mediation tag once per wrapper, listener or not,
        // hence two entries.
        assertEquals(2, ShadowLog.getLogsForTag(VungleMediationAdapter.TAG).count { it.msg == "3: no fill" })
    }

    @Test
    fun checkAnswersTheActiveTransports() {
        val monitor = NetworkMonitor(context)
        // The service Robolectric returns is a ConnectivityManager whose shadow lets the test set
        // capabilities.
        val manager = monitor.connectivity as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The active network reports only Wi-Fi, so the first check answers a list holding wifi.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val answers = mutableListOf<Any?>()
        val result = object : MethodResult {
            override fun success(value: Any?) { answers += value }
            override fun notImplemented() { answers += "not implemented" }
        }
        val callbacks = DelegatingCallbacks(monitor)
        callbacks.onMethodCall(MethodCall("check"), result)
        // With the active network info cleared, the next check must answer a list holding none.
        shadowOf(manager).setActiveNetworkInfo(null)
        callbacks.onMethodCall(MethodCall("check"), result)
        // Any method other than check is answered with notImplemented instead of success.
        callbacks.onMethodCall(MethodCall("listen"), result)
        assertEquals(listOf(listOf("wifi"), listOf("none"), "not implemented"), answers)
    }

    @Test
    fun sinkErrorIsLoggedAndPostedThroughTheHandler() {
        val told = mutableListOf<Exception>()
        val listener = object : AudioEvents.Listener {
            override fun onAudioSinkError(error: Exception) { told += error }
        }
        val error = Exception("sink")
        // Both renderers report the same error; one has a main-looper handler, the other none.
        DelegatingCallbacks(AudioRenderer(AudioEvents(Handler(Looper.getMainLooper()), listener))).onSinkError(error)
        DelegatingCallbacks(AudioRenderer(AudioEvents(null, listener))).onSinkError(error)
        // Nothing reaches the listener yet: with a handler, the report waits in the looper's
        // queue.
        assertTrue(told.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // After the queue runs, the listener has the error once, from the renderer with a handler;
        // the one without is never told.
        assertEquals(listOf(error), told)
        // Both renderers log the error under the renderer tag, handler or not.
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").count { it.throwable === error })
    }
}
