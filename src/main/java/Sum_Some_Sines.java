import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

/**
 * Processing sketch that draws a set of sines and their sum, with slider and button panels around
 * them.
 */
public class Sum_Some_Sines extends PApplet {

    boolean record = false;    // save each frame

    // Text
    PFont mainFont;
    PFont tutFont;
    PFont tutNumFont;
    PFont mainFontBold;
    PFont titleFont;
    PFont helpFont;
    PFont helpTitleFont;

    // Rollover box
    int helpX = 263;
    int helpY = 107;
    int helpW = 754;
    int helpH = 40;

    // Image
    PImage testImage;
    boolean showHelpImage = false;

    // Counters - Buttons - Keys
    int count = 0;    // if count > 0 do not toggle
    int countFPA = 0;
    int dropCount = 0;
    int prevDropCount = 0;
    int raiseCount = 0;
    int prevRaiseCount = 0;
    int preSetCount = 0;
    int prevPreSetCount = 0;
    boolean showAllControls = true;

    // -- Pre-set button vars
    int psCallCount = 0;
    int numPreFunc; //number of preSet functions
    float[][][] preFunc;

    // Booleans
    boolean showHelpTextGlobal = false;
    boolean sinesOrCosines = false;

    // Ints
    int[] binValues = { 8, 16, 25, 50, 100, 160, 200, 400, 800 };
    int[] numSineValues = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 30, 40 };
    int numSine = 20;
    /**
     * Evaluated once at construction, this is the largest selectable sine count, 40.
     */
    int maxnNumSine = max(numSineValues);
    int previousNumSine;

    // Colors
    int hueOscBackColor;
    int hueOscTextColor;
    int hueModBackColor;
    int hueModTextColor;
    int satOscBackColor;
    int satOscTextColor;
    int satModBackColor;
    int satModTextColor;
    int valOscBackColor;
    int valOscTextColor;
    int valModBackColor;
    int valModTextColor;
    float acceleration;
    int b0_color;
    int b1_color;
    int b2_color; // background colors for the three HV
    int t0_color;
    int t1_color;
    int t2_color; // text colors
    int labelColor;
    int sumColor;
    int horzRuleColor;
    int ggColor;
    int dropRaiseColor;
    int backgroundColor;
    int foregroundColor;

    // Arrays
    TutButton[] tutButtonArray;
    int[] previousTutButtonStates;
    Sine[] sines;
    RectButton[] dropButtons;
    SliderBar[] ampSliders;
    SliderBar[] phaseSliders;
    SliderBar[] freqSliders;
    SliderBar[] deltaAmpSliders;
    SliderBar[] deltaPhaseSliders;
    SliderBar[] deltaFreqSliders;
    SliderBar hueSlider;
    SliderBar satSlider;
    SliderBar brightSlider;
    SliderBar hueIncSlider;
    SliderBar satIncSlider;
    SliderBar valIncSlider;
    SliderBar hueTimeSlider;
    SliderBar satTimeSlider;
    SliderBar valTimeSlider;
    SliderBar hueIncTimeSlider;
    SliderBar satIncTimeSlider;
    SliderBar valIncTimeSlider;
    SliderBar globalPhase;
    SliderBar globalAmp;
    SliderBar globalFreq;
    SliderBar binSlider; // number of bins
    SliderBar numSlider; // slider for number of sines
    BangButton boxesButton; // draw or not draw boxes
    BangButton strokeButton; // draw or not draw box stroke
    BangButton sumButton; // show or don't show the sum of all the sines
    BangButton lineButton; // for when boxes are off
    BangButton hueBang; // oscillator modify
    BangButton satBang; // "
    BangButton valBang; // "
    BangButton hueIncBang; // modulator modify
    BangButton satIncBang; // "
    BangButton valIncBang; // "
    BangButton hueTimeBang; // oscillator modify
    BangButton satTimeBang; // "
    BangButton valTimeBang; // "
    BangButton hueIncTimeBang; // modulator modify
    BangButton satIncTimeBang; // "
    BangButton valIncTimeBang; // "
    BangButton gravityBang; // gravity on or off
    BangButton stickyBang; // return on/off
    BangButton backgroundBang; // white or black
    BangButton zenBang; // show all or only the sines
    BangButton dropBang; // drop all 
    BangButton raiseBang; // raise all
    BangButton helpBang; // help on/off
    BangButton numButton; // number of sines
    BangButton binButton; // number of bins
    BangButton globalAmpButton; // global amp toggle
    BangButton globalPhaseButton; // global phase toggle
    BangButton globalFreqButton; // global freq toggle
    BangButton globalGlobalButton; // global toggle
    BangButton globalHorzRuleButton; // global horz rule buttons on and off
    BangButton frameRateButton;
    BangButton spaceButton; // off or on
    BangButton timeButton; // off or on
    BangButton spaceHRbutton; // on or off
    BangButton timeHRbutton; // on or off
    SliderControl ampSliderControl;
    SliderControl phaseSliderControl;
    SliderControl freqSliderControl;
    SliderControl deltaAmpSliderControl;
    SliderControl deltaPhaseSliderControl;
    SliderControl deltaFreqSliderControl;

    RadioButtons tutorialRadio; // tutorial buttons

    float[] freqs; // sine wave info
    float[] amps;
    float[] baselines;
    float[] phases;
    float hueBase; // modulator info
    float satBase;
    float valBase;
    float hueInc;
    float satInc;
    float valInc;
    float hueTimeBase; // oscillator info
    float satTimeBase;
    float valTimeBase;
    float hueIncTimeBase;
    float satIncTimeBase;
    float valIncTimeBase;
    float previousHue;
    float previousSat;
    float previousVal;
    float prevHueInc;
    float prevSatInc;
    float prevValInc;
    float[] hues; // all four colors
    float[] sats;
    float[] vals;
    boolean[] isFalling;

    // Numbers
    float heightSine;
    float widthSine = 800.0F;
    float boxHeight;
    int sinesTranslateX = 240;
    int sinesTranslateY = 175;
    int previousAmpToggleCount;
    int previousBackgroundState = 0;
    float tempGlobalFreq;
    float tempGlobalAmp;
    float tempGlobalPhase;

    //Saving variables
    float[] saveFreq;
    float[] savePhase;
    float[] saveAmp;
    float[] saveDeltaFreq;
    float[] saveDeltaPhase;
    float[] saveDeltaAmp;
    float[] saveDrop;

    // toggle booleans
    boolean showFrameBox = true; // show frame box
    boolean showBinsBox = true; // show bins box
    boolean showNumBox = true; // show num box
    boolean showGlobalSliders = true; // show global slider box
    boolean showButtons = true; // show buttons box (boxesButton etc.)
    boolean showButtons2 = true; // show hue mod etc box
    boolean showZen = true; // show box with sum line etc.
    boolean showColorSliders = true; // show color sliders box
    boolean showTutButtons = true; // show tutorial buttons
    boolean showTut = true; // show tut image
    boolean showSines = true; // show the sines
    boolean showColor1 = true; // global color boxes
    boolean showColor2 = true;
    boolean showColor3 = true;
    boolean showColor4 = true;
    boolean showFreq = true; // global slider toggles
    boolean showPhase = true;
    boolean showAmp = true;
    boolean showDeltaFreq = true;
    boolean showDeltaPhase = true;
    boolean showDeltaAmp = true;
    boolean showSpaceLabel = true; // show the "space" label box
    boolean showTimeLabel = true; // show the "time" label box

    public void setup() {
    
        testImage = loadImage("quick_ref.jpg");

        PFont.list();
        smooth();
        // All later color() and fill() values use these ranges: hue 0..360, saturation, brightness
        // and alpha 0..100. BangButton's default colors rely on this call running before
        // setupButtons.
        colorMode(HSB, 360f, 100f, 100f, 100f);
        size(1280, 720, JAVA2D);

        frameRate(30);

        mainFont = createFont("sans-serif", 12);
        tutFont = createFont("sans-serif", 15);
        tutNumFont = createFont("sans-serif", 10);
        mainFontBold = createFont("sans-serif", 6);
        titleFont = createFont("sans-serif", 37);
        helpFont = createFont("sans-serif", 12);
        helpTitleFont = createFont("sans-serif", 30);
        textFont(mainFont);

        setupButtons(300, 10);
        // Gravity starts on by writing state directly. This leaves toggleCount at 0, and
        // acceleration below reads values[1] from the first frame.
        gravityBang.state = 1;
        setupButtons2(815, 20);
        setProgramColors();

        setupColorSliders(865, 25);

        setupSines();

        setupFrameBox(20, 5);

        setupSpaceTime();

        setupFrameBoxColors();
        setupColorButtons(865, 25);

        setupTutorial(475, 5, 330, 95, 10);
        
        setupPreFunc();

        setupHelpTextValues();
    }

    public void draw() {
        textFont(mainFont);

        // Background state 0 means a white page and any other state a black one. The tooltip
        // colors depend on the same rule.
        if (backgroundBang.state == 0) {
            background(0, 0, 100);
        } else {
            background(0, 0, 0);
        }

        drawingWarning();
        
        for (int i = 0; i < numSine; i++) {
            if (showFreq) {
                sines[i].setFreq(freqSliderControl.sliders[i].getValue() * tempGlobalFreq);
            }

            if (showPhase) {
                // Global phase is scaled by each sine's own frequency. With global phase 0.5 and a
                // frequency slider at 2, that sine's phase grows by 1.0, so every sine moves by
                // the same distance along x and the sum keeps its shape.
                sines[i].setPhase(phaseSliderControl.sliders[i].getValue()
                        + tempGlobalPhase * freqSliderControl.sliders[i].getValue());
            }

            if (showAmp) {
                // Amplitude sliders run 0 to 100 and map onto 0..boxHeight before the global
                // factor. With boxHeight 30 and a slider at 50 the amplitude is 15; a global amp
                // of 2 makes it 30.
                sines[i].setAmplitude(map(ampSliderControl.sliders[i].getValue(), 0, 100, 0, boxHeight) * tempGlobalAmp);
            }

            if (showDeltaFreq) {
                sines[i].setDeltaFreq(deltaFreqSliderControl.sliders[i].getValue());
            }

            if (showDeltaAmp) {
                sines[i].setDeltaAmplitude(deltaAmpSliderControl.sliders[i].getValue());
            }

            if (showDeltaPhase) {
                sines[i].setDeltaPhase(deltaPhaseSliderControl.sliders[i].getValue());
            }

            // The bin slider's value is used as an index, so it must stay within 0..8 for
            // binValues.
            sines[i].setBinNum(binValues[(int) binSlider.getValue()]);

            if (isFalling[i]) {
                drop(i);
            }

            if (showSines) {
                pushMatrix();
                translate(sinesTranslateX, sinesTranslateY);

                sines[i].update();

                if (boxesButton.state != 0) {
                    sines[i].displayBoxes();
                }

                if (strokeButton.state != 0) {
                    sines[i].displayBoxStroke();
                }

                popMatrix();
            }

        }

        //Need to separate update to avoid having one box on top of the other
        for (int i = 0; i < numSine; i++) {
            pushMatrix();
            translate(sinesTranslateX, sinesTranslateY);

            if (showSines) {
                if (lineButton.state == 1 || lineButton.state == 2)
                    sines[i].displayLine(3);

            }

            popMatrix();

            // Drop button 0 is never updated here, so it never reacts to hover or clicks.
            if (i != 0) {
                dropButtons[i].update();
            }
        }

        //Flash tut reset button
        if (frameCount < 910) {
            if (tutorialRadio.allOff()) {
                tutorialRadio.radioButtons[0].flashOn();
            }
        }

        drawHelpBackground();

        fill (100);
        
        // acceleration is the value of the gravity button's current state times 0.03.
        acceleration = gravityBang.returnValue() * .030f;

        updateTutorial();
        resetTutorial();

        if (showButtons) {
            updateButtons();
        }

        if (showButtons2) {
            updateButtons2();
        }

        if (showZen) {
            updateZen();
        }

        if (showFrameBox) {
            updateFrameBox();
        }

        if (showBinsBox) {
            updateBinsBox();
        }

        if (showNumBox) {
            updateNumBox();
        }

        switchColorButtons();

        updateColorButtons();

        colorSlidersUpdate();

        // numSine changes only here, after this frame's sine loops have used the old count. The
        // sines are rebuilt below, before the next frame indexes them.
        numSine = numSineValues[(int) numSlider.getValue()];

        // numSineChange and the hue, sat and val checks below compare against the previous values.
        // Those are only overwritten further down, so these checks must stay above that
        // bookkeeping.
        if (numSineChange()) {
            setupSines();
            setupSpaceTime();
            setupFrameBoxColors();
        }

        if (showSpaceLabel) {
            updateSpace();
        }

        if (showTimeLabel) {
            updateTime();
        }

        if (hueChange() || hueIncChange()) {
            setupHues(hueBase);
        }

        if (satChange() || satIncChange()) {
            setupSats(satBase);
        }

        if (valChange() || valIncChange()) {
            setupVals(valBase);
        }

        if (backgroundBang.state != previousBackgroundState) {
            setProgramColors();
        }

        //Slider updates
        if (showFreq) {
            freqSliderControl.update();
        }

        if (showAmp) {
            ampSliderControl.update();
        }

        if (showPhase) {
            phaseSliderControl.update();
        }

        if (showDeltaFreq) {
            deltaFreqSliderControl.update();
        }

        if (showDeltaAmp) {
            deltaAmpSliderControl.update();
        }

        if (showDeltaPhase) {
            deltaPhaseSliderControl.update();
        }

        if (showGlobalSliders) {
            updateGlobalBox();
        }

        // Draw the sum line
        pushMatrix();
        translate(sinesTranslateX, sinesTranslateY);

        if (sumButton.state != 0) {
            // The last entry of sines is drawn as the sum line, at weight 7 against 3 for the
            // single lines.
            sines[sines.length - 1].displayLine(7);
        }

        popMatrix();

        previousHue = hueBase;
        previousSat = satBase;
        previousVal = valBase;

        prevHueInc = hueInc;
        prevSatInc = satInc;
        prevValInc = valInc;

        previousNumSine = numSine;
        previousBackgroundState = backgroundBang.state;

        resetHideBooleans();

        turnOnSliderControlButtons();

        if (showHelpImage) {
            image(testImage, 0, 0);
        }

        if (showAllControls == false) {
            hideAllControls();
        }

        // toggleCount is copied just before checkDropRaise and saved as the previous count just
        // after. A click is seen exactly once only while these three steps keep this order.
        dropCount = dropBang.toggleCount;
        raiseCount = raiseBang.toggleCount;

        checkDropRaise();

        prevDropCount = dropCount;
        prevRaiseCount = raiseCount;

        setupHelpTextValues();
        
        //Check the PreSet function
        if (psCallCount == 1) {
            checkPreSets();
            psCallCount = 0;
        }
        
        if (record) {
            saveFrameFunction();
        }
    }






    /////////////////////////////////////////////////////////////////////////
    // Class 

    // Drop button over a sine: clicking it makes that sine fall
    class RectButton {

        // Position and size
        int x;
        float y;
        int w;
        float h;

        // for color
        int bHue;
        int bSat;
        int bBright;

        int sineIndex;

        boolean activated = false;

        Flash rectButtonFlash;
        boolean flashing = false;
        boolean show = true;

        RectButton(int x_, float y_, int w_, float h_, int bHue_,
                int bSat_, int bBright_, int sineIndex_) {

            x = x_;
            y = y_;

            w = w_;
            h = h_;

            bHue = bHue_; // color params
            bSat = bSat_; // color params
            bBright = bBright_; // color params

            sineIndex = sineIndex_;

            rectButtonFlash = new Flash(x, (int)y, w, (int)h, 4, 50, 100, 100);
        }

        public void update() {
            // Once activated, the button neither flashes nor reacts to hover until deactivate is
            // called.
            if (activated != true) {
                if (flashing) {
                    rectButtonFlash.display();
                }
                if (over() && show) {
                    display(35);

                    if (mousePressed) {
                        activate();
                    }
                }
            }

            // flashing and show last a single frame. Callers must call flashOn or hide again every
            // frame before update.
            flashing = false;
            show = true;
        }

        public void display(int alpha) {
            noStroke();

            fill(bHue, bSat, bBright, alpha);

            rect(x, y, w, h);
        }

        public boolean over() {
            // The bounds are inclusive, so the hit area is w+1 by h+1 pixels.
            if ((mouseX >= x) && (mouseX <= x + w) && (mouseY >= y) && (mouseY <= y + h)) {
                return true;
            } 
            else {
                return false;
            }
        }

        public void activate() {

            // Only sets the flag. The fall itself happens in draw, which calls drop for each index
            // while its flag is true.
            isFalling[sineIndex] = true; // make the corresponding box fall
            activated = true; // so that it doesn't keep getting called
        }

        public void deactivate() {
            activated = false;
            isFalling[sineIndex] = false; // stop making it fall
        }

        public void flashOn() {
            flashing = true;
        }

        public void hide() {
            show = false;
        }
    }

    // This class just provides a rectangle with changing colors
    // just like Atari flashing
    class Flash {

        int x, y, w, h;
        float freq;
        int flashColor, hueF, satF, briF;
        float alphaVal;

        Flash(int x_, int y_, int w_, int h_, float freq_, int hueF_, int satF_, int briF_) {
            x = x_;
            y = y_;
            w = w_;
            h = h_;
            freq = freq_;
            hueF = hueF_;
            satF = satF_;
            briF = briF_;
        }

        public void display() {
            // alpha oscillates between 0 and 100
            alphaVal = 50 * cos(frameCount / 20f * freq) + 50;
            noStroke();
            fill(hueF, satF, briF, alphaVal);
            rect(x, y, w, h);
        }
    }

    // This is just like a regular button except it has state changes
    class BangButton {

        // Position and size
        int x;
        int y;
        int w;
        int h;
        String offText;
        String onText;
        String label; // label printed next to the box
        String helpText = "";
        String helpTitleText = "";

        // Variables
        boolean isItOn = true; // for a boolean kind of bang
        boolean flashing = false;
        boolean visible = true;

        // Colors
        int offColor;
        int offTextColor;
        Flash buttonFlash;

        // Stuff for multi-state bang

        int state = 0;
        int numStates;
        int toggleCount = 0;
        float[] values;
        String[] stateNames;

        int[] backgroundColors; // box coloring for different states
        int[] textColors; // text coloring for different states
        int onColor;
        int onTextColor;
        int labelColorBang;

        BangButton(int x_, int y_, int w_, int h_, String label_,
                int numStates_) {
            x = x_;
            y = y_;
            w = w_;
            h = h_;

            label = label_;

            numStates = numStates_;

            // numStates must be at least 1. With 0, the modulo in toggle divides by zero and
            // display indexes empty arrays.
            values = new float[numStates];
            stateNames = new String[numStates];
            backgroundColors = new int[numStates];
            textColors = new int[numStates];

            // Color defaults
            onColor =  color (0, 0, 20);
            onTextColor = color(0, 0, 92);
            labelColorBang = color(0, 0, 50);

            // The off colors are the on colors swapped, so the box and its text invert.
            offColor = onTextColor;
            offTextColor = onColor;

            buttonFlash = new Flash(x, y, w, h, 4, 50, 100, 100);
        }

        public void update() {
            // count is shared by every BangButton and this class only ever increments it. After
            // one button toggles, no button toggles again until count is back at zero.
            if (count == 0) { // so that it doesn't toggle too fast
                if (over()) {
                    if (mousePressed) {
                        toggle();
                        count++;
                    }
                }
            }
            display();
            flashing = false;
            visible = true;
        }

        public void toggle() {
            // cycle through the states
            state = (state + 1) % numStates;
            toggleCount++;
        }

        public void display() {
            textFont(mainFont);

            if (visible) {
                noStroke();

                // setState must have been called for every state before display, or this state's
                // name and colors are unset.
                fill(backgroundColors[state]);
                rect(x, y, w, h);

                if (flashing) {
                    buttonFlash.display();
                }

                textAlign(CENTER);
                fill(textColors[state]);
                // The text is centered and placed at three quarters of the height, so it sits
                // inside the box.
                text(stateNames[state], x + PApplet.parseInt(w / 2), y + PApplet.parseInt(h * .75f));

                // label
                fill(labelColorBang);
                textAlign(LEFT);
                text(label, x + w + 5, y + PApplet.parseInt(h * .75f));

                if (over()) {

                    // Tooltips show only while help is in state 1 and only for a visible button
                    // under the mouse.
                    if (helpBang.state == 1) {
                        drawToolTip();
                    }
                }
            }
        }

        public void setState(int state_, float value_, String stateName_,
                int bColor_, int tColor_) {
            values[state_] = value_;
            stateNames[state_] = stateName_;
            backgroundColors[state_] = bColor_;
            textColors[state_] = tColor_;
        }

        public void setLabelColor(int labelColorBang_) {
            labelColorBang = labelColorBang_;
        }

        public float returnValue() {
            return values[state];
        }

        public boolean over() {
            if ((mouseX >= x) && (mouseX <= x + w) && (mouseY >= y) && (mouseY <= y + h)) {
                return true;
            } 
            else {
                return false;
            }
        }

        /**
         * Out-of-range states are clamped to 0..numStates-1. Unlike toggle, toggleCount does not
         * change here.
         */
        public void setValue(int state_) {
            if (state_ > numStates - 1) {
                state = numStates - 1;
            } else if (state_ < 0) {
                state = 0;
            } else {
                state = state_;
            }
        }

        public void flashOn() {
            flashing = true;
        }

        public void hide() {
            visible = false;
        }

        public void setHelpText(String helpTitleText_, String helpText_) {
            helpTitleText = helpTitleText_;
            helpText = helpText_;
        }
        
        public void drawToolTip() {
            if (backgroundBang.state == 0) {
                fill(0, 0, 80);
            } else {
                fill(0, 0, 40);
            }
            textFont(helpTitleFont);
            textAlign(LEFT, TOP);
            text(helpTitleText, helpX + 10, helpY, helpW - 10, helpH); 

            // Measured after the title font is set, so this is the title's width. With a width of
            // 200 the body starts at x = 263+225 = 488 and is 754-235 = 519 wide.
            float textWidth = textWidth(helpTitleText);

            if (backgroundBang.state == 0) {
                fill(0, 0, 0);
            } else {
                fill(0, 0, 100);
            }
            textFont(helpFont);
            textAlign(LEFT, TOP);
            textLeading(16);
            text(helpText, helpX + textWidth + 25, helpY + 4, helpW - textWidth - 25 - 10, helpH);
        }
    }
}
