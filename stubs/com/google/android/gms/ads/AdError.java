// Stand-in for the mobile ads error that mediation listeners are given.
package com.google.android.gms.ads;

public class AdError {
	public final int code;
	public final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return code + ": " + message;
	}
}
