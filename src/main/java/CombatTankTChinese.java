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
        this.Inst4 = new Form("    名字    ");
        this.Inst4.append("名字");
        this.highscorename = new TextField("", "", 8, 0);
        this.Inst4.append(this.highscorename);
        this.cmdBack = new Command("繼續", 2, 1);
        this.Inst4.addCommand(this.cmdBack);
        // Back-type command (type 2) so commandAction can tell this form's confirm from an exit.
        this.Inst4.setCommandListener((CommandListener) this);
        this.display.setCurrent((Displayable) this.Inst4);
    }

    public void commandAction(final Command command, final Displayable displayable) {
        // Copy the score before saving, because saveRecords reads GameDataManager.Score rather
        // than GameCanvas.mScore.
        if (command.getCommandType() == 2) {
            GameDataManager.Score = GameCanvas.mScore;
            GameCanvas.gdm.nameStr = this.highscorename.getString();
            GameCanvas.gdm.saveRecords();
            // Reload right after saving so the shown high score and name match what was written.
            GameCanvas.gdm.GetRecords();
            GameCanvas.gameState = 5;
            this.canvas.keyboardmode = false;
            this.canvas.menupaused = false;
        }
        // Runs for every command, so the game canvas returns even when the command type is neither
        // 2 nor 7.
        this.display.setCurrent((Displayable) this.canvas);
        System.gc();
        // Type 7 is Exit; destroyApp clears the display but does not call notifyDestroyed, unlike
        // exitMIDlet.
        if (command.getCommandType() == 7) {
            this.destroyApp(true);
        }
    }

    public CombatTankTChinese() {
        this.display = Display.getDisplay((MIDlet) this);
        this.lg = new LogoCanvas(this);
    }

    protected void startApp() {
        this.display.setCurrent((Displayable) this.lg);
    }

    public void CreateGameCanvas() {
        this.canvas = new GameCanvas(this);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean b) {
        System.gc();
        this.display.setCurrent((Displayable) null);
    }

    public void exitMIDlet() {
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    private Form Inst4;
    TextField highscorename;
}
