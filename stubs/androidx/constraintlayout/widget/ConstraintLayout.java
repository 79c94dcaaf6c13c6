// Stand-in for androidx ConstraintLayout: only the constructor BaseLayout calls. Not a View, since
// a View can't take the null context BaseLayout passes.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout {
	public ConstraintLayout(Context context, AttributeSet attrs) {
	}
}
