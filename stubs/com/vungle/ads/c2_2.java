// Stand-in for the ad network's error, with a code and a message.
package com.vungle.ads;

public class c2_2 extends Exception {
	public final int code;

	public c2_2(int code, String message) {
		super(message);
		this.code = code;
	}
}
