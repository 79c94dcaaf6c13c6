// Stand-in for the ad network's error, with a code and a message.
package com.vungle.ads;

public class VungleError extends Exception {
	public final int code;

	public VungleError(int code, String message) {
		super(message);
		this.code = code;
	}
}
