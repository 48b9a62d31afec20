/*
 * Shows a logo with a loading bar while the game starts. The constructor starts a timer that ticks
 * every 100 ms and then loads the logo. The first tick after loaded is set asks the MIDlet to
 * build the game canvas, whose media loading fills the bar from GameCanvas.loadedMedia and
 * totalMedia. Every tick repaints, and paint draws into an offscreen image and copies it to the
 * screen.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class LogoCanvas extends FullCanvas {

    int width;

    int height;

    boolean loaded;

    Timer timer;

    CombatTankTChinese parent;

    Image offscreen;

    public static boolean logoAniDone = false;

    boolean animEnd;

    boolean flag;

    Image iglogo;

    LogoCanvas(final CombatTankTChinese parent) {
        this.loaded = false;
        this.animEnd = false;
        this.flag = false;
        this.width = this.getWidth();
        this.height = this.getHeight();
        this.parent = parent;
        this.timer = new Timer();
        // Scheduled before the logo loads and before loaded is set, so an early tick can run
        // first; run checks loaded before it creates the game canvas.
        this.timer.schedule(new TimeTick(this), 0, 100);

        this.offscreen = Image.createImage(this.width, this.height);

        try {
            this.iglogo = Image.createImage("/iglogo1.png");
        } catch (Exception e) {
            System.out.println("" + e);
        }

        this.loaded = true;
    }

    protected void paint(Graphics g) {
        final Graphics graphics = g;
        // Draws into the offscreen buffer when it exists and copies it out below; otherwise paints
        // straight to the screen.
        if (this.offscreen != null) {
            g = this.offscreen.getGraphics();
        }
        if (this.loaded) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, this.width, this.height);
            g.setClip(0, 0, this.width, this.height);
            g.drawImage(this.iglogo, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setColor(255, 255, 255);
            g.fillRect(28, 140, 120, 10);
            g.setColor(255, 0, 0);
            // Integer division happens first, so with 120 pixels and 56 media each step is 2 and
            // the bar tops out at 112; the full fill below covers the gap. totalMedia of 0 throws.
            g.fillRect(28, 140, 120 / GameCanvas.totalMedia * GameCanvas.loadedMedia, 10);
            if (GameCanvas.loadedMedia == GameCanvas.totalMedia) {
                g.fillRect(28, 140, 120, 10);
            }
            g.setColor(252, 255, 0);
            g.drawRect(28, 140, 120, 10);

        }

        if (g != graphics) {
            graphics.drawImage(this.offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void destroy() {
        System.gc();
    }

    private static class TimeTick extends TimerTask {

        private final LogoCanvas canvas;

        private int counter;

        public final void run() {
            if (!this.canvas.animEnd && this.canvas.loaded) {
                // animEnd makes the game canvas get created on the first qualifying tick only.
                this.canvas.animEnd = true;
                this.canvas.flag = false;
                this.canvas.parent.CreateGameCanvas();
                this.canvas.repaint();
                this.canvas.serviceRepaints();
                LogoCanvas.logoAniDone = true;
            }

            // canvas stays null until CreateGameCanvas has run.
            if (this.canvas.parent.canvas != null) {
                if (GameCanvas.totalMedia == GameCanvas.loadedMedia) {
                    // Once all media are in, one extra repaint shows the full bar, and flag is set
                    // on a later tick.
                    if (this.counter >= 1) {
                        this.canvas.flag = true;
                    } else {
                        this.canvas.repaint();
                        this.canvas.serviceRepaints();
                        ++this.counter;
                    }
                }
            }
            this.canvas.repaint();
            this.canvas.serviceRepaints();
        }

        public TimeTick(final LogoCanvas canvas) {
            this.counter = 0;
            this.canvas = canvas;
        }
    }
}
