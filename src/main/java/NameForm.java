/*
 * Collects a name in a single text field of up to 25 characters and returns to the intro canvas.
 * On OK or Cancel it also advances the intro canvas's focus index by one. The entered text is kept
 * in name only when OK is pressed while that index is 0.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class NameForm extends Form
        implements Runnable, CommandListener {

  private RelianceTaxCalc_N360_640 midlet;
  private Command okCommand, cancelCommand;
  private TextField nameField;
  String name = "";

  NameForm(RelianceTaxCalc_N360_640 midlet) {
    super("Name ");
    this.midlet = midlet;
    okCommand = new Command("OK", Command.OK, 1);
    cancelCommand = new Command("Cancel", Command.CANCEL, 2);
    nameField = new TextField("Name:", "", 25, 0);
    append(nameField);
    addCommand(okCommand);
    addCommand(cancelCommand);
    setCommandListener(this);
  }

  public final void run() {
  }

  public final void commandAction(Command command, Displayable displayable) {
    if (command == okCommand) {
	// The if has no braces, so it guards only the assignment below; the display switch and the
	// increment run on every OK.
	if (midlet.introCanvas.focusIndex==0)
      name = nameField.getString();
      midlet.display.setCurrent(midlet.introCanvas);
      midlet.introCanvas.focusIndex++;
    } else {
      if (command == cancelCommand) {
        midlet.display.setCurrent(midlet.introCanvas);
		midlet.introCanvas.focusIndex++;
      }
    }
  }
}
