package app.flags;

/** A message. */
public interface ProtoMessage {
}
