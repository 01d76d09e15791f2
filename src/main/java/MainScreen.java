/*
 * Builds the add-on form once, on first call, from a status line and an exclusive choice list: the
 * auto-chat entry, then one entry per task, then the language entry. Building it also starts the
 * runner's thread. commandAction reads the selected index. Back returns to the game canvas and
 * Stop clears the runner and stops the manager. Otherwise index 0 opens the auto-chat form, 1 to
 * tasks.length queue the matching task, and the last index switches the language.
 */
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The add-on's main form: opens the auto-chat form, starts the auto tasks by name and switches the
 * language.
 */
public final class MainScreen implements CommandListener {
    public static final StatusLine status = new StatusLine();
    public static final TaskSource manager = new TaskSource();
    public static final TaskRunner runner = new TaskRunner(manager);
    private static final Task[] tasks = {new AutoPlay(), new AutoTask10(), new AutoTask20()};
    private static final EventDispatcher languages = new EventDispatcher();
    private static Form form;
    private static ChoiceGroup choices;
    private static final Command open = new Command("OK", Command.OK, 1);
    private static final Command stop = new Command("Stop", Command.STOP, 2);
    private static final Command back = new Command("Back", Command.BACK, 3);

    public static Form form() {
        if (form == null) {
            form = new Form("Add-on");
            form.append(status.item);
            choices = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE);
            choices.append("Auto Chat KTG", null);
            for (int i = 0; i < tasks.length; i++) choices.append(tasks[i].toString(), null);
            choices.append("Language", null);
            form.append(choices);
            form.addCommand(open);
            form.addCommand(stop);
            form.addCommand(back);
            form.setCommandListener(new MainScreen());
            // Reached only while form is still null, so the runner's thread is started once
            // however often form() is called.
            new Thread(runner).start();
        }
        return form;
    }

    public void commandAction(Command c, Displayable d) {
        // Read before the command is checked; Back and Stop do not use it.
        int chosen = choices.getSelectedIndex();
        if (c == back) {
            Display.getDisplay(App.midlet).setCurrent(App.canvas);
        } else if (c == stop) {
            runner.clear();
            manager.stop();
            status.show("Stopped");
        } else if (chosen == 0) {
            new AutoChatKtg().buildForm();
        } else if (chosen <= tasks.length) {
            // The list is offset by one for the auto-chat entry: with three tasks, index 2 queues
            // tasks[1] and index 4 is the language entry.
            runner.enqueue(tasks[chosen - 1]);
            status.show("Started: " + tasks[chosen - 1]);
        } else {
            // Chooses the language while the fallback is shown, and the fallback otherwise.
            languages.source = Lang.current == Lang.fallback ? this : null;
            languages.onSndEvent(1000, null);
            status.show("Language: " + Lang.ALL[Sndstream.lastIndex].name);
        }
    }
}
