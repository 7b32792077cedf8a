import processing.core.PApplet;

public class Sum_Some_Sines extends PApplet {
  int dropCount = 0;
  int prevDropCount = 0;
  int raiseCount = 0;
  int prevRaiseCount = 0;
  int preSetCount = 0;					// Number of preset
  int numPreFunc;							// Number of preset functions
  /**
   * Indexed [sine][frequency/phase/amplitude][preset function], filled in by setupPreFunc.
   */
  float [][][] preFunc;
  /**
   * Allowed sine counts, in ascending order. setupSave relies on the last entry being the largest.
   */
  int [] numSineValues = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 30, 40};
  Sine [] sines;
  
  // Sliders for color controls
  SliderBar hueSlider, satSlider, brightSlider;
  SliderBar hueIncSlider, satIncSlider, valIncSlider;
  SliderBar hueTimeSlider, satTimeSlider, valTimeSlider;
  SliderBar hueIncTimeSlider, satIncTimeSlider, valIncTimeSlider;  
  SliderBar globalPhase, globalAmp, globalFreq;
  SliderBar binSlider, numSlider;	

  // Array of buttons that enable the dropping of each sine
  RectButton [] dropButtons;
  
  // Buttons for drawing options
  BangButton boxesButton, strokeButton, lineButton, sumButton;
  // Buttons for color controls
  BangButton hueBang, satBang, valBang;
  BangButton hueIncBang, satIncBang, valIncBang;
  BangButton hueTimeBang, satTimeBang, valTimeBang;
  BangButton hueIncTimeBang, satIncTimeBang, valIncTimeBang;
  BangButton gravityBang, stickyBang;
  BangButton backgroundBang, dropBang, raiseBang;
  BangButton helpBang;
  BangButton numButton, binButton;
  BangButton globalAmpButton, globalPhaseButton;
  BangButton globalFreqButton, globalGlobalButton;
  BangButton frameRateButton;
  BangButton spaceButton, timeButton;
  
  // Sliders for the sines
  SliderControl ampSliderControl, phaseSliderControl;
  SliderControl freqSliderControl, deltaAmpSliderControl;
  SliderControl deltaPhaseSliderControl, deltaFreqSliderControl;

  int numSine = 20;			

  // UI save function
  float[] saveFreq, savePhase, saveAmp;
  float[] saveDeltaFreq, saveDeltaPhase, saveDeltaAmp, saveDrop;
  
  public void ps8() {
    stickyBang.state = 0;
    gravityBang.state = 1;
    setSLSF(0, 0, 0, 1);

	// Dropping comes before the slider values are set, as in the other presets.
	dropSines();
    setBinNum(7, 13);
    setGlobal(1.0F, 0.0F, 1.5F);
    setColor1(210.0F, 25.0F, 99.0F); 
    setColor2(-5.0F, 1.0F, 1.0F);
    setColor3(0.0F, 0.0F, -40.0F);
    setColor4(0.0F, 0.0F, 0.0F);

    // This sets amplitude 5 on sines 10 to 19 by index, even though the count was set to 13 above.
    // The amplitude slider arrays must hold at least 19 entries.
    for (int i=9; i<19; i++)
      av(i, 5.0F);
    }

  public void ps9() {
    stickyBang.state = 0;
    gravityBang.state = 1;
    setSLSF(0, 0, 1, 1);

	dropSines();
    setBinNum(4, 8);
    setGlobal(1.0F, 0.0F, 1.0F);
    setColor1(50.0F, 27.0F, 99.0F); 
    setColor2(25.0F, 9.0F, -10.0F);
    setColor3(0.0F, 0.0F, 0.0F);
    setColor4(0.0F, 0.0F, 0.0F);

    for (int i=0; i<numSine; i++)
      dpv(i, 4.0F);
    }

  public void ps10() {
    stickyBang.state = 0;
    gravityBang.state = 1;
    setSLSF(0, 0, 1, 1);

	dropSines();
    setBinNum(2, 13);
    setGlobal(1.0F, 0.0F, 1.0F);
    setColor1(50.0F, 27.0F, 99.0F); 
    setColor2(25.0F, 9.0F, -10.0F);
    setColor3(0.0F, 0.0F, 0.0F);
    setColor4(0.0F, 0.0F, 0.0F);

    for (int i=0; i<numSine; i++)
      dpv(i, random(-2, 2));
    }

  // Applies the current preset
  public void checkPreSets() {
    // A preSetCount outside 0 to 10 matches no branch and leaves every control as it is.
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
    int length = numSineValues.length;
    // This takes the last entry as the largest, so numSineValues must stay in ascending order, or
    // the save arrays come out shorter than the sine count.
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
    freqSliderControl.buttonsOn();
    ampSliderControl.buttonsOn();
    phaseSliderControl.buttonsOn();
    deltaFreqSliderControl.buttonsOn();
    deltaAmpSliderControl.buttonsOn();
    deltaPhaseSliderControl.buttonsOn();  	
  }  
  
  public void switchColorButtons() {
    // The twelve color bangs always take the opposite state to the background: lights on sets them
    // all to 0, lights off sets them all to 1.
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
  
  public void setFPA(int frame) {
    for (int sine=0; sine<numSine; sine++) {
      // frame picks a preset function column and must be below numPreFunc. numSine must not exceed
      // the 40 rows in preFunc.
      freqSliderControl.sliders[sine].setValue(preFunc[sine][0][frame]);
      phaseSliderControl.sliders[sine].setValue(preFunc[sine][1][frame]);
      ampSliderControl.sliders[sine].setValue(preFunc[sine][2][frame]);
    }	
  }  
  
  public void setupPreFunc() {
    int max = max(numSineValues);
    // This must equal the number of set* calls below, because each call writes column func and
    // func must stay below this value.
    numPreFunc = 6;			// Number of preFunc functions
    // Layout is [sine][0 = frequency, 1 = phase, 2 = amplitude][function]. It is sized for the
    // largest sine count (40), so every function fills all 40 rows whatever numSine is.
    preFunc = new float[max][3][numPreFunc];
    setSquareWave(max, 0);
    setSemiCircle(max, 1);
    setTriangleWave(max, 2);
    setPeaks(max, 3);
    setSinc(max, 4);
    setSemiCircleUpwards(max, 5);
  }

  //--------------------------------------Preset function        
  public void setSinc(int count, int func) {
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      // Equal amplitude 75 for every harmonic 1..count.
      preFunc[sine][2][func] = 75.0F;
    } 
  }  
        
  public void setSquareWave(int count, int func) {
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      // Harmonics 3, 7, 11... get a phase of about pi, which flips their sign. With amplitudes
      // 100/n the series runs +100, -33.3, +20, -14.3.
      if ((sine+1) % 4 == 3)
        preFunc[sine][1][func] = 3.141F;
      // parseFloat forces float division, since integer 1/(sine+1) would be 0 for every sine past
      // the first. Odd n gets 100/n (n=3 → 33.3) and even n is zeroed below, so only odd harmonics
      // remain.
      preFunc[sine][2][func] = 100*(1/parseFloat(sine+1));
      if ( (sine+1) % 2 == 0)
        preFunc[sine][2][func] = 0.0F;
    }
  }
  
  public void setSemiCircleUpwards(int count, int func) {
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      // Same 100/n amplitudes as setSemiCircle, but every phase is about pi, which turns the shape
      // upside down.
      preFunc[sine][1][func] = 3.14F;
      preFunc[sine][2][func] = 100.0F/(sine+1);
    } 
  }   
     
  public void setSquareWave2(int count, int func) {
    for (int sine=0; sine<count; sine++) {
      // This packs only odd frequencies 1, 3, 5... into consecutive slots, so row sine holds
      // harmonic 2*sine+1 rather than sine+1.
      preFunc[sine][0][func] = 2*sine+1;
      preFunc[sine][1][func] = 0.0F;
      if ((2*sine+1) % 4 == 3)
        preFunc[sine][1][func] = 3.141F;
      preFunc[sine][2][func] = 100*(1/parseFloat(2*sine+1));
    }
  }

  
  public void setTriangleWave(int count, int func) {
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      // pow returns a float, so this is float division: n=3 → 11.1 and n=5 → 4. Unlike the square
      // wave, every phase stays 0.
      preFunc[sine][2][func] = 100/pow(sine+1, 2);
      if ( (sine+1) % 2 == 0)
        preFunc[sine][2][func] = 0.0F;
    }
  }
  
  public void setSemiCircle(int count, int func) {
    for (int sine=0; sine<count; sine++) {
      preFunc[sine][0][func] = sine+1;
      preFunc[sine][1][func] = 0.0F;
      // Every harmonic is kept at 100/n: 100, 50, 33.3...
      preFunc[sine][2][func] = 100*(1/parseFloat(sine+1));
    }
  }

  public void setPeaks(int count, int func) {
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
    // Fixed rows 11 and 35 are sines 12 and 36, so count must be at least 36 or these lines throw
    // ArrayIndexOutOfBoundsException. Sine 12 was zeroed by the even rule above and gets 25 here;
    // sine 36 gets 2.
    preFunc[11][2][func] = 25.0F;
    preFunc[35][2][func] = 2.0F;
  }
  
  
  //--------------------------------------End preset functions  

  
  //-----------------------------------------Set Sliders and Buttons
 
  // Set the draw type button values
  public void setSLSF(int sumState, int lineState, int strokeState, int boxesState) {
    // Parameter order is sum, line, stroke, fill. setSLSF(0, 0, 0, 1) draws filled boxes only.
    sumButton.state = sumState;
    lineButton.state = lineState;
    strokeButton.state = strokeState;
    boxesButton.state = boxesState;			
  }
  
  public void setColor1(float hue, float sat, float bright) {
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
    // Argument order is frequency, phase, amplitude. The presets' setGlobal(1.0F, 0.0F, 1.5F)
    // gives amplitude 1.5 with the frequency multiplier left at 1.
    globalFreq.setValue(freq);
    globalPhase.setValue(phase);
    globalAmp.setValue(amp);			
  }

  public void setBinNum(int bins, int count) {
    // Both ints are passed straight to the sliders, so the slider ranges decide how out-of-range
    // values are handled.
    binSlider.setValue(bins);
    numSlider.setValue(count);			
  }

  // Set values for individual sliders. Save typing
  public void fv(int index, float value) {
    // index is 0-based and must be below the length of the slider array. The same holds for the
    // five helpers below.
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
    // Only the first numSine sliders in each control are updated. The rest keep their last state
    // until the count grows.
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
    // The prev counts are not updated here. Drop or raise therefore repeats on every call until
    // the caller makes the counts equal again.
    if (prevDropCount != dropCount)			
      dropSines();
    if (prevRaiseCount != raiseCount)		
      raiseSines();
  }
  
  public void dropSines() {
    // Only the first numSine buttons are activated. Buttons for sines beyond the current count
    // keep their state.
    for(int i=0; i<numSine; i++)
      dropButtons[i].activate();
  }
    
  public void raiseSines() {
    for(int i=0; i<numSine; i++) {
      // Velocity is cleared together with the position so that a raised sine does not keep falling
      // from its old speed.
      sines[i].raiseToBaseline();
      sines[i].setVelocity(0.0F);
      dropButtons[i].deactivate();
    }
  }
  

 //--------------------------------------------GUI help!

  public void setupHelpTextValues() {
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
      // Labels are 1-based (index 0 shows as "Frequency 1"). The right-click frequency text
      // matches a default frequency of i+1.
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
}
