// Stand-in for the installed WebView's WebViewProvider boundary; no member is called.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
