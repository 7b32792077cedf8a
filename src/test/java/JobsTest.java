/*
 * Runs the real sketch through a SketchDriver and checks each user-facing job. Each test feeds
 * clicks, drags and key presses, then reads sketch fields or pixels from the last frame drawn.
 * Every driver call draws its own frames, so state read straight after a click or key already
 * includes those frames. Pixel checks treat white, 0xFFFFFF, as empty background. Small helpers
 * gather the six slider columns and take snapshots of screen regions for comparison.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import processing.core.PApplet;
import processing.core.PImage;

/** One test a job of the sketch, run through setup() and frames of draw(). */
class JobsTest {

    /**
     * JUnit makes a new instance for each test method by default. Every test therefore starts from
     * a fresh sketch that has run setup() and two frames of draw().
     */
    final SketchDriver d = new SketchDriver();
    final Sum_Some_Sines s = d.s;

    /**
     * The order is frequency, phase, amplitude, then the three delta columns. The reset and flip
     * key arrays in columnKeysResetAndFlipTheirColumn depend on this order.
     */
    Sum_Some_Sines.SliderControl[] columns() {
        return new Sum_Some_Sines.SliderControl[] { s.freqSliderControl, s.phaseSliderControl,
                s.ampSliderControl, s.deltaFreqSliderControl, s.deltaPhaseSliderControl,
                s.deltaAmpSliderControl };
    }

    /**
     * Shorthand so assertions can compare a whole column with a float array in one call.
     */
    float[] values(Sum_Some_Sines.SliderControl c) {
        return c.sliderValuesArray();
    }

    @Test
    void startShowsFiveStackedSinesAndEveryPanel() {
        // The starting sketch has five sines. Each has 400 bins whose bottoms start on that sine's
        // own baseline.
        assertEquals(5, s.numSine);
        assertEquals(5, s.sines.length);
        for (int i = 0; i < 5; i++) {
            assertEquals(400, s.sines[i].bins());
            assertEquals(s.baselines[i], s.sines[i].barBottom[0]);
            assertEquals(s.baselines[i], s.sines[i].barBottom[399]);
            if (i > 0) {
                // Baselines are evenly spaced and get smaller with each index, so higher sines sit
                // higher on screen, where y is smaller.
                assertEquals(s.baselines[1] - s.baselines[0], s.baselines[i] - s.baselines[i - 1], 1e-3);
                assertTrue(s.baselines[i] < s.baselines[i - 1]);
            }
        }
        // Every one of the six columns has one slider per sine and its own plus button.
        for (Sum_Some_Sines.SliderControl c : columns()) {
            assertEquals(5, c.sliders.length);
            assertNotNull(c.plus);
        }
        for (Object o : new Object[] { s.numSlider, s.binSlider, s.sumButton, s.lineButton,
                s.strokeButton, s.boxesButton, s.frameRateButton, s.globalFreq, s.globalPhase,
                s.globalAmp, s.stickyBang, s.gravityBang, s.helpBang, s.backgroundBang,
                s.raiseBang, s.dropBang, s.hueSlider, s.satSlider, s.brightSlider, s.hueIncSlider,
                s.satIncSlider, s.valIncSlider, s.hueTimeSlider, s.satTimeSlider, s.valTimeSlider,
                s.hueIncTimeSlider, s.satIncTimeSlider, s.valIncTimeSlider, s.spaceButton,
                s.timeButton, s.helpImage }) {
            assertNotNull(o);
        }
        assertEquals(9, s.tutorialRadio.radioButtons.length);
        // The lesson radio group has nine buttons, and none is selected at start.
        assertTrue(s.tutorialRadio.allOff());
        assertEquals("sum\nsome\nsines", s.tutButtonArray[9].mainText[0]);
        // Two pixels above the first baseline, after the sines' vertical shift, is not white, so
        // the default mode draws the first sine there.
        assertNotEquals(0xFFFFFF, d.pixel(241, (int) s.baselines[0] + s.sinesTranslateY - 2));
    }

