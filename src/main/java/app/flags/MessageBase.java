/*
 * Base of messages, with a helper that appends each value to a list in iteration order.
 */
package app.flags;

import java.util.List;

/** The base of every message. */
public abstract class MessageBase implements ProtoMessage {

    static <T> void addAll(Iterable<? extends T> values, List<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}
