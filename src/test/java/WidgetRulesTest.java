/*
 * Checks rules of the sketch's own widgets that the job tests rely on. Vertical sliders put the
 * high end at the top, and held arrow keys step the slider under the mouse. Column buttons stay
 * within each slider's limits, and a bang's setValue clamps its state. A held press toggles only
 * the first control it reaches.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import processing.core.PApplet;

/** The rules of the sketch's sliders and buttons that the jobs rest on. */
class WidgetRulesTest {

    final SketchDriver d = new SketchDriver();
    final Sum_Some_Sines s = d.s;

    @Test
    void verticalSlidersPutTheMaximumAtTheTop() {
        s.globalAmp.setValue(10);
        // For globalAmp, value 10 puts the marker at offset 0 and value 1 at pW − 4, so larger
        // values sit higher.
        assertEquals(0, s.globalAmp.pScaled);
        s.globalAmp.setValue(1);
        assertEquals(s.globalAmp.pW - 4, s.globalAmp.pScaled);

        Sum_Some_Sines.SliderBar hue = s.hueSlider;
        // A click at the slider's top edge gives hue 359. A click at pY + pW, below the marker's
        // lowest place, gives 0.
        d.click(hue.pX + 2, hue.pY);
        assertEquals(359, hue.getValue());
        d.click(hue.pX + 2, hue.pY + hue.pW); // below the marker's lowest place
        assertEquals(0, hue.getValue());
    }

    @Test
    void arrowKeysStepASliderUnderTheMouseOnceEverySevenFrames() {
        Sum_Some_Sines.SliderBar amp = s.ampSliderControl.sliders[1];
        amp.setValue(50);
        d.move(amp.pX + 2, amp.pY + 2);
        // keyPressed stays true with no keyPressed() call, so draw() sees a held arrow key over
        // the slider. DOWN lowers the value by one per step shown, RIGHT raises it, and at 100 it
        // does not go higher.
        s.keyPressed = true;
        s.keyCode = PApplet.DOWN;
        d.frames(7);
        assertEquals(49, amp.getValue());
        d.frames(1);
        assertEquals(48, amp.getValue());
        s.keyCode = PApplet.RIGHT;
        d.frames(7);
        assertEquals(49, amp.getValue());
        amp.setValue(100);
        d.frames(7);
        assertEquals(100, amp.getValue());
        s.keyPressed = false;
    }

    @Test
    void columnButtonsKeepEverySliderWithinItsLimits() {
        // Plus on an amplitude column already at 100 leaves every slider at 100. Twenty-five
        // presses of minus stop at 0.
        d.click(s.ampSliderControl.plus);
        assertArrayEquals(new float[] { 100, 100, 100, 100, 100 }, s.ampSliderControl.sliderValuesArray());
        for (int i = 0; i < 25; i++) {
            d.click(s.ampSliderControl.minus);
        }
        assertArrayEquals(new float[] { 0, 0, 0, 0, 0 }, s.ampSliderControl.sliderValuesArray());
    }

    @Test
    void bangButtonSetValueClampsAndIsNotAPress() {
        int presses = s.gravityBang.toggleCount;
        // setValue takes 5 to state 1 and −1 to state 0, and leaves toggleCount unchanged.
        s.gravityBang.setValue(5);
        assertEquals(1, s.gravityBang.state);
        s.gravityBang.setValue(-1);
        assertEquals(0, s.gravityBang.state);
        assertEquals(presses, s.gravityBang.toggleCount);
    }

    @Test
    void onePressTogglesOneControlUntilTheMouseIsReleased() {
        d.move(s.sumButton.x + 2, s.sumButton.y + 2);
        // The press is held over the sum button and then moved onto the line button with no
        // release. Only sum toggles. Line toggles only after a release and a new click.
        s.mousePressed = true;
        d.frames(2);
        assertEquals(1, s.sumButton.state);
        d.move(s.lineButton.x + 2, s.lineButton.y + 2);
        d.frames(2);
        assertEquals(0, s.lineButton.state);
        s.mousePressed = false;
        s.mouseReleased();
        d.click(s.lineButton);
        assertEquals(1, s.lineButton.state);
        assertEquals(1, s.sumButton.state);
    }
}
