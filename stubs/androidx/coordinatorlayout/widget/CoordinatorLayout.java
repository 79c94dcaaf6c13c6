// Stand-in for androidx CoordinatorLayout: a plain ViewGroup with the inset fields the code uses.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import lifecycle.WindowInsetsCompat;

public class CoordinatorLayout extends ViewGroup {
	// The last insets applied.
	public WindowInsetsCompat lastInsets;
	// Whether a top inset is drawn.
	public boolean drawStatusBarBackground;

	public CoordinatorLayout(Context context) {
		super(context);
	}

	/**
	 * Places no children, unlike androidx CoordinatorLayout.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
