/*
 * Holds the raw body bytes of a successful call and turns them into a typed protobuf message only
 * when the caller asks.
 */
package app.net.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * A successful answer: the protobuf bytes, parsed on demand into the caller's message type.
 */
public class Response {

    private final byte[] data;

    public Response(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * @param defaultInstance the default instance of the expected message, which picks its type
     * @return the parsed message; an unreadable body parses as the default instance
     */
    @SuppressWarnings("unchecked")
    public <T extends MessageLite> T parse(T defaultInstance) {
        try {
            // Every call parses the bytes again. Empty bytes parse to a message with all fields at
            // their defaults.
            return (T) defaultInstance.getParserForType().parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return defaultInstance;
        }
    }
}
