/*
 * Draws a stack of sampled cosine or sine waves as bars, with per-wave sliders for frequency,
 * phase, amplitude and their rates of change, global multipliers, colour sliders, and drop and
 * raise controls that let each wave fall onto the one below so the top wave traces the sum. setup
 * builds all controls in an order where later builders read earlier objects. draw pushes slider
 * values into each Sine, updates and draws it, runs the falling, then updates the GUI and
 * tutorials. Hide flags and flashes last one frame and are reset at the end of draw. Button clicks
 * are rationed by the shared count field, cleared in mouseReleased.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class Sum_Some_Sines extends PApplet {

    /**
     * The 'r' key flips this. While it is true, draw ends with saveFrameFunction, which writes the
     * 800 by 560 wave area of that frame to a PNG named from the clock and the frame number.
     */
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
    /**
     * Together the four numbers give the help strip: x from 263 to 1017 and y from 107 to 147.
     * drawHelpBackground fills it, and every BangButton and SliderBar tooltip writes its title and
     * text inside it.
     */
    int helpY = 107;
    int helpW = 754;
    int helpH = 40;

    // Image
    PImage helpImage;
    boolean showHelpImage = false;

    // Counters - Buttons - Keys
    // reset when the mouse is released
    int count = 0;    // if count > 0 do not toggle
    int countFPA = 0;
    /**
     * dropCount and raiseCount copy the toggle counters of dropBang and raiseBang once per frame.
     * checkDropRaise compares them with the prev values saved on the frame before, so one click
     * causes exactly one drop or raise.
     */
    int dropCount = 0;
    int prevDropCount = 0;
    int raiseCount = 0;
    int prevRaiseCount = 0;
    /**
     * Index of the current preset, from 0 to 10. The '=' and '+' keys advance it modulo 11, and
     * checkPreSets maps it to ps0 through ps10.
     */
    int preSetCount = 0; // number of preSet call
    int prevPreSetCount = 0; // record previous ps call count
    /**
     * Tab flips this. While it is false, draw ends with hideAllControls, so the next frame draws
     * only the waves. Escape sets it back to true.
     */
    boolean showAllControls = true;

    // -- Pre-set button vars
    int psCallCount = 0;
    /**
     * Set to 6 by setupPreFunc, one column for each preset wave shape.
     */
    int numPreFunc; //number of preSet functions
    /**
     * Indexed as [sine][0 frequency, 1 phase, 2 amplitude][function]. setupPreFunc sizes it
     * maxNumSine by 3 by numPreFunc, and setFPA copies one function column into the frequency,
     * phase and amplitude sliders.
     */
    float[][][] preFunc;

    // Booleans
    boolean showHelpTextGlobal = false;
    /**
     * The 'p' key flips this. Sine.update reads it for every bin on every frame, so the change
     * shows at once.
     */
    boolean sinesOrCosines = false; // false for cosines, true for sines

    // Ints
    int[] binValues = { 8, 16, 25, 50, 100, 160, 200, 400, 800 };
    /**
     * The sines slider also holds an index: index 4 gives 5 sines. The largest entry, 40, becomes
     * maxNumSine. setPeaks writes row 35 of preFunc, so that maximum must stay at least 36.
     */
    int[] numSineValues = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 30, 40 };
    /**
     * The 20 is used only by setup's first setupSines call. On the first frame draw reads slider
     * index 4, gets 5, sees that it differs from previousNumSine (still 0) and rebuilds everything
     * for 5 waves.
     */
    int numSine = 20; // # sine waves
    /**
     * 40, the largest count the sines slider can choose. It sizes preFunc and every random pattern
     * array, so those arrays always cover any wave count.
     */
    int maxNumSine = max(numSineValues);
    /**
     * Copied from numSine at the end of each draw. numSineChange compares against it to trigger a
     * rebuild.
     */
    int previousNumSine;

    // Colors
    int hueOscBackColor; // oscillating numbers!
    int hueOscTextColor;
    int hueModBackColor; // modulo numbers
    int hueModTextColor;
    int satOscBackColor;
    int satOscTextColor;
    int satModBackColor;
    int satModTextColor;
    int valOscBackColor;
    int valOscTextColor;
    int valModBackColor;
    int valModTextColor;
    /**
     * Recomputed every frame from gravityBang's state value: 1 × 0.03 = 0.03 for "low" and 10 ×
     * 0.03 = 0.3 for "high". Sine.fall adds it to a bar's velocity each frame, in pixels.
     */
    float acceleration;
    /**
     * b0/t0 are the background and text colours of state 0 of a two-state button, and b1/t1 those
     * of state 1. setupFrameBoxColors swaps the light and dark greys when the Lights button
     * changes.
     */
    int b0_color;
    int b1_color;
    int b2_color; // background colors for the three HV
    int t0_color;
    int t1_color;
    int t2_color; // text colors
    /**
     * Colours for labels, rules, the Global heading and Drop/Raise. setupFrameBoxColors assigns
     * them from the Lights state and hands them to the frame-box buttons.
     */
    int labelColor;
    int sumColor;
    int horzRuleColor;
    int ggColor;
    int dropRaiseColor;
    int backgroundColor;
    int foregroundColor;

    // Arrays
    // module for tutorial
    // tutorial buttons and the state each one had in the previous frame
    TutButton[] tutButtonArray;
    /**
     * Holds the page each tutorial section showed at the end of its last active frame. The values
     * 999 from setup and 998 from resetTutorial are never a page number, so oneTimeEvent fires on
     * the first frame a section shows its first page.
     */
    int[] previousTutButtonStates;
    //build and instantiate sine objects and buttons objects
    Sine[] sines; // the sines
    // Array of buttons that enable the dropping of each sine
    RectButton[] dropButtons;
    SliderBar[] ampSliders;
    SliderBar[] phaseSliders;
    SliderBar[] freqSliders;
    SliderBar[] deltaAmpSliders;
    SliderBar[] deltaPhaseSliders;
    SliderBar[] deltaFreqSliders;
    // Sliders for color controls
    SliderBar hueSlider; // color bars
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
    // Buttons for drawing options
    BangButton boxesButton; // draw or not draw boxes
    BangButton strokeButton; // draw or not draw box stroke
    BangButton sumButton; // show or don't show the sum of all the sines
    BangButton lineButton; // for when boxes are off
    // Buttons for color controls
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
    // Background bang (other objects rely on it, too):
    // State 0 - light background
    // State 1 - dark background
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
    // Sliders for the sines
    SliderControl ampSliderControl;
    SliderControl phaseSliderControl;
    SliderControl freqSliderControl;
    SliderControl deltaAmpSliderControl;
    SliderControl deltaPhaseSliderControl;
    SliderControl deltaFreqSliderControl;

    /**
     * Nine exclusive buttons that choose the active tutorial section. updateTutorial asks
     * isItActive(k) for each section, and draw flashes button 0 early on when none is on.
     */
    RadioButtons tutorialRadio; // tutorial buttons

    /**
     * setupSines fills these: freqs[i] = i+1, amps = boxHeight, and baselines = the resting y of
     * each wave. phases and hues stay 0 and only seed the Sine constructors.
     */
    float[] freqs; // sine wave info
    float[] amps;
    float[] baselines;
    float[] phases;
    /**
     * Recomputed each frame in colorSlidersUpdate from the slider value plus a drift that grows
     * with frameCount. setupHues, setupSats and setupVals spread them up the stack by adding the
     * Inc step once per wave.
     */
    float hueBase; // modulator info
    float satBase;
    float valBase;
    float hueInc;
    float satInc;
    float valInc;
    /**
     * Read from the four time sliders. colorSlidersUpdate uses them on its next call to make the
     * bases and steps drift over time.
     */
    float hueTimeBase; // oscillator info
    float satTimeBase;
    float valTimeBase;
    float hueIncTimeBase;
    float satIncTimeBase;
    float valIncTimeBase;
    /**
     * draw copies the current bases and steps here at the end of each frame. The change tests
     * compare against them, so the waves are recoloured only on frames where a value moved.
     */
    float previousHue;
    float previousSat;
    float previousVal;
    float prevHueInc;
    float prevSatInc;
    float prevValInc;
    /**
     * One entry per wave, allocated by setupSines. The colours actually drawn are kept inside each
     * Sine through setHue, setSat and setVal.
     */
    float[] hues; // all four colors
    float[] sats;
    float[] vals;
    /**
     * One flag per wave. RectButton.activate sets it and deactivate clears it, and draw calls
     * drop(i) every frame while it is set.
     */
    boolean[] isFalling;

    // Numbers
    float heightSine;
    float widthSine = 800.0F; // aesthetic size adjustment
    float boxHeight; // aesthetic
    /**
     * Every wave is drawn after translate(240, 175), so bars span x 240 to 1040 on screen. Drop
     * buttons, slider rows and the saved image area add the same offsets by hand.
     */
    int sinesTranslateX = 240; // aesthetic horiz position adjustment
    int sinesTranslateY = 175;
    int previousAmpToggleCount;
    /**
     * Lights state from the previous frame. When it differs from the current state, draw calls
     * setProgramColors.
     */
    int previousBackgroundState = 0;
    /**
     * The three global multipliers, refreshed only by updateGlobalBox. Until it first runs they
     * hold 0, and while the global box is hidden they keep their last values. draw multiplies
     * every wave's values by them.
     */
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
    
        // The quick-reference picture. draw paints it over the whole window, at 0,0, while
        // showHelpImage is on.
        helpImage = loadImage("quick_ref.jpg");

        PFont.list();
        smooth();
        // Every color() and fill() after this uses hue 0–360 and saturation, brightness and alpha
        // 0–100, which is why the code has values such as color(0,0,100) for white.
        colorMode(HSB, 360f, 100f, 100f, 100f);
        size(1280, 720, JAVA2D);

        // All motion is counted in frames (frameCount, velocity per frame), so a lower real frame
        // rate slows the animation rather than skipping ahead.
        frameRate(30);

        mainFont = createFont("sans-serif", 12);
        tutFont = createFont("sans-serif", 15);
        tutNumFont = createFont("sans-serif", 10);
        mainFontBold = createFont("sans-serif", 6);
        titleFont = createFont("sans-serif", 37);
        helpFont = createFont("sans-serif", 12);
        helpTitleFont = createFont("sans-serif", 30);
        textFont(mainFont);

        // The four toggles, including backgroundBang, come first because setProgramColors, every
        // tooltip and most update methods read backgroundBang.state.
        setupButtons(300, 10);
        // State 1 of gravity is "high", value 10, so the waves start with an acceleration of 0.3.
        gravityBang.state = 1;
        setupButtons2(815, 20);
        // Needs backgroundBang and must come before setupColorButtons, which copies the oscillator
        // and modulator colours set here.
        setProgramColors();

        // Must come before setupSines, which reads the hue, saturation and brightness sliders for
        // the base colours.
        setupColorSliders(865, 25);

        // Builds 20 waves here. The first draw rebuilds them for the slider's starting count.
        setupSines();

        // Creates binSlider, numSlider, the draw-mode buttons and the global sliders that draw
        // reads every frame.
        setupFrameBox(20, 5);

        // Reads baselines and freqSliderControl, so it must follow setupSines.
        setupSpaceTime();

        // Needs spaceButton, timeButton, dropBang, raiseBang and every frame-box button to exist
        // already.
        setupFrameBoxColors();
        setupColorButtons(865, 25);

        // Places the radio grid at (390, 23) and the 330 by 95 text box at (475, 5), with 10
        // sections: nine lessons and a title page.
        setupTutorial(475, 5, 330, 95, 10);
        
        // Must run before any preset or tutorial calls setFPA.
        setupPreFunc();

        // Last, because it sets tooltips on nearly every control built above.
        setupHelpTextValues();
    }

    public void draw() {
        textFont(mainFont);

        // Lights state 0 gives a white background, state 1 a black one.
        if (backgroundBang.state == 0) {
            background(0, 0, 100);
        } else {
            background(0, 0, 0);
        }

        // Runs first so its flashOn is set before boxesButton.update draws later this frame.
        drawingWarning();
        
        for (int i = 0; i < numSine; i++) {
            if (showFreq) {
                // The show flags read in this loop are those left from the previous frame: all
                // true after resetHideBooleans, unless hideAllControls cleared them, in which case
                // each wave keeps its last values. Example: frequency slider 3 with global
                // frequency 2 gives frequency 6.
                sines[i].setFreq(freqSliderControl.sliders[i].getValue() * tempGlobalFreq);
            }

            if (showPhase) {
                // The global phase is multiplied by the wave's frequency slider, so every wave
                // slides the same horizontal distance. With global phase 0.5, a wave of frequency
                // 3 gets 1.5 added.
                sines[i].setPhase(phaseSliderControl.sliders[i].getValue()
                        + tempGlobalPhase * freqSliderControl.sliders[i].getValue());
            }

            if (showAmp) {
                // Maps the 0–100 slider to 0–boxHeight and applies the global amplitude.
                // setAmplitude halves the result, so at 100 with boxHeight 90 the bars range from
                // 0 to 90 and fill their box.
                sines[i].setAmplitude(map(ampSliderControl.sliders[i].getValue(), 0, 100, 0, boxHeight) * tempGlobalAmp);
            }

            if (showDeltaFreq) {
                // The raw slider values are passed on; Sine divides them into per-frame rates.
                sines[i].setDeltaFreq(deltaFreqSliderControl.sliders[i].getValue());
            }

            if (showDeltaAmp) {
                sines[i].setDeltaAmplitude(deltaAmpSliderControl.sliders[i].getValue());
            }

            if (showDeltaPhase) {
                sines[i].setDeltaPhase(deltaPhaseSliderControl.sliders[i].getValue());
            }

            // The slider value is a float position, so the cast truncates it: a position of 7.9
            // still selects binValues[7], 400 samples.
            sines[i].setBinNum(binValues[(int) binSlider.getValue()]);

            // Runs before this frame's update, so falling moves barBottom and update then rebuilds
            // barTop from it.
            if (isFalling[i]) {
                drop(i);
            }

            if (showSines) {
                pushMatrix();
                translate(sinesTranslateX, sinesTranslateY);

                // Recomputes every bar height for this frame from the values set just above.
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

            // Drop button 0 is never updated, so the bottom wave cannot be clicked to fall. drop()
            // also ignores index 0, since nothing lies below that wave.
            if (i != 0) {
                dropButtons[i].update();
            }
        }

        //Flash tut reset button
        if (frameCount < 910) {
            // Only during the first 909 frames, and only while no tutorial section is chosen.
            if (tutorialRadio.allOff()) {
                tutorialRadio.radioButtons[0].flashOn();
            }
        }

        // Painted before the controls so the tooltips they draw land on top of the strip.
        drawHelpBackground();

        fill (100);
        
        // Gravity low has value 1 and high has value 10, giving 0.03 or 0.3.
        acceleration = gravityBang.returnValue() * .030f;

        // Runs before the GUI updates so its hides, flashes and pinned values apply to the
        // controls drawn later in this frame.
        updateTutorial();
        // Rewinds every section whose radio button is now off, so reopening it starts at page one.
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

        // Forces the colour-button states from the Lights state before they are drawn. A click on
        // one of them is therefore overwritten on the next frame.
        switchColorButtons();

        updateColorButtons();

        // Recomputes hueBase, satBase, valBase and the three steps, which the change tests below
        // compare with last frame's values.
        colorSlidersUpdate();

        // Slider index to count: index 4 gives numSineValues[4] = 5.
        numSine = numSineValues[(int) numSlider.getValue()];

        // A new count rebuilds every wave, drop button and per-wave slider from defaults, so drops
        // in progress and per-wave settings are lost.
        if (numSineChange()) {
            setupSines();
            setupSpaceTime();
            // The rebuilt Space and Time labels need their colours set again.
            setupFrameBoxColors();
        }

        if (showSpaceLabel) {
            updateSpace();
        }

        if (showTimeLabel) {
            updateTime();
        }

        // Recolours only when a base or step moved. With any colour-time slider non-zero this
        // happens every frame.
        if (hueChange() || hueIncChange()) {
            setupHues(hueBase);
        }

        if (satChange() || satIncChange()) {
            setupSats(satBase);
        }

        if (valChange() || valIncChange()) {
            setupVals(valBase);
        }

        // setProgramColors also sets sumColor from the new Lights state.
        if (backgroundBang.state != previousBackgroundState) {
            setProgramColors();
        }

        //Slider updates
        if (showFreq) {
            // Each column draws its sliders and buttons and reads mouse and keys. The values reach
            // the waves on the next frame's loop.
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

        // Also refreshes the three temp global multipliers that draw uses.
        if (showGlobalSliders) {
            updateGlobalBox();
        }

        // Draw the sum line
        pushMatrix();
        translate(sinesTranslateX, sinesTranslateY);

        if (sumButton.state != 0) {
            // The top wave's bar tops, drawn at weight 7. Once every wave has fallen they trace
            // the sum.
            sines[sines.length - 1].displayLine(7);
        }

        popMatrix();

        // The change tests compare against these next frame.
        previousHue = hueBase;
        previousSat = satBase;
        previousVal = valBase;

        prevHueInc = hueInc;
        prevSatInc = satInc;
        prevValInc = valInc;

        previousNumSine = numSine;
        previousBackgroundState = backgroundBang.state;

        // Ends every one-frame hide requested during this frame.
        resetHideBooleans();

        // Brings back the -, )(, () and + rows that a tutorial switched off this frame.
        turnOnSliderControlButtons();

        if (showHelpImage) {
            // Drawn last so it covers everything.
            image(helpImage, 0, 0);
        }

        if (showAllControls == false) {
            // Runs after resetHideBooleans, so the cleared flags carry into the next frame, where
            // the first loop and the GUI updates read them.
            hideAllControls();
        }

        // Toggle counts only ever grow, so a change since last frame means a click or a call just
        // happened.
        dropCount = dropBang.toggleCount;
        raiseCount = raiseBang.toggleCount;

        checkDropRaise();

        prevDropCount = dropCount;
        prevRaiseCount = raiseCount;

        // Runs every frame because a change in wave count replaces every per-wave slider, and the
        // new ones need their tooltips.
        setupHelpTextValues();
        
        //Check the PreSet function
        if (psCallCount == 1) {
            // A preset first runs from keyPressed. If it changed the wave count, the rebuild above
            // has just reset every per-wave slider, so running it again here puts its values onto
            // the new sliders.
            checkPreSets();
            psCallCount = 0;
        }
        
        if (record) {
            // Saves after all drawing, so the file shows the finished frame.
            saveFrameFunction();
        }
    }






    /////////////////////////////////////////////////////////////////////////
    // Class 

    // Drop button over a sine: clicking it makes that sine fall
    class RectButton {

        // Position and size
        int x;
        /**
         * Float because setupSines derives it from baselines and boxHeight. The rectangle covers
         * the wave's whole box.
         */
        float y;
        int w;
        float h;

        // for color
        int bHue;
        int bSat;
        int bBright;

        /**
         * Index into isFalling of the wave this button drops.
         */
        int sineIndex;

        /**
         * Once set, update stops drawing and reading the button, so it stays inert until a raise
         * calls deactivate.
         */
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

            // The flash covers the same rectangle, 4 for speed and hue 50, full saturation and
            // brightness.
            rectButtonFlash = new Flash(x, (int)y, w, (int)h, 4, 50, 100, 100);
        }

        /**
         * Draws a faint highlight under the mouse and activates on press. flashing and show last
         * one call.
         */
        public void update() {
            if (activated != true) {
                if (flashing) {
                    rectButtonFlash.display();
                }
                // Alpha 35 gives a translucent grey over the hovered wave.
                if (over() && show) {
                    display(35);

                    // It neither checks nor raises count, so dragging a pressed mouse across
                    // several waves drops each one in turn.
                    if (mousePressed) {
                        activate();
                    }
                }
            }

            // Cleared every call, so flashOn and hide must be repeated every frame to persist.
            flashing = false;
            show = true;
        }

        public void display(int alpha) {
            noStroke();

            fill(bHue, bSat, bBright, alpha);

            rect(x, y, w, h);
        }

        public boolean over() {
            // Bounds are inclusive on all four sides.
            if ((mouseX >= x) && (mouseX <= x + w) && (mouseY >= y) && (mouseY <= y + h)) {
                return true;
            } 
            else {
                return false;
            }
        }

        public void activate() {

            // draw then calls drop for this wave every frame until deactivate.
            isFalling[sineIndex] = true; // make the corresponding box fall
            activated = true; // so that it doesn't keep getting called
        }

        public void deactivate() {
            // raiseAction and raiseSines call this alongside raiseToBaseline, so the wave stops
            // falling once moved back.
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

        /**
         * With freq 4 the cosine argument grows 0.2 per frame, so one bright-to-clear cycle takes
         * about 31 frames, roughly a second at 30 fps.
         */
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
        /**
         * Empty until setHelpText is called. drawToolTip then draws an empty box.
         */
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
        /**
         * Counts every toggle and is never reset. Drop, Raise and the slider-column buttons have
         * one state, so only this counter changes, and callers compare it with the value seen
         * last.
         */
        int toggleCount = 0;
        /**
         * Per-state number returned by returnValue. Gravity stores 1 and 10 here.
         */
        float[] values;
        String[] stateNames;

        int[] backgroundColors; // box coloring for different states
        int[] textColors; // text coloring for different states
        int onColor;
        int onTextColor;
        int labelColorBang;

        /**
         * The per-state arrays start empty. setState must fill each state before display reads its
         * name and colours.
         */
        BangButton(int x_, int y_, int w_, int h_, String label_,
                int numStates_) {
            x = x_;
            y = y_;
            w = w_;
            h = h_;

            label = label_;

            numStates = numStates_;

            values = new float[numStates];
            stateNames = new String[numStates];
            backgroundColors = new int[numStates];
            textColors = new int[numStates];

            // Color defaults
            onColor =  color (0, 0, 20);
            // Default greys, replaced wherever setState passes explicit colours.
            onTextColor = color(0, 0, 92);
            labelColorBang = color(0, 0, 50);

            offColor = onTextColor;
            offTextColor = onColor;

            // Flash overlay with the button's own size, drawn when flashOn was called this frame.
            buttonFlash = new Flash(x, y, w, h, 4, 50, 100, 100);
        }

        public void update() {
            if (count == 0) { // so that it doesn't toggle too fast
                if (over()) {
                    if (mousePressed) {
                        // The first control toggled during a press raises count. Every BangButton,
                        // ToggleButton and TutButton checks count == 0, so until mouseReleased
                        // clears it nothing else toggles, even over many frames of a held press.
                        toggle();
                        count++;
                    }
                }
            }
            // Drawn after the input check, so a click shows its new state in the same frame.
            display();
            // flashOn and hide must be called again before the next update to last.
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

                // The background and text colours come from the current state, as filled in by
                // setState.
                fill(backgroundColors[state]);
                rect(x, y, w, h);

                if (flashing) {
                    buttonFlash.display();
                }

                textAlign(CENTER);
                fill(textColors[state]);
                // Text baseline at three quarters of the height: 13 px down for an 18 px button.
                text(stateNames[state], x + w / 2, y + PApplet.parseInt(h * .75f));

                // label
                fill(labelColorBang);
                textAlign(LEFT);
                text(label, x + w + 5, y + PApplet.parseInt(h * .75f));

                if (over()) {

                    // Tooltips appear only while Help is on and the mouse is over a visible
                    // button.
                    if (helpBang.state == 1) {
                        drawToolTip();
                    }
                }
            }
        }

        public void setState(int state_, float value_, String stateName_,
                int bColor_, int tColor_) {
            // state_ must be below numStates. The arrays were sized in the constructor.
            values[state_] = value_;
            stateNames[state_] = stateName_;
            backgroundColors[state_] = bColor_;
            textColors[state_] = tColor_;
        }

        public void setLabelColor(int labelColorBang_) {
            labelColorBang = labelColorBang_;
        }

        /**
         * For gravity this is 1 in state 0 and 10 in state 1.
         */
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

        public void setValue(int state_) {
            // Clamps into range: with 2 states, 5 becomes 1 and -1 becomes 0.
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

        /**
         * Skips drawing for one update. update still reads clicks on the hidden button.
         */
        public void hide() {
            visible = false;
        }

        public void setHelpText(String helpTitleText_, String helpText_) {
            helpTitleText = helpTitleText_;
            helpText = helpText_;
        }
        
        public void drawToolTip() {
            // The title is drawn in a muted grey on the left of the help strip, and the body text
            // starts 25 px past the title's measured width.
            if (backgroundBang.state == 0) {
                fill(0, 0, 80);
            } else {
                fill(0, 0, 40);
            }
            textFont(helpTitleFont);
            textAlign(LEFT, TOP);
            text(helpTitleText, helpX + 10, helpY, helpW - 10, helpH); 

            float textWidth = textWidth(helpTitleText);

            if (backgroundBang.state == 0) {
                fill(0, 0, 0);
            } else {
                fill(0, 0, 100);
            }
            textFont(helpFont);
            textAlign(LEFT, TOP);
            textLeading(16);
            // The body box narrows by the title width so both fit inside the 754 px strip.
            text(helpText, helpX + textWidth + 25, helpY + 4, helpW - textWidth - 25 - 10, helpH);
        }
    }

	/**
	 * Nine ToggleButtons kept exclusive: turning one on switches the rest off. tutLabel draws the
	 * "Tutorial" heading above the grid.
	 */
	class RadioButtons {
		int numButtons;
		boolean[] radioChoose;
		boolean[] previousRadioChoose;
		ToggleButton[] radioButtons;
		BangButton tutLabel;

		// radio button structure
		int labelFore, labelBack;
		int xR, yR, rows, cols, wR, hR, wSpace, hSpace;

		RadioButtons(int x, int y, int w, int h, int wS, int hS, int col,
				int row, int num) {
			xR = x;
			yR = y;
			rows = row;
			cols = col;
			numButtons = num;
			wR = w;
			hR = h;
			wSpace = wS;
			hSpace = hS;
			previousRadioChoose = new boolean[numButtons];
			radioButtons = new ToggleButton[numButtons];

			// initialization
			for (int i = 0; i < numButtons; i++) {
				// Grid layout: button i sits in column i % cols and row i / cols. With 3 columns
				// and size 25 plus spacing 1, button 4 is at (xR+26, yR+26).
				radioButtons[i] = new ToggleButton(xR + (i % cols) * (wR + wSpace), yR + (i / cols) * (hR + hSpace), wR, hR, str(i + 1), str(i + 1), " ");
				radioButtons[i].isItOn = false;
				previousRadioChoose[i] = false;
			}

			// One-state heading spanning three buttons and two gaps: 25·3 + 1·2 = 77 px wide, 20
			// px above the grid.
			tutLabel = new BangButton(xR, yR - 20, wR * 3 + wSpace * 2, 20, "", 1);

		}

		public void update() {

			if (backgroundBang.state == 0) {
				labelFore = color(0, 0, 0);
				labelBack = color(0, 0, 100);
			} else {
				labelFore = color(0, 0, 100);
				labelBack = color(0, 0, 0);
			}

			// Redone every frame so the heading follows the Lights state.
			tutLabel.setState(0, 0.0f, "Tutorial", labelBack, labelFore);
			tutLabel.update();

			for (int i = 0; i < numButtons; i++) {
				radioButtons[i].update();
				// a button that was just switched on turns all the others off
				if (previousRadioChoose[i] != radioButtons[i].isItOn) {
					if (radioButtons[i].isItOn == true) {
						for (int j = 0; j < numButtons; j++) {
							radioButtons[j].isItOn = false;
						}
						radioButtons[i].isItOn = true;
					}
				}
				// The state is recorded after the check, so a button turned on by a key press
				// between frames counts as a change on the next update and becomes the only one
				// on.
				previousRadioChoose[i] = radioButtons[i].isItOn;
			}
		}
		
		public boolean isItActive(int n) {
			if (radioButtons[n].isItOn==true) {
				return true;
			}
			else {
				return false;
			}
		}
		
		public void turnOn(int n) {
			radioButtons[n].isItOn = true;
		}

		public void turnOff(int n) {
			radioButtons[n].isItOn = false;
		}
		
		/**
		 * parseInt turns true into 1 and false into 0, so the sum counts buttons that are on.
		 */
		public boolean allOff() {
			int sum = 0;
			for (int i = 0; i<numButtons; i++) {
				sum += parseInt(radioButtons[i].isItOn);
			}
			if (sum == 0) {
				return true;
				
			}
			else {
				return false;
			}
		}
		
		public void turnAllOff() {
				for (int j = 0; j < radioButtons.length; j++) {
					radioButtons[j].isItOn = false;					
				}
		}

	}

	class Sine { // main collection of boxes
		
		float n; // frequency multiplier
		int c;
		float hueSine, satSine, valSine;
		/**
		 * The bar arrays below are allocated once at 800 entries. setBinNum only moves N within
		 * that, so no bin count may exceed 800.
		 */
		int N = 800; // default number of bins
		float[] barHeight; // array
		float[] barBottom;
		float[] barTop;
		/**
		 * One full cycle spread across all N bins, so frequency n gives n peaks across the 800 px
		 * width.
		 */
		float period;

		/**
		 * Half the value passed in. Bar heights swing from 0 to twice this.
		 */
		float amplitude;
		/**
		 * Per-frame rates, already divided by setDeltaAmplitude, setDeltaPhase and setDeltaFreq.
		 */
		float dAmp, dPhase, dFreq;
		float currentAmp, currentPhase, currentFreq;
		/**
		 * Resting y of the bars' bottom. raiseToBaseline returns every bar here.
		 */
		float baseline;
		float phase;

		/**
		 * One falling speed per bin, so each bar falls and lands on its own.
		 */
		float[] velocity;

		boolean falling = false;

		Sine(float f1, float a1, float p, float b, float H) { // initialization
			n = f1;
			// setupSines passes boxHeight, so a 90 px box gives amplitude 45 and bars up to 90
			// tall.
			amplitude = a1 / 2;
			phase = p;
			hueSine = H;

			baseline = b;
			period = TWO_PI;
			velocity = new float[N];
			barTop = new float[N];
			barBottom = new float[N];
			barHeight = new float[N];
			falling = false;

			for (int i = 0; i < N; i++) {
				barHeight[i] = amplitude;
				barBottom[i] = baseline;
				// y grows downward, so the top sits barHeight above the bottom.
				barTop[i] = barBottom[i] - barHeight[i];
				velocity[i] = 0;
			}

		}

		public void printVal() {
			for (int i = 0; i < N; i++) {
				println(barHeight[i]);
			}
		}

		public void update() {
			for (int i = 0; i < N; i++) {
				// Phase drifts by dPhase every frame. With a ∆ Phase slider of 5, dPhase is 0.05,
				// so after 30 frames the wave has shifted by 1.5 radians.
				currentPhase = phase + dPhase * frameCount;
				if (sinesOrCosines == true) {
					// At frame 0, or with dAmp 0, the sine term is very near 1, so currentAmp is
					// very near amplitude. Otherwise it swings between 0 and amplitude.
					currentAmp = (amplitude
							* (sin((frameCount * dAmp) + 1.5705f) + 1.00f) / 2.00f);
					// (sin+1)/1 ranges 0 to 2, so the frequency swings between 0 and 2n, and
					// equals n when dFreq is 0.
					currentFreq = (n * (sin(frameCount * dFreq) + 1.00f)) / 1.00f;
					// Adding currentAmp lifts the wave so heights run from 0 to 2·currentAmp and
					// never go negative.
					barHeight[i] = currentAmp * sin(currentFreq * i
							* (period / N) - currentPhase) + currentAmp;
				}
				else if (sinesOrCosines == false) {
					// (cos+1)/2 runs from 0 to 1. With the ∆ Amp slider at 10, dAmp is 0.1, so
					// around frame 31 the amplitude is near 0 and around frame 63 it is full
					// again.
					currentAmp = (amplitude
							* (cos((frameCount * dAmp)) + 1.00f) / 2.00f);
					// Frequency swings from 0 to n. With dFreq 0, cos(0) = 1 gives exactly n.
					currentFreq = (n * (cos(frameCount * dFreq) + 1)) / 2.0f;
					// Example with N 400, n 1, phase 0 and currentAmp 45: bin 0 is 90 tall, bin
					// 100 (a quarter period) is 45, bin 200 is 0.
					barHeight[i] = currentAmp * cos(currentFreq * i
									* (period / N) - currentPhase) + currentAmp;
				}
						// Rebuilt from the current bottom, so a falling bottom carries the whole
						// bar down with it.
						barTop[i] = barBottom[i] - barHeight[i];
			}
		}

		public void fall(int n) { // falling boxes. Don't forget the velocity array!
			// Speed grows by acceleration each frame: with 0.3, a bar moves 0.3, 0.6, 0.9 px on
			// its first three frames.
			velocity[n] += acceleration;
			barBottom[n] += velocity[n]; // This makes the thing fall.
		}

		public void halt(int n, float groundLevel) { // if box reaches the ground or is under the ground, stop it and put it on the ground
			// In sticky state 1, the state labelled "off", contact zeroes the speed, so the bar
			// starts again from rest. In state 0 the speed is kept, so the next fall overshoots
			// and halt snaps the bar back onto the moving surface below.
			barBottom[n] = groundLevel;
			if (stickyBang.state == 1)
				velocity[n] = 0;
		}

		public float checkTop(int i) {
			return barTop[i];
		}

		public float checkBot(int i) {
			return barBottom[i];
		}

		/**
		 * Current bin count, at most 800.
		 */
		public int bins() {
			return N;
		}

		/**
		 * Bin i spans int(800/N) px from x = int(i·800/N): 1 px wide at 800 bins, 32 px at 25. The
		 * negative height draws the box upward from its bottom.
		 */
		public void displayBoxes() { // draw boxes
			for (int i = 0; i < N; i++) {
				noStroke();
				fill(hueSine, satSine, valSine, 100);
				rect(parseInt(i * (widthSine / N)), ceil(barBottom[i]),
						parseInt(widthSine/ N), floor(-barHeight[i])); // bins start at the left hand side
			}
		}

		/**
		 * The outline uses 25% alpha and the colour opposite the background: black on light, white
		 * on dark.
		 */
		public void displayBoxStroke() { // draw box outlines
			float backColor;
			if (backgroundBang.state == 0) {
				backColor = 0;
			}
			else {
				backColor = 100;
			}
			for (int i = 0; i < N; i++) {
				noFill();
				strokeWeight(1f);
				stroke(0, 0, backColor, 25);
				rect(parseInt(i * (widthSine / N)), ceil(barBottom[i]),
						parseInt(widthSine / N), floor(-barHeight[i])); // bins start at the left hand side
			}
		}

		public void displayLine(int style) { // draw a line through the bar tops
			int sineCol; // color to draw the line

			// Styles above 6 (the sum line uses 7) are drawn in the foreground colour. Thinner
			// styles use the wave's own colour.
			if (style > 6) {
				if (backgroundBang.state == 0) {
					sineCol = color(0, 0, 0);
				} else {
					sineCol = color(0, 0, 100);
				}
			} else {
				sineCol = color(hueSine, satSine, valSine);
			}

			// N bins give N-1 segments between neighbouring tops.
			for (int i = 0; i < N-1; i++) {
				stroke(sineCol);
				strokeWeight(style);
				line(i*(widthSine/N)+widthSine/(2*N), barTop[i], (i+1)*(widthSine/N)+widthSine/(2*N), barTop[i + 1]);
				// connects the tops of neighbouring bars at their centres
			}
		}

		/**
		 * draw passes the scaled slider value, and halving makes the full swing equal it.
		 */
		public void setAmplitude(float a) {
			amplitude = a / 2;
		}

		public void setPhase(float p) {
			phase = p;
		}

		public void setFreq(float freq) {
			n = freq;
		}

		/**
		 * Sliders run 0 to 10, so dAmp runs from 0 to 0.1 radians per frame.
		 */
		public void setDeltaAmplitude(float dA) {
			dAmp = dA / 100;
		}

		public void setDeltaPhase(float dP) {
			// Sliders run -10 to 10, so dPhase runs from -0.1 to 0.1; the sign picks the drift
			// direction.
			dPhase = dP / 100;
		}

		public void setDeltaFreq(float dF) {
			// Sliders run 0 to 10, so dFreq runs from 0 to 0.01, a much slower cycle than the
			// amplitude's.
			dFreq = dF / 1000;
		}

		public void setBinNum(int bin) {
			// Takes a count from binValues, not a slider index.
			N = bin;
		}

		public void setHue(float h) {
			// setupHues uses %, which keeps the sign, so values lie between -359 and 359 and one
			// add of 360 is enough: -65 becomes 295.
			if (h < 0) {
				h += 360;
			}
			hueSine = h;
		}

		public void setVal(float v) {
			// Same wrap for brightness, which arrives from % 100 between -99 and 99: -30 becomes
			// 70.
			if (v < 0) {
				v += 100;
			}
			valSine = v;
		}

		public void setSat(float s) {
			if (s < 0) {
				s += 100;
			}
			satSine = s;
		}

		/**
		 * Puts every bar back on its resting line. Velocity is kept, so callers also call
		 * setVelocity(0).
		 */
		public void raiseToBaseline() {
			for (int i = 0; i < N; i++) {
				barBottom[i] = baseline;
			}
		}

		public void setVelocity(float v) {
			for (int i = 0; i < N; i++) {
				velocity[i] = v;
			}
		}

	}

	/**
	 * Two-state on/off button used for the tutorial radio grid. Its colours follow the Lights
	 * state on every update, and it shares the count click guard.
	 */
	class ToggleButton {
		int x, y, w, h;
		String offText, onText, label;
		boolean isItOn = true;
		int onColor, onTextColor, offColor, offTextColor, labelColor;
		Flash toggleFlash;
		boolean flashing = false;

		ToggleButton(int x, int y, int w, int h, String offT, String onT,
				String l) {
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			offText = offT;
			onText = onT;
			label = l;
			onColor = color(0, 0, 20);
			onTextColor = color(0, 0, 92);
			offColor = onTextColor;
			offTextColor = onColor;
			labelColor = color(0, 0, 20);

			toggleFlash = new Flash(x, y, w, h, 4, 50, 100, 100);

		}

		public void update() {
			// On and off swap their greys with the background, so "on" stays the darker-contrast
			// box.
			if (backgroundBang.state == 0) {
				onColor = color(0, 0, 20);
				onTextColor = color(0, 0, 92);
				offTextColor = onColor;
				offColor = onTextColor;
			} else {
				onColor = color(0, 0, 92);
				onTextColor = color(0, 0, 20);
				offTextColor = onColor;
				offColor = onTextColor;
			}

			if (count == 0) { // FOR MOUSE PRESS LOGIC - ONLY ONE INTERACTION PER
								// FRAME CAN OCCUR OTHERWISE STUFF WILL BREAK!!!
				if (over()) {
					if (mousePressed) {
						toggle();
						count++;
					}
				}
			}
			display();
			flashing = false;
		}

		public void toggle() {
			// The radio group detects this flip on its next update and turns the others off.
			isItOn = !isItOn;
		}

		public void setValue(boolean b) {
			isItOn = b;
		}

		public void display() {
			textFont(mainFont);
			if (isItOn == true) {
				noStroke();
				fill(onColor);
				rect(x, y, w, h);
				if (flashing == true) {
					toggleFlash.display();
				}
				textAlign(CENTER);
				fill(onTextColor);
				// The text baseline sits at three quarters of the height, as in BangButton.
				text(onText, x + w / 2, y + h * 0.75f);
				fill(labelColor);
				textAlign(LEFT);
				text(label, x + w + 5, y + h * 0.75f);
			} else {
				noStroke();
				fill(offColor);
				rect(x, y, w, h);
				if (flashing == true) {
					toggleFlash.display();
				}
				textAlign(CENTER);
				fill(offTextColor);
				text(offText, x + w / 2, y + h * 0.75f);
				fill(labelColor);
				textAlign(LEFT);
				text(label, x + w + 5, y + h * 0.75f);
			}
		}

		public boolean over() {
			if ((mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y
					+ h)) {
				return true;
			} else {
				return false;
			}
		}

		public void flashOn() {
			flashing = true;
		}
	}

	class TutButton {
		int x, y, w, h;
		int numStates;
		int state;
		/**
		 * Per-page vertical shift of the main text. Only the title page sets it, to -13.
		 */
		int[] vertTextOffsetArray;
		int textColor, minorTextColor, backgroundColor, highlightColor,
				shadowColor;
		String[] mainText;
		PFont[] tutFontArray;
		int[] tutLeadingArray;
		/**
		 * The credit line and the page counter can be switched per section. The title section uses
		 * the credit and hides the counter.
		 */
		boolean clickInstructions = false;
		boolean creditText = false;
		boolean progressNumbers = true;
		boolean boldText = false;
		int creditState = 0;

		/**
		 * Each page starts with tutFont and 17 px leading until setFont changes it.
		 */
		TutButton(int x, int y, int w, int h, int numStates) {
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			this.numStates = numStates;
			this.state = 0;
			mainText = new String[this.numStates];
			tutFontArray = new PFont[this.numStates];
			tutLeadingArray = new int[this.numStates];
			vertTextOffsetArray = new int[numStates];
			for (int i = 0; i < this.numStates; i++) {
				tutFontArray[i] = tutFont;
				tutLeadingArray[i] = 17;
			}
		}

		public void display() {
			noStroke();
			if (over()) {
				fill(highlightColor);
			} else {
				fill(backgroundColor);
			}
			rect(x, y, w, h);
			textAlign(LEFT);
			textFont(tutFontArray[state]);
			textLeading(tutLeadingArray[state]);
			// Bold on the first page draws the text twice, a shadow shifted 1 px right, to thicken
			// it.
			if (boldText && state == 0) {
				fill(shadowColor);
				// The text box is 20 px taller than the panel, so long pages may run past its
				// bottom edge.
				text(mainText[state], x + 5, y + 4 + vertTextOffsetArray[state],
						w - 4, h + 20);
			}
			fill(textColor);
			text(mainText[state], x + 4, y + 4 + vertTextOffsetArray[state],
					w - 4, h + 20);


			if (clickInstructions) {
				fill(minorTextColor);
				textAlign(LEFT, BOTTOM);
				textFont(mainFont);
				text("Left click to advance, right click to go back.", x + 4, y, w, h);
			}
			// The credit line shows only on the page whose index equals creditState, 0 by default.
			if (creditText && state == creditState) {
				fill(minorTextColor);
				textAlign(RIGHT, TOP);
				textFont(mainFont);
				text("by Robin Vale, 2014", x + w - 10, y + 5);
			}
			if (progressNumbers) {
				fill(minorTextColor);
				textAlign(RIGHT, BOTTOM);
				textFont(tutNumFont);
				// Shows the page as "3/10" in the bottom-right corner.
				text(str(state + 1) + "/" + numStates, x, y, w - 4, h);
			}
		}

		public void update() {
			if (count == 0) { // FOR MOUSE PRESS LOGIC - ONLY ONE INTERACTION
								// PER FRAME CAN OCCUR OTHERWISE STUFF WILL BREAK!!!
				if (over()) { // over that object
					// A left click advances and a right click goes back, each consuming the press
					// through count.
					if (mousePressed && mouseButton == LEFT) {
						toggleUp();
						count++;
					}
				}
				if (over()) { // over that object
					if (mousePressed && mouseButton == RIGHT) {
						toggleDown();
						count++;
					}
				}
			}

			// Colours are chosen after input and before display, so a Lights change shows in the
			// same frame.
			if (backgroundBang.state == 0) {
				textColor = color(0, 0, 0);
				shadowColor = color(0, 0, 0);
				minorTextColor = color(0, 0, 50);
				backgroundColor = color(0, 0, 92);
				highlightColor = color(0, 0, 87);
			} else {
				textColor = color(0, 0, 100);
				shadowColor = color(0, 0, 0);
				minorTextColor = color(0, 0, 70);
				backgroundColor = color(0, 0, 20);
				highlightColor = color(0, 0, 30);
			}

			if (showTut == true) {
				display();
			}
		}

		public void toggleUp() {
			state = (state + 1) % numStates; // toggle up until you get to number of entries, then reset to 0
		}

		public void toggleDown() {
			state = state - 1; // toggle down until you get below 0, then wrap to the last entry
			if (state < 0)
				state = numStates - 1;
		}

		/**
		 * Only stores the page text. The parameter state hides the field of the same name.
		 */
		public void setState(int state, String s) {
			mainText[state] = s;
		}

		/**
		 * Lets one page use a different font, leading and vertical offset.
		 */
		public void setFont(PFont font, int leading, int offset, int state) {
			tutFontArray[state] = font;
			tutLeadingArray[state] = leading;
			vertTextOffsetArray[state] = offset;
		}

		public boolean over() {
			if ((mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y
					+ h)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/***********************************************************************************************/
	
	// interactive tutorial message for each section
	public void setupTutorial(int x, int y, int width, int height, int numTutButtons){
		// Nine 25 px buttons in 3 by 3, one per lesson, placed left of the text panel.
		tutorialRadio = new RadioButtons(x-85,y+18,25,25,1,1,3,3,9);
		
		previousTutButtonStates = new int[numTutButtons];
		// 999 is never a page number, so each section's first oneTimeEvent fires.
		for(int idx = 0; idx < numTutButtons; idx++)
			previousTutButtonStates[idx] = 999;
		
		// this section matches Section # -> Button states -> Messages
		
		tutButtonArray = new TutButton[numTutButtons];

		// Each section is a TutButton whose page count must match the pages set below. A page left
		// unset would be displayed as a missing text.
		tutButtonArray[0] = new TutButton(x,y,width,height,10);
		tutButtonArray[0].setState(0, "Hello! This tutorial will show you how to add sine waves!\n\nTo procede, left-click in this box, or hit the right arrow key.");
		tutButtonArray[0].setState(1, "This is a cosine.");
		tutButtonArray[0].setState(2, "This is also a cosine.");
		tutButtonArray[0].setState(3, "Adjust the amplitude.\n\nIt's the height of the sine.");
		tutButtonArray[0].setState(4, "Adjust the phase. \n\nIt shifts left or right.");
		tutButtonArray[0].setState(5, "Adjust the frequency.\n\nIt's how many peaks there are.");
		tutButtonArray[0].setState(6, "Change the hue. \n\nHue is the color of the rainbow.");
		tutButtonArray[0].setState(7, "Change the saturation. \n\nSaturation is how vibrant the color is.\nZero is grey.");
		tutButtonArray[0].setState(8, "Change the brightness. \n\nBrightness is how light the color is. \nZero is black.");
		tutButtonArray[0].setState(9, "Next: Lesson 2\n\nTo exit: click current number \nTo exit: hit ESCAPE key");
		
		tutButtonArray[0].clickInstructions = false;

		tutButtonArray[1] = new TutButton(x,y,width,height,12);
		tutButtonArray[1].setState(0, "Here's a second cosine wave.\n\nClick to continue.");
		tutButtonArray[1].setState(1, "Adjust the frequency, phase and amplitude independently.");
		tutButtonArray[1].setState(2, "We can add the waves together by having them fall down onto each other. Click on the top wave and it will fall down.");
		tutButtonArray[1].setState(3, "Click on the 'Raise' button to bring the wave up to its original position.\n\nShortcut: \\");
		tutButtonArray[1].setState(4, "Here are more sines. To drop them all simultaneously click on the 'Drop' button.\n\nShortcut: 'return' or 'enter'");
		tutButtonArray[1].setState(5, "Adjust the amplitudes of each. \n\nTry click-dragging down the sliders.");
		tutButtonArray[1].setState(6, "Decrease all amplitudes at the same time with the - button.");
		tutButtonArray[1].setState(7, "Increase all amplitudes at the same time with the + button.");
		tutButtonArray[1].setState(8, "Make the amplitudes randomly walk up or down with the )( button.");
		tutButtonArray[1].setState(9, "Equalize the amplitudes with the () button.\n\nClick multiple times.");
		tutButtonArray[1].setState(10, "These controls also work for the frequencies and phases.");
		tutButtonArray[1].setState(11, "Continue to lesson 3.\n\nLearn how to change the colors!");
		
		tutButtonArray[2] = new TutButton(x,y,width,height,9);
		tutButtonArray[2].setState(0, "We change the color of the bottom-most sine with these sliders.\n\nBy default, all the sines are the same color.");
		tutButtonArray[2].setState(1, "Adjust the amount the hue changes per every sine. \n\nRight-click to reset to 0.");
		tutButtonArray[2].setState(2, "Adjust the amonunt the saturation changes per every sine. \n\nIn the positive direction staturation quickly jumps from vibrant to grey.");
		tutButtonArray[2].setState(3, "Adjust the amount the brightness changes per every sine. \n\nIn the positive direction brightness quickly jumps from light to dark.");
		tutButtonArray[2].setState(4, "Adjusting both the change in hue and change in saturation makes some cool patterns.\n\nRight-click each slider to reset to 0.");
		tutButtonArray[2].setState(5, "Adjust saturation and brightness...");
		tutButtonArray[2].setState(6, "Adjust hue and brightness...");
		tutButtonArray[2].setState(7, "Adjust all three...");
		tutButtonArray[2].setState(8, "Click on lesson 4! \n\nLearn how to change how the sines are drawn!");

		tutButtonArray[3] = new TutButton(x,y,width,height,8);
		tutButtonArray[3].setState(0, "Adjust the number of bins.\n\nThat's how many samples are in each sine wave.");
		tutButtonArray[3].setState(1, "Adjust the number of sines\n\nNOTE: This resets the frquency, phase and amplitude of each sine.");
		tutButtonArray[3].setState(2, "If both the number of bins and sines is too large, the program may slow down.\n\nCheck the frame rate indicator.\nFPS = frames per second");
		tutButtonArray[3].setState(3, "There are several ways to draw the sines.\n\nThe default is 'fill'.");
		tutButtonArray[3].setState(4, "'Stroke' draws a box around each sample in each sine.\n\nWARNING: This can slow down the program if the number of bins/sines is too high.");
		tutButtonArray[3].setState(5, "'Lines' connects the tops of the samples in each sine.\n\nWARNING: This can slow down the program if the number of bins/sines is too high.");
		tutButtonArray[3].setState(6, "'Sum' draws a line on the top-most sine.\n\nWhen all the sines are fallen it represents the sum of sines.");
		tutButtonArray[3].setState(7, "Continue on to lesson 5!\n\nTo exit: click current number.\nTo exit: hit '~' or '0'.");

		tutButtonArray[4] = new TutButton(x,y,width,height,9);
		tutButtonArray[4].setState(0, "The Global sliders multiply the freqeuncy, phase and amplitude of all the sines by the same factor.");
		tutButtonArray[4].setState(1, "Increase the amplitude of all sines  using the global amplitude slider.\n\nRight-click or hit 'E' to reset to 1.");
		tutButtonArray[4].setState(2, "Shift all of the sines to the left or right using the global phase slider.\n\nRight-click or hit 'W' to reset to 0.");
		tutButtonArray[4].setState(3, "Increase or decrease the frequency of all sines by the same factor.\n\nRight-click or hit 'Q' to reset to 1.");
		tutButtonArray[4].setState(4, "High gravity drops the sines quickly... ");
		tutButtonArray[4].setState(5, "...while low gravity drops the sines slowly.");
		tutButtonArray[4].setState(6, "When 'Help' is on, hover over a button or slider for a brief explanation.");
		tutButtonArray[4].setState(7, "Turn the lights off for a darker view.");
		tutButtonArray[4].setState(8, "Hit '6' to continue to lesson 6!\n\nTo exit: click current lesson number.");
		
		tutButtonArray[5] = new TutButton(x,y,width,height,7);
		tutButtonArray[5].setState(0, "We can adjust the amplitudes and phases of the sines to get some cool looking functions");
		tutButtonArray[5].setState(1, "This shape is called a sinc.\n\nIt peaks in the middle and oscillates smaller and smaller as it moves outward.");
		tutButtonArray[5].setState(2, "This is a square wave.\n\nThe global frequency is set to 4 so you see 4 periods.");
		tutButtonArray[5].setState(3, "This is a triangle wave.");
		tutButtonArray[5].setState(4, "This is a wave made of semi-circles.");
		tutButtonArray[5].setState(5, "This is a wave made of simi-circles curving upwards.");
		tutButtonArray[5].setState(6, "Click '7' to continue to lesson 7!\n\nTo exit: click on current lesson number.");
		
		tutButtonArray[6] = new TutButton(x,y,width,height,13);
		tutButtonArray[6].setState(0, "We can adjust the sines in space.\n\nAnd also... in time.");
		tutButtonArray[6].setState(1, "Adjust \u2206 Amp to make the sines' amplitude oscillate in magnitude.");
		tutButtonArray[6].setState(2, "If 10, the amplitude will oscillate quickly.\nIf 2, slowly.\n0, not at all. ");
		tutButtonArray[6].setState(3, "The sines' amplitudes oscillate between zero and it's spatial value.");
		tutButtonArray[6].setState(4, "Right-click each slider to reset it to 0.\n\nOr hit 'H' on the keyboard to reset all \u2206 Amp sliders to zero.");
		tutButtonArray[6].setState(5, "\u2206 Phase changes the phase in time.\n\nThe sine will slide continuosly to the left or the right.");
		tutButtonArray[6].setState(6, "Right-click each \u2206 Phase slider to reset it to 0.\n\nOr hit 'G' to reset all \u2206 Phase sliders to zero");
		tutButtonArray[6].setState(7, "\u2206 Freq changes the frequency in time.\n\nThe frequency of the sine will oscillate between 0 and the spatial value of that sine's frequency");
		tutButtonArray[6].setState(8, "Right-click each \u2206 Freq slider to reset it to 0.\n\nOr hit 'F' to reset all \u2206 Freq sliders to zero.");
		tutButtonArray[6].setState(9, "Let's see how these parameters change in combination...");
		tutButtonArray[6].setState(10, "...kinda looks like the ocean.");
		tutButtonArray[6].setState(11, "Turn 'Sticky' off for an interesting visual.\n\nTurn 'Gravity' to low to enhance the effect.");
		tutButtonArray[6].setState(12, "Continue to lesson 8!");
		
		tutButtonArray[7] = new TutButton(x,y,width,height,9);
		tutButtonArray[7].setState(0, "We learned in Lesson 3 how to change the colors on the sines.\n\nBut we can also change the colors of the sines...in time!");
		tutButtonArray[7].setState(1, "The '\u2206H' slider adjusts how fast the hue changes over time.\n\nRight-click to reset to 0.");
		tutButtonArray[7].setState(2, "If the hue is changing spatially and in time...");
		tutButtonArray[7].setState(3, "The '\u2206S' slider adjusts how fast the saturation changes over time.\n\nRight-click to reset to 0.");
		tutButtonArray[7].setState(4, "The staturation changing in both space and time...");
		tutButtonArray[7].setState(5, "The '\u2206B' slider adjusts how fast the brightness changes over time.\n\nRight-click to reset to 0.");
		tutButtonArray[7].setState(6, "The brighness changing in both space and time...");
		tutButtonArray[7].setState(7, "We can change all three at once...");
		tutButtonArray[7].setState(8, "Continue to lesson 9!");
		
		tutButtonArray[8] = new TutButton(x,y,width,height,8);
		tutButtonArray[8].setState(0, "Ok... so those colors are pretty crazy, right?\n\nWell... they get crazier.");
		tutButtonArray[8].setState(1, "The '\u2206dH' slider adjusts how fast the change-in-hue (dH) changes over time.\n\nRight-click to reset to 0.");
		tutButtonArray[8].setState(2, "The '\u2206dS' slider adjusts how fast the change-in-saturation (dS) changes over time.\n\nRight-click to reset to 0.");
		tutButtonArray[8].setState(3, "The '\u2206dB' slider adjusts how fast the change-in-brightness (dB) changes over time.\n\nRight-click to reset to 0.");
		tutButtonArray[8].setState(4, "All three at once is pretty crazy...");
		tutButtonArray[8].setState(5, "...and combined with other color sliders can be truly nuts.");
		tutButtonArray[8].setState(6, "Remember the sines can move too!");
		tutButtonArray[8].setState(7, "You've seen all the controls in \nSum Some Sines. Go play and have fun!\n\nHit '0' to exit.");
		
		tutButtonArray[9] = new TutButton(x,y,width,height,3);
		tutButtonArray[9].setState(0, "sum\nsome\nsines");
		tutButtonArray[9].setState(1, "This program was inspired by Albert Michelson's Harmonic Analyzer: a 19th century machine that adds together sine waves using gears, springs and levers.");
		tutButtonArray[9].setState(2, "To learn more check out 'Engineer Guy' on YouTube or www.engineerguy.com.");
		// Large title font with 30 px leading, raised 13 px, on page 0 only.
		tutButtonArray[9].setFont(titleFont, 30, -13, 0);
		tutButtonArray[9].creditText = true;
		tutButtonArray[9].progressNumbers = false;
		tutButtonArray[9].boldText = true;
	}
	
	// true only on the frame the given tutorial section first reaches the given state
	public boolean oneTimeEvent(int ndx, int state){
		// Relies on updateTutorial writing previousTutButtonStates at the end of each active
		// block. Any calls in the same frame before that write all return true.
		return  previousTutButtonStates[ndx] != state && tutButtonArray[ndx].state == state;
	}
	
	public boolean tutState(int ndx, int state){
		return tutButtonArray[ndx].state == state;
	}
	
	// rewinds every tutorial section whose radio button is off
	public void resetTutorial(){
		for(int button = 0; button < tutorialRadio.numButtons; button++){
			if(!tutorialRadio.radioButtons[button].isItOn){
				tutButtonArray[button].state = 0;
				// 998 is never a page number, so re-entering the section fires its page-0 one-time
				// setup again.
				previousTutButtonStates[button] = 998;
			}
		}
	}
	/***********************************************************************************************/

    // =============================
    /**
     * Drives the nine guided tutorials. Each tutorial block first hides the controls that tutorial
     * leaves out. Then the branch for the current step hides, pins or flashes
     * more. Calls outside a oneTimeEvent(k, s) guard are reapplied on every call, so a value set there
     * cannot be changed by the user while that step lasts. Calls inside a guard run only when
     * oneTimeEvent allows them. The blocks are separate ifs, not else-ifs. If more than one tutorial
     * reported active, each would run in turn, and the later block's settings would win for shared
     * controls.
     */
    public void updateTutorial() {

        // Tutorial 1 Starting Point -------------------------------------------
        if (tutorialRadio.isItActive(0)) {

            // Updated first so a click can advance the page before the branch below reads it.
            tutButtonArray[0].update();

            hideFrameBox();
            hideGlobalSliders();
            hideButtons();
            hideButtons2();
            hideColor2();
            hideColor3();
            hideColor4();
            hideTime();
            hideBinsBox();
            hideNumBox();
            hideSpaceButtons();
            hideSpaceLabel();
            // Pinned every frame, so Help stays off and Lights stays on while this lesson runs.
            helpBang.state = 0;
            backgroundBang.state = 0;

            if (tutButtonArray[0].state == 0) {
                showSines = false;
                hideColor1();
                hideSpace();
                setColor1(120, 50, 53);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                // Bin index 8 gives 800 samples and count index 0 gives one wave, pinned until the
                // page changes.
                binSlider.setValue(8);
                numSlider.setValue(0);
                // Fill only: sum, line and stroke off.
                setSLSF(0, 0, 0, 1);
                if (oneTimeEvent(0, 0)) {
                    // The global box is hidden, so updateGlobalBox is called directly to copy the
                    // new values into the multipliers draw uses.
                    setGlobal(1, 0, 0);
                    updateGlobalBox();
                }
            } else if (tutButtonArray[0].state == 1) {
                hideColor1();
                hideSpace();
                lineButton.state = 1;
                sumButton.state = 0;
                strokeButton.state = 0;
                boxesButton.state = 0;
                // Pinned to 1 so the first wave shows exactly one peak on this page.
                freqSliderControl.sliders[0].setValue(1);
            } else if (tutButtonArray[0].state == 2) {
                hideColor1();
                hideSpace();
                sumButton.state = 0;
                lineButton.state = 0;
                strokeButton.state = 0;
                boxesButton.state = 1;
            } else if (tutButtonArray[0].state == 3) {
                hideColor1();
                setSLSF(0, 0, 0, 1);
                hideFreq();
                hidePhase();
                ampSliderControl.sliders[0].flashOn();
            } else if (tutButtonArray[0].state == 4) {
                hideColor1();
                setSLSF(0, 0, 0, 1);
                hideFreq();
                phaseSliderControl.sliders[0].flashOn();
            } else if (tutButtonArray[0].state == 5) {
                hideColor1();
                setSLSF(0, 0, 0, 1);
                freqSliderControl.sliders[0].flashOn();
            } else if (tutButtonArray[0].state == 6) {
                setSLSF(0, 0, 0, 1);
                hueSlider.flashOn();
                satSlider.hide();
                brightSlider.hide();
                satBang.hide();
                valBang.hide();
            } else if (tutButtonArray[0].state == 7) {
                setSLSF(0, 0, 0, 1);
                satSlider.flashOn();
                brightSlider.hide();
                valBang.hide();
            } else if (tutButtonArray[0].state == 8) {
                setSLSF(0, 0, 0, 1);
                brightSlider.flashOn();
            } else if (tutButtonArray[0].state == 9) {
                setSLSF(0, 0, 0, 1);
                tutorialRadio.radioButtons[1].flashOn();
            }
            previousTutButtonStates[0] = tutButtonArray[0].state;
        }

        // Tutorial 2 -------------------------------------------
        if (tutorialRadio.isItActive(1)) {
            tutButtonArray[1].update();

            hideFrameBox();
            hideGlobalSliders();
            hideButtons();
            hideColor1();
            hideColor2();
            hideColor3();
            hideColor4();
            hideTime();
            hideBinsBox();
            hideNumBox();
            hideSpaceLabel();
            helpBang.state = 0;

            if (tutButtonArray[1].state == 0) {
                // Count index 1 gives two waves and bin index 7 gives 400 samples.
                numSlider.setValue(1);
                binSlider.setValue(7);
                setColor1(225, 50, 80);
                // Hue step 30 colours the second wave 30 degrees from the first.
                setColor2(30, -20, 10);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                setSLSF(0, 0, 0, 1);
                dropBang.hide();
                raiseBang.hide();
                hideColor1();
                hideSpaceButtons();
                hideSpace();
                if (oneTimeEvent(1, 0)) {
                    setGlobal(1, 0, 0);
                    updateGlobalBox();
                }
            } else if (tutButtonArray[1].state == 1) {
                phaseSliderControl.sliders[1].flashOn();
                ampSliderControl.sliders[1].flashOn();
                freqSliderControl.sliders[1].flashOn();
                dropBang.hide();
                raiseBang.hide();
                hideColor1();
                hideColor2();
                dropButtons[1].hide();
                hideSpaceButtons();
            } else if (tutButtonArray[1].state == 2) {
                numSlider.setValue(1);
                dropButtons[1].flashOn();
                dropBang.hide();
                raiseBang.hide();
                hideColor1();
                hideColor2();
                hideSpaceButtons();
                if (oneTimeEvent(1, 2)) {
                    // Page 2 resets wave 1 to rest and clears its drop, so the click the page asks
                    // for starts from a clean state.
                    sines[1].raiseToBaseline();
                    sines[1].setVelocity(0);
                    dropButtons[1].deactivate();
                }
            } else if (tutButtonArray[1].state == 3) {
                numSlider.setValue(1);
                dropBang.hide();
                hideColor1();
                hideColor2();
                hideSpaceButtons();
                raiseBang.flashOn();
                // Same test as oneTimeEvent(1, 3): it drops wave 1 once so that Raise has
                // something to undo.
                if (previousTutButtonStates[1] != 3 && tutButtonArray[1].state == 3) {
                    dropButtons[1].activate();
                }
            } else if (tutButtonArray[1].state == 4) {
                // Count index 6 gives seven waves.
                numSlider.setValue(6);
                hideColor1();
                dropBang.flashOn();
                hideColor2();
                hideSpaceButtons();
                hideSpace();
                setColor2(30, 0, 0);
            } else if (tutButtonArray[1].state == 5) {
                hidePhase();
                hideFreq();
                hideSpaceButtons();
                for (int i=0; i<numSine; ++i) {
                    ampSliderControl.sliders[i].flashOn();
                }
            } else if (tutButtonArray[1].state == 6) {
                hidePhase();
                hideFreq();
                phaseSliderControl.buttonsOff();
                freqSliderControl.buttonsOff();
                ampSliderControl.plus.hide();
                ampSliderControl.explode.hide();
                ampSliderControl.collapse.hide();
                ampSliderControl.minus.flashOn();
            } else if (tutButtonArray[1].state == 7) {
                hidePhase();
                hideFreq();
                ampSliderControl.explode.hide();
                ampSliderControl.collapse.hide();
                ampSliderControl.plus.flashOn();
            } else if (tutButtonArray[1].state == 8) {
                hidePhase();
                hideFreq();
                ampSliderControl.collapse.hide();
                ampSliderControl.explode.flashOn();
            } else if (tutButtonArray[1].state == 9) {
                hidePhase();
                hideFreq();
                ampSliderControl.collapse.flashOn();
            } else if (tutButtonArray[1].state == 10) {
                phaseSliderControl.plus.flashOn();
                phaseSliderControl.minus.flashOn();
                phaseSliderControl.collapse.flashOn();
                phaseSliderControl.explode.flashOn();
                freqSliderControl.plus.flashOn();
                freqSliderControl.minus.flashOn();
                freqSliderControl.collapse.flashOn();
                freqSliderControl.explode.flashOn();
            } else if (tutButtonArray[1].state == 11) {
                tutorialRadio.radioButtons[2].flashOn();
            }
            previousTutButtonStates[1] = tutButtonArray[1].state;
        }

        // Tutorial 3 Color Control ------------------------------------------
        if (tutorialRadio.isItActive(2)) {
            tutButtonArray[2].update();

            // Fifteen waves at 400 samples, pinned for the whole lesson.
            numSlider.setValue(11);
            binSlider.setValue(7);
            setColor3(0, 0, 0);
            hideFrameBox();
            hideGlobalSliders();
            hideButtons();
            hideColor3();
            hideColor4();
            hideTime();
            hideSpace();
            hideBinsBox();
            hideNumBox();
            helpBang.state = 0;

            if (tutButtonArray[2].state == 0) {
                hideColor2();
                hueSlider.flashOn();
                satSlider.flashOn();
                brightSlider.flashOn();
                setColor2(0, 0, 0);
                setGlobal(1, 0, 0);
                // Activated every frame, so the waves settle into a stack; index 0 has no effect
                // in drop.
                for (int i=0; i<numSine; ++i)
                    dropButtons[i].activate();
                if (oneTimeEvent(2, 0)) {
                    setColor1(220, 40, 75);
                    setGlobal(1, 0, 0);
                    updateGlobalBox();
                }
            } else if (tutButtonArray[2].state == 1) {
                hueIncSlider.flashOn();
                // Pinned saturation, brightness and zero steps keep only the hue step in play on
                // this page.
                satSlider.setValue(40);
                brightSlider.setValue(75);
                satIncSlider.setValue(0);
                valIncSlider.setValue(0);

                satSlider.hide();
                satBang.hide();
                brightSlider.hide();
                valBang.hide();
                satIncBang.hide();
                satIncSlider.hide();
                valIncBang.hide();
                valIncSlider.hide();
                if (oneTimeEvent(2, 1)) {
                    setColor1(220, 40, 75);
                    // Set once on entry, so the user can then move the hue-step slider freely.
                    hueIncSlider.setValue(15);
                }
            } else if (tutButtonArray[2].state == 2) {
                hueSlider.setValue(220);
                brightSlider.setValue(75);
                hueIncSlider.setValue(0);
                hueIncSlider.hide();
                hueIncBang.hide();
                hueBang.hide();
                hueSlider.hide();
                valIncSlider.setValue(0);
                valIncSlider.hide();
                valIncBang.hide();
                brightSlider.hide();
                valBang.hide();
                satIncSlider.flashOn();
                if (oneTimeEvent(2, 2)) {
                    setColor1(220, 99, 75);
                    // Negative saturation step: each wave up the stack is 13 less saturated.
                    satIncSlider.setValue(-13);
                    satSlider.setValue(99);
                }
            } else if (tutButtonArray[2].state == 3) {

                hueIncSlider.setValue(0);
                hueIncSlider.hide();
                hueIncBang.hide();
                hueSlider.hide();
                hueBang.hide();
                satSlider.setValue(40);
                hueSlider.setValue(5);
                satIncSlider.setValue(0);
                satIncSlider.hide();
                satIncBang.hide();
                satSlider.hide();
                satBang.hide();
                valIncSlider.flashOn();
                if (oneTimeEvent(2, 3)) {
                    // Each wave up the stack is 17 darker, starting from brightness 45.
                    valIncSlider.setValue(-17);
                    brightSlider.setValue(45);
                }
            } else if (tutButtonArray[2].state == 4) {
                valIncSlider.setValue(0);
                valIncSlider.hide();
                valIncBang.hide();
                hueIncSlider.flashOn();
                satIncSlider.flashOn();
                if (oneTimeEvent(2, 4)) {
                    setColor1(0, 50, 85);
                    setColor2(4, -22, 0);
                }
            } else if (tutButtonArray[2].state == 5) {
                hueIncSlider.setValue(0);
                hueIncSlider.hide();
                hueIncBang.hide();
                satIncSlider.flashOn();
                valIncSlider.flashOn();
                if (oneTimeEvent(2, 5)) {
                    setColor1(0, 93, 0);
                    setColor2(0, -6, 6);
                }
            } else if (tutButtonArray[2].state == 6) {
                satIncSlider.setValue(0);
                satIncSlider.hide();
                satIncBang.hide();
                hueIncSlider.flashOn();
                valIncSlider.flashOn();
                if (oneTimeEvent(2, 6)) {
                    setColor1(145, 50, 0);
                    setColor2(-9, 0, 41);
                }
            } else if (tutButtonArray[2].state == 7 ) {
                hueIncSlider.flashOn();
                valIncSlider.flashOn();
                satIncSlider.flashOn();
                if (oneTimeEvent(2, 7)) {
                    setColor1(166, 59, 0);
                    setColor2(18, -31, 6);
                }
            } else if (tutButtonArray[2].state == 8) {
                tutorialRadio.radioButtons[3].flashOn();
            }
            previousTutButtonStates[2] = tutButtonArray[2].state;
        }

        // Tutorial 4 ------------------------------------------
        if (tutorialRadio.isItActive(3)) {
            tutButtonArray[3].update();

            hideGlobalSliders();
            hideButtons();
            hideColor1();
            hideColor2();
            hideColor3();
            hideColor4();
            hideTime();
            helpBang.state = 0;
            // Pins the global sliders every frame. The multipliers draw uses change only where
            // updateGlobalBox runs, as in page 0's one-time block.
            setGlobal(1, 0, 0);
            if (tutButtonArray[3].state == 0) {
                hideSpace();
                setSLSF(0, 0, 0, 1);
                hideNumBox();

                hideFrameBox();
                binSlider.flashOn();
                setColor1(50, 27, 99);
                setColor2(25, 9, -10);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                if (oneTimeEvent(3, 0)) {
                    // Bin index 5 gives 160 samples and count index 5 gives six waves.
                    binSlider.setValue(5);
                    numSlider.setValue(5);
                    setGlobal(1, 0, 0);
                    updateGlobalBox();
                }
            } else if (tutButtonArray[3].state == 1) {
                hideBinsBox();
                hideFrameBox();
                numSlider.flashOn();
            } else if (tutState(3, 2)) {
                sumButton.hide();
                lineButton.hide();
                strokeButton.hide();
                boxesButton.hide();
                frameRateButton.flashOn();
                hideSpace();
                if (oneTimeEvent(3, 2)) {
                    // Bin index 7 (400 samples) and count index 13 (30 waves) raise the drawing
                    // work so the FPS readout has something to show.
                    binSlider.setValue(7);
                    numSlider.setValue(13);
                }
            } else if (tutState(3, 3)) {
                sumButton.hide();
                lineButton.hide();
                strokeButton.hide();
                boxesButton.flashOn();
                hideSpace();
                if (oneTimeEvent(3, 3)) {
                    // 100 samples over six waves, fill only, to show the drawing modes.
                    binSlider.setValue(4);
                    numSlider.setValue(5);
                    setSLSF(0, 0, 0, 1);
                }
            } else if (tutState(3, 4)) {
                sumButton.hide();
                lineButton.hide();
                strokeButton.flashOn();
                hideSpace();
                // Stroke plus fill on entry to the stroke page.
                if (oneTimeEvent(3, 4))
                    setSLSF(0, 0, 1, 1);
            } else if (tutState(3, 5)) {
                sumButton.hide();
                lineButton.flashOn();
                hideSpace();
                // Line only, without fill, on the lines page.
                if (oneTimeEvent(3, 5))
                    setSLSF(0, 1, 0, 0);
            } else if (tutState(3, 6)) {
                sumButton.flashOn();
                hideSpace();
                if (oneTimeEvent(3, 6)) {
                    // Sum plus fill; raising and then dropping replays the fall so the sum line
                    // forms on screen.
                    setSLSF(1, 0, 0, 1);
                    raiseAction();
                    fallAction();
                }
            } else if (tutState(3, 7)) {
                tutorialRadio.radioButtons[4].flashOn();
                hideSpace();
            }
            previousTutButtonStates[3] = tutButtonArray[3].state;
        }

        // Tutorial 5 ------------------------------------------
        if (tutorialRadio.isItActive(4)) {

            tutButtonArray[4].update();

            // The frame box is hidden, so updateFrameBox does not refresh these colours. They are
            // set here every frame instead.
            setupFrameBoxColors();
            hideFrameBox();
            hideBinsBox();
            hideNumBox();
            hideColor1();
            hideColor2();
            hideColor3();
            hideColor4();
            hideSpace();
            hideTime();
            if (tutState(4, 0)) {
                // Bin index 7 and count index 8: 400 samples and nine waves.
                setBinNum(7, 8);
                setColor1(50, 27, 99);
                setColor2(25, 9, -10);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                hideButtons();
                globalGlobalButton.flashOn();
                if (oneTimeEvent(4, 0)) {
                    helpBang.state = 0;
                    // Global amplitude 1, phase 0, frequency 1.
                    setGlobal(1, 0, 1);
                    setSLSF(0, 0, 0, 1);
                }
            } else if (tutState(4, 1)) {
                hideButtons();
                globalAmp.flashOn();
                if (oneTimeEvent(4, 1)) {
                    setGlobal(1, 0, 0);
                    updateGlobalBox();
                    dropSines();
                    for (int i=0; i<numSine; ++i) {
                        freqSliderControl.sliders[i].setValue(i+1);
                        phaseSliderControl.sliders[i].setValue(0);
                        // The float cast stops the division from truncating. Amplitudes fall as
                        // 100/(i+1): 100, 50, 33.33, 25 … down to 5 for i = 19. Frequencies are 1,
                        // 2, 3 … 20 and every phase is 0.
                        ampSliderControl.sliders[i].setValue(100/(float)(i+1));
                    }
                }
            } else if (tutState(4, 2)) {
                hideButtons();
                globalPhase.flashOn();
            } else if (tutState(4, 3)) {
                hideButtons();
                globalFreq.flashOn();
            } else if (tutState(4, 4)) {
                stickyBang.hide();
                helpBang.hide();
                backgroundBang.hide();
                gravityBang.flashOn();
                if (oneTimeEvent(4, 4)) {
                    gravityBang.state = 1;
                    // Raise and drop replay the fall at the gravity just chosen.
                    raiseSines();
                    dropSines();
                }
            } else if (tutState(4, 5)) {
                stickyBang.hide();
                helpBang.hide();
                backgroundBang.hide();
                gravityBang.flashOn();
                if (oneTimeEvent(4, 5)) {
                    gravityBang.state = 0;
                    raiseSines();
                    dropSines();
                }
            } else if (tutState(4, 6)) {
                stickyBang.hide();
                backgroundBang.hide();
                helpBang.flashOn();
                // Turns Help on once on entry. The user can switch it off afterwards.
                if (oneTimeEvent(4, 6))
                    helpBang.state = 1;
            } else if (tutState(4, 7)) {
                stickyBang.hide();
                backgroundBang.flashOn();
                // State 1 is the dark background.
                if (oneTimeEvent(4, 7))
                    backgroundBang.state = 1;
            } else if (tutState(4, 8)) {
                stickyBang.hide();
                tutorialRadio.radioButtons[5].flashOn();
            }
            previousTutButtonStates[4] = tutButtonArray[4].state;
        }

        // Tutorial 6 The FPA Stage ------------------------------------------
        if (tutorialRadio.isItActive(5)) {

            tutButtonArray[5].update();

            hideTime();
            setupFrameBoxColors();
            hideFrameBox();
            hideColor1();
            hideColor2();
            hideColor3();
            hideColor4();
            hideButtons();
            hideSpaceLabel();
            helpBang.state = 0;
            // Fill only, pinned for the whole lesson.
            setSLSF(0, 0, 0, 1);


            if (tutState(5, 0)) {
                // Re-activating every frame keeps every wave falling while page 0 is shown.
                dropSines();
                // 400 samples, count index 12 giving 15 waves.
                setBinNum(7, 12);
                setColor1(10, 80, 18);
                setColor2(8, -4, 4);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                setGlobal(1, 0, 1);
            } else if (tutState(5, 1)) {
                if (oneTimeEvent(5, 1)) {

                    // Column 4 is the one setSinc fills: frequency k, phase 0, amplitude 75. The
                    // global phase is set to 3.14.
                    setFPA(4);
                    setGlobal(1, 3.14f, 1);
                }
            } else if (tutState(5, 2)) {
                if (oneTimeEvent(5, 2)) {

                    // Column 0 is setSquareWave's: odd harmonics only, amplitude 100/k. Global
                    // frequency 2 and amplitude 10.
                    setFPA(0);
                    setGlobal(2, 0, 10);
                }
            } else if (tutState(5, 3)) {
                if (oneTimeEvent(5, 3)) {
                    // Column 2 is setTriangleWave's: odd harmonics at 100/k².
                    setFPA(2);
                    setGlobal(4, 0, 6);
                }
            } else if (tutState(5, 4)) {
                if (oneTimeEvent(5, 4)) {
                    // Column 5 is setSemiCircleUpwards': every harmonic at 100/k with phase 3.14.
                    setFPA(5);
                    setGlobal(3, 0, 3);
                }
            } else if (tutState(5, 5)) {
                if (oneTimeEvent(5, 5)) {
                    // Column 1 is setSemiCircle's: every harmonic at 100/k with phase 0.
                    setFPA(1);
                    setGlobal(3, 0, 3);
                }
            } else if (tutState(5, 6)) {
                tutorialRadio.radioButtons[6].flashOn();
            }
            previousTutButtonStates[5] = tutButtonArray[5].state;
        }

        // Tutorial 7 ---------------------------------------------------------
        if (tutorialRadio.isItActive(6)) {

            tutButtonArray[6].update();


            hideColor1();
            hideColor2();
            hideColor3();
            hideColor4();
            setupFrameBoxColors();
            hideFrameBox();
            helpBang.state = 0;

            hideGlobalSliders();
            hideBinsBox();
            hideNumBox();
            if (tutState(6, 0)) {
                hideButtons();
                spaceButton.flashOn();
                timeButton.flashOn();
                ampSliderControl.buttonsOff();
                phaseSliderControl.buttonsOff();
                freqSliderControl.buttonsOff();

                hideDeltaFreq();
                hideDeltaPhase();
                hideDeltaAmp();
                hideButtons2();
                hideBinsBox();
                hideNumBox();
                // Bin index 8 and count index 2: 800 samples, three waves.
                setBinNum(8, 2);
                setColor1(5, 99, 18);
                setColor2(18, -24, 22);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                if (oneTimeEvent(6, 0)) {
                    setGlobal(1, 0, 1);
                    updateGlobalBox();
                    // Sticky state 0, the one labelled "on", keeps falling speed on contact.
                    stickyBang.state = 0;
                }
            } else if (tutState(6, 1)) {
                hideButtons();
                hideDeltaFreq();
                hideDeltaPhase();
                hideFreq();
                hidePhase();
                hideBinsBox();
                hideNumBox();
                deltaAmpSliderControl.labelButton.flashOn();
                deltaAmpSliderControl.buttonsOff();
                ampSliderControl.buttonsOff();
            } else if (tutState(6, 2)) {
                hideButtons();
                hideDeltaPhase();
                hideDeltaFreq();
                hideFreq();
                hidePhase();
                hideBinsBox();
                hideNumBox();
                deltaAmpSliderControl.sliders[1].flashOn();
                deltaAmpSliderControl.sliders[2].flashOn();
                deltaAmpSliderControl.buttonsOff();
                ampSliderControl.buttonsOff();
                if (oneTimeEvent(6, 2)) {
                    // Sliders 2 and 10 give dAmp 0.02 and 0.1, one amplitude cycle about every 314
                    // and 63 frames.
                    deltaAmpSliderControl.sliders[1].setValue(2);
                    deltaAmpSliderControl.sliders[2].setValue(10);
                }
            } else if (tutState(6, 3)) {
                hideButtons();
                hideDeltaFreq();
                hideDeltaPhase();
                hideFreq();
                hidePhase();
                hideBinsBox();
                hideNumBox();
                ampSliderControl.sliders[1].flashOn();
                ampSliderControl.sliders[2].flashOn();
                deltaAmpSliderControl.buttonsOff();
                ampSliderControl.buttonsOff();
                if (oneTimeEvent(6, 3)) {

                    ampSliderControl.sliders[1].setValue(75);
                    ampSliderControl.sliders[2].setValue(30);
                }
            } else if (tutState(6, 4)) {
                hideButtons();
                hideDeltaFreq();
                hideDeltaPhase();
                hideFreq();
                hidePhase();
                hideBinsBox();
                hideNumBox();
                deltaAmpSliderControl.sliders[1].flashOn();
                deltaAmpSliderControl.sliders[2].flashOn();
                deltaAmpSliderControl.sliders[0].flashOn();
                deltaAmpSliderControl.buttonsOff();
                ampSliderControl.buttonsOff();
                if (oneTimeEvent(6, 4)) {

                    deltaAmpSliderControl.sliders[0].setValue(5);
                    deltaAmpSliderControl.sliders[1].setValue(2);
                    deltaAmpSliderControl.sliders[2].setValue(10);
                    raiseSines();
                    dropSines();
                    for (int i=0; i<numSine; ++i) {

                        phaseSliderControl.sliders[i].setValue(0);
                        deltaPhaseSliderControl.sliders[i].setValue(0);
                    }
                }
            } else if (tutState(6, 5)) {
                hideButtons();
                hideDeltaFreq();
                hideDeltaAmp();
                hideFreq();
                hideAmp();
                hideBinsBox();
                hideNumBox();
                deltaPhaseSliderControl.sliders[1].flashOn();
                deltaPhaseSliderControl.sliders[2].flashOn();
                deltaPhaseSliderControl.buttonsOff();
                phaseSliderControl.buttonsOff();
                if (oneTimeEvent(6, 5)) {

                    raiseSines();
                    deltaPhaseSliderControl.sliders[0].setValue(0);
                    // dPhase -0.02 and 0.06 per frame: the two waves drift in opposite directions,
                    // one three times faster.
                    deltaPhaseSliderControl.sliders[1].setValue(-2);
                    deltaPhaseSliderControl.sliders[2].setValue(6);
                    for (int i=0; i<numSine; ++i) {
                        ampSliderControl.sliders[i].setValue(100);
                        deltaAmpSliderControl.sliders[i].setValue(0);
                    }
                }
            } else if (tutState(6, 6)) {
                hideButtons();
                hideDeltaFreq();
                hideDeltaAmp();
                hideFreq();
                hideAmp();
                hideBinsBox();
                hideNumBox();
                deltaPhaseSliderControl.sliders[0].flashOn();
                deltaPhaseSliderControl.sliders[1].flashOn();
                deltaPhaseSliderControl.sliders[2].flashOn();
                deltaPhaseSliderControl.buttonsOff();
                phaseSliderControl.buttonsOff();
                if (oneTimeEvent(6, 6)) {
                    deltaPhaseSliderControl.sliders[0].setValue(10);
                    deltaPhaseSliderControl.sliders[1].setValue(-2);
                    deltaPhaseSliderControl.sliders[2].setValue(6);
                    raiseSines();
                    dropSines();
                    for (int i=0; i<numSine; ++i) {

                        freqSliderControl.sliders[i].setValue(i+1);
                        deltaFreqSliderControl.sliders[i].setValue(0);
                    }
                }
            } else if (tutState(6, 7)) {
                hideButtons();
                hideDeltaAmp();
                hideDeltaPhase();
                hidePhase();
                hideAmp();
                hideBinsBox();
                hideNumBox();
                freqSliderControl.buttonsOff();
                deltaFreqSliderControl.buttonsOff();
                deltaFreqSliderControl.sliders[1].flashOn();
                deltaFreqSliderControl.sliders[2].flashOn();
                for (int i=0; i<numSine; ++i) {
                    phaseSliderControl.sliders[i].setValue(0);
                    deltaPhaseSliderControl.sliders[i].setValue(0);
                }
                if (oneTimeEvent(6, 7)) {

                    raiseSines();
                    deltaFreqSliderControl.sliders[0].setValue(0);
                    // dFreq 0.002 and 0.01, frequency cycles of about 3140 and 628 frames.
                    deltaFreqSliderControl.sliders[1].setValue(2);
                    deltaFreqSliderControl.sliders[2].setValue(10);
                }
            } else if (tutState(6, 8)) {
                hideButtons();
                hideDeltaAmp();
                hideDeltaPhase();
                hideAmp();
                hidePhase();
                hideBinsBox();
                hideNumBox();
                freqSliderControl.buttonsOff();
                deltaFreqSliderControl.buttonsOff();
                deltaFreqSliderControl.sliders[0].flashOn();
                deltaFreqSliderControl.sliders[1].flashOn();
                deltaFreqSliderControl.sliders[2].flashOn();
                if (oneTimeEvent(6, 8)) {
                    deltaFreqSliderControl.sliders[0].setValue(5);
                    deltaFreqSliderControl.sliders[1].setValue(2);
                    deltaFreqSliderControl.sliders[2].setValue(10);
                    raiseSines();
                    dropSines();
                }
            } else if (tutState(6, 9)) {
                hideButtons();

                // 400 samples and 15 waves, pinned on this page.
                setBinNum(7, 12);

                hideSpace();
                hideTime();
                if (oneTimeEvent(6, 9)) {
                    setColor1(131, 99, 18);
                    setColor2(6, -14, 13);
                    setColor3(0, 0, 0);
                    setColor4(0, 0, 0);
                    raiseSines();
                }
            } else if (tutState(6, 10)) {
                hideButtons();
                if (oneTimeEvent(6, 10)) {
                    setColor1(221, 99, 18);
                    setColor2(-3, -14, 13);
                    setColor3(0, 0, 0);
                    setColor4(0, 0, 0);
                    for (int i=0; i<numSine; ++i) {
                        freqSliderControl.sliders[i].setValue(i+1);
                        phaseSliderControl.sliders[i].setValue(0);
                        // Integer division here: for i = 2, 100/3 is 33, so amplitude 43.
                        ampSliderControl.sliders[i].setValue(10+100 / (i+1));
                        // Small random spreads: ∆ Freq between 1.5 and 2.5, ∆ Phase between 4.875
                        // and 5.125, ∆ Amp between 0.75 and 1.25.
                        dfv(i, 2+0.5f * random(-1, 1));
                        dpv(i, 5 +0.125f*random(-1, 1));
                        dav(i, 1 +0.25f*random(-1, 1));
                    }
                    // Argument order is frequency, phase, amplitude, so global amplitude is 4.
                    setGlobal(1, 0, 4);
                    updateGlobalBox();
                    raiseSines();
                    dropSines();
                    // Runs update on every per-wave slider at once, drawing them and reading their
                    // new values.
                    updateFPAsliders();
                }
            } else if (tutState(6, 11)) {
                helpBang.hide();
                backgroundBang.hide();
                stickyBang.flashOn();
                if (oneTimeEvent(6, 11)) {
                    // Sticky state 1, labelled "off": landing bars lose their speed.
                    stickyBang.state = 1;
                }
            } else if (tutState(6, 12)) {
                tutorialRadio.radioButtons[7].flashOn();
                helpBang.hide();
                backgroundBang.hide();
                oneTimeEvent(6, 12);
            }
            previousTutButtonStates[6] = tutButtonArray[6].state;
        }

        // Tutorial 8 Time Variations ---------------------------------------------------------
        if (tutorialRadio.isItActive(7)) {
            tutButtonArray[7].update();

            hideColor4();
            hideSpace();
            hideTime();
            hideFrameBox();
            hideGlobalSliders();
            hideButtons2();
            hideButtons();
            helpBang.state = 0;
            hideBinsBox();
            hideNumBox();
            setColor4(0, 0, 0);
            if (tutState(7, 0)) {
                hueTimeSlider.flashOn();
                satTimeSlider.flashOn();
                valTimeSlider.flashOn();
                if (oneTimeEvent(7, 0)) {
                    // 400 samples and count index 13, 30 waves.
                    setBinNum(7, 13);
                    setColor1(180, 50, 50);
                    setColor2(0, 0, 0);
                    setColor3(0, 0, 0);
                    setColor4(0, 0, 0);
                    setGlobal(1, 0, 1);
                    updateGlobalBox();
                    // Sticky state 0, the one labelled "on".
                    stickyBang.state = 0;
                }
            } else if (tutState(7, 1)) {
                hueTimeSlider.flashOn();
                satTimeSlider.hide();
                satTimeBang.hide();
                valTimeSlider.hide();
                valTimeBang.hide();
                setColor4(0, 0, 0);
                if (oneTimeEvent(7, 1)) {
                    setBinNum(7, 13);
                    setColor1(180, 50, 50);
                    setColor2(0, 0, 0);
                    // Hue time 25 drifts the base hue by 25/10 = 2.5 degrees per frame.
                    setColor3(25, 0, 0);
                    dropSines();
                }
            } else if (tutState(7, 2)) {
                hueTimeSlider.flashOn();
                hueIncSlider.flashOn();
                satTimeSlider.hide();
                satTimeBang.hide();
                valTimeSlider.hide();
                valTimeBang.hide();
                if (oneTimeEvent(7, 2)) {
                    // Hue step 6 on top of the time drift makes the stack change colour both in
                    // space and in time.
                    setColor2(6, 0, 0);
                    setColor3(25, 0, 0);
                }
            } else if (tutState(7, 3)) {
                satTimeSlider.flashOn();

                hueTimeSlider.hide();
                hueTimeBang.hide();
                valTimeSlider.hide();
                valTimeBang.hide();
                if (oneTimeEvent(7, 3)) {
                    setColor1(180, 50, 99);
                    setColor2(0, 0, 0);
                    // Saturation time 40 drifts saturation by 40/50 = 0.8 per frame.
                    setColor3(0, 40, 0);
                }
            } else if (tutState(7, 4)) {
                satIncSlider.flashOn();
                satTimeSlider.flashOn();

                hueTimeSlider.hide();
                hueTimeBang.hide();
                valTimeSlider.hide();
                valTimeBang.hide();
                if (oneTimeEvent(7, 4)) {
                    setColor2(0, 8, 0);
                    setColor3(0, 20, 0);
                }
            } else if (tutState(7, 5)) {
                valTimeSlider.flashOn();

                hueTimeSlider.hide();
                hueTimeBang.hide();
                satTimeSlider.hide();
                satTimeBang.hide();
                if (oneTimeEvent(7, 5)) {
                    setColor2(0, 0, 0);
                    // Brightness time 20 drifts brightness by 0.4 per frame.
                    setColor3(0, 0, 20);
                }
            } else if (tutState(7, 6)) {
                valTimeSlider.flashOn();
                valIncSlider.flashOn();

                hueTimeSlider.hide();
                hueTimeBang.hide();
                satTimeSlider.hide();
                satTimeBang.hide();
                if (oneTimeEvent(7, 6)) {
                    setColor2(0, 0, 10);
                    setColor3(0, 0, 20);
                }
            } else if (tutState(7, 7)) {
                valTimeSlider.flashOn();
                hueTimeSlider.flashOn();
                satTimeSlider.flashOn();
                if (oneTimeEvent(7, 7)) {

                    setColor2(3, 5, -9);
                    setColor3(-15, 63, 40);
                }
            } else if (tutState(7, 8)) {

                tutorialRadio.radioButtons[8].flashOn();
            }
            previousTutButtonStates[7] = tutButtonArray[7].state;
        }

        // Tutorial 9  ----------------------------------------------------------------
        if (tutorialRadio.isItActive(8)) {

            tutButtonArray[8].update();

            hideGlobalSliders();
            hideBinsBox();
            hideNumBox();

            hideButtons();

            hideFrameBox();
            hideButtons2();
            helpBang.state = 0;

            if (tutState(8, 0)) {
                if (oneTimeEvent(8, 0)) {

                    hideSpace();
                    hideTime();
                    setBinNum(7, 13);
                    setColor1(180, 50, 50);
                    setColor2(0, 0, 0);
                    setColor3(0, 0, 0);
                    setColor4(0, 0, 0);
                    setGlobal(1, 0, 1);
                    updateGlobalBox();
                }
            } else if (tutState(8, 1)) {
                hideSpace();
                hideTime();
                hueIncTimeSlider.flashOn();
                satIncTimeSlider.hide();
                satIncTimeBang.hide();
                valIncTimeSlider.hide();
                valIncTimeBang.hide();
                if (oneTimeEvent(8, 1)) {
                    setColor1(180, 50, 80);
                    setColor2(0, 0, 0);
                    setColor3(0, 0, 0);
                    // Hue step time 9 makes the hue step grow by 0.09 per frame before the % 26
                    // wrap.
                    setColor4(9, 0, 0);
                    dropSines();
                }
            } else if (tutState(8, 2)) {
                valIncTimeSlider.hide();
                valIncTimeBang.hide();
                hueIncTimeSlider.hide();
                hueIncTimeBang.hide();
                satIncTimeSlider.flashOn();
                hideSpace();
                hideTime();
                if (oneTimeEvent(8, 2)) {
                    setColor2(0, 0, 0);
                    setColor3(0, 0, 0);
                    setColor4(0, 9, 0);
                }
            } else if (tutState(8, 3)) {

                hueIncTimeSlider.hide();
                hueIncTimeBang.hide();
                satIncTimeSlider.hide();
                satIncTimeBang.hide();
                valIncTimeSlider.flashOn();
                hideSpace();
                hideTime();
                if (oneTimeEvent(8, 3)) {
                    setColor2(0, 0, 0);
                    setColor3(0, 0, 0);
                    setColor4(0, 0, 9);
                }
            } else if (tutState(8, 4)) {

                hueIncTimeSlider.flashOn();
                satIncTimeSlider.flashOn();
                valIncTimeSlider.flashOn();
                hideSpace();
                hideTime();
                if (oneTimeEvent(8, 4)) {
                    setColor4(-3, 5, 9);
                }
            } else if (tutState(8, 5)) {

                hueTimeSlider.flashOn();
                satTimeSlider.flashOn();
                valTimeSlider.flashOn();
                hideSpace();
                hideTime();
                if (oneTimeEvent(8, 5)) {
                    setColor3(70, -65, 50);
                }
            } else if (tutState(8, 6)) {
                if (oneTimeEvent(8, 6)) {
                    for (int i=0; i<numSine; ++i) {
                        fv(i, i+1);
                        pv(i, 0);
                        av(i, 100);
                        // Random spreads: ∆ Freq 1 to 3, ∆ Phase 4.75 to 5.25, ∆ Amp 7.25 to 9.25.
                        dfv(i, 2+random(-1, 1));
                        dpv(i, 5 +0.25f*random(-1, 1));
                        dav(i, 8.25f +random(-1, 1));
                    }
                }
            } else if (tutState(8, 7)) {

                tutorialRadio.radioButtons[8].flashOn();
            }
            previousTutButtonStates[8] = tutButtonArray[8].state;
        }

        // The title section shows whenever no lesson is chosen.
        if (tutorialRadio.allOff())
            tutButtonArray[9].update();

        // The radio grid is drawn last so its state change reaches updateTutorial on the next
        // frame.
        if (showTutButtons)
            tutorialRadio.update();
    }

	
	//***********************************************************************
	//*		SETUP
	//***********************************************************************

	
	public void setProgramColors() {
		
		// Hue 15, 45 and 75 tag the H, S and B buttons. The osc colours are dark with bright text
		// and the mod colours light with dark text.
		hueOscBackColor = color(15, 51, 30);
		hueOscTextColor = color(15, 70, 100);
		hueModBackColor = color(15, 10, 95);
		hueModTextColor = color(15, 52, 25);
		
		satOscBackColor = color(45, 51, 30);
		satOscTextColor = color(45, 70, 100);
		satModBackColor = color(45, 10, 95);
		satModTextColor = color(45, 52, 25);
		
		valOscBackColor = color(75, 51, 30);
		valOscTextColor = color(75, 70, 100);
		valModBackColor = color(75, 10, 95);
		valModTextColor = color(75, 52, 25);
		
		b0_color = color(0,0,95);
		t0_color = color(0,0,50);
		b1_color = color(0,0,30);
		t1_color = color(0,0,100);
		// The Lights state picks black or white for the sum line.
		if (backgroundBang.state == 0) {
			sumColor = color(0,0,0);
		}
		if (backgroundBang.state == 1) {
			sumColor = color(0,0,100);
		}

		backgroundColor = color(0,0,100);
		foregroundColor = color(0,0,0);

	}

	
	public void displaySum() {
		// Weight 9 is above 6, so displayLine uses the foreground colour.
		sines[sines.length-1].displayLine(9);        
	}

	//***********************************************************************
	//*		DROP/RAISE
	//***********************************************************************

	public void drop(int index) {
	// Wave 0 rests at the bottom with nothing below it, so it never falls.
	if (index != 0) {
		// Per bin: while this bar's bottom is above the same bin's top in the wave below (smaller
		// y) it falls; once past it, halt snaps it onto that top, and equal leaves it alone.
		// Because the lower wave keeps moving, a settled bar follows its top every frame, which
		// stacks the heights so the top wave traces the sum.
		for (int i = 0 ;i < sines[index].N; i++) {
			//Only move barHeight if barBotom[i] is below barTop[i] of sine below
			if (sines[index].barBottom[i] < sines[index-1].barTop[i]) {
				//moves the selected bar in the given sine down and through the prior sines

				sines[index].fall(i);
			}
			//Stop barHeight when it hits the prior sine
			if (sines[index].barBottom[i] > sines[index-1].barTop[i]) {
				//stops bar from falling at the top of the prior sine
				sines[index].halt(i, sines[index-1].barTop[i]);
			}
		}
	}
	else {
		return;
	}
	}

	//***********************************************************************
	//*		INTERFACE BOXES
	//***********************************************************************

	public void setupFrameBox(int x, int y) {

		// Layout numbers for the frame box: 30 px square buttons with a 6 px gap, 80 px sliders,
		// the draw-mode column at x+80 and the global column at x+170.
		int b = 30;
		int gap = 6;
		int labelSliderGap = 80;
		int barHeight = 15;
		int col1 = b+gap;
		int col2 = 170;
		int col3 = 80;

		int row = 19;
		int wsh = 30; //width of smallest horizontal box
		int hsh = 18; //height of smallest horizontal box

		int hr = 16;
		
		
		
		
		// The "Samp" heading above the samples slider, at x+36.
		binButton = new BangButton(x+col1,y,b,barHeight,"",1);
		numButton = new BangButton(x,y,b,barHeight,"",1);
		// Vertical slider 80 long and 30 thick, from index 0 to 8. setupTextLabels shows binValues
		// entries instead of the index.
		binSlider = new SliderBar(x+col1,y+barHeight,labelSliderGap,b,0,binValues.length-1);
		binSlider.setOrientation(2);
		// Index 7, 400 samples.
		binSlider.setValue(binValues.length-2);
		binSlider.labelsFromArray(binValues);
		// The upper bound is the last index of numSineValues. The start index 4 shows 5 sines.
		numSlider = new SliderBar(x,y+barHeight,labelSliderGap,b,0,numSineValues.length-1);
		numSlider.setOrientation(2);
		numSlider.setValue(4);
		numSlider.labelsFromArray(numSineValues);
		// The sines slider gets its own warm tint in both light and dark schemes.
		numSlider.backgroundColorDay = color(30,8,90);
		numSlider.foregroundColorDay = color(30,20,70);
		numSlider.backgroundColorNite = color(30,25,30);
		numSlider.foregroundColorNite = color(30,25,60);
		
		// Two-state draw-mode buttons stacked every 19 px. Fill starts on and the rest start off.
		sumButton = new BangButton(x+col3,y,wsh,hsh,"Sum",2);
		sumButton.state = 0;
		lineButton = new BangButton(x+col3,y+row,wsh,hsh,"Line",2);
		lineButton.state = 0;
		strokeButton = new BangButton(x+col3,y+row*2,wsh, hsh,"Stroke",2);
		strokeButton.state = 0;
		boxesButton = new BangButton(x+col3,y+row*3,wsh, hsh,"Fill",2);
		boxesButton.state = 1;
		// Single state. Its state name is replaced every frame with the current frame rate.
		frameRateButton = new BangButton(x+col3,y+row*4,wsh,hsh,"FPS",1);
		
		
		globalGlobalButton = new BangButton(x+col2,y,b*3+gap,hr,"",1);
		// A 1 px high button used as a horizontal rule under the Global heading.
		globalHorzRuleButton = new BangButton(x+col2,y+hr-2,b*3+gap,1,"",1);
		
		
		
		
		
		
		// Frequency sits at x+170, phase at +36 and amplitude at +72, matching the sliders below
		// them.
		globalAmpButton = new BangButton(x+col2+col1*2,y+hr,b,barHeight,"",1);
		globalPhaseButton = new BangButton(x+col2+col1,y+hr,b,barHeight,"",1);
		globalFreqButton = new BangButton(x+col2,y+hr,b,barHeight,"",1);
		
	
		// Global amplitude from 1 to 10. Right click returns it to 1.
		globalAmp = new SliderBar(x+col2+col1*2,y+barHeight+hr,labelSliderGap-hr,b,1,10);
		globalAmp.setOrientation(2);
		globalAmp.setValue(1);
		globalAmp.rightClickResetOn();
		globalAmp.setResetValue(1);

		
		// Global phase from -3.14 to 3.14. Right click returns it to 0.
		globalPhase = new SliderBar(x+col2+col1,y+barHeight+hr,labelSliderGap-hr,b,-3.14f,3.14f);
		globalPhase.setOrientation(2);
		globalPhase.setValue(0);
		globalPhase.rightClickResetOn();
		globalPhase.setResetValue(0);

		
		// Global frequency from 0.25 to 4. Right click returns it to 1.
		globalFreq = new SliderBar(x+col2,y+barHeight+hr,labelSliderGap-hr,b,0.25f,4);
		globalFreq.setOrientation(2);
		globalFreq.setValue(1);
		globalFreq.rightClickResetOn();
		globalFreq.setResetValue(1);
		
		}

	public void setupFrameBoxColors() {
		// Light scheme: light button backgrounds with grey text for off, dark with white for on.
		// Dark scheme reverses them.
		if (backgroundBang.state == 0) {
			b0_color = color(0,0,95);
			t0_color = color(0,0,50);
			b1_color = color(0,0,30);
			t1_color = color(0,0,100);

			backgroundColor = color(0,0,100);
			foregroundColor = color(0,0,0);

			labelColor = color(0,0,0);
			horzRuleColor = color(0,0,90);
			ggColor = color(0,0,75);
			dropRaiseColor = color(0,0,90);
		}
		if (backgroundBang.state == 1) {
			b0_color = color(0,0,30);
			t0_color = color(0,0,100);
			b1_color = color(0,0,95);
			t1_color = color(0,0,0);

			backgroundColor = color(0,0,0);
			foregroundColor = color(0,0,100);

			labelColor = color(0,0,100);
			horzRuleColor = color(0,0,40);
			ggColor = color(0,0,55);
			dropRaiseColor = color(0,0,30);
		}
		
		// Headings and rules are one-state BangButtons used as labels. Their colours are reset
		// here on every call.
		binButton.setState(0, 0, "Samp", backgroundColor, foregroundColor);
		numButton.setState(0, 0, "Sines", backgroundColor, foregroundColor);
		
		globalGlobalButton.setState(0,0, "Global", backgroundColor, ggColor);
		globalHorzRuleButton.setState(0, 0, "", horzRuleColor, horzRuleColor);
		
		
		
		spaceButton.setState(0,0, "Space", backgroundColor, ggColor);
		timeButton.setState(0,0, "Time", backgroundColor, ggColor);
		spaceHRbutton.setState(0,0, "", horzRuleColor, horzRuleColor);
		timeHRbutton.setState(0,0, "", horzRuleColor, horzRuleColor);
		
		
		globalAmpButton.setState(0,0, "Amp", backgroundColor, foregroundColor);
		globalPhaseButton.setState(0,0, "Phas", backgroundColor, foregroundColor);
		globalFreqButton.setState(0,0, "Freq", backgroundColor, foregroundColor);
		
		sumButton.setState(0, 0, "off", b0_color, t0_color);
		sumButton.setState(1, 1, "on", b1_color, t1_color);
		sumButton.setLabelColor(labelColor);

		lineButton.setState(0, 0, "off", b0_color, t0_color);
		lineButton.setState(1, 1, "on", b1_color, t1_color);
		lineButton.setLabelColor(labelColor);

		strokeButton.setState(0, 0, "off", b0_color, t0_color);
		strokeButton.setState(1, 1, "on", b1_color, t1_color);
		strokeButton.setLabelColor(labelColor);

		boxesButton.setState(0, 0, "off", b0_color, t0_color);
		boxesButton.setState(1, 1, "on", b1_color, t1_color);
		boxesButton.setLabelColor(labelColor);
		
		// nf pads to two digits and one decimal, so 9.5 fps reads "09.5".
		frameRateButton.setState(0,0,nf(frameRate,2,1), backgroundColor, foregroundColor);
		frameRateButton.setLabelColor(labelColor);
		
		dropBang.setState(0, 0, "Drop", dropRaiseColor, t0_color);
		raiseBang.setState(0, 0, "Raise", dropRaiseColor, t0_color);

		helpBang.setState(0, 0, "off", b0_color, t0_color);
		helpBang.setState(1, 1, "on", b1_color, t1_color);


		// Gravity state 0 is "low" with value 1, state 1 is "high" with value 10.
		gravityBang.setState(0, 1, "low", b1_color, t1_color);
		gravityBang.setState(1, 10, "high", b0_color, t0_color);

		// Sticky state 0 reads "on" and state 1 reads "off". halt zeroes velocity only in state 1.
		stickyBang.setState(0, 0,"on", b0_color, t0_color);
		stickyBang.setState(1, 1,"off", b1_color, t1_color);

		// Lights state 0 reads "on" (white background), state 1 reads "off" (black).
		backgroundBang.setState(0, 0, "on", color(0,0,20), color(0,0,100));
		backgroundBang.setState(1, 1, "off", color(0,0,95), color(0,0,50));



	}


	
	public void updateBinsBox() {
		binButton.update();
		binSlider.update();
	}

	public void updateNumBox() {
		numButton.update();
		numSlider.update();
	}

	
	
	public void updateFrameBox() {
		// Recomputes every frame-box colour so a Lights change shows at once.
		setupFrameBoxColors();
		frameRateButton.setState(0,0,nf(frameRate,2,1), backgroundColor, foregroundColor);
		frameRateButton.update();
		
		sumButton.update();
		boxesButton.update();
		strokeButton.update();
		lineButton.update();
	}
	
public void updateGlobalBox() {
		
		globalGlobalButton.update();
		globalHorzRuleButton.update();
		
		globalAmpButton.update();
		globalPhaseButton.update();
		globalFreqButton.update();
		
		// The only place the multipliers draw uses are read from the global sliders.
		tempGlobalFreq  = globalFreq.update();
		tempGlobalAmp  = globalAmp.update();
		tempGlobalPhase  = globalPhase.update();
		
}

	//***********************************************************************
	//SETUP FUNCTIONS
	//***********************************************************************

	// COMPUTE VALUES FOR WAVES
	public void setupSines() {  
		//initialize arrays
		sines = new Sine[numSine];
		// Every per-wave array is replaced, so drops in progress, speeds and per-wave slider
		// settings are lost and rebuilt from defaults.
		isFalling = new boolean[numSine];

		//interface assets
		dropButtons = new RectButton[numSine];
		baselines = new float[numSine];
		freqs = new float[numSine];
		amps = new float[numSine];
		phases = new float[numSine];
		hues = new float[numSine];
		sats = new float[numSine];
		vals = new float[numSine];

		//the master color of the display
		hueBase = PApplet.parseInt(hueSlider.update());
		// parseInt truncates, for example 27.6 to 27. colorSlidersUpdate restores float values on
		// the next frame.
		satBase = PApplet.parseInt(satSlider.update());
		valBase = PApplet.parseInt(brightSlider.update());


		//height of drawing display area
		heightSine = height - 180;
		//height of each sine box
		boxHeight = heightSine/(numSine+1);

		//instantiate

		for (int i=0; i<numSine; i++) {
			//basic
			freqs[i] = i+1;
			// With height 720, heightSine is 540. For 5 sines boxHeight is 90, and the baseline
			// formula gives 525 - 105·i: boxes of 90 with gaps of 540/36 = 15, wave 0 at 525 and
			// wave 4 at 105.
			amps[i] = boxHeight;

			//one box per sine, stacked upwards from the bottom of the display area
			baselines[i] = heightSine - heightSine/sq(numSine+1) - i*(heightSine/(numSine+1)) - i*heightSine/sq(numSine+1);

			isFalling[i] = false;

			// Takes boxHeight as amplitude, halved inside, with phase and hue still 0.
			sines[i] = new Sine(freqs[i], amps[i], phases[i], baselines[i], hues[i]);

			//create the boxes that are used by clicking on them to activate their corresponding sine's drop method
			//this is the extent of the clickable rectangle on a given sine. the top is at a box height above the baseline
			dropButtons[i] = new RectButton(sinesTranslateX, baselines[i]-boxHeight + sinesTranslateY, PApplet.parseInt(widthSine), boxHeight+1, 0, 0, 50, i);

			//INDIVIDUAL SLIDERS
			

			ampSliderControl = new SliderControl(160, 360, 0, 100, numSine, 100, "Amplitude", 1, 100);
			// These SliderControls are rebuilt on every pass of this loop, and each constructor
			// reads baselines for all numSine rows. Only the ones built on the last pass, when
			// every baseline is set, are kept.
			phaseSliderControl = new SliderControl(83,360,-TWO_PI,TWO_PI,numSine,0,"Phase",1, 0);
			freqSliderControl = new SliderControl(6,360,1,40,numSine,10,"Frequency",3, 0);

			// The time columns sit right of the wave area: x = 800 + 240 + 160 = 1200 for ∆ Amp,
			// then 1123 and 1046.
			deltaAmpSliderControl = new SliderControl(PApplet.parseInt(widthSine + sinesTranslateX + 160), 360, 0, 10, numSine , 0, "\u2206 Amp", 1, 0); 
			deltaPhaseSliderControl = new SliderControl(PApplet.parseInt(widthSine + sinesTranslateX + 83) , 360, -10, 10, numSine, 0, "\u2206 Phase", 1, 0); 
			deltaFreqSliderControl = new SliderControl(PApplet.parseInt(widthSine + sinesTranslateX + 6), 360, 0, 10, numSine, 0, "\u2206 Freq", 1, 0);

			// Starts each frequency slider at its wave number, 1, 2, 3 … instead of the
			// constructor's 10.
			for (int j=0;j<numSine; j++) {
				freqSliderControl.sliders[j].setValue(j+1);
			}



		}

		
		// Applies the starting colours to the new waves right away, before the change tests would.
		setupHues(hueBase);
		setupSats(satBase);
		setupVals(valBase);
		
	}

	public void setupButtons(int x, int y) {
		int w = 30;
		int h = 20;
		// Four 30 by 20 toggles stacked every 22 px: Sticky at y, Gravity at y+22, Help at y+44,
		// Lights at y+66.
		helpBang = new BangButton(x,y+(h+2)*2,w,h,"Help",2);
		// Help starts on, so tooltips show from the first frame.
		helpBang.state = 1;
		gravityBang = new BangButton(x,y+(h+2)*1,w,h,"Gravity",2);
		stickyBang = new BangButton(x,y+(h+2)*0,w,h,"Sticky",2);
		backgroundBang = new BangButton(x,y+(h+2)*3,w,h,"Lights",2);

	}

	public void setupButtons2(int x, int y) {
		int w = 40;
		int h = 30;
		// One-state buttons: only their toggleCount matters, and checkDropRaise compares it each
		// frame.
		raiseBang = new BangButton(x,y,w,h,"",1);
		dropBang = new BangButton(x,y+(h+2),w,h,"",1);
	}

	public void updateButtons() {
		gravityBang.update();
		stickyBang.update();
		backgroundBang.update();
		helpBang.update();

	}

	public void updateButtons2() {
		dropBang.update();
		raiseBang.update();
	}

	public void updateZen() {
	}

	//***********************************************************************
	//* COLOR SLIDERS
	//***********************************************************************

	public void setupColorSliders(int x, int y) {
		//height of each slider
		int h = 30;
		// A horizontal gap, added once per group of three sliders. For example, hueIncSlider sits
		// at x+3*32+8 = x+104.
		int xOffset = 8;
		// Sliders are 30 px thick and placed every 32 px. The length 75 is their vertical size.
		int sliderDim = h + 2;
		int baseSliderDim = 75; 

		//hue slider
		hueSlider = new SliderBar(x,y,baseSliderDim,h,0,359);
		hueSlider.setOrientation(2);
		hueSlider.setValue(50);

		hueSlider.rightClickResetOn();
		hueSlider.setResetValue(180);

		//saturation slider
		satSlider = new SliderBar(x+sliderDim,y,baseSliderDim,h,0,99);
		satSlider.setOrientation(2);
		satSlider.setValue(27);
		satSlider.rightClickResetOn();
		satSlider.setResetValue(50);

		brightSlider = new SliderBar(x+2*sliderDim,y,baseSliderDim,h,0,99);
		brightSlider.setOrientation(2);
		brightSlider.setValue(99);
		brightSlider.rightClickResetOn();
		brightSlider.setResetValue(50);
		
		// Step sliders from -25 to 25. The colour of wave i is the base plus i times the step.
		hueIncSlider = new SliderBar(x+3*sliderDim  +xOffset,y,baseSliderDim,h,-25,25);
		hueIncSlider.setOrientation(2);
		hueIncSlider.setValue(25);
		hueIncSlider.rightClickResetOn();
		hueIncSlider.setResetValue(0);
		
		satIncSlider = new SliderBar(x+4*sliderDim +xOffset ,y,baseSliderDim,h,-25,25);
		satIncSlider.setOrientation(2);
		satIncSlider.setValue(9);
		satIncSlider.rightClickResetOn();
		satIncSlider.setResetValue(0);
		
		valIncSlider = new SliderBar(x+5*sliderDim +xOffset,y,baseSliderDim,h,-25,25);
		valIncSlider.setOrientation(2);
		valIncSlider.setValue(-10);
		valIncSlider.rightClickResetOn();
		valIncSlider.setResetValue(0);
		
		// Time sliders from -100 to 100. colorSlidersUpdate divides them into per-frame drifts.
		hueTimeSlider = new SliderBar(x+6*sliderDim + 2*xOffset,y,baseSliderDim,h,-100,100);
		hueTimeSlider.setOrientation(2);
		hueTimeSlider.setValue(0);
		hueTimeSlider.rightClickResetOn();
		hueTimeSlider.setResetValue(0);
		
		
		satTimeSlider = new SliderBar(x+7*sliderDim + 2*xOffset,y,baseSliderDim,h,-100,100);
		satTimeSlider.setOrientation(2);
		satTimeSlider.setValue(0);
		satTimeSlider.rightClickResetOn();
		satTimeSlider.setResetValue(0);
		
		valTimeSlider = new SliderBar(x+8*sliderDim + 2*xOffset,y,baseSliderDim,h,-100,100);
		valTimeSlider.setOrientation(2);
		valTimeSlider.setValue(0);
		valTimeSlider.rightClickResetOn();
		valTimeSlider.setResetValue(0);
		

		// Step-time sliders from -10 to 10, divided by 100 into per-frame growth of the steps.
		hueIncTimeSlider = new SliderBar(x+9*sliderDim + 3*xOffset,y,baseSliderDim,h,-10,10);
		hueIncTimeSlider.setOrientation(2);
		hueIncTimeSlider.setValue(0);
		hueIncTimeSlider.rightClickResetOn();
		hueIncTimeSlider.setResetValue(0);
		

		satIncTimeSlider = new SliderBar(x+10*sliderDim + 3*xOffset,y,baseSliderDim,h,-10,10);
		satIncTimeSlider.setOrientation(2);
		satIncTimeSlider.setValue(0);
		satIncTimeSlider.rightClickResetOn();
		satIncTimeSlider.setResetValue(0);
		
	
		valIncTimeSlider = new SliderBar(x+11*sliderDim + 3*xOffset,y,baseSliderDim,h,-10,10);
		valIncTimeSlider.setOrientation(2);
		valIncTimeSlider.setValue(0);
		valIncTimeSlider.rightClickResetOn();
		valIncTimeSlider.setResetValue(0);
	}

	/*---- Sliders and Colors ----*/

	public void colorSlidersUpdate() {
		//  Color base sliders and Increment sliders
		if(showColor1 == false) {
			// hide lasts only for this update call.
			hueSlider.hide();
			satSlider.hide();
			brightSlider.hide();
		}
		// Example: slider 50 and hue time 10 give 1 degree per frame, so at frame 400 the hue is
		// 450 % 360 = 90. The time bases used here are those read on the previous call.
		hueBase = (  hueSlider.update() +  hueTimeBase/10f * frameCount  ) % 360; 
		// Saturation and brightness drift at the time value over 50 per frame and wrap at 100.
		satBase = (  satSlider.update() +  satTimeBase/50f * frameCount  ) % 100;
		valBase = (  brightSlider.update() +  valTimeBase/50f * frameCount  ) % 100;

		if(showColor2 == false) {
			hueIncSlider.hide();
			satIncSlider.hide();
			valIncSlider.hide();
		}
		// Steps wrap at 26, just past the ±25 slider range: slider 20 plus 0.1 per frame reaches
		// 30 at frame 100 and wraps to 4. Negative values stay negative.
		hueInc = (  hueIncSlider.update() +  hueIncTimeBase/100f * frameCount  ) % 26; 
		satInc = (  satIncSlider.update() +  satIncTimeBase/100f * frameCount  ) % 26;   
		valInc = (  valIncSlider.update() +  valIncTimeBase/100f * frameCount  ) % 26;

		if(showColor3 == false) {
			hueTimeSlider.hide();
			satTimeSlider.hide();
			valTimeSlider.hide();
		}
		// Read after the bases above, so a change here takes effect next frame.
		hueTimeBase =  hueTimeSlider.update() ; 
		satTimeBase = satTimeSlider.update();
		valTimeBase = valTimeSlider.update();  

		if(showColor4 == false) {
			hueIncTimeSlider.hide();
			satIncTimeSlider.hide();
			valIncTimeSlider.hide();
		}

		hueIncTimeBase = hueIncTimeSlider.update();
		satIncTimeBase = satIncTimeSlider.update();
		valIncTimeBase = valIncTimeSlider.update();
	}

	public void setupColorButtons(int x, int y) {
		int offx = 8;
		int w = 30;
		int h = 18;
		// State 0 uses the dark osc colours and state 1 the light mod colours. switchColorButtons
		// picks the state from Lights each frame.
		hueBang = new BangButton( x, y - 20, w, h,"", 2);
		hueBang.setState(0, 0.0f,"H", hueOscBackColor, hueOscTextColor);
		hueBang.setState(1, 1.0f, "H", hueModBackColor, hueModTextColor);
		satBang = new BangButton( x + (w + 2), y - 20, w, h,"", 2);
		satBang.setState(0, 0.0f,"S", satOscBackColor, satOscTextColor);
		satBang.setState(1, 1.0f, "S", satModBackColor, satModTextColor);
		valBang = new BangButton( x + 2*(w + 2), y - 20, w, h,"", 2);
		valBang.setState(0, 0.0f,"B", valOscBackColor, valOscTextColor);
		valBang.setState(1, 1.0f, "B", valModBackColor, valModTextColor);

		hueIncBang = new BangButton( x + 3*(w + 2) + offx, y - 20, w, h,"", 2);
		hueIncBang.setState(0, 0.0f,"dH", hueOscBackColor, hueOscTextColor);
		hueIncBang.setState(1, 1.0f, "dH", hueModBackColor, hueModTextColor);
		satIncBang = new BangButton( x + 4*(w + 2) + offx, y - 20, w, h,"", 2);
		satIncBang.setState(0, 0.0f,"dS", satOscBackColor, satOscTextColor);
		satIncBang.setState(1, 1.0f, "dS", satModBackColor, satModTextColor);
		valIncBang = new BangButton( x + 5*(w + 2) + offx, y - 20, w, h,"", 2);
		valIncBang.setState(0, 0.0f,"dB", valOscBackColor, valOscTextColor);
		valIncBang.setState(1, 1.0f, "dB", valModBackColor, valModTextColor);

		hueTimeBang = new BangButton( x + 6*(w + 2) + 2*offx, y - 20, w, h,"", 2);
		hueTimeBang.setState(0, 0.0f,"\u2206H", hueOscBackColor, hueOscTextColor);
		hueTimeBang.setState(1, 1.0f, "\u2206H", hueModBackColor, hueModTextColor);
		satTimeBang = new BangButton( x + 7*(w + 2) + 2*offx, y - 20, w, h,"", 2);
		satTimeBang.setState(0, 0.0f,"\u2206S", satOscBackColor, satOscTextColor);
		satTimeBang.setState(1, 1.0f, "\u2206S", satModBackColor, satModTextColor);
		valTimeBang = new BangButton( x + 8*(w + 2) + 2*offx, y - 20, w, h,"", 2);
		valTimeBang.setState(0, 0.0f,"\u2206B", valOscBackColor, valOscTextColor);
		valTimeBang.setState(1, 1.0f, "\u2206B", valModBackColor, valModTextColor);

		hueIncTimeBang = new BangButton( x + 9*(w + 2) + 3*offx, y - 20, w, h,"", 2);
		hueIncTimeBang.setState(0, 0.0f,"\u2206dH", hueOscBackColor, hueOscTextColor);
		hueIncTimeBang.setState(1, 1.0f, "\u2206dH", hueModBackColor, hueModTextColor);
		satIncTimeBang = new BangButton( x + 10*(w + 2) + 3*offx, y - 20, w, h,"", 2);
		satIncTimeBang.setState(0, 0.0f,"\u2206dS", satOscBackColor, satOscTextColor);
		satIncTimeBang.setState(1, 1.0f, "\u2206dS", satModBackColor, satModTextColor);
		valIncTimeBang = new BangButton( x + 11*(w+2) + 3*offx, y - 20, w, h,"", 2);
		valIncTimeBang.setState(0, 0.0f,"\u2206dB", valOscBackColor, valOscTextColor);
		valIncTimeBang.setState(1, 1.0f, "\u2206dB", valModBackColor, valModTextColor);
	}

	public void updateColorButtons() {
		// Each group of three buttons is skipped while its colour row is hidden.
		if(showColor1) {
			hueBang.update();
			satBang.update();
			valBang.update();
		}

		if(showColor2) {
			hueIncBang.update();
			satIncBang.update();
			valIncBang.update();
		}

		if(showColor3) {
			hueTimeBang.update();
			satTimeBang.update();
			valTimeBang.update();
		}

		if(showColor4) {
			hueIncTimeBang.update();
			satIncTimeBang.update();
			valIncTimeBang.update();
		}
	}


	// uses the hueBase field; the argument is ignored
	public void setupHues(float hue) {  
		for(int i=0; i < numSine; i++) {
			// Java % keeps the sign: base 10 with step -25 gives wave 3 the value -65, which
			// setHue turns into 295.
			sines[i].setHue( (hueBase + i*hueInc)%360 );
		}
	}

	public void setupSats(float satBase) {
		for(int i=0; i<numSine; i++) {
			// The parameter hides the field of the same name, and the passed value is used. draw
			// passes the field anyway.
			sines[i].setSat( (satBase + i*satInc)%100 );
		}
	}

	public void setupVals(float valBase) {
		for(int i=0; i<numSine; i++) {
			sines[i].setVal( (valBase + i*valInc)%100 );
		}
	}

	// change functions
	public boolean numSineChange() {
		if(numSine != previousNumSine) {
			return true;
		}
		return false;
	}

	public boolean hueChange() {
		// Exact float comparison. Any non-zero time slider moves the base every frame, so
		// recolouring then runs every frame.
		if(hueBase != previousHue) {
			return true;
		}
		return false;
	}

	public boolean satChange() {
		if(satBase != previousSat) {
			return true;
		}
		return false;
	}

	public boolean valChange() {
		if(valBase != previousVal) {
			return true;
		}
		return false;
	}

	public boolean hueIncChange() {
		if(hueInc != prevHueInc) {
			return true;
		}
		return false;
	}

	public boolean satIncChange() {
		if(satInc != prevSatInc) {
			return true;
		}
		return false;
	}

	public boolean valIncChange() {
		if(valInc != prevValInc) {
			return true;
		}
		return false;
	}

	// mouseReleased
	public void mouseReleased() {
		// Re-enables clicks: the next press may toggle one control again.
		count = 0;
	}


	/*---- Button Bar controls ----*/
	public void setupSpaceTime () {
		int buttW = 228;
		int buttH = 20;
		// For 5 waves: 105 - 45 = 60, plus 175, minus 76, is 159, just above the top slider row's
		// column buttons. It reads freqSliderControl, so setupSines must run first.
		int initY = PApplet.parseInt(baselines[freqSliderControl.numSliderBar-1] - boxHeight/2f) + sinesTranslateY - 76; // aesthetic
		spaceButton = new BangButton( 6, initY, buttW, buttH, "", 1);
		spaceHRbutton = new BangButton( 6, (initY + buttH) - 2, buttW, 1, "", 1);
		timeButton = new BangButton( PApplet.parseInt(widthSine + sinesTranslateX + 6), initY, buttW, buttH, "", 1);
		timeHRbutton = new BangButton( PApplet.parseInt(widthSine + sinesTranslateX + 6), (initY + buttH) - 2, buttW, 1, "", 1);
	}

	public void updateSpace() {
		spaceButton.update();
		spaceHRbutton.update();
	}

	public void updateTime() {
		timeButton.update();
		timeHRbutton.update();
	}

	public void raiseAction() {
		// Does the same as raiseSines: every bar back on its baseline, speed zeroed and drop
		// cleared.
		for(int i=0; i<numSine; i++) {
			sines[i].raiseToBaseline();
			sines[i].setVelocity(0);
			dropButtons[i].deactivate();
		}
	}

	public void fallAction() {
		for(int i=0; i<numSine; i++) {
			// Activates every wave. Index 0's flag is set, but drop ignores it.
			dropButtons[i].activate();
		}
	}



	/*---- Keyboard controls ----*/
	public void keyPressed() {
		// Esc closes info windows
		if(key == ESC  &&  tutorialRadio.allOff() == false  &&  showAllControls == true) {
			// Only the first matching Escape branch acts, because each one clears key: Escape
			// closes an open tutorial, otherwise resets the program, and in full-screen mode
			// brings the controls back.
			tutorialRadio.turnAllOff();
			key = 0;  // prevent esc from quitting
		}

		// Esc with no info windows open resets the program
		if(key == ESC  &&  (tutorialRadio.allOff()  &&  showAllControls == true)) {
			// Runs only when no tutorial is open and the controls are shown.
			resetProgram();
			key = 0;  // prevent esc from quitting
		}

		// Esc from fullscreen scope puts controls back up
		if(key == ESC  &&  showAllControls == false) {
			showAllControls = true;
			key = 0;
		}

		// "|" and "\" RAISE ALL!!
		if(key == '|'  ||  key == '\\') {
			// Same action as clicking Raise.
			raiseAction();
		}

		// "return or enter" DROPS ALL!!
		if(key == '\n'  ||  key == '\r') {
			// Same action as clicking Drop.
			fallAction();
		}

		// toggle background
		if(key == 'l'  ||  key == 'L') {
			// Flips between light and dark. The background-dependent colours follow on the next
			// frame.
			backgroundBang.toggle();
		}

		// "a" sets all frequencies to the sine's number
		if(key == 'a'  ||  key == 'A') {
			for(int i=0; i<numSine; i++) {
				// Wave i gets frequency i+1, matching what the frequency sliders start at after a
				// rebuild.
				freqSliderControl.sliders[i].setValue(i+1);
			}
		}

		// "s" sets all the phases to zero
		if(key == 's'  ||  key == 'S') {
			phaseSliderControl.setAllToZero();
		}

		// "d" fill all amps up 
		if(key == 'd'  ||  key == 'D') {
			for(int i=0; i<numSine; i++) {
				ampSliderControl.sliders[i].setValue(100);
			}
		}

		// "f" set all delta freq to 0
		if(key == 'f'  ||  key == 'F') {
			deltaFreqSliderControl.setAllToZero();
		}

		// "g" set all delta phases to zero
		if(key == 'g'  ||  key == 'G') {
			deltaPhaseSliderControl.setAllToZero();
		}

		// "h" set all delta amps to zero
		if(key == 'h'  ||  key == 'H') {
			deltaAmpSliderControl.setAllToZero();
		}

		// "z" flip frequencies
		if(key == 'z'  ||  key == 'Z') {
			// The flip methods reverse the column top to bottom, so wave 0 takes the top wave's
			// value and back.
			freqSliderControl.flipValues();
		}

		//"x" flip all phases
		if(key == 'x'  ||  key == 'X') {
			phaseSliderControl.flipValues();
		}

		// "c" flip all amps
		if(key == 'c'  ||  key == 'C') {
			ampSliderControl.flipValues();
		}

		// "v" flip delta freqs
		if(key == 'v'  ||  key == 'V') {
			deltaFreqSliderControl.flipValues();
		}

		// "b" flip delta phases
		if(key == 'b'  ||  key == 'B') {
			deltaPhaseSliderControl.flipValues();
		}

		// "n" flip delta amps
		if(key == 'n'  ||  key == 'N') {
			deltaAmpSliderControl.flipValues();
		}

		// "/" or "?" toggles the help image
		if(key == '/'  ||  key == '?') {
			// The picture is drawn last in draw, over everything.
			showHelpImage = !showHelpImage;
		}

		// "q" reset global frequency to 1.0
		if(key == 'q'  ||  key == 'Q') {
			globalFreq.setValue(1f);
		}

		// "w" reset global phase to 0.0
		if(key == 'w'  ||  key == 'W') {
			globalPhase.setValue(0f);
		}

		// "e" reset global amplitude
		if(key == 'e'  ||  key == 'E') {
			globalAmp.setValue(1f);
		}

		// "tab" hide gui for scope
		if(key == TAB) {
			// Help is switched off so no tooltip appears over the waves.
			showAllControls = !showAllControls;
			helpBang.state = 0;
		}

		// "." & ">", "->" increase info window titles
		if(key == '.'  ||  key == '>'  ||  keyCode == RIGHT) {
			for(int i = 0;  i < tutButtonArray.length;  i++) {
				// Advances every section, including inactive ones. resetTutorial puts the inactive
				// ones back to page 0 on the next draw.
				tutButtonArray[i].toggleUp();
			}
		}

		// "," & "<", "<-" decrease info window titles
		if(key == ','  ||  key == '<'  ||  keyCode == LEFT) {
			for(int i = 0;  i < tutButtonArray.length;  i++) {
				tutButtonArray[i].toggleDown();
			}
		}

		// turn all info windows off
		if(key == '`'  ||  key == '~'  ||  key == '0'  ||  key == ')') {
			// All sections off, so the title page shows again.
			tutorialRadio.turnAllOff();
		}

		// show specific info windows
		if(key == '1'  ||  key == '!') {
			// Sets the button directly. RadioButtons.update sees the change and switches the
			// others off.
			tutorialRadio.radioButtons[0].isItOn = true;
		}

		if(key == '2'  ||  key == '@') {
			tutorialRadio.radioButtons[1].isItOn = true;
		}

		if(key == '3'  ||  key == '#') {
			tutorialRadio.radioButtons[2].isItOn = true;
		}

		if(key == '4'  ||  key == '$') {
			tutorialRadio.radioButtons[3].isItOn = true;
		}

		if(key == '5'  ||  key == '%') {
			tutorialRadio.radioButtons[4].isItOn = true;
		}

		if(key == '6'  ||  key == '^') {
			tutorialRadio.radioButtons[5].isItOn = true;
		}

		if(key == '7'  ||  key == '&') {
			tutorialRadio.radioButtons[6].isItOn = true;
		}

		if(key == '8'  ||  key == '*') {
			tutorialRadio.radioButtons[7].isItOn = true;
		}

		if(key == '9') {
			tutorialRadio.radioButtons[8].isItOn = true;
		}

		if(key != '0') {
		}

		// r toggles record mode
		if(key == 'r'  ||  key == 'R') {
			// Each frame then saves a PNG until it is pressed again.
			record = !record;
		}

		// p toggles sines to cosines
		if(key == 'p'  ||  key == 'P') {
			// Switches every wave between the cosine and sine formulas in Sine.update.
			sinesOrCosines = !sinesOrCosines;
		}

		if(key == '{') {
			randomColor12();
		}

		if(key == '[') {
			randomColor12small();
		}

		if(key == '}') {
			randomColor34();
		}

		if(key == ']') {
			// Colour time sliders in ±20, a gentler drift than the full ±100 of '}'.
			randomColor34small(20);
		}

		// Resets the color 3 & 4 values to 0.0 so color doesn't change
		if(key == '\b'  ||  key == 127) {      
			// Backspace or Delete zeroes both time rows, so the colours stop drifting.
			setColor3(0f,0f,0f);
			setColor4(0f,0f,0f);
		}

		// randomize tweak spacing only params
		if(key == ';'  ||  key == ':') {      
			randomSpace();
		}

		// randomize tweak timing only params
		if(key == '\''  ||  key == '"') {   
			randomTime();
		}

		// random everything roulette, key 'space'
		if(key == ' ') {   
			randomRoulette();
		}

		// next preset
		if(key == '='  ||  key == '+') {
			// Cycles 0 to 10: from 10 the next press goes to 0.
			preSetCount++;
			preSetCount %= 11;
			checkPreSets();
			// Asks draw to run the same preset once more after any rebuild.
			psCallCount = 1;
		}
	}

	public void preSets(int n) {
	}

	// Preset Oscilations by hand editing to add more
	public void ps0() {    // initial precodified preset
		prevPreSetCount = 0;
		// Bin index 7 and count index 13: 400 samples and 30 waves.
		setBinNum(7,13);
		setGlobal(1f, 0f, 1f); 
		setSLSF(0,0,0,1);
		stickyBang.state = 0; // sticky off
		gravityBang.state = 1;   // gravity on
		// Loops over the current count. When the count changes, draw's second checkPreSets call
		// repeats this on the rebuilt sliders.
		for(int i=0; i<numSine; i++) {
			fv(i,2);
			pv(i,0);
			av(i,100);
			dfv(i,0);
			dpv(i,0);
			dav(i,0);
		}
		// Wave 0 gets a much higher frequency, 35, with a frequency cycle of 9.
		fv(0, 35);     // solo
		dfv(0, 9);

		setColor1(1,1,1);
		setColor2(2,3,4);
		setColor3(83,54,-9);
		setColor4(2,-10,1);
		dropSines();
	}

	public void ps1() {
		preSetCount = 1;        
		// 800 samples and six waves, all at half amplitude.
		setBinNum(8,5);
		setSLSF(0,0,0,1);
		stickyBang.state = 0; // sticky off
		gravityBang.state = 1;   // gravity on
		for(int i=0; i<numSine; i++) {
			av(i,50);
		}
		setColor1(50,50,50);
		setColor2(5,6,7);
		setColor3(0,0,0);
		setColor4(0,0,0);
		dropSines();
	}

	public void ps2() {
		// 50 samples and 30 waves.
		setBinNum(3,13);
		setSLSF(0,0,0,1);
		dropSines();          
		setGlobal(1f, 0f, 1.5f);
		stickyBang.state = 0; // sticky off
		gravityBang.state = 1;   // gravity on
		for(int i=0; i<numSine; i++) {
			fv(i, 21);
			// Random ∆ Phase between 4.5 and 10.5. The slider clamps anything above 10 to 10.
			dpv(i, 7.5f + random(-3f, 3f));
		}
		setColor1(50,27,99);
		setColor2(25,9,-10);
		setColor3(10,5,-73);
		setColor4(0,0,0);
	}

	public void ps3() {
		// 800 samples and 15 waves.
		setBinNum(8,12);
		setSLSF(0,0,0,1);
		dropSines();  
		setGlobal(4f, 0f, 3f);
		stickyBang.state = 0; // sticky off
		gravityBang.state = 1;   // gravity on
		for(int i=0; i<numSine; i++) {
			// Frequency between 38 and 40, since the slider clamps at 40. ∆ Phase within ±6 and ∆
			// Amp between 3 and 7.
			fv(i, 39 + random(-1f, 1f));
			dpv(i, random(-6f, 6f));
			dav(i, 5 + random(-2f, 2f));
		}
		setColor1(222,61,62);
		setColor2(5,-15,40);
		setColor3(0,0,0);
		setColor4(0,0,0);
	}

	public void ps4() {
		// 400 samples and 30 waves.
		setBinNum(7,13);
		setSLSF(0,0,0,1);
		setGlobal(1f, 0f, 1f);
		dropSines();
		stickyBang.state = 1; // sticky on
		gravityBang.state = 0; // gravity off
		for(int i=0; i<numSine; i++) {
			// Frequencies between 1 and 11, ∆ Freq near 9 and ∆ Phase near 3, each jittered by
			// ±0.125.
			fv(i, 5f + random(-4f, 6f));
			dfv(i, 9f + random(-0.125f, 0.125f));
			dpv(i, 3f + random(-0.125f, 0.125f));
		}
		setColor1(50,27,76);
		setColor2(1,13,-5);
		// Hue time 1.5 drifts the hue by 0.15 degrees per frame.
		setColor3(1.50f,0f,0f);
		setColor4(0,0,0);
	}

	public void ps5() {
		stickyBang.state = 0;        // sticky off
		gravityBang.state = 1;      // gravity on
		setSLSF(0,0,0,1);
		// 800 samples and 15 waves, with the square-wave column and global frequency 2, amplitude
		// 10.
		setBinNum(8, 12);
		setFPA(0);
		setGlobal(2f, 0f, 10f);
		dropSines();
		setColor1(35, 25, 76);
		setColor2(-4, 3, -3);
		setColor3(0, 0, 0);
		setColor4(0, 0, 0);
	}

	public void ps6() {
		stickyBang.state = 0;        // sticky off
		gravityBang.state = 1;      // gravity on
		setSLSF(0,0,0,1);
		dropSines();
		// 400 samples and 15 waves, with the triangle-wave column.
		setBinNum(7, 12);
		setFPA(2);
		setGlobal(4f, 0f, 6f);
		setColor1(35, 25, 76);
		setColor2(-4, 3, -3);
		setColor3(0, 0, 0);
		setColor4(0, 0, 0);
	}

	public void ps7() {
		stickyBang.state = 0;        // sticky off
		gravityBang.state = 1;      // gravity on
		setSLSF(0,0,0,1);
		dropSines();
		setBinNum(7, 12);
		// The semicircle-upwards column with every wave sliding at ∆ Phase 1.
		setFPA(5);
		setGlobal(3f, 0f, 3f);
		setColor1(35, 25, 76);
		setColor2(-4, 3, -3);
		setColor3(0, 0, 0);
		setColor4(0, 0, 0);
		for(int i=0; i<numSine; i++) {
			dpv(i, 1f);
		}
	}

  
  public void ps8() {
    stickyBang.state = 0;
    gravityBang.state = 1;
    setSLSF(0, 0, 0, 1);

	dropSines();
    setBinNum(7, 13);
    setGlobal(1.0F, 0.0F, 1.5F);
    setColor1(210.0F, 25.0F, 99.0F); 
    setColor2(-5.0F, 1.0F, 1.0F);
    setColor3(0.0F, 0.0F, -40.0F);
    setColor4(0.0F, 0.0F, 0.0F);

    // This sets amplitude 5 on sines 10 to 19 by index. setBinNum(7, 13) above picks slider
    // position 13, which is 30 sines, but the sliders are rebuilt for it only in draw(), so the
    // loop also stops at numSine.
    for (int i=9; i<19 && i<numSine; i++)
      av(i, 5.0F);
    }

  public void ps9() {
    stickyBang.state = 0;
    gravityBang.state = 1;
    setSLSF(0, 0, 1, 1);

	dropSines();
    // Bin index 4 and count index 8: 100 samples and nine waves, with stroke plus fill.
    setBinNum(4, 8);
    setGlobal(1.0F, 0.0F, 1.0F);
    setColor1(50.0F, 27.0F, 99.0F); 
    setColor2(25.0F, 9.0F, -10.0F);
    setColor3(0.0F, 0.0F, 0.0F);
    setColor4(0.0F, 0.0F, 0.0F);

    // Every wave drifts at the same ∆ Phase of 4, so the sum keeps its shape while sliding.
    for (int i=0; i<numSine; i++)
      dpv(i, 4.0F);
    }

  public void ps10() {
    stickyBang.state = 0;
    gravityBang.state = 1;
    setSLSF(0, 0, 1, 1);

	dropSines();
    // 25 samples and 30 waves, with stroke plus fill.
    setBinNum(2, 13);
    setGlobal(1.0F, 0.0F, 1.0F);
    setColor1(50.0F, 27.0F, 99.0F); 
    setColor2(25.0F, 9.0F, -10.0F);
    setColor3(0.0F, 0.0F, 0.0F);
    setColor4(0.0F, 0.0F, 0.0F);

    // Each wave drifts at its own random rate in ±2.
    for (int i=0; i<numSine; i++)
      dpv(i, random(-2, 2));
    }

  // Applies the current preset
  public void checkPreSets() {
    // A count outside 0 to 10 does nothing. keyPressed keeps it in range with % 11.
    if (preSetCount == 0) 		ps0();
    else if (preSetCount == 1) 	ps1();
    else if (preSetCount == 2) 	ps2();
    else if (preSetCount == 3) 	ps3();
    else if (preSetCount == 4) 	ps4();
    else if (preSetCount == 5) 	ps5();
    else if (preSetCount == 6) 	ps6();	
    else if (preSetCount == 7) 	ps7();	
    else if (preSetCount == 8) 	ps8();
    else if (preSetCount == 9) 	ps9();
    else if (preSetCount == 10) ps10();
	}
  
  public void setupSave() {
    // Sized for the largest possible count, 40, so any wave count fits.
    int length = numSineValues.length;
    int sineCount = numSineValues[length - 1];

    saveFreq = new float[sineCount];
    savePhase = new float[sineCount];
    saveAmp = new float[sineCount];
    saveDeltaFreq = new float[sineCount];
    saveDeltaPhase = new float[sineCount];
    saveDeltaAmp = new float[sineCount];
    saveDrop = new float[sineCount];
  }	
  
    public void turnOnSliderControlButtons() {
    // Undoes any buttonsOff call made during the frame.
    freqSliderControl.buttonsOn();
    ampSliderControl.buttonsOn();
    phaseSliderControl.buttonsOn();
    deltaFreqSliderControl.buttonsOn();
    deltaAmpSliderControl.buttonsOn();
    deltaPhaseSliderControl.buttonsOn();  	
  }  
  
  public void switchColorButtons() {
    // Dark background forces state 0 (osc colours), light forces state 1 (mod colours), on every
    // frame.
    if (backgroundBang.state  == 1) {
      hueBang.state = 0;		
      hueIncBang.state = 0;
      hueTimeBang.state = 0;
      hueIncTimeBang.state = 0;
      satBang.state = 0;
      satIncBang.state = 0;
      satTimeBang.state = 0;
      satIncTimeBang.state = 0;	
      valBang.state = 0;
      valIncBang.state = 0;
      valTimeBang.state = 0;
      valIncTimeBang.state = 0;	
    }
    else {
      hueBang.state = 1;		
      hueIncBang.state = 1;
      hueTimeBang.state = 1;
      hueIncTimeBang.state = 1;
      satBang.state = 1;
      satIncBang.state = 1;
      satTimeBang.state = 1;
      satIncTimeBang.state = 1;	
      valBang.state = 1;
      valIncBang.state = 1;
      valTimeBang.state = 1;
      valIncTimeBang.state = 1;	   	
    }
  } 
  
  public void setFPA(int func) {
    for (int sine=0; sine<numSine; sine++) {
      // func picks a preset function column and must be below numPreFunc. numSine must not exceed
      // the 40 rows in preFunc.
      freqSliderControl.sliders[sine].setValue(preFunc[sine][0][func]);
      phaseSliderControl.sliders[sine].setValue(preFunc[sine][1][func]);
      ampSliderControl.sliders[sine].setValue(preFunc[sine][2][func]);
    }	
  }  
  
  public void setupPreFunc() {
    // Six wave shapes, columns 0 to 5.
    numPreFunc = 6;			// Number of preFunc functions
    // 40 waves × 3 values × 6 functions.
    preFunc = new float[maxNumSine][3][numPreFunc];
    // Column order: 0 square, 1 semicircle, 2 triangle, 3 peaks, 4 sinc, 5 semicircle upwards.
    // setFPA and the presets use these indices.
    setSquareWave(maxNumSine, 0);
    setSemiCircle(maxNumSine, 1);
    setTriangleWave(maxNumSine, 2);
    setPeaks(maxNumSine, 3);
    setSinc(maxNumSine, 4);
    setSemiCircleUpwards(maxNumSine, 5);
  }

  //--------------------------------------Preset function        
  public void setSinc(int count, int func) {
    // Every harmonic k at equal amplitude 75 and phase 0.
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      preFunc[sine][2][func] = 75.0F;
    } 
  }  
        
  public void setSquareWave(int count, int func) {
    // Harmonic k = sine+1. Even k get amplitude 0 and odd k get 100/k: k 1 gives 100, k 3 gives
    // 33.3 with phase 3.141 (since 3 % 4 is 3), k 5 gives 20.
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      if ((sine+1) % 4 == 3)
        preFunc[sine][1][func] = 3.141F;
      preFunc[sine][2][func] = 100*(1/parseFloat(sine+1));
      if ( (sine+1) % 2 == 0)
        preFunc[sine][2][func] = 0.0F;
    }
  }
  
  public void setSemiCircleUpwards(int count, int func) {
    // Every harmonic at 100/k with the same phase, 3.14.
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 3.14F;
      preFunc[sine][2][func] = 100.0F/(sine+1);
    } 
  }   
     
  public void setSquareWave2(int count, int func) {
    // Only odd frequencies 1, 3, 5 …, so every row is used: amplitude 100/(2·sine+1), with phase
    // 3.141 where that frequency % 4 is 3.
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = 2*sine+1;
      preFunc[sine][1][func] = 0.0F;
      if ((2*sine+1) % 4 == 3)
        preFunc[sine][1][func] = 3.141F;
      preFunc[sine][2][func] = 100*(1/parseFloat(2*sine+1));
    }
  }

  
  public void setTriangleWave(int count, int func) {
    // Odd harmonics at 100/k²: k 1 gives 100, k 3 gives 11.1, k 5 gives 4. Even ones are 0.
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      preFunc[sine][2][func] = 100/pow(sine+1, 2);
      if ( (sine+1) % 2 == 0)
        preFunc[sine][2][func] = 0.0F;
    }
  }
  
  public void setSemiCircle(int count, int func) {
    // Every harmonic k at 100/k with phase 0.
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      preFunc[sine][2][func] = 100*(1/parseFloat(sine+1));
    }
  }

  public void setPeaks(int count, int func) {
    // Starts like the square wave, then overrides two rows below.
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      if ((sine+1) % 4 == 3)
        preFunc[sine][1][func] = 3.141F;
      preFunc[sine][2][func] = 100*(1/parseFloat(sine+1));
      if ( (sine+1) % 2 == 0) {
        preFunc[sine][2][func] = 0.0F;
      }
    }
    // Row 11 (k 12) gets 25 and row 35 (k 36) gets 2. The second needs count at least 36.
    preFunc[11][2][func] = 25.0F;
    preFunc[35][2][func] = 2.0F;
  }
  
  
  //--------------------------------------End preset functions  

  
  //-----------------------------------------Set Sliders and Buttons
 
  // Set the draw type button values
  public void setSLSF(int sumState, int lineState, int strokeState, int boxesState) {
    // Order is sum, line, stroke, boxes (fill). Each takes 0 or 1.
    sumButton.state = sumState;
    lineButton.state = lineState;
    strokeButton.state = strokeState;
    boxesButton.state = boxesState;			
  }
  
  public void setColor1(float hue, float sat, float bright) {
    // The base colour of wave 0. Each setValue clamps to the slider's range.
    hueSlider.setValue(hue);
    satSlider.setValue(sat);
    brightSlider.setValue(bright);			
  }

  public void setColor2(float hueInc, float satInc, float valInc) {
    hueIncSlider.setValue(hueInc);
    satIncSlider.setValue(satInc);
    valIncSlider.setValue(valInc);			
  }

  public void setColor3(float hueTime, float satTime, float valTime) {
    hueTimeSlider.setValue(hueTime);
    satTimeSlider.setValue(satTime);
    valTimeSlider.setValue(valTime);			
  }

  public void setColor4(float hueIncTime, float satIncTime, float valIncTime) {
    hueIncTimeSlider.setValue(hueIncTime);
    satIncTimeSlider.setValue(satIncTime);
    valIncTimeSlider.setValue(valIncTime);			
  }

  public void setGlobal(float freq, float phase, float amp) {
    // Order is frequency, phase, amplitude. The multipliers in draw change only when
    // updateGlobalBox next runs.
    globalFreq.setValue(freq);
    globalPhase.setValue(phase);
    globalAmp.setValue(amp);			
  }

  public void setBinNum(int bins, int count) {
    // Both arguments are slider indices, not counts: (7, 4) means 400 samples and 5 waves.
    binSlider.setValue(bins);
    numSlider.setValue(count);			
  }

  // Set values for individual sliders. Save typing
  public void fv(int index, float value) {
    // index must be below the column's slider count, which equals the wave count built by the last
    // setupSines.
    freqSliderControl.sliders[index].setValue(value);
  }

  public void pv(int index, float value) {
    phaseSliderControl.sliders[index].setValue(value);
  }

  public void av(int index, float value) {
    ampSliderControl.sliders[index].setValue(value);
  }
  
  public void dfv(int index, float value) {
    deltaFreqSliderControl.sliders[index].setValue(value);
  }
  
  public void dpv(int index, float value) {
    deltaPhaseSliderControl.sliders[index].setValue(value);		
  }
  
  public void dav(int index, float value) {
    deltaAmpSliderControl.sliders[index].setValue(value);			
  }  

  public void fvFOR(float[] dds) {	// NOT COMPLETE
    
  }
  
  public void updateFPAsliders() {
    // Each update draws the slider and returns its value, for all six columns.
    for(int i=0; i<numSine; i++) {
      freqSliderControl.sliders[i].update();
      phaseSliderControl.sliders[i].update();
      ampSliderControl.sliders[i].update();
      deltaFreqSliderControl.sliders[i].update();
      deltaPhaseSliderControl.sliders[i].update();
      deltaAmpSliderControl.sliders[i].update();
    }	
  }
 
 
 //----------------------------------------Drop Sines
 
  // Drop and raise functions:
  public void checkDropRaise() {
    // A change in toggle count since last frame means one click, so one drop or raise runs.
    if (prevDropCount != dropCount)			
      dropSines();
    if (prevRaiseCount != raiseCount)		
      raiseSines();
  }
  
  public void dropSines() {
    // Index 0 is included, but drop ignores it.
    for(int i=0; i<numSine; i++)
      dropButtons[i].activate();
  }
    
  public void raiseSines() {
    // Same steps as raiseAction.
    for(int i=0; i<numSine; i++) {
      sines[i].raiseToBaseline();
      sines[i].setVelocity(0.0F);
      dropButtons[i].deactivate();
    }
  }
  

 //--------------------------------------------GUI help!

  public void setupHelpTextValues() {
	// Rewritten every frame by draw, so the texts stay on sliders rebuilt after a change in wave
	// count.
	backgroundBang.setHelpText("Lights", 
	  "ON = white background, OFF = black background. \n" + 
      "Shortcut: L"); 
	helpBang.setHelpText("Help", 
	  "When Help is on, hover over a button or slider to see a brief description.\n" +
	  "Hit the ? key to toggle the quick reference.");
	  
	spaceButton.setHelpText("Space", "Space is an illusion. Lunchspace doubly so.");			
	timeButton.setHelpText("Time", 
	  "Time is big. Really big. You just won't believe how vastly, hugely, " +
	  "mind-bogglingly big it is.\n" +
	  "I mean, you may think it's a long way down the road to the chemist's, " +
	  "but that's just peanuts to time.");			
	globalAmpButton.setHelpText("Global amplitude", 
	  "This slider adjusts the amplitude of all sines simultaneously.\n" +
  	  "Right-click or E to reset to 1.");			
	globalAmp.setHelpText("Global amplitude", 
	  "This slider adjusts the amplitude of all sines simultaneously.\n" +
      "Right-click or E to reset to 1.");	  	
	globalPhase.setHelpText("Global phase", 
	  "Shift all the sines equally left or right.\n" + 
	  "Right-click or W to reset to 0.");
	globalPhaseButton.setHelpText("Global phase", 
	  "Shift all the sines equally left or right.\n" + 
	  "Right-click or W to reset to 0.");	
	globalFreq.setHelpText("Global frequency",
	  "Multiply the frequency of all sines from 0.25 to 4\n" +
	  "Right-click or Q to reset to 1");
	globalFreqButton.setHelpText("Global frequency",
	  "Multiply the frequency of all sines from 0.25 to 4\n" +
	  "Right-click or Q to reset to 1");
	sumButton.setHelpText("Sum", 
	  "Sum displays a thick line on the top-most sine.\n" +
	  "When all the sines are dropped ('enter'), this line represetns the sum of the sines.");
	lineButton.setHelpText("Line", 
	  "Line displays a line connecting the tops of each bin in every sine.\n" +
	  "This can slow the program down. Disable for best performance.");
	strokeButton.setHelpText("Stroke", 
	  "Draws a stroke around each bin in each sine.\n" +
	  "This can slow the program down. Disable for best performance.");
	boxesButton.setHelpText("Fill", 
	  "Fill draws a rectangle to represent each bin in each sine.");  
	frameRateButton.setHelpText("Frame rate", 
	  "This is the number of frames the program draws per every second.\n" + 
	  "30 FPS is optimal.");		  	
	binSlider.setHelpText("Samples", 
	  "Samples is the number of values in each sine.\n" + 
	  "Ranges from 8 to 800.");
	binButton.setHelpText("Samples", 
	  "Samples is the number of values in each sine.\n" + 
	  "Ranges from 8 to 800.");	
	numSlider.setHelpText("Sines", 
	  "This is the number of sine waves that we're adding up.\n" +
	  "Ranges from 1 to 40.");	
	numButton.setHelpText("Sines", 
	  "This is the number of sine waves that we're adding up.\n" +
	  "Ranges from 1 to 40.");		  	
	globalGlobalButton.setHelpText("Global sliders", 
	  "These global sliders affect all sines equally.\n" +
	  "Hit Q, W or E to reset the global frequency, phase or amplitude.");
	raiseBang.setHelpText("Raise", 
      "Click this to set all the sines to their original vertical positions.\n" +
      "Shortcut: '\\'' key");
    dropBang.setHelpText("Drop", 
	  "Click this to make all of the sines fall on top of each other.\n" + 
	  "Shortcut: ENTER or RETURN");
	gravityBang.setHelpText("Gravity", 
	  "Gravity controls how fast the boxes fall.\n" +
	  "High = fast, low = slow.");
	stickyBang.setHelpText("Sticky", 
      "When ON, the boxes will 'stick' together. \n" +
      "When OFF, a box's velocity is set to 0 when it contacts a box below it.");
      
	freqSliderControl.labelButton.setHelpText("Frequency", 
	  "The frequency of a sine is the number peaks in one period.\n" +
	  "A: reset frequencies of all sines.");
	phaseSliderControl.labelButton.setHelpText("Phase",
 	  "Phase shifts a sine to the left or right.\n" +
	  "S: reset phases of all sines to 0.");	
	ampSliderControl.labelButton.setHelpText("Ampltitude", 
	  "Amplitude is the height of the sine.\n" +
	  "D: reset amplitudes of all sines to 100.");		  
	deltaFreqSliderControl.labelButton.setHelpText("∆ Frequency", 
	  "Controls the rate at which a sine's frequency oscillates between 0 and its Frequency value.\n" +
	  "F: reset ∆ Freq of all sines to 0.");	    
	deltaPhaseSliderControl.labelButton.setHelpText("∆ Phase", 
	  "Controls the rate at which the sine shitfs to the left or the right.\n" +
	  "G: reset ∆ Phase of all sines to 0.");	
	deltaAmpSliderControl.labelButton.setHelpText("∆ Amplitude", 
	  "Controls the rate at which the sine's amplitude oscillates between 0 and its Amplitude value.\n" +
	  "H: reset ∆ Amp of all sines to 0.");	
	hueBang.setHelpText("Hue", 
	  "Sets the hue value of the bottom-most sine (Sine 1).\n" +
	  "Hue is the color of the rainbow: Red to green to blue."); 	  
	hueSlider.setHelpText("Hue", 
	  "Sets the hue value of the bottom-most sine (Sine 1).\n" + 
	  "Hue is the color of the rainbow: Red to green to blue.");  
	satBang.setHelpText("Saturation", 
	  "Sets the saturation value of the bottom-most sine (Sine 1).\n" + 
      "Low saturation is grey, high saturation is vibrant."); 	    
	satSlider.setHelpText("Saturation", 
	  "Sets the saturation value of the bottom-most sine (Sine 1).\n" + 
      "Low saturation is grey, high saturation is vibrant."); 	  
	brightSlider.setHelpText("Brightness", 
	  "Sets the brightness value of the bottom-most sine (Sine 1). \n" + 
      "Low brightness is dark, high is light."); 	 
	valBang.setHelpText("Brightness", 
	  "Sets the brightness value of the bottom-most sine (Sine 1). \n" + 
      "Low brightness is dark, high is light."); 	      	    
	hueIncSlider.setHelpText("Hue step", 
	  "Sets how much the hue-value of a sine increments relative to the sine below it.\n" +
      "Right-click to reset to 0."); 	 	 
	satIncSlider.setHelpText("Saturation step", 
      "Sets how much the saturation-value of a sine steps relative to the sine below it.\n" +
      "Right-click to reset to 0.");   
	valIncSlider.setHelpText("Brightness step", 
      "Sets how the brightness-value of a sine increments relative to the sine below it.\n" +
      "Right-click to reset to 0.");   
	hueTimeSlider.setHelpText("Hue time", 
      "Sets how fast the hue of Sine 1 changes over time.\n" +
      "Right-click to reset to 0.");   
	satTimeSlider.setHelpText("Saturation time", 
      "Sets how fast the saturation of Sine 1 changes over time.\n" +
      "Righ-click to reset to 0."); 	 
	valTimeSlider.setHelpText("Brightness time", 
      "Sets how fast the brightness of Sine 1 changes over time.\n" +
      "Righ-click to reset to 0.");   
	hueIncTimeSlider.setHelpText("Hue step, time", 
      "Changes the hue step in time.\n" +
      "Right-click to reset to 0."); 	 
	satIncTimeSlider.setHelpText("Saturation step, time", 
      "Changes the saturation step in time.\n" +
      "Righ-click to reset to 0."); 	 
	valIncTimeSlider.setHelpText("Brightness step, time", 
      "Changes the brightness step in time.\n" +
      "Righ-click to reset to 0.");  

    // Set help text for each sine's sliders
    for(int i=0; i<numSine; i++) {
      // The tooltip names the wave by number from 1, and the frequency text gives its reset value
      // i+1.
      freqSliderControl.sliders[i].setHelpText("Frequency " + str(i+1), 
          "This sets the frequency of Sine " + str(i+1) + ".\n" +
          "Right-click to reset to " + str(i+1) + ".");
      phaseSliderControl.sliders[i].setHelpText("Phase " + str(i+1), 
          "This sets the phases of Sine " + str(i+1) + ".\n" +
          "Right-click to reset to 0."); 		  
      ampSliderControl.sliders[i].setHelpText("Amplitude " + str(i+1), 
          "This sets the amplitude of Sine " + str(i+1) + ".\n" +
          "Right-click to reset to 100.");    
      deltaFreqSliderControl.sliders[i].setHelpText("∆ Frequency " + str(i+1), 
          "This sets the frequency-oscillation rate of Sine " + str(i+1) + ".\n" +
          "Right-click to reset to 0.");    
      deltaPhaseSliderControl.sliders[i].setHelpText("∆ Phase " + str(i+1), 
          "This sets phase-shift rate of Sine " + str(i+1) + ".\n" +
          "Right-click to reset to 0.");    
      deltaAmpSliderControl.sliders[i].setHelpText("∆ Amplitude " + str(i+1), 
          "This sets the amplitude-oscillation rate of Sine " + str(i+1) + ".\n" +
          "Right-click to reset to 0.");    
    }          					
    
  }


