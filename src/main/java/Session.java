import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server chosen on the first screen. Messages go out as type, length
 * and payload; an answer clears the busy flag of the last request. index is the dialog theme.
 */
public final class Session implements Runnable {
    public static byte index;

    public boolean busy;
    public Thread thread;
    private StreamConnection connection;
    private DataInputStream in;
    private DataOutputStream out;

    // Connects to the selected server and becomes the client's handle.
    public static Session open() {
        Session session = new Session();
        int i = App.midlet.servers.list.selection;
        try {
            session.connection = (StreamConnection) Connector.open("socket://" + ConfigLoader.values[i] + ":" + ConfigLoader.numbers[i]);
            session.in = session.connection.openDataInputStream();
            session.out = session.connection.openDataOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The connection it replaces is closed.
        if (Client.getInstance().handle != null) Client.getInstance().handle.close();
        Client.getInstance().handle = session;
        return session;
    }

    public Session start() {
        if (in != null) new Thread(this).start();
        return this;
    }

    public void run() {
        try {
            while (true) {
                in.readByte();
                in.readFully(new byte[in.readInt()]);
                busy = false;
            }
        } catch (IOException e) {
            close();
        }
    }

    // A request that gets no answer in time is interrupted by the watchdog. The request is busy
    // before it is written, so an answer that comes at once clears it.
    public synchronized void send(ByteCodec message) throws IOException {
        if (out == null) throw new IOException("not connected");
        byte[] payload = message.outBuffer.toByteArray();
        thread = Thread.currentThread();
        if (!busy) {
            busy = true;
            new Thread(new Interrupter(Controller.getInstance(), Client.getInstance())).start();
        }
        out.writeByte(message.type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    public void close() {
        try {
            if (connection != null) connection.close();
        } catch (IOException e) {
        }
        out = null;
    }
}
