import processing.core.PApplet;

public class Sum_Some_Sines extends PApplet {

	boolean showHelpImage = false;
	boolean showAllControls = true;
	boolean record = false;

	boolean sinesOrCosines = false;
	int count = 0;  // reset when the mouse is released

	// presets vars
	int preSetCount = 0;  // number of preSet call
	int prevPreSetCount = 0;   // record previous ps call count
	int psCallCount = 0;

	// colors vars
	int hueOscBackColor;     // oscillating numbers!
	int hueOscTextColor;
	int hueModBackColor;     // modulo numbers
	int hueModTextColor;
	int satOscBackColor;
	int satOscTextColor;
	int satModBackColor;
	int satModTextColor;
	int valOscBackColor;
	int valOscTextColor;
	int valModBackColor;
	int valModTextColor;

	// drawing vars
	TutButton[] tutButtonArray;

	Sine[] sines;     // the sines
	SliderBar hueSlider;      // color bars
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
	RectButton[] dropButtons;
	BangButton hueBang;
	BangButton satBang;
	BangButton valBang;
	BangButton hueIncBang;
	BangButton satIncBang;
	BangButton valIncBang;
	BangButton hueTimeBang;
	BangButton satTimeBang;
	BangButton valTimeBang;
	BangButton hueIncTimeBang;
	BangButton satIncTimeBang;
	BangButton valIncTimeBang;
	BangButton gravityBang;
	BangButton stickyBang;
	BangButton backgroundBang;
	BangButton helpBang;
	BangButton spaceButton;
	BangButton timeButton;
	BangButton spaceHRbutton;
	BangButton timeHRbutton;

	SliderControl ampSliderControl;
	SliderControl phaseSliderControl;
	SliderControl freqSliderControl;
	SliderControl deltaAmpSliderControl;
	SliderControl deltaPhaseSliderControl;
	SliderControl deltaFreqSliderControl;
	RadioButtons tutorialRadio;

	float[] baselines;

	// colors
	float hueBase;
	float satBase;
	float valBase;

	float hueInc;
	float satInc;
	float valInc;

	float hueTimeBase;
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

	// graphics vars
	int numSine = 20; 
	int previousNumSine;
	float widthSine = 800f;  // aesthetic size adjustment
	float boxHeight;       // aesthetic
	int sinesTranslateX = 240;  // aesthetic horiz position adjustment
	int sinesTranslateY = 175;
	boolean showColor1 = true;
	boolean showColor2 = true;
	boolean showColor3 = true;
	boolean showColor4 = true;

	/*---- Sliders and Colors ----*/