public void drawHelpBackground()
{
  // Drawn only while Help is on, in light or dark grey to match the background.
  if(helpBang.state == 1)
  {
    if(backgroundBang.state == 0)
      fill(0, 0, 92);
    
    else
      fill(0, 0, 10);
    
    noStroke();
    rect(helpX, helpY, helpW, helpH);
  }
}

/**
 * Runs before the frame box is drawn: when all four draw modes are off, the Fill button flashes.
 */
public void drawingWarning()
{
  // nothing would be drawn: flash the boxes button
  if(sumButton.state == 0 && lineButton.state == 0 && strokeButton.state == 0 && boxesButton.state == 0)
    boxesButton.flashOn();
}

// saves the drawing area as a png
public void saveFrameFunction()
{
  // file names are: "/screens/EXPORTS_sss/yyyy-mm-dd_hh.mm.ss_framecount_get.png"

  String s = str(year())
      + "-" + nf(month(), 2) + "-"
      + nf(day(), 2) + "_" 
      + nf(hour(), 2) + "."
      + nf(minute(), 2) + "."
      + nf(second(), 2);

  get(240, 160, 800, 560).save("/screens/EXPORTS_sss/" + s + "_" + nf(frameCount, 4) + "_" + "get.png");
}

public void randomColor12()
{
  // Full random base colour, with steps anywhere in ±25.
  setColor1(random(360), random(100), random(100));
  
  setColor2( random(-25, 25), random(-25, 25), random(-25, 25) );
}

