/*
 * Plays an explosion effect in one of two modes. fire followed by draw steps through five frame
 * images, one per call, then switches off. stationary followed by drawStationary repeats a single
 * image while a size countdown runs out. setup must run first: it provides the images and sets
 * mSize to the larger side of the single image.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Explosion {

    int mXPos;

    int mYPos;

    static Image mImage;

    static Image[] images;

    int mStatus;

    int expFrames = 0;

    int mCurrentSize;

    static int mSize;

    Explosion() {
        fire(0, 0, 0);
        // Switched off after the reset so a new explosion is not drawn until fired.
        mStatus = 0;
    }

    Explosion(final int x, final int y, final int n) {
        fire(x, y, n);
    }

    static void setup(final Image mImage, final Image[] images) {
        Explosion.images = images;
        Explosion.mImage = mImage;
        final int width = mImage.getWidth();
        final int height = mImage.getHeight();
        if (width > height) {
            Explosion.mSize = width;
        } else {
            Explosion.mSize = height;
        }
    }

    public void fire(final int xPos, final int yPos, final int n) {
        mXPos = xPos;
        mYPos = yPos;
        mStatus = 1;
        mCurrentSize = mSize;
        expFrames = 0;
    }

    void draw(final Graphics graphics) {
        if (mStatus == 0) {
            return;
        }
        graphics.drawImage(images[expFrames], mXPos, mYPos, Graphics.TOP | Graphics.LEFT);

        if (expFrames < 4) {
            expFrames++;
        } else {
            mStatus = 0;
        }
    }

    public void stationary(final int xPos, final int yPos) {
        mXPos = xPos;
        mYPos = yPos;
        mStatus = 1;
        mCurrentSize = mSize;
    }

    void drawStationary(final Graphics graphics) {
        if (mStatus == 0) {
            return;
        }
        graphics.drawImage(mImage, mXPos, mYPos, Graphics.TOP | Graphics.LEFT);

        // With mSize 20 the image is drawn four times while the count drops 20, 15, 10, 5 and
        // reaches 0, which switches it off.
        mCurrentSize -= 5;
        if (mCurrentSize <= 1) {
            mStatus = 0;
        }
    }
}
