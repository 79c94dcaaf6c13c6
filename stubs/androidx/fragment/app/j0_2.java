// Stand-in for the androidx exception thrown for a play state the flow does not know.
package androidx.fragment.app;

public class j0_2 extends RuntimeException {
}
