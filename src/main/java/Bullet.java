/*
 * One projectile that, after fire, moves by its speed times integer direction components on each
 * handle call and is drawn with the image its direction picks. Once it leaves the screen area,
 * hide parks it off-screen with status 0, so handle skips it. Setup must install the shared image
 * array before any bullet is drawn.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Bullet {
    int mXPos;
    int mYPos;
    int mSpeed;
    static Image[] images;
    int mDirection = 3;
    int mStatus;
    int mSin;
    int mCos;

    static void Setup(final Image[] images) {
        Bullet.images = images;
    }

    Bullet() {
        this.mSpeed = 5;
        this.hide();
    }

    void draw(final Graphics graphics) {
        // Directions count from 1, so direction 1 draws images[0].
        graphics.drawImage(Bullet.images[this.mDirection - 1], this.mXPos, this.mYPos, Graphics.TOP | Graphics.LEFT);
    }

    public void hide() {
        this.mXPos = -999;
        this.mYPos = -999;
        this.mStatus = 0;
    }

    void handle(final Graphics graphics) {
        if (this.mStatus == 0) {
            return;
        }
        this.move();
        this.draw(graphics);
    }

    public void fire(final int xPos, final int yPos, final int cos, final int sin, final int mDirection) {
        this.mDirection = mDirection;
        this.mXPos = xPos;
        this.mYPos = yPos;
        this.mSin = sin;
        this.mCos = cos;
        this.mStatus = 1;
    }

    void move() {
        // With speed 5, cos 1 and sin 0, each move adds 5 to x and leaves y unchanged.
        this.mXPos += this.mSpeed * this.mCos;
        this.mYPos += this.mSpeed * this.mSin;
        // Leaving by the left, right (past 176), top or bottom (past 208) edge retires a bullet.
        if (this.mXPos < 0) {
            this.hide();
        } else if (this.mXPos > 176) {
            this.hide();
        } else if (this.mYPos < 0) {
            this.hide();
        } else if (this.mYPos > 208) {
            this.hide();
        }
    }
}
