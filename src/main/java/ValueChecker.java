public final class ValueChecker extends Intermediary implements Resolver {

	public final void check() {
		Table.savedHeight = Viewport.height;
		if (compare(Viewport.mode, values[1])) {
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
		if (!isAbove(Session.index = (byte) (int) (System.currentTimeMillis() % 9L), values[3])
				|| compare(Session.index, values[4])) {
			// Before the cast the clock value is always 0 to 8; anything failing the lower bound
			// or equal to values[4] falls back to values[5].
			Session.index = (byte) values[5];
		}

		Table.setActive(values[6] != 0);
		Table.level = values[7];

		panelWidth = values[8];
		panelHeight = values[9];
		// The narrow or short viewport gets the alternate panel size.
		if (!isAbove(Viewport.width, values[10]) || isBelow(Viewport.height, values[11])) {
			panelWidth = values[12];
			panelHeight = values[13];
		}

		// Place the panel relative to the viewport size
		left = Viewport.width / values[1] - panelWidth / values[1];
		// Each term is divided separately, so truncation happens twice: width 801, panel 301,
		// divisor 2 gives 400 - 150 = 250.
		top = Viewport.height / values[1] - panelHeight / values[1];
		if (isBelow(Viewport.height, values[14])) {
			top -= values[15];
		}

		String base;
		if (compareFlag(Viewport.reduced ? 1 : 0)) {
			base = "";
			"".length();
			if (" ".length() < 0) {
				return;
			}
		} else {
			base = Labels.primary;
		}

		this.result = new Holder(base, this, values[16], null);

		this.other = new Holder(Labels.secondary, Viewport.owner, values[17], null);

		this.last = values[0];
		if (compareFlag(Viewport.reduced ? 1 : 0)) {
			this.last = values[2];
		}

		// Move both holders to the bottom, one on each side of the middle
		if (compareFlag(Viewport.reduced ? 1 : 0) && isAtLeast(Viewport.height, values[18])) {
			// Holders keep their constructed positions unless the viewport is reduced and tall
			// enough.
			result.x = Viewport.width / values[1] - values[19];
			other.x = Viewport.width / values[1] + values[20];
			result.y = other.y = Viewport.height - values[21];
		}
	}

	private static boolean compare(int x, int y) {
		return x == y;
	}
}
