import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import processing.core.PApplet;

/** The preset wave tables and the presets reached from a reset sketch. */
class PresetRulesTest {

    final SketchDriver d = new SketchDriver();
    final Sum_Some_Sines s = d.s;

    @Test
    void waveTablesHoldTheirHarmonics() {
        float[][][] f = s.preFunc;
        assertEquals(40, f.length);
        // square wave: odd harmonics at 100/n, every third of four flipped by about pi
        assertEquals(100, f[0][2][0]);
        assertEquals(0, f[1][2][0]);
        assertEquals(100f / 3, f[2][2][0], 1e-3);
        assertEquals(3.141f, f[2][1][0]);
        assertEquals(0, f[4][1][0]);
        // semicircle 100/n; triangle 100/n^2 on odd n; peaks with two fixed rows; sinc flat
        assertEquals(50, f[1][2][1], 1e-3);
        assertEquals(100f / 9, f[2][2][2], 1e-3);
        assertEquals(0, f[3][2][2]);
        assertEquals(25, f[11][2][3]);
        assertEquals(2, f[35][2][3]);
        assertEquals(75, f[39][2][4]);
        assertEquals(40, f[39][0][4]);
        assertEquals(3.14f, f[6][1][5]);
        assertEquals(100f / 7, f[6][2][5], 1e-3);
    }

    @Test
    void presetEightFromTheFiveSinesOfAResetKeepsDrawing() {
        s.preSetCount = 7;
        d.key(PApplet.ESC);
        assertEquals(5, s.numSine);
        d.key('=').frames(1);
        assertEquals(8, s.preSetCount);
        assertEquals(30, s.numSine);
        assertEquals(5, s.ampSliderControl.sliders[9].getValue());
        assertEquals(5, s.ampSliderControl.sliders[18].getValue());
        assertEquals(100, s.ampSliderControl.sliders[19].getValue());
    }

    @Test
    void multSampSineIsSamplesTimesSines() {
        assertEquals(400 * 5, s.multSampSine());
        s.setBinNum(2, 13);
        assertEquals(25 * 30, s.multSampSine());
    }
}
