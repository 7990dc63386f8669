/*
 * Holds a single object reference; wrap makes a new holder on every call, null included.
 */
package app.wrap;

/** Hands an object across a service boundary. */
public final class Wrapper {

    private final Object object;

    private Wrapper(Object object) {
        this.object = object;
    }

    public static Wrapper wrap(Object object) {
        return new Wrapper(object);
    }
}
