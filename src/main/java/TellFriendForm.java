/*
 * Collects up to five friend names with phone numbers, then sends each complete pair a download
 * invitation by SMS through the result canvas. OK requires at least one pair with both fields
 * filled; otherwise an error alert shows for one second and the form comes back. After sending, or
 * on Cancel, the field references are dropped and the display returns to the result canvas on its
 * result page. MainCanvas builds a fresh form each time it opens one.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class TellFriendForm extends Form implements CommandListener
{
    private RelianceTaxCalc_N360_640 app;
    private TextField name1Field;
    private TextField contact1Field;
    private TextField name2Field;
    private TextField contact2Field;
    private TextField name3Field;
    private TextField contact3Field;
    private TextField name4Field;
    private TextField contact4Field;
    private TextField name5Field;
    private TextField contact5Field;
    private Command  okCommand;
    private Command cancelCommand;

    private Alert  errorAlert;

    TellFriendForm(RelianceTaxCalc_N360_640 app)
    {
        super("Tell A Friend");
	this.app = app;
        errorAlert = new Alert("EnterInfo");
        errorAlert.setString("Please enter Info.");
        errorAlert.setType(AlertType.ERROR);
        errorAlert.setTimeout(1000);


        okCommand = new Command("OK", Command.OK,1);
        cancelCommand = new Command("Cancel", Command.BACK,1);


        // Names allow up to 100 characters, and contact numbers up to 13 in phone number input
        // mode.
        name1Field = new TextField("Name1","",100,TextField.ANY);
        contact1Field = new TextField("Contact No1","",13,TextField.PHONENUMBER);

        name2Field = new TextField("Name2","",100,TextField.ANY);
        contact2Field = new TextField("Contact No2","",13,TextField.PHONENUMBER);

        name3Field = new TextField("Name3","",100,TextField.ANY);
        contact3Field = new TextField("Contact No3","",13,TextField.PHONENUMBER);

        name4Field = new TextField("Name4","",100,TextField.ANY);
        contact4Field = new TextField("Contact No4","",13,TextField.PHONENUMBER);

        name5Field = new TextField("Name5","",100,TextField.ANY);
        contact5Field = new TextField("Contact No5","",13,TextField.PHONENUMBER);

        // A line-break string follows each name and number pair, and a closing note ends the form.
        append(name1Field);
        append(contact1Field);
        append("\n");
        append(name2Field);
        append(contact2Field);
        append("\n");
        append(name3Field);
        append(contact3Field);
        append("\n");
        append(name4Field);
        append(contact4Field);
        append("\n");
        append(name5Field);
        append(contact5Field);
        append("Note: This will send the link to download the application");

        addCommand(okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if(command == okCommand)
        {
            // at least one friend needs both a name and a contact number
            if(!name1Field.getString().equals("")&& !contact1Field.getString().equals("") ||
              !name2Field.getString().equals("")&& !contact2Field.getString().equals("") ||
              !name3Field.getString().equals("")&& !contact3Field.getString().equals("") ||
               !name4Field.getString().equals("")&& !contact4Field.getString().equals("") ||
               !name5Field.getString().equals("")&& !contact5Field.getString().equals("") )
           {
                // Copied into arrays so the send loop can treat the five pairs alike.
                String[] name=new  String[5];
                String[] contact=new String[5];
                name[0]=name1Field.getString();
               contact[0]=contact1Field.getString();

                name[1]=name2Field.getString();
               contact[1]=contact2Field.getString();

                 name[2]=name3Field.getString();
               contact[2]=contact3Field.getString();

                name[3]=name4Field.getString();
               contact[3]=contact4Field.getString();

                name[4]=name5Field.getString();
               contact[4]=contact5Field.getString();
               
              for(int i=0;i<5;i++)
               {
                 String message="Hi "+name[i]+", To download this " +
                         "Tax Calculator on your mobile. Click www.taxapps.example" +
                         "/calc/tax.asp ";
                 // Incomplete pairs are skipped, and each complete pair gets its own message with
                 // its own name. sendSms swallows send failures, so the loop always reaches all
                 // five.
                 if(!name[i].equals("")&& !contact[i].equals(""))
                   app.resultCanvas.sendSms(contact[i], message);
               }

            // References are dropped because the result canvas creates a new form for each visit.
            name1Field = null;
            contact1Field = null;
            name2Field = null;
            contact2Field = null;
             name3Field = null;
            contact3Field = null;
             name4Field = null;
            contact4Field = null;
             name5Field = null;
            contact5Field = null;
            // screen is set before the display switches, so the first paint shows the result page.
            app.resultCanvas.screen="resultpage";
            app.display.setCurrent(app.resultCanvas);
               return;
           }

                // setCurrent with a next displayable shows the alert, then returns to this form
                // after its 1000 ms timeout.
                app.display.setCurrent(errorAlert, this);

        }else if(command == cancelCommand)
        {
            name1Field = null;
            contact1Field = null;
            name2Field = null;
            contact2Field = null;
             name3Field = null;
            contact3Field = null;
             name4Field = null;
            contact4Field = null;
             name5Field = null;
            contact5Field = null;
            app.resultCanvas.screen="resultpage";
           app.display.setCurrent(app.resultCanvas);
        }
    }
}
