/**
 * Keeps a chat window's scrollback as a list of display lines, either plain text through add or a
 * sender line followed by its wrapped message through addMessage. Both wrap the input with the
 * default font and append each piece to results. They scroll the canvas to the bottom when the
 * view was following the end, then trim the list. send echoes the player's own line and passes it
 * to the service, and close hides the chat and switches screens.
 */
public final class StringListBuilder implements ChatChannel {

	public SyncVector results = new SyncVector();
	public long revision = 0L;
	public int count;
	/**
	 * Filled once by the static initializer: index 0 holds 0, index 1 holds 1, index 2 holds 160
	 * (the width given to wrap), and index 3 holds 50 (the cap on results).
	 */
	private static int[] table;
	static {
		initTable();
	}
	public String  text;

	public final void add(String line) {
		// Starts at 0 and becomes 1 only if the view follows the end; the test runs before
		// appending, so size minus 1 is still the old last index.
		int scrollToEnd = table[0];
		// Follow the new lines only when this window is shown and already scrolled to its last line.
		if (isSet(ChatCanvas.isShown ? 1 : 0)
				&& same(Client.getInstance().getActiveWindow(), this)
				&& equal(ChatCanvas.scrollLine, results.size() - table[1])) {
			scrollToEnd = table[1];
		}
		// A line too wide for the width becomes several entries, appended in order.
		String[] wrapped = Fonts.DEFAULT.wrap(line, table[2]);
		int i = table[0];
		while (lessThan(i, wrapped.length)) {
			results.addElement(wrapped[i]);
			i++;
			"".length();
			if (((0xa ^ 0x33 ^ (0x74 ^ 0x48)) & (0x57 ^ 0x1b ^ (0x73 ^ 0x3a) ^ -" ".length())) != 0) {
				return;
			}
		}
		if (isSet(scrollToEnd)) {
			ChatCanvas.getInstance().scrollToBottom();
		}
		trimResults();
	}

	public final void addMessage(String sender, String message) {
		int scrollToEnd = table[0];
		// Same follow test as in add, taken before the sender line is added.
		if (isSet(ChatCanvas.isShown ? 1 : 0)
				&& same(Client.getInstance().getActiveWindow(), this)
				&& equal(ChatCanvas.scrollLine, results.size() - table[1])) {
			scrollToEnd = table[1];
		}

		// String.valueOf turns a null sender into the text null, so concat does not fail.
		results.addElement("c3@".concat(String.valueOf(sender)));
		String[] wrapped = Fonts.DEFAULT.wrap(message, table[2]);
		int i = table[0];
		while (i < wrapped.length) {
			results.addElement("c0" + wrapped[i]);
			i++;
			"".length();
			if ("  ".length() < ((0xca ^ 0x9d ^ (0x8b ^ 0xc4)) & (0xd0 ^ 0x9a ^ (0x97 ^ 0xc5) ^ -" ".length()))) {
				return;
			}
		}
		if (isSet(scrollToEnd)) {
			ChatCanvas.getInstance().scrollToBottom();
		}
		trimResults();
	}

	private static void initTable() {
		table = new int[4];
		table[0] = ((0x51
				^ 0x46
				^ (0x1e
						^ 0x12))
				& (0xeb
						^ 0x82
						^ (0x30
								^ 0x42)
						^ (-" ".length())));

		table[1] = " ".length();

		table[2] = (140
				+ 144
				- 167
				+ 43);

		table[3] = (0xbe
				^ 0x8c);
	}

	public StringListBuilder(String text, int count) {
		this.text = text;
		this.count = count;
	}

	private void trimResults() {
		// Removes index 1 until at most 50 entries remain, so the first entry always stays; with
		// 60 entries, ten are dropped from position 1.
		while (greaterThan(results.size(), table[3])) {
			results.removeElementAt(table[1]);
			"".length();
			if (-" ".length() != -" ".length()) {
				return;
			}
		}
	}

	private static boolean isSet(int value) {
		return value != 0;
	}

	private static boolean equal(int first, int second) {
		return first == second;
	}

	private static boolean greaterThan(int first, int second) {
		return first > second;
	}

	private static boolean same(Object first, Object second) {
		return first == second;
	}

	private static boolean lessThan(int first, int second) {
		return first < second;
	}

	// Sending shows the line in this window as the player's and hands it to the server.
	public final void send(String text, String prompt) {
		addMessage(Player.getMyPlayer().name, text);
		Service.sendText(text);
	}

	// Closing ends the chat and returns to the first screen.
	public final void close() {
		ChatCanvas.isShown = false;
		App.currentScreen = App.midlet.servers;
	}
}
