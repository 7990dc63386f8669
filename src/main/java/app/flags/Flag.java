/*
 * Holds a flag's source, name and default value, all fixed at construction; each subclass decides
 * in convert how a raw value maps to its type.
 */
package app.flags;

/** A named flag with a default value; a subclass converts the raw values to its own type. */
abstract class Flag {

    private final FlagSource source;
    private final String name;
    private final Object defaultValue;

    Flag(FlagSource source, String name, Object defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    String getName() {
        return name;
    }

    /** The raw value as this flag's type, or null where it has none. */
    abstract Object convert(Object raw);
}