public void randomColor12small()
{
  // Same random base, with small steps within ±5.
  setColor1(random(360), random(100), random(100));
  
  setColor2( random(-5, 5), random(-5, 5), random(-5, 5) );
}

public void randomColor34()
{
  // Random colour drift in ±100 for all three channels.
  setColor3( random(-100, 100), random(-100, 100), random(-100, 100) );
}

public void randomColor34small(int range)
{
  setColor3( random(-range, range), random(-range, range), random(-range, range) );
}

public void resetProgram()
{
  // 400 samples and 5 waves. The rebuild that follows gives every per-wave slider the same
  // defaults set in the loop below.
  setBinNum(7, 4);

  setColor1(50, 27, 99);
  setColor2(25, 9, -10);
  setColor3(0, 0, 0); // col3
  setColor4(0, 0, 0); // "col4"

  showAllControls = true;
  raiseSines();
  stickyBang.state = 0;
  gravityBang.state = 1;
  helpBang.state = 1;
  backgroundBang.state = 0;
  
  setGlobal(1, 0, 1);
  setSLSF(0, 0, 0, 1);
  // Back to the title page.
  tutButtonArray[9].state = 0;

  // Frequency i+1, phase 0, amplitude 100 and no time change for every current wave.
  for (int i = 0; i < numSine; i++)
  {
    fv(i, i + 1);
    pv(i, 0);
    av(i, 100);
    dfv(i, 0);
    dav(i, 0);
    dpv(i, 0);
  }
}

