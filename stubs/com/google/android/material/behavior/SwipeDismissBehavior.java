// Stand-in for Material's SwipeDismissBehavior: the swipe direction and the per-view check.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
	// Swipe direction, 0 or 1.
	public int swipeDirection;

	// Whether the view may be swiped away; every view may, unless a subclass refuses.
	public boolean canSwipeDismissView(View view) {
		return true;
	}
}
