/*
 * Edits a delay in milliseconds and a chat text, and keeps both in the record store "ktg". The
 * static initializer loads record 1 into the shared static fields before any instance exists, so
 * each new form's text fields start from the saved values. buildForm must be called first to add
 * the fields and commands and show the form. On save, commandAction writes the delay and then the
 * text as one record and reports on the shared status line. Both commands then return to the main
 * screen.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public final class AutoChatKtg implements CommandListener
{
	private Form form = new Form("Auto Ch\u00e1t KTG !");
	private TextField delayField;
	
	public static String content;
	public static long delayMillis;
	
	private TextField contentField;
	
	private Command saveCommand =
		new Command("L\u01b0u", Command.OK, 1);
	private Command cancelCommand =
		new Command("H\u1ee7y", Command.EXIT, 1);

	private static RecordStore store;
	/**
	 * Read once when the class initializes, so a later reassignment of MainScreen.status is not
	 * seen here.
	 */
	private static final StatusLine status = MainScreen.status;
	private static ByteArrayOutputStream byteOut;
	private static DataOutputStream dataOut;

	private static ByteArrayInputStream byteIn;
	private static DataInputStream dataIn;

	{
		delayField = new TextField("Qu\u00e3ng ngh\u1ec9 (milisecond)",
				  ""+delayMillis, 500, TextField.NUMERIC);
		
		contentField = new TextField("N\u1ed9i Dung Ch\u00e1t KTG",
					content, 10000, TextField.EMAILADDR);
	}
	
	static
	{
		// Kept when the store is empty or reading fails, because the exception is swallowed.
		delayMillis = 62000;
		
		try
		{
			store = RecordStore.openRecordStore("ktg", true);
			
			// record 1 holds the delay followed by the chat text
			if ((store.getNumRecords()) != 0)
			{
				byteIn = new ByteArrayInputStream(store.getRecord(1));
				dataIn = new DataInputStream(byteIn);
				
				delayMillis = dataIn.readLong();
				content = dataIn.readUTF();
			}
			
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}
	
	public final void commandAction(Command c, Displayable d)
	{
		if (c == saveCommand)
		{
			try {
				// An empty or non-numeric delay throws here, before any assignment, so nothing is
				// stored and no success message shows.
				delayMillis = Long.parseLong(delayField.getString());
				content = contentField.getString();
				
				byteOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(byteOut);
				dataOut.writeLong(delayMillis);
				// The field allows at most 10000 chars, which is at most 30000 bytes in modified
				// UTF-8 and stays under writeUTF's 65535-byte limit.
				dataOut.writeUTF(content);
				dataOut.flush();
				dataOut.close();
				byteOut.flush();
				
				store = RecordStore.openRecordStore("ktg", true);
				byteOut.close();
				
				// The first add in a new store gets record id 1, which later saves overwrite.
				if (0 == (store.getNumRecords()))
				{
					store.addRecord(byteOut.toByteArray(), 0, byteOut.toByteArray().length);
				}
				else
				{
					store.setRecord(1, byteOut.toByteArray(), 0, byteOut.toByteArray().length);
				}
				
				store.closeRecordStore();
				status.show("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng");
			} catch (Exception e) {
				// A failed write still closes the store; a store not opened here refuses the close.
				try {
					store.closeRecordStore();
				} catch (Exception notOpen) {
				}
			}
		}
		// Reached for both commands, and also after a failed save.
		showDisplayable(MainScreen.form());
	}

	private static void showDisplayable(Displayable d) {
		 Display.getDisplay(App.midlet).setCurrent(d);
	}
	
	public final void buildForm()
	{
		form.append(delayField);
		form.append(contentField);
		
		form.addCommand(saveCommand);
		form.addCommand(cancelCommand);
		form.setCommandListener(this);
		showDisplayable(form);
	}
}
