/*
 * Keeps a list of entries in five parallel public arrays: slot i of names, values, numbers and
 * bytes describes one entry, and indices[i] is set to i. loadData fills the arrays from the record
 * stored under "abcdip". When that record is empty or unreadable, it uses the single built-in
 * endpoint string instead, then writes the result back. loadConfig replaces the entries with ones
 * downloaded through fetch and saves them the same way. saveData and loadData share one binary
 * layout, and text entries are separated by commas, with their fields separated by colons.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ConfigLoader {
	/**
	 * Parallel to names, values and numbers, this holds each entry's byte field. It is parsed with
	 * Byte.parseByte, so text outside -128 to 127 is rejected.
	 */
	public static byte[] bytes;
	/**
	 * Each slot holds its own position when filled here; the indices are not written by saveData
	 * but rebuilt on every load.
	 */
	public static int[] indices;
	public static String[] names;
	public static int[] numbers;
	public static String[] values;
	/**
	 * Integer table built once by initConstants and read throughout the class for loop starts,
	 * part positions, buffer sizes and character codes.
	 */
	private static int[] constants;
	private static String endpoint;
	static {
		// Must run before anything else touches the table, since fetch, loadData, loadConfig,
		// saveData and split all index it.
		ConfigLoader.initConstants();
		ConfigLoader.endpoint = "NsoTae:127.0.0.1:0:0";
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	// Returns the response body, or null if the request failed.
	private static String fetch(final String url) {
		final StringBuffer sb = new StringBuffer();
		HttpConnection httpConnection = null;
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		try {
			httpConnection = (HttpConnection) Connector.open(url);
			// Any response code other than the one held in constants[0] is turned into an
			// IOException, so the catch below returns null.
			if (notEquals(httpConnection.getResponseCode(), ConfigLoader.constants[0])) {
				throw new IOException(httpConnection.getResponseMessage());
			}
			inputStream = httpConnection.openInputStream();
			inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
			// The body is read in chunks of constants[1] characters, and each chunk is appended
			// only up to the count actually read.
			final char[] array = new char[ConfigLoader.constants[1]];
			int read;
			// The loop ends when read returns constants[2], which is minus one, the reader's
			// end-of-stream value.
			while (notEquals(read = inputStreamReader.read(array), ConfigLoader.constants[2])) {
				sb.append(array, ConfigLoader.constants[3], read);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// The finally block still runs after this return and closes whatever was opened.
			return null;
		} finally {
			// Closing goes reader, stream, connection; a close failure is only printed, so a body
			// already read is still returned.
			try {
				if (isNotNull(inputStreamReader)) {
					inputStreamReader.close();
				}
				if (isNotNull(inputStream)) {
					inputStream.close();
				}
				if (isNotNull(httpConnection)) {
					httpConnection.close();
				}
			} catch (IOException ex2) {
				ex2.printStackTrace();
			}
		}
		return sb.toString();
	}

	private static boolean lessThan(final int n, final int n2) {
		return n < n2;
	}

	// Loads the stored entries, falling back to the built-in default entry.
	public static void loadData() {
		try {
			// Any failure while loading or reading the record drops through to the built-in entry
			// below.
			final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Storage.load("abcdip"));
			final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
			// An empty record counts as no data, so the built-in entry is used.
			if (isPositive(byteArrayInputStream.available())) {
				// The layout matches saveData: an entry count, then for each entry the name and
				// value as UTF strings, an int and one byte.
				final int count = dataInputStream.readInt();
				ConfigLoader.names = new String[count];
				ConfigLoader.values = new String[count];
				ConfigLoader.numbers = new int[count];
				ConfigLoader.bytes = new byte[count];
				ConfigLoader.indices = new int[count];
				// A negative count makes the array allocation above throw, which also falls
				// through to the built-in entry.
				for (int n = ConfigLoader.constants[3]; lessThan(n, count); ++n) {
					ConfigLoader.names[n] = dataInputStream.readUTF();
					ConfigLoader.values[n] = dataInputStream.readUTF();
					ConfigLoader.numbers[n] = dataInputStream.readInt();
					ConfigLoader.bytes[n] = dataInputStream.readByte();
					ConfigLoader.indices[n] = n;
				}
				byteArrayInputStream.close();
				dataInputStream.close();
				return;
			}
		} catch (Exception ex) {
		}
		// The endpoint text is parsed exactly as loadConfig parses a download, then stored so the
		// next loadData finds a record.
		final String[] split = split(ConfigLoader.endpoint.trim(), ",", ConfigLoader.constants[3]);
		ConfigLoader.names = new String[split.length];
		ConfigLoader.values = new String[split.length];
		ConfigLoader.numbers = new int[split.length];
		ConfigLoader.bytes = new byte[split.length];
		ConfigLoader.indices = new int[split.length];
		for (int i = ConfigLoader.constants[3]; lessThan(i, split.length); ++i) {
			final String[] parts = split(split[i].trim(), ":", ConfigLoader.constants[3]);
			ConfigLoader.names[i] = parts[ConfigLoader.constants[3]];
			ConfigLoader.values[i] = parts[ConfigLoader.constants[6]];
			// Fields come from colon parts 1, 2 and 3; a part that is not a number makes the parse
			// throw.
			ConfigLoader.numbers[i] = Integer.parseInt(parts[ConfigLoader.constants[8]]);
			ConfigLoader.bytes[i] = Byte.parseByte(parts[ConfigLoader.constants[9]]);
			ConfigLoader.indices[i] = i;
		}
		saveData();
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	// Downloads the entry list and stores it; returns false if nothing was received.
	public static boolean loadConfig() {
		// The request address is assembled from the constants table.
		final char[] value = new char[ConfigLoader.constants[4]];
		value[ConfigLoader.constants[3]] = (char) ConfigLoader.constants[5];
		value[ConfigLoader.constants[6]] = (char) ConfigLoader.constants[7];
		value[ConfigLoader.constants[8]] = (char) ConfigLoader.constants[7];
		value[ConfigLoader.constants[9]] = (char) ConfigLoader.constants[10];
		value[ConfigLoader.constants[11]] = (char) ConfigLoader.constants[12];
		value[ConfigLoader.constants[13]] = (char) ConfigLoader.constants[14];
		value[ConfigLoader.constants[15]] = (char) ConfigLoader.constants[14];
		value[ConfigLoader.constants[16]] = (char) ConfigLoader.constants[17];
		value[ConfigLoader.constants[18]] = (char) ConfigLoader.constants[19];
		value[ConfigLoader.constants[20]] = (char) ConfigLoader.constants[21];
		value[ConfigLoader.constants[22]] = (char) ConfigLoader.constants[23];
		value[ConfigLoader.constants[24]] = (char) ConfigLoader.constants[25];
		value[ConfigLoader.constants[26]] = (char) ConfigLoader.constants[27];
		value[ConfigLoader.constants[28]] = (char) ConfigLoader.constants[21];
		value[ConfigLoader.constants[29]] = (char) ConfigLoader.constants[25];
		value[ConfigLoader.constants[30]] = (char) ConfigLoader.constants[31];
		value[ConfigLoader.constants[32]] = (char) ConfigLoader.constants[33];
		value[ConfigLoader.constants[34]] = (char) ConfigLoader.constants[19];
		value[ConfigLoader.constants[35]] = (char) ConfigLoader.constants[36];
		value[ConfigLoader.constants[37]] = (char) ConfigLoader.constants[31];
		value[ConfigLoader.constants[38]] = (char) ConfigLoader.constants[39];
		value[ConfigLoader.constants[40]] = (char) ConfigLoader.constants[36];
		value[ConfigLoader.constants[41]] = (char) ConfigLoader.constants[42];
		value[ConfigLoader.constants[43]] = (char) ConfigLoader.constants[23];
		value[ConfigLoader.constants[44]] = (char) ConfigLoader.constants[14];
		value[ConfigLoader.constants[45]] = (char) ConfigLoader.constants[23];
		value[ConfigLoader.constants[46]] = (char) ConfigLoader.constants[47];
		value[ConfigLoader.constants[48]] = (char) ConfigLoader.constants[21];
		value[ConfigLoader.constants[49]] = (char) ConfigLoader.constants[14];
		value[ConfigLoader.constants[50]] = (char) ConfigLoader.constants[31];
		value[ConfigLoader.constants[51]] = (char) ConfigLoader.constants[10];
		value[ConfigLoader.constants[52]] = (char) ConfigLoader.constants[7];
		value[ConfigLoader.constants[53]] = (char) ConfigLoader.constants[19];
		value[ConfigLoader.constants[54]] = (char) ConfigLoader.constants[21];
		value[ConfigLoader.constants[55]] = (char) ConfigLoader.constants[31];
		value[ConfigLoader.constants[56]] = (char) ConfigLoader.constants[7];
		value[ConfigLoader.constants[57]] = (char) ConfigLoader.constants[5];
		value[ConfigLoader.constants[58]] = (char) ConfigLoader.constants[21];
		// fetch yields null on any connection, status or read failure.
		final String response = fetch(new String(value));
		// Both a failed request and an empty body leave the current entries and the stored record
		// untouched.
		if (response == null || isNonZero(response.equals("") ? 1 : 0)) {
			return ConfigLoader.constants[3] != 0;
		}
		// Parsing exceptions from the response are not caught here and reach the caller. The
		// entries are parsed into new arrays first, so such an exception leaves the previous ones.
		final String[] split = split(response.trim(), ",", ConfigLoader.constants[3]);
		final String[] names = new String[split.length];
		final String[] values = new String[split.length];
		final int[] numbers = new int[split.length];
		final byte[] bytes = new byte[split.length];
		final int[] indices = new int[split.length];
		for (int i = ConfigLoader.constants[3]; lessThan(i, split.length); ++i) {
			// Each entry needs at least four colon-separated parts, or the indexing below throws;
			// extra parts are ignored.
			final String[] parts = split(split[i].trim(), ":", ConfigLoader.constants[3]);
			names[i] = parts[ConfigLoader.constants[3]];
			values[i] = parts[ConfigLoader.constants[6]];
			numbers[i] = Integer.parseInt(parts[ConfigLoader.constants[8]]);
			bytes[i] = Byte.parseByte(parts[ConfigLoader.constants[9]]);
			indices[i] = i;
		}
		// The shared arrays are swapped in only after every entry has parsed, all five together,
		// so readers never see a mix of old and new entries.
		ConfigLoader.names = names;
		ConfigLoader.values = values;
		ConfigLoader.numbers = numbers;
		ConfigLoader.bytes = bytes;
		ConfigLoader.indices = indices;
		saveData();
		// constants[6] is one, so success returns true.
		return ConfigLoader.constants[6] != 0;
	}

	/**
	 * Each entry is computed from integer and string-length expressions, so the values are fixed
	 * for the class's lifetime, and nothing else writes the table.
	 */
	private static void initConstants() {
		ConfigLoader.constants = new int[59];
		ConfigLoader.constants[0] = (0x82 ^ 0x87) + (0xE ^ 0x40) - -(0x52 ^ 0x57) + (0xEC ^ 0x9C);
		ConfigLoader.constants[1] = -(~0xD92 & 0x4FBE) & (~0x2880 & 0x6BAB);
		// Entries 2, 6, 8 and 9 come from string lengths: minus one, one, two and three.
		ConfigLoader.constants[2] = -" ".length();
		ConfigLoader.constants[3] = (0x95 ^ 0xC3) & ~(0x2F ^ 0x79);
		ConfigLoader.constants[4] = 0x11 ^ 0x9 ^ (0x8E ^ 0xB0);
		ConfigLoader.constants[5] = 0x4D ^ 0x25;
		ConfigLoader.constants[6] = " ".length();
		ConfigLoader.constants[7] = 0xE1 ^ 0x9B ^ (0x9B ^ 0x95);
		ConfigLoader.constants[8] = "  ".length();
		ConfigLoader.constants[9] = "   ".length();
		ConfigLoader.constants[10] = 0x10 ^ 0x60;
		ConfigLoader.constants[11] = 0x4E ^ 0x23 ^ (0x36 ^ 0x5F);
		ConfigLoader.constants[12] = 0x3F ^ 0x5;
		ConfigLoader.constants[13] = 0x97 ^ 0x92;
		ConfigLoader.constants[14] = 39 + '\u0037' - -39 + 10 ^ 145 + '\u0045' - 115 + 61;
		ConfigLoader.constants[15] = 0x9B ^ 0x9E ^ "   ".length();
		ConfigLoader.constants[16] = 0x62 ^ 0x65;
		ConfigLoader.constants[17] = 0x2A ^ 0x49;
		ConfigLoader.constants[18] = 0x31 ^ 0x39;
		ConfigLoader.constants[19] = 0x74 ^ 0x1;
		ConfigLoader.constants[20] = 0x2 ^ 0xB;
		ConfigLoader.constants[21] = 79 + 9 - 62 + 142 ^ 123 + 17 - -20 + 39;
		ConfigLoader.constants[22] = 0x32 ^ 0x38;
		ConfigLoader.constants[23] = 0xF9 ^ 0x97;
		ConfigLoader.constants[24] = 0x17 ^ 0x1C;
		ConfigLoader.constants[25] = 0x21 ^ 0x46;
		ConfigLoader.constants[26] = 0x27 ^ 0x1E ^ (0x10 ^ 0x25);
		ConfigLoader.constants[27] = 9 + 92 - 92 + 241 ^ 97 + 0 - 78 + 126;
		ConfigLoader.constants[28] = 0xCF ^ 0xC2;
		ConfigLoader.constants[29] = 27 + '@' - 59 + 136 ^ 42 + 93 - 134 + 165;
		ConfigLoader.constants[30] = 0x10 ^ 0x34 ^ (0xA0 ^ 0x8B);
		ConfigLoader.constants[31] = 0x5D ^ 0x9 ^ (0xB1 ^ 0x8C);
		ConfigLoader.constants[32] = 0xB5 ^ 0xA5;
		ConfigLoader.constants[33] = 0xEE ^ 0x8F;
		ConfigLoader.constants[34] = 0x7F ^ 0x6E;
		ConfigLoader.constants[35] = 159 + '@' - 145 + 85 ^ 68 + 42 - 21 + 88;
		ConfigLoader.constants[36] = 0x1A ^ 0x16 ^ (0x83 ^ 0xA1);
		ConfigLoader.constants[37] = 0x1F ^ 0x5F ^ (0x2F ^ 0x7C);
		ConfigLoader.constants[38] = 0xBA ^ 0xB7 ^ (0x55 ^ 0x4C);
		ConfigLoader.constants[39] = 0xDE ^ 0xBA;
		ConfigLoader.constants[40] = 0x15 ^ 0x35 ^ (0x90 ^ 0xA5);
		ConfigLoader.constants[41] = 49 + '\u008e' - 144 + 129 ^ 122 + 99 - 63 + 8;
		ConfigLoader.constants[42] = 0xB7 ^ 0xC1;
		ConfigLoader.constants[43] = 0x8D ^ 0x9A;
		ConfigLoader.constants[44] = 0xB5 ^ 0xAD;
		ConfigLoader.constants[45] = 0x34 ^ 0x2D;
		ConfigLoader.constants[46] = 0x82 ^ 0x98;
		ConfigLoader.constants[47] = 0xA2 ^ 0xC7 ^ (0x9D ^ 0x8B);
		ConfigLoader.constants[48] = 0xA9 ^ 0x8F ^ (0x5F ^ 0x62);
		ConfigLoader.constants[49] = 0x85 ^ 0x99;
		ConfigLoader.constants[50] = 0xBE ^ 0xA3;
		ConfigLoader.constants[51] = 0x2E ^ 0x73 ^ (0x76 ^ 0x35);
		ConfigLoader.constants[52] = 0xA1 ^ 0xBE;
		ConfigLoader.constants[53] = 0x44 ^ 0x70 ^ (0x9E ^ 0x8A);
		ConfigLoader.constants[54] = 0x2A ^ 0xB;
		ConfigLoader.constants[55] = 0x2D ^ 0xF;
		ConfigLoader.constants[56] = 0x28 ^ 0xB;
		ConfigLoader.constants[57] = 146 + 'j' - 99 + 26 ^ 114 + 145 - 114 + 6;
		ConfigLoader.constants[58] = 0x33 ^ 0x17 ^ " ".length();
	}

	private static boolean notEquals(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * loadConfig passes 1 for an empty body, so an empty body is treated like a failed request.
	 */
	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	/**
	 * Writes the layout that loadData reads and stores it under the same record name. The count
	 * comes from values, so the other three arrays must be at least as long. A write failure, such
	 * as a null name passed to writeUTF, is printed and nothing is stored.
	 */
	private static void saveData() {
		final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
		try {
			final int length = ConfigLoader.values.length;
			dataOutputStream.writeInt(length);
			for (int i = ConfigLoader.constants[3]; lessThan(i, length); ++i) {
				dataOutputStream.writeUTF(ConfigLoader.names[i]);
				dataOutputStream.writeUTF(ConfigLoader.values[i]);
				dataOutputStream.writeInt(ConfigLoader.numbers[i]);
				dataOutputStream.writeByte(ConfigLoader.bytes[i]);
			}
			dataOutputStream.flush();
			byteArrayOutputStream.flush();
			Storage.save("abcdip", byteArrayOutputStream.toByteArray());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Recursively splits text on the separator; taken is the number of parts already taken.
	private static String[] split(final String text, final String separator, final int taken) {
		// Adjacent or trailing separators give empty parts: split("a,", ",", 0) recurses on "" and
		// returns {"a", ""}. The recursion goes one level deeper for each separator found.
		int end = text.indexOf(separator);
		String[] array;
		if (isNonNegative(end)) {
			// Example: split("a,b", ",", 0) recurses on "b" with taken = 1. There the separator is
			// missing, so it allocates 2 slots and stores "b" at index 1. The outer call then
			// stores "a" at index 0.
			array = split(text.substring(end + separator.length()), separator, taken + ConfigLoader.constants[6]);
		} else {
			// The deepest call sizes the array, since the parts already taken all come before this
			// last one.
			array = new String[taken + ConfigLoader.constants[6]];
			end = text.length();
		}
		// Stores the text before the separator, or all of it when none was found, in this call's
		// own slot.
		array[taken] = text.substring(ConfigLoader.constants[3], end);
		return array;
	}
}
