/*
 * Value holder grouping seven final int parameters, an int array and a Dimension, each assigned
 * once by the constructor.
 */
package app.tiles;

import model.Dimension;

public final class TileSpec {

    public final Dimension dimension;

    public final int start;
    public final int[] values;
    public final int count;
    public final int step;
    public final int limit;
    public final int offset;
    public final int index;

    /**
     * Parameter order is start, count, values, which differs from the field order, so callers pass
     * count before the array; the array reference is stored as given.
     */
    public TileSpec(int start, int count, int[] values, int step, int limit, int offset, int index, Dimension dimension) {
        this.start = start;

        this.values = values;

        this.count = count;

        this.step = step;

        this.limit = limit;

        this.offset = offset;

        this.index = index;

        this.dimension = dimension;
    }
}
