import processing.core.PApplet;

/**
 * Sketch whose updateTutorial drives nine guided tutorials. Each tutorial block first hides the
 * controls that tutorial leaves out. Then the branch for the current step hides, pins or flashes
 * more. Calls outside a oneTimeEvent(k, s) guard are reapplied on every call, so a value set there
 * cannot be changed by the user while that step lasts. Calls inside a guard run only when
 * oneTimeEvent allows them. The blocks are separate ifs, not else-ifs. If more than one tutorial
 * reported active, each would run in turn, and the later block's settings would win for shared
 * controls.
 */
public class Sum_Some_Sines extends PApplet {

    // Sine object setup
    int numSine = 20; // # sine waves

    // tutorial buttons and the state each one had in the previous frame
    TutButton tutButtonArray[];
    /**
     * One slot per tutorial, indexes 0 to 8, each written at the end of its own tutorial block. A
     * slot changes only while its tutorial is active, so after switching away it keeps the last
     * step seen there.
     */
    int[] previousTutButtonStates;

    //=========================
    // sliders
    SliderBar hueSlider, satSlider, brightSlider;
    SliderBar hueIncSlider, satIncSlider, valIncSlider;
    SliderBar hueTimeSlider, satTimeSlider, valTimeSlider;
    SliderBar hueIncTimeSlider, satIncTimeSlider, valIncTimeSlider;
    SliderBar globalPhase, globalAmp, globalFreq;
    SliderBar binSlider, numSlider;

    //=========================
    // rectButtons & bangButtons
    RectButton[] dropButtons;

    BangButton boxesButton;
    BangButton strokeButton;
    BangButton lineButton;
    BangButton sumButton;
    BangButton hueBang, satBang, valBang, hueIncBang, satIncBang, valIncBang;
    BangButton hueTimeBang, satTimeBang, valTimeBang, hueIncTimeBang, satIncTimeBang, valIncTimeBang;
    BangButton gravityBang, stickyBang, backgroundBang, dropBang, raiseBang;
    BangButton helpBang;

    BangButton globalGlobalButton, frameRateButton, spaceButton, timeButton;

    //=========================
    // slider controls
    SliderControl ampSliderControl, phaseSliderControl, freqSliderControl;
    SliderControl deltaAmpSliderControl, deltaPhaseSliderControl, deltaFreqSliderControl;

    /**
     * Radio index k selects the block that uses tutButtonArray[k] and previousTutButtonStates[k].
     * The last step of most tutorials flashes the next index.
     */
    RadioButtons tutorialRadio;

    // =============================
    // Sine wave arrays
    Sine[] sines;

    boolean showTutButtons = true;
    boolean showSines = true;