public void randomSpace()
{
  for (int i = 0; i < numSine; i++)
  {
    // Random frequency 1 to 40, phase in ±3.14 and amplitude 0 to 100 per wave.
    fv(i, random(1, 40));
    pv(i, random(-3.14f, 3.14f));
    av(i, random(100));
  }
}

public void randomTime()
{
  for (int i = 0; i < numSine; i++)
  {
    // Random rates 0 to 10. ∆ Phase is never negative here.
    dfv(i, random(10));
    dpv(i, random(10));
    dav(i, random(10));
  }
}

public void betterRandomSpace()
{
  // draws one random value that is not used
  PApplet.parseInt(random(1.0f));

  for (int i=0; i<numSine; i++)
  {
    fv(i, random(1, 40));
    pv(i, random(-3.14f, 3.14f));
    av(i, random(100));
  }
}

public float[] minMaxMinMax()
{
  float[] newArray = new float[maxNumSine];
  float val1 = random(0, 100);
  float val2 = random(0, 100);
  
  // pos is 2, 3 or 4. Entries at multiples of pos get val1 and the rest val2: with pos 3, indices
  // 0, 3, 6 … get val1.
  int pos = PApplet.parseInt(random(2, 5));
  
  for(int i=0; i<newArray.length; i++)
    {
      if( (i%pos) == 0 )
        newArray[i] = val1;
      else
        newArray[i] = val2;
    }
    
  return newArray;
}