	public void colorSlidersUpdate() {
		//  Color base sliders and Increment sliders
		if(showColor1 == false) {
			hueSlider.hide();
			satSlider.hide();
			brightSlider.hide();
		}
		hueBase = (  hueSlider.update() +  hueTimeBase/10f * frameCount  ) % 360; 
		// Java's % keeps the sign of the left operand, so a negative time base can make these
		// values negative, down to just above -100 (or -360 for hue).
		satBase = (  satSlider.update() +  satTimeBase/50f * frameCount  ) % 100;
		valBase = (  brightSlider.update() +  valTimeBase/50f * frameCount  ) % 100;

		if(showColor2 == false) {
			hueIncSlider.hide();
			satIncSlider.hide();
			valIncSlider.hide();
		}
		float prevThing = hueIncSlider.pValue;
		// The increments wrap at 26, so each per-sine step stays in (-26, 26).
		hueInc = (  hueIncSlider.update() +  hueIncTimeBase/100f * frameCount  ) % 26; 
		satInc = (  satIncSlider.update() +  satIncTimeBase/100f * frameCount  ) % 26;   
		valInc = (  valIncSlider.update() +  valIncTimeBase/100f * frameCount  ) % 26;

		if(showColor3 == false) {
			hueTimeSlider.hide();
			satTimeSlider.hide();
			valTimeSlider.hide();
		}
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
		// Buttons step by w + 2 = 32 px, with an extra offx gap after each group of three. The
		// twelfth button lands at x + 11*32 + 3*8 = x + 376.
		hueBang = new BangButton( x, y - 20, w, h,"", 2);
		// State 0 uses the oscillating colors and state 1 uses the modulo colors.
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
			sines[i].setHue( (hueBase + i*hueInc)%360 );
		}
	}

	/**
	 * The parameter hides the satBase field, so the caller's argument is used, unlike setupHues.
	 */
	public void setupSats(float satBase) {
		for(int i=0; i<numSine; i++) {
			sines[i].setSat( (satBase + i*satInc)%100 );
		}
	}

	/**
	 * The parameter hides the valBase field, so the caller's argument is used.
	 */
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
		// Exact float comparison, so any drift from the frameCount terms counts as a change.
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
		count = 0;
	}


	/*---- Button Bar controls ----*/
	public void setupSpaceTime () {
		int buttW = 228;
		int buttH = 20;
		// This needs numSliderBar >= 1 and baselines filled in first. It aligns the bar with the
		// last frequency slider's row.
		int initY = PApplet.parseInt(baselines[freqSliderControl.numSliderBar-1] - boxHeight/2f) + sinesTranslateY - 76; // aesthetic
		spaceButton = new BangButton( 6, initY, buttW, buttH, "", 1);
		// This is a 1 px bar whose top sits 2 px above the bottom of the button above it. With
		// initY 100 and buttH 20 it lands at y = 118.
		spaceHRbutton = new BangButton( 6, (initY + buttH) - 2, buttW, 1, "", 1);
		// The time bar sits just right of the sine area. With the defaults, 800 + 240 + 6 = 1046.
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
		// This needs sines and dropButtons to hold at least numSine entries.
		for(int i=0; i<numSine; i++) {
			sines[i].raiseToBaseline();
			// Zeroing velocity keeps a raised sine from carrying leftover speed into its next
			// fall.
			sines[i].setVelocity(0);
			dropButtons[i].deactivate();
		}
	}

	public void fallAction() {
		for(int i=0; i<numSine; i++) {
			dropButtons[i].activate();
		}
	}



	/*---- Keyboard controls ----*/
	public void keyPressed() {
		// Esc closes info windows
		if(key == ESC  &&  tutorialRadio.allOff() == false  &&  showAllControls == true) {
			tutorialRadio.turnAllOff();
			// Zeroing key here also stops the next Esc test from seeing allOff() true and
			// resetting the program, so one Esc press does only one thing.
			key = 0;  // prevent esc from quitting
		}

		// Esc with no info windows open resets the program
		if(key == ESC  &&  (tutorialRadio.allOff()  &&  showAllControls == true)) {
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
			raiseAction();
		}

		// "return or enter" DROPS ALL!!
		if(key == '\n'  ||  key == '\r') {
			fallAction();
		}

		// toggle background
		if(key == 'l'  ||  key == 'L') {
			backgroundBang.toggle();
		}

		// "a" sets all frequencies to the sine's number
		if(key == 'a'  ||  key == 'A') {
			for(int i=0; i<numSine; i++) {
				// Frequencies become 1, 2, 3 ... in sine order.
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
			showAllControls = !showAllControls;
			// Switching the scope view always clears the help button state.
			helpBang.state = 0;
		}

		// "." & ">", "->" increase info window titles
		if(key == '.'  ||  key == '>'  ||  keyCode == RIGHT) {
			int pos = 0;
			int upperBound = tutButtonArray.length;
			for(int i = pos;  i < upperBound;  i++) {
				tutButtonArray[i].toggleUp();
			}
		}

		// "," & "<", "<-" decrease info window titles
		if(key == ','  ||  key == '<'  ||  keyCode == LEFT) {
			int pos = 0;
			int upperBound = tutButtonArray.length;
			for(int i = pos;  i < upperBound;  i++) {
				tutButtonArray[i].toggleDown();
			}
		}

		// turn all info windows off
		if(key == '`'  ||  key == '~'  ||  key == '0'  ||  key == ')') {
			tutorialRadio.turnAllOff();
		}

		// show specific info windows
		if(key == '1'  ||  key == '!') {
			// Keys 1-9 need at least nine radio buttons. They only switch a window on, and key 0
			// switches them all off.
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
			record = !record;
		}

		// p toggles sines to cosines
		if(key == 'p'  ||  key == 'P') {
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
			randomColor34small(20);
		}

		// Resets the color 3 & 4 values to 0.0 so color doesn't change
		if(key == '\b'  ||  key == 127) {      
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
			preSetCount++;
			// The preset index cycles through 0..10 and then wraps back to 0.
			preSetCount %= 11;
			checkPreSets();
			psCallCount = 1;
		}
	}

	public void preSets(int n) {
	}

	// Preset Oscilations by hand editing to add more
	public void ps0() {    // initial precodified preset
		// Only this preset resets prevPreSetCount. ps1 sets preSetCount instead.
		prevPreSetCount = 0;
		setBinNum(7,13);
		setGlobal(1f, 0f, 1f); 
		setSLSF(0,0,0,1);
		stickyBang.state = 0; // sticky off
		gravityBang.state = 1;   // gravity on
		// This loop uses numSine as it stands after setBinNum above. Sine 0 is then given its own
		// frequency so it stands out.
		for(int i=0; i<numSine; i++) {
			fv(i,2);
			pv(i,0);
			av(i,100);
			dfv(i,0);
			dpv(i,0);
			dav(i,0);
		}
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
		setBinNum(3,13);
		setSLSF(0,0,0,1);
		dropSines();          
		setGlobal(1f, 0f, 1.5f);
		stickyBang.state = 0; // sticky off
		gravityBang.state = 1;   // gravity on
		for(int i=0; i<numSine; i++) {
			fv(i, 21);
			// Processing's random(a, b) returns values in [a, b), so each delta phase lands in
			// [4.5, 10.5).
			dpv(i, 7.5f + random(-3f, 3f));
		}
		setColor1(50,27,99);
		setColor2(25,9,-10);
		setColor3(10,5,-73);
		setColor4(0,0,0);
	}

	public void ps3() {
		setBinNum(8,12);
		setSLSF(0,0,0,1);
		dropSines();  
		setGlobal(4f, 0f, 3f);
		stickyBang.state = 0; // sticky off
		gravityBang.state = 1;   // gravity on
		for(int i=0; i<numSine; i++) {
			// This gives frequencies in [38, 40), delta phases in [-6, 6) and delta amps in [3,
			// 7).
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
		setBinNum(7,13);
		setSLSF(0,0,0,1);
		setGlobal(1f, 0f, 1f);
		dropSines();
		stickyBang.state = 1; // sticky on
		gravityBang.state = 0; // gravity off
		for(int i=0; i<numSine; i++) {
			// This gives frequencies in [1, 11), delta frequencies in [8.875, 9.125) and delta
			// phases in [2.875, 3.125).
			fv(i, 5f + random(-4f, 6f));
			dfv(i, 9f + random(-0.125f, 0.125f));
			dpv(i, 3f + random(-0.125f, 0.125f));
		}
		setColor1(50,27,76);
		setColor2(1,13,-5);
		setColor3(1.50f,0f,0f);
		setColor4(0,0,0);
	}

	public void ps5() {
		stickyBang.state = 0;        // sticky off
		gravityBang.state = 1;      // gravity on
		setSLSF(0,0,0,1);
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
}
