/*
 * Keeps a static list of strings that holds each value at most once. The list is loaded from
 * Storage under one key when the class initializes and is written back in full after every change.
 * The stored form is an int count followed by that many UTF strings.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class StringStore {

	// keeps a persistent list of unique strings

	private static SyncVector entries;

	public static boolean contains(String text) {
		return entries.contains(text);
	}

	public static void clear() {
		entries.removeAllElements();
		save();
	}

	public static void remove(String text) {

		if (isNonZero(entries.contains(text) ? 1 : 0)) {
			entries.removeElement(text);
			save();
		}
	}

	public static void add(String text) {
		// A repeated string is ignored and nothing is saved.
		if (isZero(entries.contains(text) ? 1 : 0)) {
			entries.addElement(text);
			save();
		}
	}

	static {
		// This must run before the loading loop, which starts its index at indices[0].
		initIndices();
		entries = new SyncVector();
		entries.removeAllElements();
		try {
			ByteArrayInputStream byteIn = new ByteArrayInputStream(Storage.load("V6PKS"));
			DataInputStream dataIn = new DataInputStream(byteIn);
			int count = dataIn.readInt();
			for (int j = StringStore.indices[0]; lessThan(j, count); j++)
				entries.addElement(dataIn.readUTF());
			dataIn.close();
			byteIn.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static boolean lessThan(int first, int second) {
		return first < second;
	}

	private static int[] indices;

	private static void initIndices() {
		indices = new int[1];
		indices[0] = (0 + 106 - 99 + 159 ^ 136 + 75 - 83 + 45) & (22 + 76 - 56 + 99 ^ 67 + 4 - -39 + 24 ^ -" ".length());
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	public static SyncVector numberedEntries() {
		SyncVector numbered = new SyncVector();
		// Each label is the entry's loop index followed by ". ".
		for (int i = indices[0]; lessThan(i, entries.size()); i++)
			numbered.addElement(i + ". " + entries.elementAt(i));
		return numbered;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static void save() {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream dataOut = new DataOutputStream(byteOut);
		try {
			// The count goes first so that the static loader knows how many strings to read.
			dataOut.writeInt(entries.size());
			for (int i = indices[0]; lessThan(i, entries.size()); i++)
				dataOut.writeUTF((String) entries.elementAt(i));
			dataOut.flush();
			byteOut.flush();
			Storage.save("V6PKS", byteOut.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
