// Stand-in for the Nokia UI API's DirectUtils (not served on Maven Central): hands out the
// DirectGraphics stand-in that draws onto a MIDP Graphics.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(Graphics graphics) {
        return new DirectGraphics(graphics);
    }
}