    @Test
    void drawingModeButtonsToggleAndFillFlashesWhenAllAreOff() {
        // One click on each of the four mode buttons leaves them at 1, 1, 1, 0. A click flips a
        // button, so sum, line and stroke started off and boxes started on.
        d.click(s.sumButton).click(s.lineButton).click(s.strokeButton).click(s.boxesButton);
        assertArrayEquals(new int[] { 1, 1, 1, 0 }, new int[] { s.sumButton.state,
                s.lineButton.state, s.strokeButton.state, s.boxesButton.state });
        // The second clicks turn sum, line and stroke off again, so all four modes are now off.
        d.click(s.sumButton).click(s.lineButton).click(s.strokeButton);
        d.move(0, 700);
        // frames(1) first raises frameCount to 63, the frame this test reads the flash on.
        s.frameCount = 62; // the flash is brightest on frame 63
        d.frames(1);
        int fill = d.pixel(s.boxesButton.x + 2, s.boxesButton.y + 2);
        // The box button's fill must be strongly red: blue channel under 60, top byte of the RGB
        // value over 200. The hex value is the failure message.
        assertTrue((fill & 0xFF) < 60 && (fill >> 16) > 200, Integer.toHexString(fill));
        // With every mode off, nothing is drawn where the first sine showed at start.
        assertEquals(0xFFFFFF, d.pixel(241, (int) s.baselines[0] + s.sinesTranslateY - 2));
    }

    @Test
    void perSineSlidersSetTheirSineAndColumnButtonsChangeEverySlider() {
        Sum_Some_Sines.SliderBar freq = s.freqSliderControl.sliders[2];
        // drag clicks at the pixel for the target value. Rounding to whole pixels means the value
        // is only checked to within 0.6.
        d.drag(freq, 20);
        assertEquals(20, freq.getValue(), 0.6);
        assertEquals(freq.getValue(), s.sines[2].n);
        Sum_Some_Sines.SliderBar phase = s.phaseSliderControl.sliders[1];
        d.drag(phase, 2);
        assertEquals(phase.getValue(), s.sines[1].phase);
        Sum_Some_Sines.SliderBar amp = s.ampSliderControl.sliders[0];
        d.drag(amp, 50);
        // Amplitude is boxHeight times the slider value over 200. A value of 50 gives a quarter of
        // boxHeight.
        assertEquals(s.boxHeight * amp.getValue() / 200, s.sines[0].amplitude, 1e-3);
        Sum_Some_Sines.SliderBar dFreq = s.deltaFreqSliderControl.sliders[3];
        d.drag(dFreq, 5);
        // The delta-frequency slider value reaches the sine divided by 1000. A value of 5 becomes
        // 0.005.
        assertEquals(dFreq.getValue() / 1000, s.sines[3].dFreq, 1e-6);

        // A right click sets a slider back to its default. Frequency slider 2 returns to 3, since
        // the defaults are 1 to 5 by index. Amplitude returns to 100.
        d.rightClick(freq).rightClick(amp);
        assertEquals(3, freq.getValue());
        assertEquals(100, amp.getValue());
        assertArrayEquals(new float[] { 1, 2, 3, 4, 5 }, values(s.freqSliderControl));

        d.click(s.freqSliderControl.plus);
        // Plus shifts every frequency by the same 1.56. For example, 1 becomes 2.56.
        assertArrayEquals(new float[] { 2.56f, 3.56f, 4.56f, 5.56f, 6.56f }, values(s.freqSliderControl), 1e-4f);
        // Minus undoes the shift, giving back 1 to 5. Collapse then halves each gap around the
        // middle value 3, giving 2, 2.5, 3, 3.5, 4.
        d.click(s.freqSliderControl.minus).click(s.freqSliderControl.collapse);
        assertArrayEquals(new float[] { 2, 2.5f, 3, 3.5f, 4 }, values(s.freqSliderControl), 1e-4f);
        d.click(s.freqSliderControl.explode);
        float[] spread = values(s.freqSliderControl);
        assertFalse(Arrays.equals(new float[] { 2, 2.5f, 3, 3.5f, 4 }, spread));
        for (int i = 0; i < 5; i++) {
            // Explode must change the collapsed values but keep each within 1.95 (0.05 times 39)
            // of where it was.
            assertEquals(2 + 0.5f * i, spread[i], 0.05f * 39);
        }
    }

