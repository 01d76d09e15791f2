/*
 * Handles the commands of a text-entry box. When the chosen command's label matches
 * Texts.commandLabel, the typed string is passed to the midlet's onInput. Whatever the command,
 * the display then returns to the shared App canvas, and full-screen mode is restored from a
 * static flag set once at class load.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class InputScreen implements CommandListener {

	//- Private (class) -------------------------------------------------------

	private  static	int[] flags;
	      	static{initFlags();}

	//- Private (variables) ---------------------------------------------------

	private	  Midlet	midlet;

	private	final	  TextBox	textBox;

	//- Public: constructor --------------------------------------------------

	public InputScreen( Midlet midlet, TextBox textBox ) {
		super();

		this.midlet = midlet;
		this.textBox = textBox;
	}

	//- Public: interface CommandListener ------------------------------------

	public final void commandAction( Command command, Displayable display ) {
		// Only the command labelled Texts.commandLabel submits the text; any other command just
		// leaves the box and discards the input.
		if (
			toBoolean( command.getLabel().equals( Texts.commandLabel ) ? 1 : 0 )
		) midlet.onInput( textBox.getString() );

		// Switching back happens after onInput, so the midlet handles the input before the canvas
		// is shown again.
		Display.getDisplay( App.midlet ).setCurrent( App.canvas );

		// flags[0] is the literal's length, so it is nonzero and full screen is always switched
		// on; midlet.fullScreen is set from the same flag to stay in step.
		App.canvas.setFullScreenMode( flags[0] != 0 );
		midlet.fullScreen = toBoolean( flags[0] );
	}

	//- Private (static methods) ----------------------------------------------

	private static void initFlags() {
		flags = new int[ 1 ];

		flags[ 0 ] = " ".length();
	}

	private static boolean toBoolean( int value ) {
		return value != 0
		;
	}

} // InputScreen

// the end
