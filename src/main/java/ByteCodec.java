import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An instance is set up for one direction only. The one-argument constructor prepares writing and
 * the two-argument one prepares reading, so the other stream stays null.
 */
public final class ByteCodec {

	/**
	 * Holds the message type
	 */
	public byte type;

	// == Outgoing stream stuff ==
	ByteArrayOutputStream outBuffer = null;
	DataOutputStream dataOut = null;

	// == Incoming stream stuff ==
	private ByteArrayInputStream inBuffer = null;
	DataInputStream dataIn = null;

	// == Constructors ==

	/**
	 * Constructor for working with outgoing messages. Prepares an empty
	 * output buffer.
	 * 
	 * @param data
	 *            Message type
	 */
	public ByteCodec(byte data) {
		this.type = data;
		this.outBuffer = new ByteArrayOutputStream();
		this.dataOut = new DataOutputStream(this.outBuffer);
	}

	/**
	 * Constructor for working with incoming messages. Used when receiving new
	 * messages.
	 * 
	 * @param type
	 *            Message type
	 * @param message
	 *            Encoded message data
	 */
	public ByteCodec(byte type, byte[] message) {
		this.type = type;
		this.inBuffer = new ByteArrayInputStream(message);
		this.dataIn = new DataInputStream(this.inBuffer);
	}

	/**
	 * Leaves both streams null, so getDataIn returns null and closeStreams does nothing.
	 */
	public ByteCodec() {
	}

	/**
	 * Closes only the streams this instance created. An IOException ends the method quietly, so a
	 * failure closing dataIn skips closing dataOut.
	 */
	public final void closeStreams() {
		try {
			if(isNotNull(dataIn))
				dataIn.close();
			if(isNotNull(dataOut))
				dataOut.close();
		} catch (IOException e) {
		}
	}

	// == Private utility methods ==
	/**
	 * Simple null checker for the ByteCodec class.
	 * 
	 * @param o
	 *            Any object
	 * @return Whether the object is not null
	 */
	private static boolean isNotNull(Object o) {
		return (o != null);
	}

	/**
	 * Returns the data input stream so it can be used to decode individual
	 * fields
	 * 
	 * @return DataInputStream instance
	 */
	public final DataInputStream getDataIn() {
		// Returns null when the instance was built for outgoing messages.
		return dataIn;
	}

}
