package app.flags;

/** Maps a LiteMessage method code (from 1) to the case that dynamicMethod runs for it. */
final class MethodTable {

    static final int[] order = {1, 2, 3, 4, 5, 6, 7};

    private MethodTable() {
    }
}
