/**
 * Mutable holder of menu, visibility, count, label and note; getValue reads label.values at index
 * count.
 */
public final class Resources {

	public Menu menu;

	public boolean visible;

	public int count;

	public Label label;

	public Note note;

	//- Public (methods) ------------------------------------------------------

	public final int getValue() {
		return label.values[count].value;
	}
}

// the end