    @Test
    void sinesFallOntoTheSineBelowAndRaiseBack() {
        // Index 4 is the top sine. The click lands at x 640, two pixels below the top edge of its
        // drop button.
        Sum_Some_Sines.RectButton top = s.dropButtons[4];
        d.click(640, (int) top.y + 2);
        // Sixty frames are enough for the fall to finish. Then every bin of sine 4 rests on the
        // top of sine 3, and sine 3 stays on its own baseline.
        d.frames(60);
        for (int j = 0; j < 400; j++) {
            assertEquals(s.sines[3].barTop[j], s.sines[4].barBottom[j], 1e-3);
            assertEquals(s.baselines[3], s.sines[3].barBottom[j]);
        }
        // The raise bang puts the top sine straight back on its baseline and clears its falling
        // flag without further frames.
        d.click(s.raiseBang);
        assertEquals(s.baselines[4], s.sines[4].barBottom[0]);
        assertFalse(s.isFalling[4]);

        // Dropping all sines lands each one on the sine below it, checked at bin 7. Sine 0 has
        // nothing below it and stays on its baseline.
        d.click(s.dropBang).frames(90);
        assertEquals(s.baselines[0], s.sines[0].barBottom[0]);
        for (int i = 1; i < 5; i++) {
            assertEquals(s.sines[i - 1].barTop[7], s.sines[i].barBottom[7], 1e-3);
        }
        // Backslash raises sine 2 back to its baseline. After newline and five frames its bottom
        // is below the baseline again, since a larger y is lower on screen. The pipe key raises it
        // again.
        d.key('\\');
        assertEquals(s.baselines[2], s.sines[2].barBottom[7]);
        d.key('\n').frames(5);
        assertTrue(s.sines[2].barBottom[7] > s.baselines[2]);
        d.key('|');
        assertEquals(s.baselines[2], s.sines[2].barBottom[7]);
    }

    @Test
    void sinesAndSamplesSlidersRebuildTheSines() {
        // A numSlider value of 9.3 gives 10 sines. Rebuilding resizes the sine array, every slider
        // column and the drop buttons to match.
        d.drag(s.numSlider, 9.3f);
        assertEquals(10, s.numSine);
        assertEquals(10, s.sines.length);
        assertEquals(10, s.freqSliderControl.sliders.length);
        assertEquals(10, s.dropButtons.length);
        // A binSlider value of 3.3 gives 50 bins for every sine.
        d.drag(s.binSlider, 3.3f);
        for (Sum_Some_Sines.Sine sine : s.sines) {
            assertEquals(50, sine.bins());
        }
    }

    @Test
    void globalSlidersScaleEverySineAndQWEResetThem() {
        // The frames(1) call lets draw() apply the global sliders to the sines before they are
        // read.
        d.drag(s.globalFreq, 2).drag(s.globalPhase, 1).drag(s.globalAmp, 3).frames(1);
        float gf = s.globalFreq.getValue(), gp = s.globalPhase.getValue(), ga = s.globalAmp.getValue();
        assertEquals(2, gf, 0.1);
        for (int i = 0; i < 5; i++) {
            // Each sine's frequency is its column default (i + 1) times the global frequency, and
            // its phase is the global phase times (i + 1). Amplitude is boxHeight times the global
            // amplitude over 2, from the default 100 amplitude over 200.
            assertEquals((i + 1) * gf, s.sines[i].n, 1e-4);
            assertEquals(gp * (i + 1), s.sines[i].phase, 1e-4);
            assertEquals(s.boxHeight * ga / 2, s.sines[i].amplitude, 1e-3);
        }
        // q, w and e reset global frequency, phase and amplitude to 1, 0 and 1. Sine 2 is then
        // back to frequency 3, phase 0 and amplitude boxHeight / 2.
        d.key('q').key('w').key('e').frames(1);
        assertEquals(1, s.globalFreq.getValue());
        assertEquals(0, s.globalPhase.getValue());
        assertEquals(1, s.globalAmp.getValue());
        assertEquals(3, s.sines[2].n);
        assertEquals(0, s.sines[2].phase);
        assertEquals(s.boxHeight / 2, s.sines[2].amplitude, 1e-3);
    }

