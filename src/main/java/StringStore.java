import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class StringStore {

	// keeps a persistent list of unique strings

	private static SyncVector entries;

	public static boolean contains(String paramString) {
		return entries.contains(paramString);
	}

	public static void clear() {
		entries.removeAllElements();
		save();
	}

	public static void remove(String paramString) {

		if (isNonZero(entries.contains(paramString) ? 1 : 0)) {
			entries.removeElement(paramString);
			save();
		}
	}

	public static void add(String paramString) {
		// Duplicates are skipped without saving, which keeps the entries unique.
		if (isZero(entries.contains(paramString) ? 1 : 0)) {
			entries.addElement(paramString);
			save();
		}
	}

	static {
		// Must run first, because the loops below and in save() start from indices[0].
		initIndices();
		// Built before the read so that a missing or short record leaves an empty or partial list,
		// never null.
		entries = new SyncVector();
		entries.removeAllElements();
		try {
			// The record is an int count followed by that many writeUTF strings, the same layout
			// save() writes.
			ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(Storage.load("V6PKS"));
			DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
			int i = localDataInputStream.readInt();
			for (int j = StringStore.indices[0]; lessThan(j, i); j++)
				entries.addElement(localDataInputStream.readUTF());
			localDataInputStream.close();
			localByteArrayInputStream.close();
		} catch (Exception i) {
			i.printStackTrace();
		}

	}

	private static boolean lessThan(int paramInt1, int paramInt2) {
		return paramInt1 < paramInt2;
	}

	private static int[] indices;

	private static void initIndices() {
		indices = new int[1];
		indices[0] = (0 + 106 - 99 + 159 ^ 136 + 75 - 83 + 45) & (22 + 76 - 56 + 99 ^ 67 + 4 - -39 + 24 ^ -" ".length());
	}

	private static boolean isNonZero(int paramInt) {
		return paramInt != 0;
	}

	public static SyncVector numberedEntries() {
		SyncVector localSyncVector = new SyncVector();
		for (int i = indices[0]; lessThan(i, entries.size()); i++)
			localSyncVector.addElement(i + ". " + (String) entries.elementAt(i));
		return localSyncVector;
	}

	private static boolean isZero(int paramInt) {
		return paramInt == 0;
	}

	/**
	 * Rewrites the whole list on every change. A string over 65535 encoded bytes makes writeUTF
	 * throw, and then nothing is stored.
	 */
	private static void save() {
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
		try {
			localDataOutputStream.writeInt(entries.size());
			for (int i = indices[0]; lessThan(i, entries.size()); i++)
				localDataOutputStream.writeUTF((String) entries.elementAt(i));
			localDataOutputStream.flush();
			localByteArrayOutputStream.flush();
			Storage.save("V6PKS", localByteArrayOutputStream.toByteArray());
		} catch (Exception i) {
			i.printStackTrace();
		}
	}

}
