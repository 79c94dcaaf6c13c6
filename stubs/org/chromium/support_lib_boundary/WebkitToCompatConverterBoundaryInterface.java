// Stand-in for the installed WebView's WebkitToCompatConverter boundary; no member is called.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