    @Test
    void colourSlidersColourEachSineAndKeysRandomiseThem() {
        // Each sine's colour is the base plus its index times the increment. For sine 2: hue 100 +
        // 2 × 10 = 120, saturation 40 + 2 × 5 = 50, value 60 + 2 × (−5) = 50.
        s.setColor1(100, 40, 60);
        s.setColor2(10, 5, -5);
        s.setColor3(0, 0, 0);
        d.frames(1);
        assertEquals(120, s.sines[2].hueSine, 1e-3);
        assertEquals(50, s.sines[2].satSine, 1e-3);
        assertEquals(50, s.sines[2].valSine, 1e-3);

        s.setColor3(10, 0, 0);
        s.setColor4(10, 0, 0);
        // Two frames let the time sliders take effect before the first hue reading.
        d.frames(2);
        float hue0 = s.sines[0].hueSine, hue1 = s.sines[1].hueSine;
        d.frames(1);
        assertEquals(1, s.sines[0].hueSine - hue0, 1e-3); // base moves 10/10 a frame
        assertEquals(1.1f, s.sines[1].hueSine - hue1, 1e-3); // and each step 10/100 more

        // Backspace zeroes all six time sliders.
        d.key('\b');
        for (Sum_Some_Sines.SliderBar b : new Sum_Some_Sines.SliderBar[] { s.hueTimeSlider,
                s.satTimeSlider, s.valTimeSlider, s.hueIncTimeSlider, s.satIncTimeSlider,
                s.valIncTimeSlider }) {
            assertEquals(0, b.getValue());
        }
        // The bracket and brace keys give the increment sliders and time sliders random values.
        // The assertions check only the bounds: ±5 for hue and value increments, ±25 for
        // saturation increment, ±20 for hue and saturation time, ±100 for value time.
        d.key('[');
        assertNotEquals(10, s.hueIncSlider.getValue());
        assertTrue(Math.abs(s.hueIncSlider.getValue()) <= 5 && Math.abs(s.valIncSlider.getValue()) <= 5);
        d.key('{');
        assertTrue(Math.abs(s.satIncSlider.getValue()) <= 25);
        d.key(']');
        assertNotEquals(0, s.hueTimeSlider.getValue());
        assertTrue(Math.abs(s.hueTimeSlider.getValue()) <= 20 && Math.abs(s.satTimeSlider.getValue()) <= 20);
        d.key('}');
        assertTrue(Math.abs(s.valTimeSlider.getValue()) <= 100);
    }

    @Test
    void lightsSwitchTheBackgroundAndPanels() {
        // The bottom-right corner pixel stands for the background. It is white at start.
        assertEquals(0xFFFFFF, d.pixel(1275, 715));
        int panel = s.sumButton.backgroundColors[0];
        // The background bang turns the background black and changes the panel colour of the
        // buttons. The L key restores both.
        d.click(s.backgroundBang);
        assertEquals(1, s.backgroundBang.state);
        assertEquals(0x000000, d.pixel(1275, 715));
        assertNotEquals(panel, s.sumButton.backgroundColors[0]);
        d.key('L');
        assertEquals(0xFFFFFF, d.pixel(1275, 715));
        assertEquals(panel, s.sumButton.backgroundColors[0]);
    }

