package app.flags;

/** What a message and its builder both show. */
public interface MessageView {
}
