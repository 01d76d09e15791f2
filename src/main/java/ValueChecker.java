public final class ValueChecker extends Intermediary implements ChatListener {

	public final void check() {
		Table.savedHeight = App.height;
		if (isEqual(Viewport.mode, values[1])) {
			Viewport.select(values[2]);
			"".length();
			if (" ".length() < 0) {
				return;
			}
		} else {
			Viewport.select(Session.index);
		}

		super.check();

		if (isPresent(Table.next)) {
			Table.next = null;
		}

		// Store a new index taken from the clock; out-of-range values are replaced
		if (!isAbove(Session.index = (byte) (System.currentTimeMillis() % 9L), values[3])
				|| isEqual(Session.index, values[4])) {
			// Before the cast the clock value is always 0 to 8; anything failing the lower bound
			// or equal to values[4] falls back to values[5].
			Session.index = (byte) values[5];
		}

		Table.setActive(values[6] != 0);
		Table.level = values[7];

		panelWidth = values[8];
		panelHeight = values[9];
		// The narrow or short viewport gets the alternate panel size.
		if (!isAbove(App.width, values[10]) || isBelow(App.height, values[11])) {
			panelWidth = values[12];
			panelHeight = values[13];
		}

		// Place the panel relative to the viewport size
		left = App.width / values[1] - panelWidth / values[1];
		// Each term is divided separately, so truncation happens twice: width 801, panel 301,
		// divisor 2 gives 400 - 150 = 250.
		top = App.height / values[1] - panelHeight / values[1];
		if (isBelow(App.height, values[14])) {
			top -= values[15];
		}

		String base;
		if (isSet(Viewport.reduced ? 1 : 0)) {
			base = "";
			"".length();
			if (" ".length() < 0) {
				return;
			}
		} else {
			base = Labels.primary;
		}

		this.result = new Button(base, this, values[16], null);

		this.other = new Button(Labels.secondary, Viewport.owner, values[17], null);

		this.last = values[0];
		if (isSet(Viewport.reduced ? 1 : 0)) {
			this.last = values[2];
		}

		// Move both buttons to the bottom, one on each side of the middle
		if (isSet(Viewport.reduced ? 1 : 0) && isAtLeast(App.height, values[18])) {
			// Buttons keep their constructed positions unless the viewport is reduced and tall
			// enough.
			result.x = App.width / values[1] - values[19];
			other.x = App.width / values[1] + values[20];
			result.y = other.y = App.height - values[21];
		}
	}

	private static boolean isEqual(int x, int y) {
		return x == y;
	}

	// Theme rules, panel sizes and their viewport bounds, button ids and places.
	private static int[] values;

	static {
		initValues();
	}

	private static void initValues() {
		values = new int[22];
		values[0] = 1;
		values[1] = 2;
		values[2] = 0;
		values[3] = 0;
		values[4] = 4;
		values[5] = 1;
		values[6] = 1;
		values[7] = 1;
		values[8] = 200;
		values[9] = 160;
		values[10] = 176;
		values[11] = 208;
		values[12] = 160;
		values[13] = 120;
		values[14] = 240;
		values[15] = 10;
		values[16] = 100;
		values[17] = 101;
		values[18] = 160;
		values[19] = 60;
		values[20] = 10;
		values[21] = 30;
	}

	private static boolean isSet(int value) {
		return value != 0;
	}

	private static boolean isPresent(Object o) {
		return o != null;
	}

	private static boolean isAbove(int value, int bound) {
		return value > bound;
	}

	private static boolean isBelow(int value, int bound) {
		return value < bound;
	}

	private static boolean isAtLeast(int value, int bound) {
		return value >= bound;
	}
}
