/*
 * Checks three sine rules directly. A negative colour increment wraps into range. Gravity sets how
 * fast a sine falls. The sticky setting decides whether a sine keeps its speed when it lands.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** How each sine takes its colour, falls and stops. */
class SineRulesTest {

    final SketchDriver d = new SketchDriver();
    final Sum_Some_Sines s = d.s;

    @Test
    void negativeColoursWrapOnceIntoRange() {
        s.setColor1(10, 5, 20);
        s.setColor2(-25, -10, -25);
        d.frames(1);
        // Sine 1 gets base plus one increment: hue 10 − 25 = −15 becomes 345, saturation 5 − 10
        // and value 20 − 25 both become 95.
        assertEquals(345, s.sines[1].hueSine, 1e-3);
        assertEquals(95, s.sines[1].satSine, 1e-3);
        assertEquals(95, s.sines[1].valSine, 1e-3);
        assertEquals(10, s.sines[0].hueSine, 1e-3);
    }

    @Test
    void gravitySetsTheFallAndStickyKeepsTheSpeedOnLanding() {
        assertEquals(0.3f, s.acceleration, 1e-6); // gravity starts high
        d.click(s.gravityBang);
        assertEquals(0.03f, s.acceleration, 1e-6);
        Sum_Some_Sines.Sine top = s.sines[4];
        float start = top.barBottom[0];
        // With acceleration 0.03, two calls to fall bring velocity to 0.06 and move the bottom by
        // 0.03 + 0.06 = 0.09.
        top.fall(0);
        top.fall(0);
        assertEquals(0.06f, top.velocity[0], 1e-6);
        assertEquals(start + 0.09f, top.barBottom[0], 1e-4);

        // halt puts the bottom at the given y. Clicking the sticky bang makes the next halt zero
        // the velocity.
        top.halt(0, 100);
        assertEquals(100, top.barBottom[0]);
        assertEquals(0.06f, top.velocity[0], 1e-6); // Sticky on keeps the speed
        d.click(s.stickyBang);
        top.halt(0, 90);
        assertEquals(0, top.velocity[0]);
    }
}
