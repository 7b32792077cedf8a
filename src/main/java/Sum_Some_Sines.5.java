import processing.core.PApplet;

public class Sum_Some_Sines extends PApplet {

	
	//***********************************************************************
	//*		SETUP
	//***********************************************************************

	int[] binValues = {  8, 16, 25, 50, 100, 160, 200, 400, 800 };
	int[] numSineValues = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,12,15,20,30,40 };
	
	int hueOscBackColor, hueOscTextColor;
	int hueModBackColor, hueModTextColor;
	
	int satOscBackColor, satOscTextColor;
	int satModBackColor, satModTextColor;
	
	int valOscBackColor, valOscTextColor;
	int valModBackColor, valModTextColor;
	
	
	int b0_color,b1_color,t0_color,t1_color,labelColor, sumColor;
	int horzRuleColor,ggColor,dropRaiseColor,backgroundColor,foregroundColor;

	//build and instantiate sine objects and buttons objects
	Sine[] sines;
	SliderBar hueSlider, satSlider, brightSlider;


	SliderBar hueIncSlider, satIncSlider, valIncSlider;
	SliderBar hueTimeSlider,satTimeSlider,valTimeSlider;
	SliderBar hueIncTimeSlider,satIncTimeSlider,valIncTimeSlider;
	
	SliderBar globalPhase, globalAmp, globalFreq, binSlider, numSlider;

	RectButton[] dropButtons;
	BangButton boxesButton, strokeButton, lineButton, sumButton, 
	gravityBang,stickyBang, backgroundBang, dropBang, raiseBang, helpBang;
	
	BangButton numButton, binButton, globalAmpButton, globalPhaseButton,
	globalFreqButton,globalGlobalButton,globalHorzRuleButton, frameRateButton,
	spaceButton,timeButton,spaceHRbutton,timeHRbutton;
	
	SliderControl ampSliderControl, phaseSliderControl, freqSliderControl, 
	deltaAmpSliderControl, deltaPhaseSliderControl, deltaFreqSliderControl;

		
	float [] freqs, amps, baselines, phases;
	float hueBase,satBase,valBase;
	float [] hues, sats, vals;
	boolean [] isFalling;
	

	int numSine = 20; //number of sine waves to draw
	float heightSine, widthSine = 800;
	float boxHeight;
	int sinesTranslateX = 240;
	int sinesTranslateY = 175;

	float tempGlobalFreq;
	float tempGlobalAmp;
	float tempGlobalPhase;

	
	public void setProgramColors() {
		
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
		// backgroundBang must already exist, so setupButtons has to run first. Any state other
		// than 0 or 1 leaves sumColor unchanged.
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
		// The sum is drawn through the last Sine, the topmost box, so sines must be set up and
		// hold at least one element.
		sines[sines.length-1].displayLine(9);        
	}

	//***********************************************************************
	//*		DROP/RAISE
	//***********************************************************************

	public void drop(int index) {
	// Sine 0 has nothing below it, so it never drops. Every other sine is compared only with the
	// sine directly below it (index-1).
	if (index != 0) {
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
		// Within each bar, fall runs first and the halt check runs second, so a bar that moves
		// past the top of the sine below is clamped back in the same call. If bottom and top are
		// exactly equal, neither branch runs.
		return;
	}
	}

	//***********************************************************************
	//*		INTERFACE BOXES
	//***********************************************************************

	public void setupFrameBox(int x, int y) {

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
		
		
		
		
		binButton = new BangButton(x+col1,y,b,barHeight,"",1);
		numButton = new BangButton(x,y,b,barHeight,"",1);
		// The slider value is an index into binValues, not a bin count. The range is 0..8, and the
		// start value 7 shows 400.
		binSlider = new SliderBar(x+col1,y+barHeight,labelSliderGap,b,0,binValues.length-1);
		binSlider.setOrientation(2);
		binSlider.setValue(binValues.length-2);
		binSlider.labelsFromArray(binValues);
		// The upper bound 14 is numSineValues.length-1 and must change with that array. The start
		// index 4 shows 5 sines.
		numSlider = new SliderBar(x,y+barHeight,labelSliderGap,b,0,14);
		numSlider.setOrientation(2);
		numSlider.setValue(4);
		numSlider.labelsFromArray(numSineValues);
		numSlider.backgroundColorDay = color(30,8,90);
		numSlider.foregroundColorDay = color(30,20,70);
		numSlider.backgroundColorNite = color(30,25,30);
		numSlider.foregroundColorNite = color(30,25,60);
		
		sumButton = new BangButton(x+col3,y,wsh,hsh,"Sum",2);
		sumButton.state = 0;
		lineButton = new BangButton(x+col3,y+row,wsh,hsh,"Line",2);
		lineButton.state = 0;
		strokeButton = new BangButton(x+col3,y+row*2,wsh, hsh,"Stroke",2);
		strokeButton.state = 0;
		boxesButton = new BangButton(x+col3,y+row*3,wsh, hsh,"Fill",2);
		boxesButton.state = 1;
		frameRateButton = new BangButton(x+col3,y+row*4,wsh,hsh,"FPS",1);
		
		
		globalGlobalButton = new BangButton(x+col2,y,b*3+gap,hr,"",1);
		// This is a 1-pixel-high rule drawn 2 pixels above the bottom of the 16-pixel "Global"
		// heading.
		globalHorzRuleButton = new BangButton(x+col2,y+hr-2,b*3+gap,1,"",1);
		
		
		
		
		
		
		// The columns run Freq, Phase, Amp from left to right, each one col1 = 36 apart.
		globalAmpButton = new BangButton(x+col2+col1*2,y+hr,b,barHeight,"",1);
		globalPhaseButton = new BangButton(x+col2+col1,y+hr,b,barHeight,"",1);
		globalFreqButton = new BangButton(x+col2,y+hr,b,barHeight,"",1);
		
	
		// The global sliders are shortened by hr so they end level with the Samp/Sines sliders.
		// Global: y+15+16+64 = y+95. Samp/Sines: y+15+80 = y+95.
		globalAmp = new SliderBar(x+col2+col1*2,y+barHeight+hr,labelSliderGap-hr,b,1,10);
		globalAmp.setOrientation(2);
		globalAmp.setValue(1);
		globalAmp.rightClickResetOn();
		globalAmp.setResetValue(1);

		
		// ±3.14 is roughly ±π. A right click returns the slider to 0.
		globalPhase = new SliderBar(x+col2+col1,y+barHeight+hr,labelSliderGap-hr,b,-3.14f,3.14f);
		globalPhase.setOrientation(2);
		globalPhase.setValue(0);
		globalPhase.rightClickResetOn();
		globalPhase.setResetValue(0);

		
		globalFreq = new SliderBar(x+col2,y+barHeight+hr,labelSliderGap-hr,b,0.25f,4);
		globalFreq.setOrientation(2);
		globalFreq.setValue(1);
		globalFreq.rightClickResetOn();
		globalFreq.setResetValue(1);
		
		}

	/**
	 * This needs setupButtons, setupButtons2 and setupFrameBox to have run first, because it
	 * writes into their buttons. Lights state 0 gives a white background and state 1 gives a black
	 * one.
	 */
	public void setupFrameBoxColors() {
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
		
		// nf pads to two digits before the point and keeps one after it, so 59.94 shows as "59.9"
		// and 5.0 shows as "05.0".
		frameRateButton.setState(0,0,nf(frameRate,2,1), backgroundColor, foregroundColor);
		frameRateButton.setLabelColor(labelColor);
		
		dropBang.setState(0, 0, "Drop", dropRaiseColor, t0_color);
		raiseBang.setState(0, 0, "Raise", dropRaiseColor, t0_color);

		helpBang.setState(0, 0, "off", b0_color, t0_color);
		helpBang.setState(1, 1, "on", b1_color, t1_color);


		// Gravity puts "low" on state 0 in the colours the other toggles use for state 1, so the
		// low setting shows as the highlighted one.
		gravityBang.setState(0, 1, "low", b1_color, t1_color);
		gravityBang.setState(1, 10, "high", b0_color, t0_color);

		stickyBang.setState(0, 0,"on", b0_color, t0_color);
		stickyBang.setState(1, 1,"off", b1_color, t1_color);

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
		// Colours are rebuilt every frame, so a Lights toggle shows at once.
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
		
		// These values are cached every frame for use elsewhere that frame.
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
		// setupColorSliders must run before setupSines. parseInt drops the fraction, so a slider
		// value of 27.8 becomes 27.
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
			amps[i] = boxHeight;

			//one box per sine, stacked upwards from the bottom of the display area
			baselines[i] = heightSine - heightSine/sq(numSine+1) - i*(heightSine/(numSine+1)) - i*heightSine/sq(numSine+1);

			isFalling[i] = false;

			// The phases and hues arrays are fresh, so every entry is still 0 when each Sine is
			// built. setupHues, setupSats and setupVals run only after the loop, once every Sine
			// exists.
			sines[i] = new Sine(freqs[i], amps[i], phases[i], baselines[i], hues[i]);

			//create the boxes that are used by clicking on them to activate their corresponding sine's drop method
			//this is the extent of the clickable rectangle on a given sine. the top is at a box height above the baseline
			dropButtons[i] = new RectButton(sinesTranslateX, baselines[i]-boxHeight + sinesTranslateY, PApplet.parseInt(widthSine), boxHeight+1, 0, 0, 50, i);

			//INDIVIDUAL SLIDERS
			

			ampSliderControl = new SliderControl(160, 360, 0, 100, numSine, 100, "Amplitude", 1, 100);
			phaseSliderControl = new SliderControl(83,360,-TWO_PI,TWO_PI,numSine,0,"Phase",1, 0);
			freqSliderControl = new SliderControl(6,360,1,40,numSine,10,"Frequency",3, 0);

			deltaAmpSliderControl = new SliderControl(PApplet.parseInt(widthSine + sinesTranslateX + 160), 360, 0, 10, numSine , 0, "\u2206 Amp", 1, 0); 
			deltaPhaseSliderControl = new SliderControl(PApplet.parseInt(widthSine + sinesTranslateX + 83) , 360, -10, 10, numSine, 0, "\u2206 Phase", 1, 0); 
			deltaFreqSliderControl = new SliderControl(PApplet.parseInt(widthSine + sinesTranslateX + 6), 360, 0, 10, numSine, 0, "\u2206 Freq", 1, 0);

			// The frequency sliders start at 1..numSine, matching freqs[i] = i+1.
			for (int j=0;j<numSine; j++) {
				freqSliderControl.sliders[j].setValue(j+1);
			}



		}

		
		setupHues(hueBase);
		setupSats(satBase);
		setupVals(valBase);
		
	}

	public void setupButtons(int x, int y) {
		int w = 30;
		int h = 20;
		// The toggles stack 22 pixels apart: Sticky, Gravity, Help, Lights from the top down. Help
		// starts on.
		helpBang = new BangButton(x,y+(h+2)*2,w,h,"Help",2);
		helpBang.state = 1;
		gravityBang = new BangButton(x,y+(h+2)*1,w,h,"Gravity",2);
		stickyBang = new BangButton(x,y+(h+2)*0,w,h,"Sticky",2);
		backgroundBang = new BangButton(x,y+(h+2)*3,w,h,"Lights",2);

	}

	public void setupButtons2(int x, int y) {
		int w = 40;
		int h = 30;
		raiseBang = new BangButton(x,y,w,h,"",1);
		// Raise sits above Drop, one 30-pixel height plus 2 lower.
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
		// Despite its name, this is a horizontal gap, added once per group of three sliders. For
		// example, hueIncSlider sits at x+3*32+8 = x+104.
		int yOffset = 8;
		int sliderDim = h + 2;
		int baseSliderDim = 75; 

		//hue slider
		hueSlider = new SliderBar(x,y,baseSliderDim,h,0,359);
		hueSlider.setOrientation(2);
		hueSlider.setValue(50);

		hueSlider.rightClickResetOn();
		// The right-click reset value of 180 differs from the start value of 50.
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
		
		hueIncSlider = new SliderBar(x+3*sliderDim  +yOffset,y,baseSliderDim,h,-25,25);
		hueIncSlider.setOrientation(2);
		hueIncSlider.setValue(25);
		hueIncSlider.rightClickResetOn();
		hueIncSlider.setResetValue(0);
		
		satIncSlider = new SliderBar(x+4*sliderDim +yOffset ,y,baseSliderDim,h,-25,25);
		satIncSlider.setOrientation(2);
		satIncSlider.setValue(9);
		satIncSlider.rightClickResetOn();
		satIncSlider.setResetValue(0);
		
		valIncSlider = new SliderBar(x+5*sliderDim +yOffset,y,baseSliderDim,h,-25,25);
		valIncSlider.setOrientation(2);
		valIncSlider.setValue(-10);
		valIncSlider.rightClickResetOn();
		valIncSlider.setResetValue(0);
		
		hueTimeSlider = new SliderBar(x+6*sliderDim + 2*yOffset,y,baseSliderDim,h,-100,100);
		hueTimeSlider.setOrientation(2);
		hueTimeSlider.setValue(0);
		hueTimeSlider.rightClickResetOn();
		hueTimeSlider.setResetValue(0);
		
		
		satTimeSlider = new SliderBar(x+7*sliderDim + 2*yOffset,y,baseSliderDim,h,-100,100);
		satTimeSlider.setOrientation(2);
		satTimeSlider.setValue(0);
		satTimeSlider.rightClickResetOn();
		satTimeSlider.setResetValue(0);
		
		valTimeSlider = new SliderBar(x+8*sliderDim + 2*yOffset,y,baseSliderDim,h,-100,100);
		valTimeSlider.setOrientation(2);
		valTimeSlider.setValue(0);
		valTimeSlider.rightClickResetOn();
		valTimeSlider.setResetValue(0);
		

		hueIncTimeSlider = new SliderBar(x+9*sliderDim + 3*yOffset,y,baseSliderDim,h,-10,10);
		hueIncTimeSlider.setOrientation(2);
		hueIncTimeSlider.setValue(0);
		hueIncTimeSlider.rightClickResetOn();
		hueIncTimeSlider.setResetValue(0);
		

		satIncTimeSlider = new SliderBar(x+10*sliderDim + 3*yOffset,y,baseSliderDim,h,-10,10);
		satIncTimeSlider.setOrientation(2);
		satIncTimeSlider.setValue(0);
		satIncTimeSlider.rightClickResetOn();
		satIncTimeSlider.setResetValue(0);
		
	
		valIncTimeSlider = new SliderBar(x+11*sliderDim + 3*yOffset,y,baseSliderDim,h,-10,10);
		valIncTimeSlider.setOrientation(2);
		valIncTimeSlider.setValue(0);
		valIncTimeSlider.rightClickResetOn();
		valIncTimeSlider.setResetValue(0);
	}

}
