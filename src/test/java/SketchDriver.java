import processing.core.PApplet;
import processing.core.PGraphicsJava2D;

/**
 * Drives the real sketch frame by frame on the test thread, giving it keys and mouse input the way
 * Processing does.
 */
class SketchDriver {

    final Sum_Some_Sines s = new Sum_Some_Sines();
    final PGraphicsJava2D g = new PGraphicsJava2D();

    SketchDriver() {
        g.setParent(s);
        g.setPrimary(true);
        g.setSize(1280, 720);
        s.g = g;
        s.width = 1280;
        s.height = 720;
        g.beginDraw();
        s.setup();
        g.endDraw();
        frames(2);
    }

    SketchDriver frames(int n) {
        for (int i = 0; i < n; i++) {
            s.frameCount++;
            g.beginDraw();
            s.draw();
            g.endDraw();
        }
        return this;
    }

    void move(int x, int y) {
        s.mouseX = x;
        s.mouseY = y;
    }

    /** Holds the button down over (x, y) for one frame, then releases it and draws one more. */
    SketchDriver click(int x, int y, int button) {
        move(x, y);
        s.mouseButton = button;
        s.mousePressed = true;
        frames(1);
        s.mousePressed = false;
        s.mouseReleased();
        return frames(1);
    }

    SketchDriver click(int x, int y) {
        return click(x, y, PApplet.LEFT);
    }

    SketchDriver click(Sum_Some_Sines.BangButton b) {
        return click(b.x + 2, b.y + 2);
    }

    /** Presses the left button on a slider where it shows value v. */
    SketchDriver drag(Sum_Some_Sines.SliderBar bar, float v) {
        float at = (v - bar.vMin) / (bar.vMax - bar.vMin) * (bar.pW - bar.adjustValue);
        if (bar.orientation == bar.O_HOR) {
            return click(bar.pX + Math.round(at), bar.pY + 2);
        }
        return click(bar.pX + 2, bar.pY + bar.pW - bar.adjustValue - Math.round(at));
    }

    SketchDriver rightClick(Sum_Some_Sines.SliderBar bar) {
        return click(bar.pX + 2, bar.pY + 2, PApplet.RIGHT);
    }

    SketchDriver key(char k) {
        s.key = k;
        s.keyCode = k;
        s.keyPressed();
        return frames(1);
    }

    SketchDriver coded(int code) {
        s.key = PApplet.CODED;
        s.keyCode = code;
        s.keyPressed();
        return frames(1);
    }

    /** The colour drawn at (x, y) in the last frame, as 0xRRGGBB. */
    int pixel(int x, int y) {
        return g.get(x, y) & 0xFFFFFF;
    }
}
