/*
 * MIDlet that starts on the logo canvas, whose timer later calls CreateGameCanvas to build the
 * game canvas. Insert shows a name form. Its BACK command copies the game's score into the data
 * manager's static Score, saves the typed name and score, reads them back, sets game state 5 and
 * returns to the game canvas. exitMIDlet clears the display and then notifies the platform that
 * the MIDlet is finished.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class CombatTankTChinese extends MIDlet
        implements CommandListener {
    public Display display;
    public GameCanvas canvas;
    public LogoCanvas lg = null;
    private Command cmdBack = null;

    public void Insert() {
        this.nameForm = new Form("    名字    ");
        this.nameForm.append("名字");
        // At most 8 characters, the same cap the on-screen keyboard enforces.
        this.highscorename = new TextField("", "", 8, TextField.ANY);
        this.nameForm.append(this.highscorename);
        this.cmdBack = new Command("繼續", Command.BACK, 1);
        this.nameForm.addCommand(this.cmdBack);
        // A BACK command so commandAction can tell this form's confirm from an exit.
        this.nameForm.setCommandListener(this);
        this.display.setCurrent(this.nameForm);
    }

    public void commandAction(final Command command, final Displayable displayable) {
        if (command.getCommandType() == Command.BACK) {
            // Must come before saveRecords, which takes the score only from this static field.
            GameDataManager.Score = GameCanvas.mScore;
            GameCanvas.gdm.nameStr = this.highscorename.getString();
            GameCanvas.gdm.saveRecords();
            // Reading back refreshes the record name and score held by the game canvas.
            GameCanvas.gdm.GetRecords();
            GameCanvas.gameState = 5;
            this.canvas.keyboardmode = false;
            this.canvas.menupaused = false;
        }
        // Runs for every command, so the game canvas returns even when the command type is neither
        // BACK nor EXIT.
        this.display.setCurrent(this.canvas);
        System.gc();
        // On EXIT, destroyApp clears the display but does not call notifyDestroyed, unlike
        // exitMIDlet.
        if (command.getCommandType() == Command.EXIT) {
            this.destroyApp(true);
        }
    }

    public CombatTankTChinese() {
        this.display = Display.getDisplay(this);
        this.lg = new LogoCanvas(this);
    }

    protected void startApp() {
        this.display.setCurrent(this.lg);
    }

    public void CreateGameCanvas() {
        // Until this runs, canvas is null, which the logo canvas timer checks before it waits on
        // media loading.
        this.canvas = new GameCanvas(this);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean unconditional) {
        System.gc();
        this.display.setCurrent(null);
    }

    public void exitMIDlet() {
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    private Form nameForm;
    TextField highscorename;
}
