// Stand-in for the installed WebView's provider factory boundary.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
	InvocationHandler createWebView(WebView webview);

	InvocationHandler getStatics();

	InvocationHandler getWebkitToCompatConverter();

	String[] getSupportedFeatures();
}
