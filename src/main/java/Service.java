/*
 * Each request builds one ByteCodec tagged with its type, writes the payload through dataOut and
 * passes it to send. send hands it to the client's current session. An IOException while writing
 * is ignored and the message is still passed to send. send drops the message when there is no
 * session and prints a session's I/O error instead of throwing, so no request method throws.
 */
import java.io.IOException;

/**
 * The client's requests to the game server, each one message through the client's connection.
 */
public final class Service {
    public static final byte TEXT = 1;
    public static final byte COMMAND = 2;
    public static final byte SUBMIT = 3;
    public static final byte REFRESH = 4;
    private static final Service instance = new Service();

    public static Service getInstance() {
        return instance;
    }

    public static void sendText(String text) {
        ByteCodec message = new ByteCodec(TEXT);
        try {
            message.dataOut.writeUTF(text);
        } catch (IOException e) {
        }
        send(message);
    }

    public static void sendCommand(int command, int first, int second) {
        ByteCodec message = new ByteCodec(COMMAND);
        try {
            // The payload is three ints in fixed order: the command, then its two arguments.
            message.dataOut.writeInt(command);
            message.dataOut.writeInt(first);
            message.dataOut.writeInt(second);
        } catch (IOException e) {
        }
        send(message);
    }

    // The target's index, then the index of each item given.
    public void submit(Item target, Item[] items) {
        ByteCodec message = new ByteCodec(SUBMIT);
        try {
            // -1 is written when there is no target.
            message.dataOut.writeInt(target == null ? -1 : target.index);
            int count = 0;
            // Null slots are skipped both when counting and when writing, so the count matches the
            // indexes after it: {a, null, b} writes 2, a.index, b.index.
            for (int i = 0; i < items.length; i++) if (items[i] != null) count++;
            message.dataOut.writeInt(count);
            for (int i = 0; i < items.length; i++) if (items[i] != null) message.dataOut.writeInt(items[i].index);
        } catch (IOException e) {
        }
        send(message);
    }

    public void refresh(int id) {
        ByteCodec message = new ByteCodec(REFRESH);
        try {
            message.dataOut.writeInt(id);
        } catch (IOException e) {
        }
        send(message);
    }

    // Without a connection nothing is sent.
    private static void send(ByteCodec message) {
        Session session = Client.getInstance().handle;
        // With no connection yet, or none in use, the message is dropped without any error.
        if (session == null) return;
        try {
            session.send(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