public float[] sinusoidalVals(float min, float max)
{
  float[] newArray = new float[maxNumSine];
  float freq = random(0.5f, 6);
  float phase = random(0, 3.14f);
  
  for(int i=0; i<newArray.length; i++)
    {
      // Samples a cosine across 40 entries with 0.5 to 6 cycles and a random offset, then maps
      // -1..1 onto min..max.
      newArray[i] =  cos(freq * i * 6.28f / newArray.length + phase);
      newArray[i] = map(newArray[i], -1, 1, min, max);  
    }
    
  return newArray;
}

public float[] severalOn(float min, float max)
{
  float[] newArray = new float[maxNumSine];
  
  int howMany = 0;
  
  // Picks 5, 4, 3, 2 or 1 slots, each with 20% chance. Slots may repeat, so fewer may be set, and
  // the others stay 0.
  float rnd = random(1);
  
  if(rnd< 0.2f)
  {howMany = 5;}
  else if(rnd< 0.4f)
  {howMany = 4;}
  else if(rnd < 0.6f)
  {howMany = 3;}
  else if(rnd < 0.8f)
  {howMany = 2;}
  else
  {howMany = 1;}
  
  // set a few randomly chosen slots
  for(int j=0; j<howMany; j++)
    newArray[(int) random(0, maxNumSine)] = random(min, max);
  
  return newArray;
}
  

