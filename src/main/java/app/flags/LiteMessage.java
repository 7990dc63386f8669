/*
 * Base for generated lite messages: the subclass answers method codes in dynamicMethod, and the
 * base asks it for a mutable instance or a builder. Builders copy their instance before writing to
 * it. Default instances are kept per class in one shared concurrent map, and static helpers build
 * empty or copied long lists and message info records.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A message whose generated subclass does its work in dynamicMethod, by the method codes below. */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.Builder<M, B>>
        extends MessageBase implements Cloneable {

    static final int NEW_MUTABLE_INSTANCE = 1;
    static final int NEW_BUILDER = 2;

    /**
     * ConcurrentHashMap lets registration run from several threads. A second registerDefault for
     * the same class replaces the first, and a null key or instance throws NullPointerException.
     */
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    static <T extends LiteMessage<?, ?>> void registerDefault(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    static LongValues emptyLongList() {
        return LongValues.EMPTY;
    }

    static LongValues mutableCopy(LongValues list) {
        // Copies into a new ArrayList, so adds to the result never reach the source; this matters
        // when the source is the shared EMPTY list.
        return new LongValues(new ArrayList<>(list), true);
    }

    static Object newMessageInfo(ProtoMessage defaultInstance, String info, Object[] fields) {
        return new MessageInfo(defaultInstance, info, fields);
    }

    @SuppressWarnings("unchecked")
    protected final B createBuilder() {
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    record MessageInfo(ProtoMessage defaultInstance, String info, Object[] fields) {
    }

    public static class Builder<M extends LiteMessage<M, B>, B extends Builder<M, B>> {

        protected M instance;
        protected boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            this.instance = (M) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        }

        /** Gives the builder its own copy before a change, so a message already handed out stays as it is. */
        @SuppressWarnings("unchecked")
        protected final void copyOnWrite() {
            try {
                // LiteMessage implements Cloneable, so this catch is reached only if a subclass's
                // clone throws; the checked exception then becomes an AssertionError.
                instance = (M) instance.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static class DefaultParser<T extends LiteMessage<T, ?>> implements MessageParser<T> {

        private final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class Extension<ContainingType, Type> {
    }
}
