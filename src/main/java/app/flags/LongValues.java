/*
 * Wraps a list of longs behind a flag that allows or forbids insertion. The shared EMPTY instance
 * forbids it, so a caller that needs to add must first take a modifiable copy.
 */
package app.flags;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of longs; the empty one is shared and cannot be changed. */
final class LongValues extends AbstractList<Long> {

    static final LongValues EMPTY = new LongValues(new ArrayList<Long>(), false);

    private final List<Long> values;
    private final boolean modifiable;

    LongValues(List<Long> values, boolean modifiable) {
        this.values = values;
        this.modifiable = modifiable;
    }

    @Override
    public Long get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    /**
     * Every insertion passes through here, including add(E) and addLong, because
     * AbstractList.add(E) calls add(size(), e). set and remove are not overridden, so they always
     * throw.
     */
    @Override
    public void add(int index, Long value) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        values.add(index, value);
    }

    long getLong(int index) {
        return values.get(index);
    }

    void addLong(long value) {
        add(value);
    }

    boolean isModifiable() {
        return modifiable;
    }
}
