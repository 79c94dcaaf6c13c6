/*
 * Declares typed access to a WebView provider factory: a provider for each WebView, the supported
 * feature names, and the statics and converter boundary objects.
 */
package plugin

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

// The WebView provider factory as the app sees it.
interface PluginInterface {
    /**
     * In the tests, calls on the returned object, such as toString, reach the handler the factory
     * made for that WebView.
     */
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
    fun getWebViewFeatures(): Array<String>
    fun getStatics(): StaticsBoundaryInterface
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
