/*
 * Runs the on-screen name keyboard and keeps the high score, its name and a sound setting in
 * record stores. SetupKeyBoard places the keyboard image just below the screen and fills the
 * letter grid. ShowKeyBoard, called each frame, slides it up (or down after submit) and draws the
 * cursor and the typed name, while HandleKeyInput moves a row and column cursor and edits nameStr.
 * Submitting calls saveRecords and then GetRecords, which write and read back a score record and a
 * name record through the static ids. saveSettings and getSettings do the same with one sound
 * record in a second store.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class GameDataManager {

    GameCanvas owner;
    Image keyboardImg;
    int kbx;
    int kby;
    int kbw;
    int kbh;
    /**
     * Ids of the name and score records. The static block sets 2 and 1, the ids a fresh store
     * hands out for the second and first added record, and each save overwrites them with what
     * addRecord returns.
     */
    static int nameid;
    static int scoreid;
    int curx;
    int cury;
    int curw;
    int curh;
    int curposx;
    int curposy;
    String nameStr;
    String nameval;
    int scoreval;
    boolean moving;
    static RecordStore recordset;
    byte[] namedata;
    byte[] scoredata;
    /**
     * Store names; the constructor replaces the static default with names built from the MIDlet's
     * class name.
     */
    static String RSNAME;
    char[][] chars;
    boolean movedown;
    /**
     * Score to be saved; callers copy the game score here before calling saveRecords.
     */
    static int Score;
    static String SettingsDb;
    static RecordStore recordscore;

    GameDataManager(final GameCanvas owner) {
        this.nameStr = "";
        this.moving = false;
        this.owner = owner;
        GameDataManager.RSNAME = this.owner.parent.getClass().getName() + "Data1";
        GameDataManager.SettingsDb = this.owner.parent.getClass().getName() + "settings";
    }

    public void SetupKeyBoard(final Image keyboardImg) {
        this.keyboardImg = keyboardImg;
        this.kbw = this.keyboardImg.getWidth();
        this.kbh = this.keyboardImg.getHeight();
        // Centred horizontally; kby starts at the screen height, so the keyboard begins just off
        // the bottom edge and slides in.
        this.kbx = this.owner.getWidth() / 2 - this.kbw / 2;
        this.kby = this.owner.getHeight();
        this.curx = 20;
        this.cury = 1;
        this.curw = 10;
        this.curh = 10;
        this.curposx = 0;
        this.curposy = 0;
        // Cursor rows 1 to 3 read from these arrays. 97 is 'a' in ASCII, so they hold 'a'..'j',
        // 'k'..'t' and 'u'..'z', and the last row fills only six slots. Row 0 has no array because
        // its keys are digits.
        this.chars = new char[3][10];
        for (int i = 0; i < 10; ++i) {
            this.chars[0][i] = (char) (i + 97);
        }
        for (int j = 0; j < 10; ++j) {
            this.chars[1][j] = (char) (j + 97 + 10);
        }
        for (int k = 0; k < 6; ++k) {
            this.chars[2][k] = (char) (k + 97 + 20);
        }
        this.movedown = false;
    }

    public void ShowKeyBoard(final Graphics graphics) {
        // Each frame moves the keyboard 20 pixels, and moving stays true meanwhile so
        // HandleKeyInput ignores keys.
        if (this.movedown) {
            if (this.kby < this.owner.getHeight()) {
                this.moving = true;
                this.kby += 20;
            } else {
                // Once the keyboard is back at the bottom, keyboard mode ends and the game goes to
                // state 5. With sound on, the sounds are stopped before playHall.
                this.moving = false;
                this.movedown = false;
                this.owner.keyboardmode = false;
                GameCanvas.gameState = 5;
                if (GameCanvas.sndEnable) {
                    this.owner.gamesnds.stopSounds();
                    this.owner.gamesnds.playHall();
                }
            }
        } else if (this.kby > this.owner.getHeight() / 2 - this.kbh / 2) {
            // Slides up until kby is at most the centred position. With a screen height of 208 and
            // kbh 80 the target is 64, so kby goes 208, 188 ... 68, 48 and stops 16 pixels above
            // centre.
            this.moving = true;
            this.kby -= 20;
        } else {
            this.moving = false;
        }
        graphics.drawImage(this.keyboardImg, this.kbx, this.kby, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(255, 0, 0);
        // Position (3,6) is the delete key, row 3 beyond column 6 is the clear key and (99,99) is
        // the submit box. Each of these has its own fixed outline; any other position uses the
        // stepped curx and cury.
        if (this.curposy == 3 && this.curposx == 6) {
            graphics.drawRect(this.kbx + 90, this.kby + 40, 14, 13);
        } else if (this.curposy == 3 && this.curposx > 6) {
            graphics.drawRect(this.kbx + 81 + 28, this.kby + 41, 27, 10);
        } else if (this.curposy == 99 && this.curposx == 99) {
            graphics.drawRect(this.kbx + 90, this.kby + 60, 66, 11);
        } else {
            graphics.drawRect(this.kbx + this.curx, this.kby + this.cury, this.curw, this.curh);
        }
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.drawString(this.nameStr, 24 + this.kbx, 58 + this.kby, Graphics.TOP | Graphics.LEFT);
    }

    public void HandleKeyInput(final int keyCode) {
        if (!this.moving) {
            // Fire acts on the key under the cursor; the special keys return before the character
            // append below.
            if (keyCode == this.owner.fireKey) {
                if (this.curposy == 3 && this.curposx == 6) {
                    if (this.nameStr.length() > 0) {
                        // Rebuilds the string without its last character; an empty name stays
                        // empty.
                        this.nameStr = new String(this.nameStr.toCharArray(), 0, this.nameStr.length() - 1);
                    }
                    return;
                }
                if (this.curposy == 3 && this.curposx > 6) {
                    this.nameStr = "";
                    return;
                }
                if (this.curposy == 99 && this.curposx == 99) {
                    this.movedown = true;
                    // Submit stores the name with the current static Score and reads it back,
                    // while movedown starts the slide-out that ShowKeyBoard handles.
                    this.saveRecords();
                    this.GetRecords();
                    this.owner.first = false;
                    System.out.println("submited");
                    return;
                }
                // Names stop at 8 characters. Row 0 appends the column number itself, so column 4
                // adds "4"; the other rows look up chars one row up.
                if (this.nameStr.length() < 8) {
                    if (this.curposy == 0) {
                        this.nameStr = this.nameStr + this.curposx;
                    } else {
                        this.nameStr = this.nameStr + this.chars[this.curposy - 1][this.curposx];
                    }
                }
            } else if (keyCode == this.owner.leftKey) {
                if (this.curposx > 0 && this.curposy < 4) {
                    // One column is curw plus 2, which is 12 pixels, and one row is curh plus 3,
                    // which is 13 pixels. curx and cury must track curposx and curposy by these
                    // steps.
                    this.curx -= 2 + this.curw;
                    --this.curposx;
                }
            } else if (keyCode == this.owner.rightKey) {
                // Column 7 of row 3 is the clear key, the last key on that row, so right does
                // nothing there.
                if (this.curposy == 3 && this.curposx >= 7) {
                    return;
                }
                // The curposy < 4 test keeps the submit state 99 from moving sideways.
                if (this.curposx < 9 && this.curposy < 4) {
                    this.curx += 2 + this.curw;
                    ++this.curposx;
                }
            } else if (keyCode == this.owner.upKey) {
                // Up from submit lands on the delete key at row 3, column 6. curx needs no change
                // because submit is only entered with curx at column 6.
                if (this.curposy == 99 && this.curposx == 99) {
                    this.curposy = 3;
                    this.curposx = 6;
                    this.cury -= 3 + this.curh;
                    return;
                }
                if (this.curposy > 0 && this.curposy < 4) {
                    this.cury -= 3 + this.curh;
                    --this.curposy;
                }
            } else if (keyCode == this.owner.downKey) {
                // Row 3 columns 0 to 5 have nothing below them, so down does nothing there.
                if (this.curposy < 3) {
                    this.cury += 3 + this.curh;
                    ++this.curposy;
                } else if (this.curposy == 3 && this.curposx >= 6) {
                    // From the clear key the cursor shifts back to column 6, the delete key, which
                    // lines up with the submit box and is where up from submit lands.
                    if (this.curposx > 6) {
                        // From column 7 this moves curx back 12 pixels.
                        this.curx -= (this.curposx - 6) * (2 + this.curw);
                    }
                    this.cury += 3 + this.curh;
                    // 99 in both fields marks the submit box. Left and right skip it because their
                    // curposy and column tests fail.
                    this.curposy = 99;
                    this.curposx = 99;
                    return;
                }
            }
        }
    }

    /**
     * Reads the saved score into the owner's rscore and the name into GameCanvas.rname, or sets
     * null and 0 when the store is empty. The store is created if missing, and errors are only
     * printed.
     */
    public void GetRecords() {
        try {
            try {
                GameDataManager.recordset = RecordStore.openRecordStore(GameDataManager.RSNAME, true);
                final int numRecords = GameDataManager.recordset.getNumRecords();
                if (numRecords > 0) {
                    System.out.println("no of rec :" + numRecords);
                    // Each record starts with a boolean that is read and ignored before the
                    // payload. The ids come from the static fields, so after a restart the
                    // defaults 1 and 2 must match the order in which saveRecords adds the records.
                    this.scoredata = GameDataManager.recordset.getRecord(GameDataManager.scoreid);
                    final DataInputStream scoreIn = new DataInputStream(new ByteArrayInputStream(this.scoredata));
                    scoreIn.readBoolean();
                    this.owner.rscore = scoreIn.readInt();
                    this.namedata = GameDataManager.recordset.getRecord(GameDataManager.nameid);
                    final DataInputStream nameIn = new DataInputStream(new ByteArrayInputStream(this.namedata));
                    nameIn.readBoolean();
                    GameCanvas.rname = nameIn.readUTF();
                } else {
                    GameCanvas.rname = null;
                    this.owner.rscore = 0;
                }
                GameDataManager.recordset.closeRecordStore();
            } catch (RecordStoreException ex) {
                System.out.println("ERROR" + ex);
            }
        } catch (IOException ex2) {
            System.out.println("ERROR1" + ex2);
        }
    }

    public void saveRecords() {
        final int score = GameDataManager.Score;
        this.nameval = this.nameStr;
        try {
            try {
                // Opened with create, so a missing store is made and the record saved into it.
                GameDataManager.recordset = RecordStore.openRecordStore(GameDataManager.RSNAME, true);
                final ByteArrayOutputStream nameBytes = new ByteArrayOutputStream();
                final DataOutputStream nameOut = new DataOutputStream(nameBytes);
                final ByteArrayOutputStream scoreBytes = new ByteArrayOutputStream();
                final DataOutputStream scoreOut = new DataOutputStream(scoreBytes);
                try {
                    nameOut.writeBoolean(true);
                    nameOut.writeUTF(this.nameval);
                    this.namedata = nameBytes.toByteArray();
                    scoreOut.writeBoolean(true);
                    scoreOut.writeInt(score);
                    this.scoredata = scoreBytes.toByteArray();
                    // Only one score and one name are kept. A non-empty store is deleted and
                    // recreated, so the new records again get ids 1 and 2 instead of adding to the
                    // older ones.
                    if (GameDataManager.recordset.getNumRecords() == 0) {
                        // Score is added before name, which the default ids 1 and 2 depend on.
                        GameDataManager.scoreid = GameDataManager.recordset.addRecord(this.scoredata, 0, this.scoredata.length);
                        GameDataManager.nameid = GameDataManager.recordset.addRecord(this.namedata, 0, this.namedata.length);
                    } else {
                        GameDataManager.recordset.closeRecordStore();
                        RecordStore.deleteRecordStore(GameDataManager.RSNAME);
                        GameDataManager.recordset = RecordStore.openRecordStore(GameDataManager.RSNAME, true);
                        GameDataManager.scoreid = GameDataManager.recordset.addRecord(this.scoredata, 0, this.scoredata.length);
                        GameDataManager.nameid = GameDataManager.recordset.addRecord(this.namedata, 0, this.namedata.length);
                    }
                    // Reads both records back into scoreval and nameval.
                    this.scoredata = GameDataManager.recordset.getRecord(GameDataManager.scoreid);
                    final DataInputStream scoreIn = new DataInputStream(new ByteArrayInputStream(this.scoredata));
                    scoreIn.readBoolean();
                    this.scoreval = scoreIn.readInt();
                    this.namedata = GameDataManager.recordset.getRecord(GameDataManager.nameid);
                    final DataInputStream nameIn = new DataInputStream(new ByteArrayInputStream(this.namedata));
                    nameIn.readBoolean();
                    this.nameval = nameIn.readUTF();
                    GameDataManager.recordset.closeRecordStore();
                } catch (IOException ex) {
                    System.out.println("ERROR1" + ex);
                }
            } catch (RecordStoreNotFoundException ex2) {
                System.out.println("ERROR" + ex2);
            }
        } catch (RecordStoreException ex3) {
            System.out.println("ERROR" + ex3);
        }
    }

    /**
     * Same write pattern as saveRecords, for one sound setting in the settings store. Its id goes
     * into scoreid, which getSettings reads with.
     */
    public void saveSettings(final int setting) {
        try {
            try {
                GameDataManager.recordscore = RecordStore.openRecordStore(GameDataManager.SettingsDb, true);
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                try {
                    dataOutputStream.writeBoolean(true);
                    dataOutputStream.writeInt(setting);
                    this.scoredata = byteArrayOutputStream.toByteArray();
                    if (GameDataManager.recordscore.getNumRecords() == 0) {
                        GameDataManager.scoreid = GameDataManager.recordscore.addRecord(this.scoredata, 0, this.scoredata.length);
                    } else {
                        GameDataManager.recordscore.closeRecordStore();
                        RecordStore.deleteRecordStore(GameDataManager.SettingsDb);
                        GameDataManager.recordscore = RecordStore.openRecordStore(GameDataManager.SettingsDb, true);
                        GameDataManager.scoreid = GameDataManager.recordscore.addRecord(this.scoredata, 0, this.scoredata.length);
                    }
                    this.scoredata = GameDataManager.recordscore.getRecord(GameDataManager.scoreid);
                    final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(this.scoredata));
                    dataInputStream.readBoolean();
                    this.scoreval = dataInputStream.readInt();
                    GameDataManager.recordscore.closeRecordStore();
                } catch (IOException ex) {
                    System.out.println("ERROR1" + ex);
                }
            } catch (RecordStoreNotFoundException ex2) {
                System.out.println("ERROR" + ex2);
            }
        } catch (RecordStoreException ex3) {
            System.out.println("ERROR" + ex3);
        }
    }

    public void getSettings() {
        try {
            try {
                GameDataManager.recordscore = RecordStore.openRecordStore(GameDataManager.SettingsDb, true);
                if (GameDataManager.recordscore.getNumRecords() > 0) {
                    this.scoredata = GameDataManager.recordscore.getRecord(GameDataManager.scoreid);
                    final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(this.scoredata));
                    dataInputStream.readBoolean();
                    final int soundSetting = dataInputStream.readInt();
                    // A stored 0 turns sound off and any other value turns it on; with no record,
                    // sound defaults to on.
                    if (soundSetting == 0) {
                        GameCanvas.sndEnable = false;
                    } else {
                        GameCanvas.sndEnable = true;
                    }
                } else {
                    GameCanvas.sndEnable = true;
                }
                System.out.println("Got the setings");
                GameDataManager.recordscore.closeRecordStore();
            } catch (RecordStoreException ex) {
                System.out.println("ERROR" + ex);
            }
        } catch (IOException ex2) {
            System.out.println("ERROR1" + ex2);
        }
    }

    static {
        GameDataManager.nameid = 2;
        GameDataManager.scoreid = 1;
        GameDataManager.Score = 0;
        GameDataManager.SettingsDb = "Settings";
    }
}
