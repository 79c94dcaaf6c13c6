/*
 * Abstract ConstraintLayout base that also acts as a LayoutListener, constructed with no context
 * or attribute set.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.LayoutListener;

public abstract class BaseLayout extends ConstraintLayout implements LayoutListener {
	public static final int DEFAULT_VALUE = 0;

	protected BaseLayout() {
		super(null, null);
	}
}