public float[] equalValues(float min, float max)
{
  float[] newArray = new float[maxNumSine];
  // One random value copied to every entry.
  float rand = random(min, max);
  
  for(int i=0; i<newArray.length; i++)
    {newArray[i] = rand;}
    
  return newArray;
}

// randomize everything at once!

public void randomRoulette()
{
  float r = 0;
  // A single roll splits the amplitude pattern: 5% one level from 50 to 100, 80% cosine-shaped,
  // 15% decaying as 100/(i+1).
  float roll = random(1);
  
  float[] newAmp = new float[maxNumSine]; //amplitude
  float[] newFreq = new float[maxNumSine]; //frequency
  float[] newPhase = new float[maxNumSine]; //phase
  
  // amplitude rolls--------------------------------
  if(roll < 0.05f) // random level, one number
  {
    r = random(50, 100);
    for(int i=0; i<newAmp.length; i++)
      {
        newAmp[i] = r;
      }
  }  
  
  else if(roll < 0.85f) // sine-shaped amplitudes
  {
      newAmp = sinusoidalVals(0, 100);
  }
    
    
  else if(roll < 1) // decaying amplitude
  {   
    for(int i=0; i<newAmp.length; i++)
    {
      newAmp[i] = 100.0f/(i+1);
    }
  }
       
  // frequency rolls -------------------------------
  
  float p = random(1);

  // A second roll p picks the frequencies: 5% random, 15% one shared value, 10% a descending
  // ladder, 70% the ladder 1, 2, 3 …
  if(p < 0.05f) // random ( rnd )
  {
    for(int i=0; i<newFreq.length; i++)
      { newFreq[i] = random(1, 40); }
  }  
    
  else if(p < 0.20f) // regular   
  {
    r = random(1, 40);
    for(int i=0; i<newFreq.length; i++)
      { newFreq[i] = r; }
    
    // In the shared-value case, 75% of the time each wave is detuned by up to ±5%.
    if(random(1) < 0.75f) // chance to go microtonal
    {  
      for(int i=0; i<newFreq.length; i++)
        { newFreq[i] = newFreq[i]*random(0.95f, 1.05f); } 
    }
  }  
  
  else if(p < 0.30f) // reverse ladder
  {
    for(int i=0; i<newFreq.length; i++)
      { 
        // Descending from the current wave count. Only the first numSine entries are applied, so
        // those stay at 1 or above.
        newFreq[i] = numSine - i;
         // % of chance that a freq is shifted
         // % randomly
        if(random(1) < 0.15f)
          newFreq[i] = newFreq[i]* random(0.8f, 1.2f) ;
      }
  }  
  
  else if(p < 1) // regular ladder
  {
    for(int i=0; i<newFreq.length; i++)
      { 
        // The harmonic ladder. About 15% of entries are scaled by 0.8 to 1.2.
        newFreq[i] = i + 1;
         // % of chance that a freq is shifted
         // % randomly
        if(random(1) < 0.15f)
          newFreq[i] = newFreq[i]* random(0.8f, 1.2f) ;
      }
  }    
  
  // phase rolls -------------------------------
   
  if(random(1) < 0.05f)
  {
    for(int i=0; i<newPhase.length; i++)
      { newPhase[i] = random(-6.28f, 6.28f); }
  }
      
  else
  {
    // Reuses p, so zero phases come only with the random or shared-value frequency patterns (p
    // below 0.15).
    if(p < 0.15f) // zeros
    {
      for(int i=0; i<newPhase.length; i++)
      { newPhase[i] = 0; }
    }
      
    // sine-wave phases
    else if(p < 1)
    {
      // Cosine-shaped phases in ±3.14, a quarter of them scaled by 0.8 to 1.2.
      newPhase = sinusoidalVals(-3.14f, 3.14f);
   
      for(int i=0; i<newPhase.length; i++)
      {  
        if(random(1) < 0.25f)
          newPhase[i] = newPhase[i]* random(0.8f, 1.2f) ;
      }
    }
  }
  
  // colors 1 and 2 --------------------------
  if(random(1) < 0.7f)
    randomColor12small();
  else
    randomColor12();
  
  // colors 3 and 4 ------------------------
  roll = random(1);
  

  // Colour drift: 10% none, 60% small hue drift in ±8, 20% full drift, 10% full drift plus step
  // drift in ±10.
  if(roll < 0.1f)  // black to black
  {
    setColor3(0, 0, 0); // col3
    setColor4(0, 0, 0); // "col4"
  }
  
  else if(roll < 0.7f)  // blacks and small H difs
  {
    randomColor34small(8);  // col3
    setColor4(0, 0, 0); // "col4"
  }
  
  else if(roll < 0.9f)
  {
    randomColor34(); // col3
    setColor4(0, 0, 0); // "col4"
  }
  
  else // random colors
  {
    randomColor34(); // col3
    setColor4( 
      random(-10, 10), 
      random(-10, 10), 
      random(-10, 10)); // "col4"
  }
  
  
  // movement ========================
  randomDeltaFreq();
  randomDeltaPhase();
  randomDeltaAmp();
  
  // global frequency and samples ---------------
  randomGlobalFreq();
  // Applies the random sample count before the patterns are written.
  randomSamples();
  
  // 1% of rolls switch to the dark background.
  if(random(1) < 0.01f)
   { backgroundBang.state = 1; }
      
  // PATTERNS ------------------------------------
  for(int i=0; i<numSine; i++)
    {
      // Applies only the first numSine entries of each 40-entry pattern.
      av(i, newAmp[i]);
      fv(i, newFreq[i]);  
      pv(i, newPhase[i]);
    }
    
  // Runs after the amplitudes are written, since it reads them back from the sliders.
  autoAdjustGlobalAmp();  
  
  // Fill only by default. The two calls below may override it, and randomSumFill runs last.
  setSLSF(0, 0, 0, 1);
  randomLineStroke();
  randomSumFill();
}