    /**
     * Copies the help box's pixels so later frames cannot change the snapshot.
     */
    int[] helpBox() {
        return d.g.get(s.helpX, s.helpY, s.helpW, s.helpH).pixels.clone();
    }

    @Test
    void helpShowsTooltipsAndQuestionMarkShowsTheQuickReference() {
        // With the mouse away from the controls, the help box holds its empty image. Hovering over
        // a button or over a slider each changes it.
        d.move(640, 700);
        d.frames(1);
        int[] empty = helpBox();
        d.move(s.sumButton.x + 2, s.sumButton.y + 2);
        d.frames(1);
        assertFalse(Arrays.equals(empty, helpBox()));
        d.move(s.hueSlider.pX + 2, s.hueSlider.pY + 2);
        d.frames(1);
        assertFalse(Arrays.equals(empty, helpBox()));

        // After the help bang is clicked, hovering leaves every pixel of the help box white, so
        // tooltips are off.
        d.click(s.helpBang);
        d.move(s.sumButton.x + 2, s.sumButton.y + 2);
        d.frames(1);
        for (int p : helpBox()) {
            assertEquals(0xFFFFFF, p & 0xFFFFFF);
        }

        PImage ref = s.helpImage;
        // The question mark key shows the help image across the window, checked at four points.
        // Pressing it again hides it, and the corner returns to white, which differs from the help
        // image there.
        d.key('?');
        for (int[] at : new int[][] { { 60, 40 }, { 640, 360 }, { 1270, 710 }, { 300, 200 } }) {
            assertEquals(ref.get(at[0], at[1]) & 0xFFFFFF, d.pixel(at[0], at[1]));
        }
        d.key('?');
        assertEquals(0xFFFFFF, d.pixel(1275, 715));
        assertNotEquals(ref.get(1275, 715) & 0xFFFFFF, d.pixel(1275, 715));
    }

    @Test
    void tutorialsOpenStepAndClose() {
        Sum_Some_Sines.TutButton box = s.tutButtonArray[2];
        // Counts the title area's dark pixels before any lesson opens, to compare with the count
        // after the lesson closes.
        int titleInk = darkPixels();
        Sum_Some_Sines.ToggleButton third = s.tutorialRadio.radioButtons[2];
        // Clicking the third radio button opens lesson index 2. The frames(1) call lets the lesson
        // apply its settings.
        d.click(third.x + 2, third.y + 2).frames(1);
        assertTrue(s.tutorialRadio.isItActive(2));
        assertEquals(15, s.numSine); // lesson 3 pins 15 sines
        assertEquals(0xFFFFFF, d.pixel(s.sumButton.x + 2, s.sumButton.y + 2)); // and hides the frame box
        assertNotEquals(titleInk, darkPixels());

        // Clicking inside the lesson box moves to page 1. The right arrow moves forward, and a
        // right click and the left arrow each move back.
        d.click(box.x + 100, box.y + 50);
        assertEquals(1, box.state);
        d.coded(PApplet.RIGHT);
        assertEquals(2, box.state);
        d.click(box.x + 100, box.y + 50, PApplet.RIGHT);
        assertEquals(1, box.state);
        d.coded(PApplet.LEFT);
        assertEquals(0, box.state);

        // The 5 key switches straight to lesson index 4 and turns lesson 2 off.
        d.key('5').frames(1);
        assertTrue(s.tutorialRadio.isItActive(4));
        assertFalse(s.tutorialRadio.isItActive(2));
        assertEquals(9, s.numSine); // lesson 5 starts with 9 sines
        // For each closing key, 7 first opens a lesson so the close is seen. 0, ~ and ESC each
        // leave every lesson off.
        for (char close : new char[] { '0', '~', PApplet.ESC }) {
            d.key('7');
            assertFalse(s.tutorialRadio.allOff());
            d.key(close);
            assertTrue(s.tutorialRadio.allOff());
        }
        d.move(0, 700);
        d.frames(1);
        assertEquals(titleInk, darkPixels());
    }

