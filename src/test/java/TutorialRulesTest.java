/*
 * Checks lesson navigation. Clicking the open lesson's number closes it, and pages wrap at both
 * ends. A step's values are applied once, and closing on step 0 lets those values return when the
 * lesson reopens.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import processing.core.PApplet;

/** The lesson buttons, the lesson pages and the steps that run once. */
class TutorialRulesTest {

    final SketchDriver d = new SketchDriver();
    final Sum_Some_Sines s = d.s;

    @Test
    void clickingTheOpenLessonNumberClosesIt() {
        Sum_Some_Sines.ToggleButton first = s.tutorialRadio.radioButtons[0];
        d.click(first.x + 2, first.y + 2);
        assertTrue(s.tutorialRadio.isItActive(0));
        d.click(first.x + 2, first.y + 2);
        assertTrue(s.tutorialRadio.allOff());
    }

    @Test
    void pagesWrapBothWays() {
        d.key('1');
        Sum_Some_Sines.TutButton lesson = s.tutButtonArray[0];
        // On page 0, the left arrow wraps to page 9, and the period key moves from 9 forward to 0.
        d.coded(PApplet.LEFT);
        assertEquals(9, lesson.state);
        d.key('.');
        assertEquals(0, lesson.state);
    }

    @Test
    void aStepSetsItsValuesOnceAndClosingRewindsTheLesson() {
        d.key('5').coded(PApplet.RIGHT).frames(1);
        assertEquals(1, s.tutButtonArray[4].state);
        assertEquals(50, s.ampSliderControl.sliders[1].getValue(), 1e-4);
        // After the one-time step has fired, later frames keep the user's value of 30, and
        // oneTimeEvent(4, 1) reports false.
        s.ampSliderControl.sliders[1].setValue(30);
        d.frames(3);
        assertEquals(30, s.ampSliderControl.sliders[1].getValue());
        assertFalse(s.oneTimeEvent(4, 1));

        d.key('0');
        assertEquals(0, s.tutButtonArray[4].state);
        d.key('5');
        // After reopening, a changed global frequency of 3 survives two frames.
        s.globalFreq.setValue(3);
        d.frames(2);
        assertEquals(3, s.globalFreq.getValue());
        // Closing on step 0 and reopening sets global frequency back to 1.
        d.key('0').key('5'); // closed on step 0, the step's values come back
        assertEquals(1, s.globalFreq.getValue());
    }
}