public void autoAdjustGlobalAmp()
{
  float tot = 0;
  // The largest possible total: every amplitude at 100.
  float maxAmp = numSine*100;
  
  for(int i=0; i<numSine; i++)
  {
    float triangle;
    // A wave whose amplitude oscillates counts half, as a rough average height.
    if(deltaAmpSliderControl.sliders[i].getValue() == 0)
    { triangle = 1.0f; }
    else
    { triangle = 0.5f; }

    tot = tot + ampSliderControl.sliders[i].getValue() * triangle;
  }
  
  // Example: amplitudes 100, 50, 33.3, 25 and 20 over 5 waves with no ∆ Amp total 228.3 of 500, so
  // normAmp is about 0.457.
  float normAmp = tot/maxAmp;
  // The inverse, about 2.19 here, times 0.85 to 1.3 gives roughly 1.86 to 2.85. If every amplitude
  // is 0, float division gives infinity, which setValue clamps to 10.
  float ga = (1/normAmp) * random(0.85f, 1.3f);
  
  globalAmp.setValue(ga);
}

public void randomGlobalFreq()
{ 
  // 0 to 9: 0.25, 0.5, 4, 2 and 3 each have a 10% chance, and 1 has 50%.
  float val = PApplet.parseInt(random(10));
  
  if(val == 0)
    globalFreq.setValue(0.25f);
  
  else if(val == 1)
    globalFreq.setValue(0.5f);
  
  else if(val == 2)
    globalFreq.setValue(4f); 
  
  else if(val == 3)
    globalFreq.setValue(2f);     
    
  else if(val == 4)
    globalFreq.setValue(3f);    
  
  else
   globalFreq.setValue(1f);
   
}


public void randomSamples()
{
  // Chances for the sample index: 0 1%, 1 2%, 2–5 3% each, 6 5%, 7 (400 samples) 40%, 8 (800
  // samples) 40%.
  float r = random(1);
  
  if(r < 0.01f)
    binSlider.setValue(0);
  else if(r < 0.03f)
    binSlider.setValue(1);
  else if(r < 0.06f)
    binSlider.setValue(2);
  else if(r < 0.09f)
    binSlider.setValue(3);
  else if(r < 0.12f)
    binSlider.setValue(4);    
  else if(r < 0.15f)
    binSlider.setValue(5);  
  else if(r < 0.2f)
    binSlider.setValue(6); 
  else if(r < 0.6f)
    binSlider.setValue(7);
  else 
    binSlider.setValue(8);
}



public void randomDeltaPhase()
{
  float outArray[] = new float[maxNumSine];
  
  // 40% leave the array at zeros, 10% one shared value, 20% a few random waves, 30% a cosine
  // pattern.
  float r = random(1);
  
  if(r < 0.4f) // all off
  {
    //update all off
  }  
    
  else if(r < 0.5f)  // same ones
  {
    outArray = equalValues(-10, 10);
  }
  
  else if(r < 0.7f) // several ones
  { 
    outArray = severalOn(-10, 10);
  }
  
  else if(r < 1) // sinusoidal
  {
    outArray = sinusoidalVals(random(-10, 10), random(-10, 10));
  }  
    
    
  // Writes the chosen pattern into the current waves' ∆ Phase sliders.
  for(int i=0; i<numSine; i++)
    { dpv(i, outArray[i]); }
}

public void randomDeltaFreq()
{  
  float outArray[] = new float[maxNumSine];
  
  float r = random(1);
  
  if(r < 0.4f) // all off
  {
    //update all off
  }  
    
  else if(r < 0.45f)  // same ones
  {
    // Shared rate with a jitter of ±2% per wave.
    outArray = equalValues(0, 10);
    for(int i=0; i<outArray.length; i++)
      {outArray[i] = outArray[i]*random(0.98f, 1.02f);}
  }
  
  else if(r < 0.7f) // several ones
  { 
    outArray = severalOn(0, 10);
  }
  
  else // sinusoidal
  {
    outArray = sinusoidalVals(random(0, 10), random(0, 10));
  }  
    
    
  for(int i=0; i<numSine; i++)
    { dfv(i, outArray[i]); }
  
}

public void randomDeltaAmp()
{
  float outArray[] = new float[maxNumSine];
  
  float r = random(1);
  
  if(r < 0.4f) // all off
  {
    //update all off
  }  
    
  else if(r < 0.5f)  // same ones
  {
    outArray = equalValues(0, 10);
        for(int i=0; i<outArray.length; i++)
      {outArray[i] = outArray[i]*random(0.98f, 1.02f);}
  }
  
  else if(r < 0.7f) // several ones
  { 
    outArray = severalOn(0, 10);
  }
  
  else // sinusoidal
  {
    outArray = sinusoidalVals(random(0, 10), random(0, 10));
  }  
    
    
  for(int i=0; i<numSine; i++)
    { dav(i, outArray[i]); }
}


public void randomSumFill()
{
  // 1% sum with fill, 1% sum alone. Otherwise the earlier choice stays.
  float r = random(1);
  
  if(r < 0.01f)
    setSLSF(1, 0, 0, 1);
  else if(r < 0.02f)
    setSLSF(1, 0, 0, 0);
}

public void randomLineStroke()
{
  float r = random(1);
  
  // Costly modes only on light loads: stroke and line need at most 2000 samples × waves and a
  // sample index below 6. With 400 samples × 5 waves = 2000, index 7 skips the first two branches
  // and leaves lines with a 40% roll.
  if(multSampSine() < 2001 && binSlider.getValue() < 6 && r < 0.1f)
    setSLSF(1, 1, 1, 0);
    
  else if(multSampSine() < 3001 && binSlider.getValue() < 6 && r < 0.2f)
  {
    if(random(1) < 0.75f)
      setSLSF(0, 0, 1, 0);
    else
      setSLSF(1, 0, 1, 0); 
  }
      
  else if(multSampSine() < 2001 && r < 0.4f)
  {
    if(random(1) < 0.75f)
      setSLSF(0, 1, 0, 0);
    else
      setSLSF(1, 1, 0, 0);  
  }
}

public float multSampSine()
  {
    // Sample count times wave count from the current slider positions: index 7 and index 4 give
    // 400 × 5 = 2000.
    return binValues[ (int) binSlider.pValue ] * numSineValues[ (int) numSlider.pValue ];
  }

// HIDE BOOLEAN FUNCTIONS

public void hideFrameBox()
{
  showFrameBox = false;
}

public void hideBinsBox()
{
  showBinsBox = false;
}

public void hideNumBox()
{
  showNumBox = false;
}

public void hideGlobalSliders()
{
  showGlobalSliders = false;
}

public void hideButtons()
{
  showButtons = false;
}

public void hideButtons2()
{
  showButtons2 = false;
}


public void hideTut()
{
  showTut = false;
}

public void hideColorSliders()
{
  showColorSliders = false;
}

public void hideTutButtons()
{
  showTutButtons = false;
}

public void hideColor1()
{
  showColor1 = false;
}
  
public void hideColor2()
{
  showColor2 = false;
}
  
public void hideColor3()
{
  showColor3 = false;
}
  
public void hideColor4()
{
  showColor4 = false;
}

public void hideAllColor()
{
  hideColor1();
  hideColor2(); 
  hideColor3(); 
  hideColor4();
}

// ----------------------------------------------
public void hideFreq()
{
  showFreq = false;
}

public void hidePhase()
{
  showPhase = false;
}

public void hideAmp()
{
  showAmp = false;
}

// ----------------------------------------------
public void hideDeltaFreq()
{
  showDeltaFreq = false;
}

public void hideDeltaPhase()
{
  showDeltaPhase = false;
}

public void hideDeltaAmp()
{
  showDeltaAmp = false;
}

// ----------------------------------------------
public void hideSpaceLabel()
{
  showSpaceLabel = false;
}

public void hideTimeLabel()
{
  showTimeLabel = false;
}

// ----------------------------------------------

public void hideSines()
{
  showSines = false;
}

// ==============================================

public void hideSpace() {
  // Hides the three space columns and the Space label for this frame.
  hideFreq();
  hidePhase();
  hideAmp();
  hideSpaceLabel();
}
  
public void hideTime() {
  hideDeltaFreq();
  hideDeltaPhase();
  hideDeltaAmp();
  hideTimeLabel();
}

public void hideSpaceTime() {
  hideSpace();
  hideTime();
}

//hide buttons but not controls

public void hideSpaceButtons() {
  // Hides only the -, )(, () and + rows, leaving the sliders usable.
  ampSliderControl.buttonsOff();
  phaseSliderControl.buttonsOff();
  freqSliderControl.buttonsOff();
}
  
public void hideTimeButtons() {
  deltaAmpSliderControl.buttonsOff();
  deltaPhaseSliderControl.buttonsOff();
  deltaFreqSliderControl.buttonsOff();
}



public void resetHideBooleans()
{
  // Called at the end of draw. The flags not listed here are not set to true again.
  showFrameBox = true;
  showBinsBox = true;
  showNumBox = true;
  showGlobalSliders = true;
  showButtons = true;
  showButtons2 = true;
  showColorSliders = true;
  showTutButtons = true;
  showTut = true;
  showSines = true;
  showColor1 = true;
  showColor2 = true; 
  showColor3 = true;   
  showColor4 = true;
  showFreq = true;
  showPhase = true;   
  showAmp = true;
  showDeltaFreq = true;    
  showDeltaPhase = true; 
  showDeltaAmp = true;
  showTimeLabel = true;  
  showSpaceLabel = true;
}

public void hideAllControls()
{
  // Clears every GUI flag. Called after resetHideBooleans, so the flags stay cleared into the next
  // frame.
  hideFrameBox();

  hideBinsBox();
  hideNumBox();
  
  hideGlobalSliders();
  
  hideButtons();
  hideButtons2();
  hideTutButtons();

  hideTut();

  hideColor1();
  hideColor2(); 
  hideColor3(); 
  hideColor4();

  hideSpace();
  hideTime();
}

// ==================================



/**************************************************************************************
 *  SliderBar class
 *  
 *  A GUI class for easy parameter adjustment
 */

class SliderBar
{
	// ----------------------------------------------------------------------------
	// Slider position and size
	// ----------------------------------------------------------------------------
	// x, y, w, & h for slider
	int pX;  // x position of the slider
	/**
	 * For a vertical slider pW is its length on screen and pH its thickness, which is why the
	 * vertical drawing and hit test swap them.
	 */
	int pY;  // y position of the slider
	int pW;  // width of the slider
	int pH;  // height of the slider

	/**
	 * When set, the label shows labelArray[index] instead of the number, for example the sample
	 * counts.
	 */
	int[]labelArray;  // optional array of labels to replace numbers in display
	boolean useLabelArray = false;   // use the label array instead of the value

	boolean showSlider = true;
	boolean flashing = false;

	//------ Variables for color ------------
	int backgroundColor;
	int foregroundColor;
	int foregroundColor2;

	int backgroundColorDay;     // Color of background
	int foregroundColorDay;
	int foregroundColor2Day;

	int labelColorDay;          // Color of text label

	int backgroundColorNite;    // Color of background at Nighttime
	int foregroundColorNite;
	int foregroundColor2Nite;

	int labelColorNite;         // Color of text label at Nighttime

	int borderColor = 0;        // Color of border
	int numbersColor;   // numbers color

	// ----------------------------------------------------------------------------
	// Function variables used for showing/hiding objects
	// ----------------------------------------------------------------------------
	boolean backgroundVisible = true;

	// ----------------------------------------------------------------------------
	// Text label variables
	// ----------------------------------------------------------------------------
	int labelSize = 12;
	int labelColor;          // Color of text label

	int numberSize = 14;

	boolean visibleText = true;
	boolean visibleNumbers = false;

	boolean secondaryValues = false;

	/**
	 * When on, a right click resets the main value. When off, a right click sets the second value.
	 */
	boolean rightClickReset = false;

	// ----------------------------------------------------------------------------
	// Bar variables
	// ----------------------------------------------------------------------------
	float pScaled = 0;  // value to draw bar (scaled from min/max to size of slider)
	/**
	 * The value in user units, kept within vMin to vMax by every setter and by input.
	 */
	float pValue = 0;   // pScaled converted back to original units

	float pScaled2 = 0;  // value to draw extra bar
	float pValue2 = 0;   // pScaled2 converted back to original units

	float resetValue;                // Value used by right click reset

	/**
	 * The marker is 5 px wide, and its travel is shortened by 4 so it stays inside the bar.
	 */
	int adjustValue = 4;

	boolean debug = false;  // Enables moving the slider with Control + left drag

	boolean pressOnlyOnce = true;     // allows one key step until debounce releases it
	/**
	 * Counts debounce calls while a key step is locked.
	 */
	int deb = 0;

	float vMin = 0;   // original value min
	float vMax = 15;  // original value max

	// Orientation variables
	int O_HOR = 1;
	int O_VER = 2;
	/**
	 * Every slider here is switched to vertical (2) or horizontal (1) right after it is built.
	 */
	int orientation = O_HOR; // 1 = horizontal, 2 = vertical

	Flash horzFlash;
	Flash vertFlash;

	String helpText = "";   // text for tooltip  
	String helpTitleText = "";   // title for tooltip

	String labelText = "";
	float labelWidth;

	/**************************************************************************************
	 *   Constructor for SliderBar
	 */
	SliderBar(int pX, int pY, int pW, int pH, float minValue, float maxValue)
	{
		// Pass in SliderBar values
		this.pX = pX;
		this.pY = pY;
		this.pW = pW;
		this.pH = pH;

		// Set values for autoscaling
		setLimits(minValue, maxValue);

		// ----------------------------------------------------------------------------
		// Set Default Colors
		// ----------------------------------------------------------------------------
		backgroundColorDay = color(0, 0, 90);
		foregroundColorDay = color(0, 0, 70);
		foregroundColor2Day = color(0, 0, 80);
		labelColorDay = color(0, 0, 0);

		backgroundColorNite = color(0, 0, 20);
		foregroundColorNite = color(0, 0, 50);
		foregroundColor2Nite = color(0, 0, 25);
		labelColorNite = color(0, 0, 100);
		numbersColor = color(0, 100, 100);

		// Flash overlays for both orientations
		horzFlash = new Flash(pX, pY, pW, pH,4,50,100,100);
		// The vertical flash swaps width and height to match the vertical bar's rectangle.
		vertFlash = new Flash(pX, pY, pH, pW, 4,50,100,100);

	}