    int darkPixels() {
        int n = 0;
        // Counts pixels in the 330 by 95 region at (475, 5) whose blue channel is under 100.
        for (int p : d.g.get(475, 5, 330, 95).pixels) {
            n += (p & 0xFF) < 100 ? 1 : 0;
        }
        return n;
    }

    @Test
    void columnKeysResetAndFlipTheirColumn() {
        Sum_Some_Sines.SliderControl[] cols = columns();
        char[] resets = { 'a', 's', 'd', 'F', 'G', 'H' };
        float[][] reset = { { 1, 2, 3, 4, 5 }, { 0, 0, 0, 0, 0 }, { 100, 100, 100, 100, 100 },
                { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 } };
        char[] flips = { 'z', 'x', 'c', 'V', 'B', 'N' };
        for (int c = 0; c < 6; c++) {
            for (int i = 0; i < 5; i++) {
                // Sliders are set to 2, 3, 4, 5, 6 so that a flip gives a visible reversal to 6,
                // 5, 4, 3, 2.
                cols[c].sliders[i].setValue(i + 2);
            }
            // z, x, c flip the first three columns; V, B, N flip the delta columns. a, s, d and F,
            // G, H reset the same columns to their defaults.
            d.key(flips[c]);
            assertArrayEquals(new float[] { 6, 5, 4, 3, 2 }, values(cols[c]));
            d.key(resets[c]);
            assertArrayEquals(reset[c], values(cols[c]));
        }
    }

    @Test
    void randomiserKeysSetSpaceTimeAndEverything() {
        // A fixed seed makes the random values the same on every run.
        s.randomSeed(7);
        d.key(';');
        for (int i = 0; i < 5; i++) {
            float f = s.freqSliderControl.sliders[i].getValue();
            // Semicolon gives each frequency a value from 1 to 40 that differs from its default i
            // + 1, and each phase a value within ±3.14.
            assertTrue(f >= 1 && f <= 40 && f != i + 1);
            assertTrue(Math.abs(s.phaseSliderControl.sliders[i].getValue()) <= 3.14f);
        }
        // The apostrophe key puts every value in the three delta columns strictly between 0 and
        // 10.
        d.key('\'');
        for (Sum_Some_Sines.SliderControl c : new Sum_Some_Sines.SliderControl[] {
                s.deltaFreqSliderControl, s.deltaPhaseSliderControl, s.deltaAmpSliderControl }) {
            for (float v : values(c)) {
                assertTrue(v > 0 && v < 10);
            }
        }
        float[] amps = values(s.ampSliderControl);
        // Space changes the amplitude column and picks the global frequency from the six listed
        // values.
        d.key(' ');
        assertFalse(Arrays.equals(amps, values(s.ampSliderControl)));
        assertTrue(Arrays.asList(0.25f, 0.5f, 1f, 2f, 3f, 4f).contains(s.globalFreq.getValue()));
    }

    @Test
    void presetKeysStepThroughElevenPresets() {
        // = moves to preset 1: six sines, 800 bins on the last sine, and amplitude 50 in every
        // slider.
        d.key('=').frames(1);
        assertEquals(1, s.preSetCount);
        assertEquals(6, s.numSine);
        assertEquals(800, s.sines[5].bins());
        assertArrayEquals(new float[] { 50, 50, 50, 50, 50, 50 }, values(s.ampSliderControl));
        for (int p = 2; p <= 11; p++) {
            // + and = both advance. Alternating them checks each key, and preSetCount goes back to
            // 0 after preset 10 (p % 11).
            d.key(p % 2 == 0 ? '+' : '=').frames(1);
            assertEquals(p % 11, s.preSetCount);
            if (p == 8) {
                assertEquals(30, s.numSine);
                for (int i = 0; i < 30; i++) {
                    // Preset 8 has 30 sines. Sines 9 to 18 have amplitude 5, and all the others
                    // have 100.
                    assertEquals(i >= 9 && i < 19 ? 5 : 100, s.ampSliderControl.sliders[i].getValue());
                }
            }
        }
        // After the wrap, the sketch still has 30 sines, with frequency 35 on the first and 2 on
        // the last.
        assertEquals(30, s.numSine);
        assertEquals(35, s.freqSliderControl.sliders[0].getValue());
        assertEquals(2, s.freqSliderControl.sliders[29].getValue());
    }

