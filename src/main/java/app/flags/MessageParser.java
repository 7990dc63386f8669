package app.flags;

/** Reads messages of one type. */
public interface MessageParser<T> {
}