	// ----------------------------------------------------------------------------
	// For getting and setting tooltips
	// ----------------------------------------------------------------------------
	public void setHelpText(String hT, String hS)
	{
		helpTitleText = hT;
		helpText = hS;
	}

	// ----------------------------------------------------------------------------
	// For drawing dynamic tooltips
	// ----------------------------------------------------------------------------
	public void drawToolTip()
	{
		// title
		if (backgroundBang.state == 0)
			fill(0, 0, 80);
		else
			fill(0, 0, 40);  
		// Same layout as BangButton's tooltip: the title on the left, the text after the title's
		// measured width plus 25.
		textFont(helpTitleFont);
		textAlign(LEFT, TOP);
		text(helpTitleText, helpX + 10, helpY, helpW - 10, helpH);

		float textWidth = textWidth(helpTitleText);

		// help text
		if (backgroundBang.state == 0)
			fill(0, 0, 0);
		else
			fill(0, 0, 100);  
		textFont(helpFont);
		textAlign(LEFT, TOP);
		textLeading(16);
		text(helpText, helpX+textWidth+25, helpY+4, helpW-(textWidth)-25-10, helpH);
	}

	// ----------------------------------------------------------------------------
	// Simple per-frame toggles
	// ----------------------------------------------------------------------------
	public void hide()
	{
		showSlider = false;
	}

	// flash the selection field
	public void flashOn()
	{
		flashing = true;
	}

	// manage colors for daytime/nighttime scheme
	public void chooseColors()
	{
		// Picks the day or night colour set from the Lights state on every update.
		if (backgroundBang.state == 0)
		{
			foregroundColor = foregroundColorDay;
			foregroundColor2 = foregroundColor2Day;
			backgroundColor = backgroundColorDay;
			labelColor = labelColorDay;
		}
		else
		{
			foregroundColor = foregroundColorNite;
			foregroundColor2 = foregroundColor2Nite;
			backgroundColor = backgroundColorNite;
			labelColor = labelColorNite;
		}
	}

	// ----------------------------------------------------------------------------
	// Methods to get and set parameters
	// ----------------------------------------------------------------------------  

	// Return the SLIDER's current value
	public float getValue()
	{
		return pValue;
	}

	// Return the second SLIDER's current value
	public float getValue2()
	{
		return pValue2;
	}

	// Pass-in the orientation, either O_HOR (1) or O_VER (2 )
	public void setOrientation(int orientation)
	{
		// Clamps to 1 or 2, then maps both markers again for the new direction.
		if (orientation < O_HOR)
		{
			orientation = O_HOR;
		}
		if (orientation > O_VER)
		{
			orientation = O_VER;
		}
		// Both markers are mapped again for the new orientation.
		this.orientation = orientation;
		setValue(pValue);
		setValue2(pValue2);
	}

	// Set the range for the SLIDER
	public void setLimits(float vMin, float vMax)
	{
		// Puts both values at the minimum, mapped with whatever orientation is set so far.
		// setOrientation later maps them again.
		this.vMin = vMin;
		this.vMax = vMax;
		// setValue maps with the current orientation; setOrientation maps the markers again.
		setValue(vMin);     // Set slider to min value
		setValue2(vMin);    // Set second slider to min value
	}

	// ----------------------------------------------------------------------------
	// Methods for hiding/showing SliderBar elements
	// ----------------------------------------------------------------------------
	public void showLabel()  // Show text label on GUI
	{
		visibleText = true;
	}

	public void hideLabel()  // Hide text label on GUI
	{
		visibleText = false;
	}

	public void showNumbers()  // Show text num on GUI
	{
		visibleNumbers = true;
	}

	public void hideNumbers()  // Hide text num on GUI
	{
		visibleNumbers = false;
	}

	public void setTwoValuesOn()  // Show second value slider
	{
		secondaryValues = true;
	}

	public void setTwoValuesOff()  // Hide second value slider
	{
		secondaryValues = false;
	}

	public void rightClickResetOn()  // Turn on slider right click reset to set value
	{
		rightClickReset = true;
	}

	public void rightClickResetOff()  // Turn off slider right click reset to set value
	{
		rightClickReset = false;
	}
	
	public void rightClickResetFunction(float pValue)  // Default right click reset value function
	{
		// Sets the value but not the marker position. checkKeyboard rescales the markers right
		// after calling it.
		this.pValue = pValue;
	}

	public void setResetValue(float resetValue)  // Set the Reset value for right click reset
	{
		this.resetValue = resetValue;
	}

	public void labelsFromArray(int[] labelArray)
	{
		// The array is stored as given.
		this.labelArray = labelArray;
		useLabelArray = true;
	} 

	// ----------------------------------------------------------------------------
	// Return true or false if mouse over SLIDER
	// ----------------------------------------------------------------------------
	private boolean mouseOver()
	{
		// For a vertical slider the hit box is pH wide and pW tall.
		boolean f = false;

		// check mouse for horizontal orientation
		if (orientation == O_HOR)
		{
			// If the mouse is over the adjustable SliderBar
			if (mouseX >= pX && mouseX <= pX + pW &&
			    mouseY >= pY && mouseY <= pY + pH)
				f = true;
		}
		// check mouse for vertical orientation    
		else  
		{
			// If the mouse is over the adjustable SliderBar
			if (mouseX >= pX && mouseX <= pX + pH &&
			    mouseY >= pY && mouseY <= pY + pW)
				f = true;
		}
		return f;
	}

	// ----------------------------------------------------------------------------
	// Prepare the label text and its width
	// ----------------------------------------------------------------------------
	public void setupTextLabels()
	{
		// init label
		fill(labelColor);
		// Fill, size and centring set here also apply when drawText runs.
		textSize(labelSize);
		textAlign(CENTER);

		// Set label text
		if (useLabelArray)
			labelText = str(labelArray[parseInt(pValue)]);
		else
			labelText = str((int) pValue);          // Convert num to string

		// Without an array the value is truncated: 3.9 shows "3" and -0.5 shows "0". With one,
		// position 7.6 shows labelArray[7].
		labelWidth = textWidth(labelText);
	}

	// ----------------------------------------------------------------------------
	// Draw the text for the SlideBar
	// ----------------------------------------------------------------------------
	private void drawText()
	{
		// The label is centred on the bar, in its horizontal or vertical layout.
		fill(labelColor);

		// Draw SliderBar text
		if (visibleText)
		{
			if (orientation == O_HOR)
				text(labelText, pX + pW/2 , pY + pH/2 +  labelSize/2 - 2);
			else
				text(labelText, pX + pH/2 , pY + pW/2 +  labelSize/2 - 2);              
		}
	}

	// ----------------------------------------------------------------------------
	// Draw the vertical SlideBar
	// ----------------------------------------------------------------------------
	private void drawVerticalBar()
	{
		if (backgroundVisible)
		{
			// Draw SliderBar background
			fill(backgroundColor);
			noStroke();
			// Background pH wide and pW tall, then a 5 px marker at pScaled below the top.
			rect(pX, pY, pH, pW);
		}

		// Secondary value bar
		if (secondaryValues)
		{
			fill(foregroundColor2);
			noStroke();
			rect(pX, pY + pScaled2, pH, 5);
		}
		
		if (flashing)
			vertFlash.display();

		// solid color vertical slider bar
		fill(foregroundColor);
		noStroke();
		// The main marker is drawn after the flash so it stays visible.
		rect(pX, pY +pScaled, pH, 5);
	}

	// ----------------------------------------------------------------------------
	// Draw horizontal Slider
	// ----------------------------------------------------------------------------
	private void drawHorizontalBar()
	{
		if (backgroundVisible)
		{
			// Default Range Selector background
			fill(backgroundColor);
			noStroke();
			rect(pX, pY, pW, pH);
		}

		// Secondary value bar
		if (secondaryValues)
		{
			fill(foregroundColor2);
			noStroke();
			rect(pX+pScaled2, pY,5, pH);
		}
		
		if (flashing)
			horzFlash.display();

		// solid color horizontal slider bar
		fill(foregroundColor);
		noStroke();
		// The marker is a 5 px wide strip at pScaled from the left.
		rect(pX+pScaled, pY, 5, pH);
	}

	// ----------------------------------------------------------------------------
	// Draw the Slider
	// ----------------------------------------------------------------------------
	private void drawBar()
	{
		// Only orientations 1 and 2 are drawn.
		if (orientation == O_HOR)
			drawHorizontalBar();
		if (orientation == O_VER)
			drawVerticalBar();
	}

	// ----------------------------------------------------------------------------
	// Set the SLIDER's value
	// ----------------------------------------------------------------------------
	public void setValue(float pValue)
	{
		// bounds check
		if (pValue > vMax) 
			pValue = vMax;
		if (pValue < vMin) 
			pValue = vMin;

		// Clamped first: setting 45 on a 0 to 40 slider stores 40.
		this.pValue = pValue;    // Set our value

		// Calculate our SliderBar's position (scaled to our sketches units)
		if (orientation == O_HOR)
		{
			// Horizontal: a 74 px slider from 0 to 100 puts 50 at 35 px and 100 at 70 px.
			pScaled = map(this.pValue, vMin, vMax, 0, pW - adjustValue);
		}
		else
		{
			// Vertical maps reversed, so the minimum sits at the bottom: on an 80 px slider from 0
			// to 8, value 7 sits 76 - 66.5 = 9.5 px below the top.
			pScaled = map(this.pValue, vMin, vMax, pW - adjustValue, 0);
		} 
	}

	// ----------------------------------------------------------------------------
	// Set the second SLIDER's value
	// ----------------------------------------------------------------------------
	public void setValue2(float pValue2)
	{
		// bounds check
		if (pValue2 > vMax) 
			pValue2 = vMax;
		if (pValue2 < vMin) 
			pValue2 = vMin;

		this.pValue2 = pValue2;    // Set our value

		// Calculate our SliderBar's position (scaled to our sketches units)
		if (orientation == O_HOR)
		{
			pScaled2 = map(this.pValue2, vMin, vMax, 0, pW - adjustValue);
		} 
		else 
		{
			pScaled2 = map(this.pValue2, vMin, vMax, pW - adjustValue, 0);
		} 
	}

	// ----------------------------------------------------------------------------
	// Lets the slider be moved with Control + left drag when debug is on.
	// ----------------------------------------------------------------------------
	private void checkMouse()
	{

		// Only with debug on, the mouse over the slider and a key held during a left press.
		if (debug && mouseOver() && keyPressed && mouseButton == LEFT && mousePressed) // if the mouse is over the SlideBar...
		{
			if (keyCode == CONTROL)
			{ // Control + Left Click (click AND drag)
				pX = pX + mouseX - pmouseX;
				pY = pY + mouseY - pmouseY;
			}
			if (keyCode == SHIFT && pressOnlyOnce)     // Shift + Left Click (click only.  NO drag allowed)
				pressOnlyOnce = false;

			deBounce(3);
		}
	}

	// ----------------------------------------------------------------------------
	// Check mouse and keys for changing values
	// ----------------------------------------------------------------------------
	private void checkKeyboard()
	{
		// if the mouse is over the Slider check for mouse change
		if (mouseOver())  
		{
			// Set Slider using mouse
			if (mousePressed && mouseButton == LEFT)
			{
				// Mouse position to value: 35 px into a horizontal 74 px slider from 0 to 100
				// gives 50. On a vertical one, 9.5 px below the top of the 0 to 8 samples slider
				// gives 7.
				if (orientation == O_HOR)
					pValue = map(mouseX - pX, 0, pW - adjustValue, vMin, vMax);
				else
					pValue = map(mouseY - pY, pW - adjustValue, 0, vMin, vMax); 

				// keep bounded to min-max
				if (pValue > vMax) 
					pValue = vMax;
				if (pValue < vMin) 
					pValue = vMin;
			}

			// Set second value of Slider using mouse
			if (mousePressed && mouseButton == RIGHT && !rightClickReset)
			{
				if (orientation == O_HOR) 
					pValue2 = map(mouseX - pX, 0, pW - adjustValue, vMin, vMax);
				else 
					pValue2 = map(mouseY - pY, pW - adjustValue, 0, vMin, vMax); 

				// keep bounded to min-max
				if (pValue2 > vMax) 
					pValue2 = vMax;
				if (pValue2 < vMin) 
					pValue2 = vMin;
			} 

			// Optional Right Click Reset Button
			if (mousePressed && mouseButton == RIGHT && rightClickReset)
				rightClickResetFunction(resetValue);                    

			// check keyboard (only mouse over) arrow keys for fine tuning
			if (keyPressed && pressOnlyOnce)
			{
				// Arrow keys step by exactly 1 unit, once until the debounce below releases the
				// lock.
				if (keyCode == LEFT || keyCode == DOWN) 
					pValue -= 1;
				if (keyCode == RIGHT || keyCode == UP) 
					pValue += 1;

				// keep bounded to min-max
				if (pValue > vMax) 
					pValue = vMax;
				if (pValue < vMin) 
					pValue = vMin;

				// Locks the key step until deBounce has been called enough times.
				pressOnlyOnce = false;
			}

			// Called on every frame the mouse stays over the slider, so a held key repeats about
			// every 7 frames.
			deBounce(5);

			// rescale values to the slider size
			if (orientation == O_HOR)
			{
				// Rescales both markers after any input, including the right-click reset.
				pScaled = map(pValue, vMin, vMax, 0, pW - adjustValue);  // For sliderbar
				pScaled2 = map(pValue2, vMin, vMax, 0, pW - adjustValue); // For rangebar
			} 
			else
			{
				pScaled = map(pValue, vMin, vMax, pW - adjustValue, 0);
				pScaled2 = map(pValue2, vMin, vMax, pW - adjustValue, 0);
			}
		}
	}

	// ----------------------------------------------------------------------------
	// Check the input devices for mouse and/or keyboard changes
	// ----------------------------------------------------------------------------
	private void change()
	{
		// Keyboard and mouse values first, then the debug move.
		checkKeyboard();
		checkMouse();
	}

	// ----------------------------------------------------------------------------
	// Main "work" method used to draw and change the SlideBar
	// ----------------------------------------------------------------------------
	public float update()
	{
		// Input is read even while the slider is hidden, so a hidden slider still responds to
		// drags.
		chooseColors();

		// Draw SliderBar unless hidden for this frame
		if (showSlider)
		{
			setupTextLabels();
			drawBar();
			drawText();

			// Draw help text
			if (mouseOver() && helpBang.state == 1)
				drawToolTip();
		}

		// Reads input after drawing, so a change shows on the next frame.
		change();

		// Turn drawing back on automatically
		showSlider = true;   // Turn drawing back on automatically  
		// Like hide, flashOn lasts one update.
		flashing = false;
		return pValue;
	}

	// ----------------------------------------------------------------------------
	// Re-enable single key presses after more than limit calls
	// ----------------------------------------------------------------------------
	private void deBounce(int limit)
	{
		if (pressOnlyOnce)
			return;

		// deb counts calls while locked: calls 1 to 6 raise it to 6, and the seventh (6 > 5)
		// releases the lock and resets it.
		if (deb++ > limit)
		{
			deb = 0;
			pressOnlyOnce = true;
		}
	}
}


	class SliderControl
	{
		BangButton minus, explode, collapse, plus, labelButton;
		boolean showButtons = true;
		/**
		 * One column of per-wave sliders plus four action buttons and a label. numSliderBar equals
		 * the wave count at construction.
		 */
		int x, y, w1, w2, w3, w4, h, yButton, numSliderBar, hSpace, wSpace, numValues;
		SliderBar[] sliders;
		float setValue, minimum, maximum, resetValue;
		float[] newValues;
		String label;
		float sliderLength, sliderWidth;
		int sliderWidth40, sliderWidth30, sliderWidthNorm, sliderWidth40odd;
		
		//variables for buttons
		int labelTextColor, labelBackgroundColor, buttonTextColor, minusColor, explodeColor, collapseColor, plusColor;
		/**
		 * The four action buttons have a single state, so a click only raises toggleCount.
		 */
		int numStates = 1;
		int prevMinus, prevPlus, prevExplode, prevCollapse; // used to compare previous toggleCounts to see if button was just pushed

		SliderControl(int x, int y, float minimum, float maximum, int numSliderBar, float setValue, String label, int numValues, float resetValue)
		{

			// minimum and maximum also scale the action buttons: plus and minus step by 4% of the
			// range.
			this.x=x; this.y=y; this.minimum=minimum; this.maximum=maximum; this.numValues=numValues;
			this.numSliderBar=numSliderBar; this.setValue=setValue; this.label=label; this.resetValue=resetValue;
			sliders = new SliderBar[this.numSliderBar];
			newValues = new float [this.numSliderBar];
			// Button widths 18 + 19 + 19 + 18 = 74, the slider length, so the row spans the
			// column.
			w1 = 18; w2 = 19; w3 = 19; w4 = 18; h = 18;
			sliderLength = 74; 
			sliderWidthNorm = 20; sliderWidth30 = 17; sliderWidth40 = 12; sliderWidth40odd=13;

			wSpace = 0;
			hSpace = 10;
			for (int i=0; i<this.numSliderBar; i++)
			{
				// Thickness by count: 12 px for 40 waves (13 on even rows), 17 for 30, 20
				// otherwise.
				if (this.numSliderBar==40) sliderWidth = sliderWidth40;
				else if (this.numSliderBar==30) sliderWidth = sliderWidth30;
				else sliderWidth = sliderWidthNorm;
				// Centres each slider on its wave's box: for 5 waves, wave 0 is at 525 - 45 - 10 +
				// 175 = 645, the box spanning 610 to 700.
				sliders[i] = new SliderBar (x,
					(int)(floor(baselines[i]) - floor(boxHeight/2) - sliderWidth/2) + sinesTranslateY,
					(int)(sliderLength), (int)(sliderWidth), minimum, maximum);
				// Even rows get 13 px for 40 waves, so the rows fill the space evenly.
				if (this.numSliderBar==40 && i%2==0) {
					sliders[i] = new SliderBar (x,
						(int)(floor(baselines[i]) - floor(boxHeight/2) - sliderWidth/2) + sinesTranslateY,
						(int)(sliderLength), sliderWidth40odd, minimum, maximum);
						}
				// Per-wave sliders are horizontal, mapped again after the constructor's default.
				sliders[i].setOrientation(1);
				// The start value is clamped: frequency's 10 fits its 1 to 40 range.
				sliders[i].setValue(this.setValue);

				// numValues 2 enables a second marker, 1 resets to the given value on right click,
				// and anything else (frequency uses 3) resets to i+1.
				if (this.numValues == 2) sliders[i].setTwoValuesOn();
				else if (this.numValues == 1) {
					sliders[i].rightClickResetOn();
					sliders[i].setResetValue(this.resetValue);
				}
				else 
				{
					sliders[i].rightClickResetOn();
					sliders[i].setResetValue(i+1);
				}
				}
			// Above the top slider with a 10 px gap: for 5 waves 105 - 45 - 10 + 175 - 10 - 18 =
			// 197.
			yButton = (int)(baselines[numSliderBar-1] - boxHeight/2 - sliderWidth/2) + sinesTranslateY-hSpace-h;
			minus = new BangButton(x, yButton, w1,h,"",numStates);
			explode = new BangButton(x+w1+wSpace, yButton, w2,h,"",numStates);
			collapse = new BangButton(x+w1+w2+2*wSpace, yButton, w3, h, "", numStates);
			plus = new BangButton(x+w1+w2+w3+3*wSpace, yButton, w4, h, "", numStates);
			// The column title sits 20 px above the buttons and is as wide as all four.
			labelButton = new BangButton( x, yButton-20, w1+w2+w3+w4, 20,"",numStates);

			// Sets each button's colours before the first update.
			updateColors();

			minus.setHelpText("-", "Minus decreases the value of all sliders in this column by an equal amount.");
			explode.setHelpText(")(", "Expand randomly steps each slider in this column up or down.\nThis is useful for making sines slightly out of sync with each other.");
			collapse.setHelpText("()", "Collapse calculates the average of all the sliders in this column, then moves each slider half the distance to the average. This is useful for bring sines in sync.");
			plus.setHelpText("+", "Plus increases the value of all sliders in this column by an equal amount.");
		}
		
		public void update()
		{
			updateColors();
			// Sliders first, so the action buttons below act on this frame's values.
			for (int i=0; i<numSliderBar; i++) {sliders[i].update();}
			// buttonsOff lasts one frame; draw's turnOnSliderControlButtons turns the rows back
			// on.
			if (showButtons) {
			minus.update();
			explode.update();
			collapse.update();
			plus.update();
			}
			labelButton.update();

			// At most one action runs per frame, in the order collapse, plus, explode, minus.
			// count already allows only one click per press.
			if (collapse.toggleCount != prevCollapse)
			{
				// Records the counts first, so the action runs once and not again next frame.
				updatePrevious();
				newValues = collapseEval(sliderValuesArray());
				for (int i=0; i<sliders.length;i++)
				{
				sliders[i].setValue(newValues[i]);
				}
				}
			else if (plus.toggleCount != prevPlus)
			{
				updatePrevious();
				newValues = plusEval(sliderValuesArray());
				for (int i=0; i<sliders.length;i++)
				{
				sliders[i].setValue(newValues[i]);
				}
			}
			else if (explode.toggleCount != prevExplode)
			{
				updatePrevious();
				newValues = explodeEval(sliderValuesArray());
				for (int i=0; i<sliders.length;i++)
				{
				sliders[i].setValue(newValues[i]);
				}
			}
			else if (minus.toggleCount != prevMinus)
			{
				updatePrevious();
				newValues = minusEval(sliderValuesArray());
				for (int i=0; i<sliders.length;i++)
				{
				sliders[i].setValue(newValues[i]);
				}
			}
				else {
					updatePrevious();				
				sliderValuesArray();
			}

		}

		/**
		 * The label background has alpha 0, so only its text shows.
		 */
		public void updateColors()
		{
			if (backgroundBang.state==0)
			{
				labelTextColor = color(0,0,0);
				labelBackgroundColor = color(0,0,100,0);
				buttonTextColor = color(0,0,0);

				minusColor = color(150,10,100);
				explodeColor = color(200,10,100);
				collapseColor = color(240,10,100);
				plusColor = color(270,10,100);
			}
			else
			{
				labelTextColor = color(0,0,100);
				labelBackgroundColor = color(0,50,1,0);
				buttonTextColor = color(0,0,100);

				minusColor = color(150,50,40);
				explodeColor = color(200,50,40);
				collapseColor = color(240,50,40);
				plusColor = color(270,50,40);
			}

			minus.setState(0, 0, "-", minusColor, buttonTextColor);
			explode.setState(0, 0, ")(", explodeColor, buttonTextColor);
			collapse.setState(0, 0, "()", collapseColor, buttonTextColor);
			plus.setState(0, 0, "+", plusColor, buttonTextColor);
			labelButton.setState(0, 0, label, labelBackgroundColor, labelTextColor);			
		}

		/**
		 * Copies all four counts, so clicks on the other buttons are absorbed too.
		 */
		public void updatePrevious()
		{
				prevMinus = minus.toggleCount;
				prevPlus = plus.toggleCount;
				prevCollapse = collapse.toggleCount;
				prevExplode = explode.toggleCount;
		}

		/**
		 * Builds the whole array to return one value.
		 */
		public float sliderValues(int index)
		{
			float[] sliderVals = new float[sliders.length];
			  for (int i=0; i<sliders.length;i++)
			  {
					sliderVals[i] = sliders[i].getValue();
					}
					return sliderVals[index];
		}
		// Sets the slider at index to its pending new value and returns that value
		public float returnNewValues(int index)
		{
				sliders[index].setValue(newValues[index]);
				return newValues[index];
		}

		public float[] sliderValuesArray()
		{
			float[] sliderVals = new float[sliders.length];
			for (int i=0; i<sliders.length;i++)
			 {	sliderVals[i] = sliders[i].getValue(); }
			return sliderVals;
		}

		/**
		 * Example: values 0, 10, 20 average 10 and become 5, 10, 15. Repeated clicks converge on
		 * the average.
		 */
		public float[] collapseEval(float[] inputArray)
		{
			float[] rawArray = new float[inputArray.length];
			float total = 0;

			for(int j=0; j<inputArray.length; j++) {
				total = total + inputArray[j];
			}
			float average = total/inputArray.length;
			for(int k=0; k<inputArray.length; k++) {
				// averages with current value, so it steps it half way to average
				rawArray[k]=(inputArray[k]+average)/2;
			}
			return rawArray;
		}

		public float[] explodeEval(float[] inputArray)
		{
			float[] rawArray = new float[inputArray.length];
			
			float r = 0.05f;

			for(int k=0; k<inputArray.length; k++) 
			{
					// Each value moves randomly by up to 5% of the range: ±5 on the amplitude
					// column, about ±1.95 on frequency.
					rawArray[k]=inputArray[k]+random(-1,1)*r*(maximum-minimum);
			}
			return rawArray;
		}

		public float[] plusEval(float[] inputArray)
		{
			float[] rawArray = new float[inputArray.length];
			for(int m=0; m<inputArray.length; m++) {
				// 4% of the range: +4 amplitude, about +1.56 frequency, about +0.5 phase. setValue
				// then clamps at the maximum.
				rawArray[m]=inputArray[m]+0.04f*(maximum-minimum);
			}
			return rawArray;
		}

		public float[] minusEval(float[] inputArray)
		{
			float[] rawArray = new float[inputArray.length];
			for(int m=0; m<inputArray.length; m++) {
				rawArray[m]=inputArray[m]-0.04f*(maximum-minimum);
			}
			return rawArray;
	}
	
	/**
	 * Hides the four buttons until turnOnSliderControlButtons runs at the end of draw.
	 */
	public void buttonsOff()
	{
		showButtons=false;
	}
	public void buttonsOn()
	{
		showButtons=true;
	}
	
	/**
	 * Reverses the first numSine sliders: values 1, 2, 3 become 3, 2, 1.
	 */
	public void flipValues()
	{
			float[] tempArray = new float[numSine];
			for (int i=0;i<numSine;i++) {
				tempArray[i] = sliders[i].getValue();
			}
			for (int i=0;i<numSine;i++) {
				sliders[i].setValue(tempArray[(numSine-1)-i]);
			}
	}
	
	/**
	 * Zero is clamped to the range, so on frequency (1 to 40) this would give 1.
	 */
	public void setAllToZero()
	{
			for (int i=0;i<numSine;i++) {
				sliders[i].setValue(0);
			}
	}

	} //end class

	public static void main(String args[]) {
		// The class name goes first so PApplet.main knows which sketch to start. Any command-line
		// arguments are appended after it.
		String[] appletArgs = new String[] { "Sum_Some_Sines" };
		if (args != null) {
			PApplet.main(concat(appletArgs, args));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