    @Test
    void tabHidesTheControlsAndEscBringsThemBackOrResets() {
        // A non-white sum button shows the controls are visible before Tab.
        int sum = d.pixel(s.sumButton.x + 2, s.sumButton.y + 2);
        assertNotEquals(0xFFFFFF, sum);
        d.drag(s.globalFreq, 3).drag(s.numSlider, 9.3f);
        d.move(0, 700);
        d.key(PApplet.TAB).frames(1);
        assertEquals(0xFFFFFF, d.pixel(s.sumButton.x + 2, s.sumButton.y + 2));
        assertEquals(0xFFFFFF, d.pixel(s.hueSlider.pX + 2, s.hueSlider.pY + 2));
        assertEquals(0xFFFFFF, d.pixel(s.freqSliderControl.sliders[0].pX + 2, s.freqSliderControl.sliders[0].pY + 2));
        // The first ESC after Tab shows the controls again and keeps the 10 sines. A second ESC
        // resets the global frequency to 1 and the sine count to 5.
        d.key(PApplet.ESC).frames(1);
        assertEquals(0, s.key); // so Processing does not quit
        assertEquals(sum, d.pixel(s.sumButton.x + 2, s.sumButton.y + 2));
        assertEquals(10, s.numSine);
        d.key(PApplet.ESC).frames(1);
        assertEquals(0, s.key);
        assertEquals(1, s.globalFreq.getValue());
        assertEquals(5, s.numSine);
    }

    @Test
    void pSwitchesBetweenCosinesAndSines() {
        float a = s.sines[0].amplitude;
        // At start, bin 0's bar height is twice the amplitude. After p it equals the amplitude,
        // and P brings back twice the amplitude.
        assertEquals(2 * a, s.sines[0].barHeight[0], 1e-3);
        d.key('p');
        assertEquals(a, s.sines[0].barHeight[0], 1e-2);
        d.key('P');
        assertEquals(2 * a, s.sines[0].barHeight[0], 1e-3);
    }

    @Test
    void rRecordsEachFrameAsPngUntilRAgain() {
        // The export directory is an absolute path. The test records whether it and its parent
        // existed, so cleanup removes only what the test created.
        File dir = new File("/screens/EXPORTS_sss");
        List<File> made = new ArrayList<>();
        boolean hadRoot = dir.getParentFile().exists(), hadDir = dir.exists();
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : new ArrayList<>();
        try {
            // key('r') draws one frame and frames(1) draws another. Two new images means one file
            // per frame.
            d.key('r').frames(1);
            for (String name : dir.list()) {
                if (!before.contains(name)) {
                    made.add(new File(dir, name));
                }
            }
            assertEquals(2, made.size());
            PImage frame = s.loadImage(made.get(0).getPath());
            assertEquals(800, frame.width);
            assertEquals(560, frame.height);
            // After R, three more frames leave the file count unchanged, so recording has stopped.
            d.key('R').frames(2);
            assertEquals(before.size() + 2, dir.list().length);
        } finally {
            // Cleanup runs even if an assertion fails. It deletes only the files that were not
            // present before the test.
            for (String name : dir.list()) {
                if (!before.contains(name)) {
                    new File(dir, name).delete();
                }
            }
            if (!hadDir) {
                dir.delete();
            }
            if (!hadRoot) {
                dir.getParentFile().delete();
            }
        }
    }
}
