// Stand-in for the Nokia UI API's DirectGraphics (not served on Maven Central): draws an image,
// mirrored left to right for FLIP_HORIZONTAL, through MIDP 2.0's Graphics.drawRegion.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics {

    public static final int FLIP_HORIZONTAL = 1;

    private final Graphics graphics;

    DirectGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public void drawImage(Image image, int x, int y, int anchor, int manipulation) {
        if (manipulation == FLIP_HORIZONTAL) {
            graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), Sprite.TRANS_MIRROR,
                    x, y, anchor);
        } else {
            // Rotations and vertical flips draw unchanged here, unlike Nokia's class.
            graphics.drawImage(image, x, y, anchor);
        }
    }
}