    // =============================
    public void updateTutorial() {

        // Tutorial 1 Starting Point -------------------------------------------
        if (tutorialRadio.isItActive(0)) {

            // update() runs before state is read, so the branch below acts on this call's step.
            // Every tutorial block keeps this order.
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
            helpBang.state = 0;
            backgroundBang.state = 0;

            if (tutButtonArray[0].state == 0) {
                showSines = false;
                hideColor1();
                hideSpace();
                setColor1(120, 50, 53);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                // Pinned on every call while tutorial 1 is on step 0.
                binSlider.setValue(8);
                numSlider.setValue(0);
                setSLSF(0, 0, 0, 1);
                if (oneTimeEvent(0, 0)) {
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
                // Pinned on every call in this step, so slider 0's frequency stays at 1.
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
                // Steps 3 to 5 bring in amplitude, phase and frequency one per step, hiding the
                // ones not reached yet. Steps 6 to 8 do the same for hue, saturation and
                // brightness.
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
            // Recorded after the branch so the next call can compare against this call's step.
            // Only tutorial 2, step 3 reads its slot.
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
                // The number slider is pinned on every call: 1 in steps 0, 2 and 3, and 6 from
                // step 4.
                numSlider.setValue(1);
                binSlider.setValue(7);
                setColor1(225, 50, 80);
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
                    // Guarded. Calls raiseToBaseline on sines[1], sets its velocity to 0 and
                    // deactivates dropButtons[1]. Step 3 reactivates that button when the step is
                    // entered.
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
                // The second test always holds inside this branch. The first test limits
                // activate() to the first call after the step becomes 3, because
                // previousTutButtonStates[1] is overwritten at the end of every call. If tutorial
                // 2 was left on step 3 and is re-entered there, the stored value is still 3 and
                // activate() is skipped.
                if (previousTutButtonStates[1] != 3 && tutButtonArray[1].state == 3) {
                    dropButtons[1].activate();
                }
            } else if (tutButtonArray[1].state == 4) {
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
                // Flashes all numSine amplitude sliders.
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
                // Steps 6 to 9 introduce the amplitude buttons one per step: minus, plus, explode,
                // then collapse. Each step hides only the buttons not yet reached.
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
                // Step 10 flashes the same four buttons on both the phase and frequency controls.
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

            // Pinned on every call for all of tutorial 3, so the number and bin sliders stay at 11
            // and 7 whatever the step.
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
                // Runs on every call in step 0, reactivating all numSine drop buttons.
                for (int i=0; i<numSine; ++i)
                    dropButtons[i].activate();
                if (oneTimeEvent(2, 0)) {
                    setColor1(220, 40, 75);
                    setGlobal(1, 0, 0);
                    updateGlobalBox();
                }
            } else if (tutButtonArray[2].state == 1) {
                hueIncSlider.flashOn();
                // Step 1 pins saturation at 40 and brightness at 75, and both of their increments
                // at 0, on every call and hides them. Hue and its increment stay live. The
                // increment starts at 15 under the guard.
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
                    hueIncSlider.setValue(15);
                }
            } else if (tutButtonArray[2].state == 2) {
                // Step 2 pins hue at 220, brightness at 75, and the hue and brightness increments
                // at 0, and hides them. Saturation and its increment stay live, starting under the
                // guard at 99 and -13.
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
                    satIncSlider.setValue(-13);
                    satSlider.setValue(99);
                }
            } else if (tutButtonArray[2].state == 3) {

                // Step 3 pins hue at 5, saturation at 40, and the hue and saturation increments at
                // 0. Brightness and its increment stay live, starting under the guard at 45 and
                // -17.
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
                    valIncSlider.setValue(-17);
                    brightSlider.setValue(45);
                }
            } else if (tutButtonArray[2].state == 4) {
                // Steps 4 to 6 each zero and hide one increment and flash the other two. Step 7
                // flashes all three, and each step gives setColor1 and setColor2 new values under
                // its guard.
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
            // Reapplied on every call while tutorial 4 is active, whatever step it is on.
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
                // Steps 2 to 6 hide the display buttons not yet introduced and flash the new one:
                // frame rate, boxes, stroke, line, then sum.
                frameRateButton.flashOn();
                hideSpace();
                if (oneTimeEvent(3, 2)) {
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
                    binSlider.setValue(4);
                    numSlider.setValue(5);
                    setSLSF(0, 0, 0, 1);
                }
            } else if (tutState(3, 4)) {
                sumButton.hide();
                lineButton.hide();
                strokeButton.flashOn();
                hideSpace();
                if (oneTimeEvent(3, 4))
                    setSLSF(0, 0, 1, 1);
            } else if (tutState(3, 5)) {
                sumButton.hide();
                lineButton.flashOn();
                hideSpace();
                if (oneTimeEvent(3, 5))
                    setSLSF(0, 1, 0, 0);
            } else if (tutState(3, 6)) {
                sumButton.flashOn();
                hideSpace();
                if (oneTimeEvent(3, 6)) {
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
                // Repeated on every call while tutorial 5 is on step 0, along with the four colour
                // settings.
                setBinNum(7, 8);
                setColor1(50, 27, 99);
                setColor2(25, 9, -10);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                hideButtons();
                globalGlobalButton.flashOn();
                if (oneTimeEvent(4, 0)) {
                    helpBang.state = 0;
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
                        // The float casts stop the division from truncating. Amplitudes fall as
                        // 100/(i+1): 100, 50, 33.33, 25 … down to 5 for i = 19. Frequencies are 1,
                        // 2, 3 … 20 and every phase is 0.
                        ampSliderControl.sliders[i].setValue((float) 100/(float)(i+1));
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
                // Steps 4 and 5 flash the same button but set gravityBang.state to 1 and then back
                // to 0. Each guard calls raiseSines before dropSines.
                gravityBang.flashOn();
                if (oneTimeEvent(4, 4)) {
                    gravityBang.state = 1;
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
                if (oneTimeEvent(4, 6))
                    helpBang.state = 1;
            } else if (tutState(4, 7)) {
                stickyBang.hide();
                backgroundBang.flashOn();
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
            setSLSF(0, 0, 0, 1);


            if (tutState(5, 0)) {
                // dropSines and setGlobal run on every call while step 0 is showing, not just
                // once.
                dropSines();
                setBinNum(7, 12);
                setColor1(10, 80, 18);
                setColor2(8, -4, 4);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                setGlobal(1, 0, 1);
            } else if (tutState(5, 1)) {
                if (oneTimeEvent(5, 1)) {

                    // Steps 1 to 5 each pass setFPA a different argument (4, 0, 2, 5, 1) and new
                    // global values, all under their guards.
                    setFPA(4);
                    setGlobal(1, 3.14f, 1);
                }
            } else if (tutState(5, 2)) {
                if (oneTimeEvent(5, 2)) {

                    setFPA(0);
                    setGlobal(2, 0, 10);
                }
            } else if (tutState(5, 3)) {
                if (oneTimeEvent(5, 3)) {
                    setFPA(2);
                    setGlobal(4, 0, 6);
                }
            } else if (tutState(5, 4)) {
                if (oneTimeEvent(5, 4)) {
                    setFPA(5);
                    setGlobal(3, 0, 3);
                }
            } else if (tutState(5, 5)) {
                if (oneTimeEvent(5, 5)) {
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
            // Step 0 hides every amplitude, phase and frequency button and the three delta sets.
            // Only the space and time buttons are flashed.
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
                setBinNum(8, 2);
                setColor1(5, 99, 18);
                setColor2(18, -24, 22);
                setColor3(0, 0, 0);
                setColor4(0, 0, 0);
                if (oneTimeEvent(6, 0)) {
                    setGlobal(1, 0, 1);
                    updateGlobalBox();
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
                // Steps 2 and 3 show delta amplitude for sliders 1 and 2 first, then their base
                // amplitude, with values set under each guard.
                deltaAmpSliderControl.sliders[1].flashOn();
                deltaAmpSliderControl.sliders[2].flashOn();
                deltaAmpSliderControl.buttonsOff();
                ampSliderControl.buttonsOff();
                if (oneTimeEvent(6, 2)) {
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

                        // Guarded. Phase and phase change of all numSine sines go to 0.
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
                    deltaPhaseSliderControl.sliders[1].setValue(-2);
                    deltaPhaseSliderControl.sliders[2].setValue(6);
                    for (int i=0; i<numSine; ++i) {
                        // Guarded. Every amplitude goes to 100 and every amplitude change to 0.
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

                        // Guarded. Frequencies reset to 1, 2 … numSine and every frequency change
                        // to 0.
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
                    // Outside the guard, so every phase and phase-change slider is held at 0 for
                    // as long as step 7 lasts.
                    phaseSliderControl.sliders[i].setValue(0);
                    deltaPhaseSliderControl.sliders[i].setValue(0);
                }
                if (oneTimeEvent(6, 7)) {

                    raiseSines();
                    deltaFreqSliderControl.sliders[0].setValue(0);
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

                // Pinned on every call during step 9.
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
                        // Integer arithmetic: 100 / (i+1) truncates before 10 is added. i = 0
                        // gives 110, i = 2 gives 43, i = 6 gives 24 and i = 19 gives 15.
                        ampSliderControl.sliders[i].setValue(10+100 / (i+1));
                        // random(-1, 1) returns a float from -1 up to but not including 1, drawn
                        // separately for each sine. The three arguments land in [1.5, 2.5),
                        // [4.875, 5.125) and [0.75, 1.25) and differ from run to run.
                        dfv(i, 2+0.5f * random(-1, 1));
                        dpv(i, 5 +0.125f*random(-1, 1));
                        dav(i, 1 +0.25f*random(-1, 1));
                    }
                    setGlobal(1, 0, 4);
                    updateGlobalBox();
                    raiseSines();
                    dropSines();
                    updateFPAsliders();
                }
            } else if (tutState(6, 11)) {
                helpBang.hide();
                backgroundBang.hide();
                stickyBang.flashOn();
                if (oneTimeEvent(6, 11)) {
                    // Set only under the guard. Steps 0 of tutorials 7 and 8 set stickyBang.state
                    // back to 0.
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
            // Runs on every call in tutorial 8, so only steps that call setColor4 themselves could
            // change it, and none here uses anything but 0.
            setColor4(0, 0, 0);
            if (tutState(7, 0)) {
                hueTimeSlider.flashOn();
                satTimeSlider.flashOn();
                valTimeSlider.flashOn();
                if (oneTimeEvent(7, 0)) {
                    setBinNum(7, 13);
                    setColor1(180, 50, 50);
                    setColor2(0, 0, 0);
                    setColor3(0, 0, 0);
                    setColor4(0, 0, 0);
                    setGlobal(1, 0, 1);
                    updateGlobalBox();
                    stickyBang.state = 0;
                }
            } else if (tutState(7, 1)) {
                hueTimeSlider.flashOn();
                // Steps 1 to 6 pair one time slider with its matching increment slider and hide
                // the other two time sliders.
                satTimeSlider.hide();
                satTimeBang.hide();
                valTimeSlider.hide();
                valTimeBang.hide();
                setColor4(0, 0, 0);
                if (oneTimeEvent(7, 1)) {
                    setBinNum(7, 13);
                    setColor1(180, 50, 50);
                    setColor2(0, 0, 0);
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
                // Steps 1 to 3 isolate one increment-time slider each. Under each guard setColor4
                // gets 9 in only that slider's position.
                hueIncTimeSlider.flashOn();
                satIncTimeSlider.hide();
                satIncTimeBang.hide();
                valIncTimeSlider.hide();
                valIncTimeBang.hide();
                if (oneTimeEvent(8, 1)) {
                    setColor1(180, 50, 80);
                    setColor2(0, 0, 0);
                    setColor3(0, 0, 0);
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
                // Nothing beyond the common block is hidden here. The guarded loop assigns values
                // to every one of the numSine sines.
                if (oneTimeEvent(8, 6)) {
                    for (int i=0; i<numSine; ++i) {
                        fv(i, i+1);
                        pv(i, 0);
                        av(i, 100);
                        // Same pattern with a wider spread: the three arguments land in [1, 3),
                        // [4.75, 5.25) and [7.25, 9.25).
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

        // tutButtonArray[9] is used only when no tutorial is selected. So tutButtonArray needs at
        // least ten entries, one more than the nine tutorials.
        if (tutorialRadio.allOff())
            tutButtonArray[9].update();

        // tutorialRadio.update() runs after every tutorial block has already read isItActive. Any
        // change it makes to the selected tutorial is first acted on at the next call.
        if (showTutButtons)
            tutorialRadio.update();
    }
}
