// Stand-in for the game's server (not rebuilt): listens on 127.0.0.1, accepts the client's
// connections, reads the messages its Service sends (a type byte, an int length, the payload) and
// prints each one's type and arguments. It answers each message with one plain acknowledgement in
// the same framing (its type and an empty payload), which the client's Session counts as the
// answer that clears the request's busy flag; there is no game logic. Start: java stubs/GameServer.java PORT
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        ServerSocket server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        System.out.println("game server on 127.0.0.1:" + port);
        while (true) {
            Socket client = server.accept();
            System.out.println("client connected");
            new Thread(() -> read(client)).start();
        }
    }

    private static void read(Socket client) {
        try (DataInputStream in = new DataInputStream(client.getInputStream());
             DataOutputStream out = new DataOutputStream(client.getOutputStream())) {
            while (true) {
                byte type = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                System.out.println(describe(type, new DataInputStream(new ByteArrayInputStream(payload))));
                out.writeByte(type);
                out.writeInt(0);
                out.flush();
            }
        } catch (IOException e) {
            System.out.println("client gone");
        }
    }

    // The types are the client's Service: 1 text, 2 command, 3 submit, 4 refresh.
    private static String describe(byte type, DataInputStream in) throws IOException {
        switch (type) {
            case 1:
                return "text: " + in.readUTF();
            case 2:
                return "command " + in.readInt() + " (" + in.readInt() + ", " + in.readInt() + ")";
            case 3: {
                StringBuilder line = new StringBuilder("submit to " + in.readInt() + ":");
                for (int n = in.readInt(); n > 0; n--) line.append(' ').append(in.readInt());
                return line.toString();
            }
            case 4:
                return "refresh " + in.readInt();
            default:
                return "type " + type + ", " + in.available() + " bytes";
        }
    }
}
