import processing.core.PApplet;

public class Sum_Some_Sines extends PApplet {

boolean showAllControls = true;

int helpX = 263;
int helpY = 107;
int helpW = 754;
int helpH = 40;

/**
 * These are indexed by binSlider position (0..8) and numSlider position (0..14) in multSampSine.
 */
int[] binValues = {8, 16, 25, 50, 100, 160, 200, 400, 800};
int[] numSineValues = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 30, 40};

TutButton[] tutButtonArray;

SliderBar globalAmp;
SliderBar globalFreq;
SliderBar binSlider;
SliderBar numSlider;

BangButton boxesButton;
BangButton strokeButton;
BangButton lineButton;
BangButton sumButton;
BangButton gravityBang;
BangButton stickyBang;
BangButton backgroundBang;
BangButton helpBang;

SliderControl ampSliderControl;
SliderControl phaseSliderControl;
SliderControl freqSliderControl;
SliderControl deltaAmpSliderControl;
SliderControl deltaPhaseSliderControl;
SliderControl deltaFreqSliderControl;

/**
 * This must stay at or below 40, the length of the pattern arrays built in randomRoulette.
 */
int numSine = 20;

boolean showFrameBox = true;
boolean showBinsBox = true;
boolean showNumBox = true;
boolean showGlobalSliders = true;
boolean showButtons = true;
boolean showButtons2 = true;
boolean showColorSliders = true;
boolean showTutButtons = true;
boolean showTut = true;
boolean showSines = true;
boolean showColor1 = true;
boolean showColor2 = true;
boolean showColor3 = true;
boolean showColor4 = true;
boolean showFreq = true;
boolean showPhase = true;
boolean showAmp = true;
boolean showDeltaFreq = true;
boolean showDeltaPhase = true;
boolean showDeltaAmp = true;
boolean showSpaceLabel = true;
boolean showTimeLabel = true;

public void drawHelpBackground()
{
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
  setColor1(random(360), random(100), random(100));
  
  setColor2( random(-25, 25), random(-25, 25), random(-25, 25) );
}

public void randomColor12small()
{
  setColor1(random(360), random(100), random(100));
  
  setColor2( random(-5, 5), random(-5, 5), random(-5, 5) );
}

public void randomColor34()
{
  setColor3( random(-100, 100), random(-100, 100), random(-100, 100) );
}

public void randomColor34small(int range)
{
  // With range 8, each component falls in -8..8.
  setColor3( random(-range, range), random(-range, range), random(-range, range) );
}

public void resetProgram()
{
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
  // tutButtonArray needs at least 10 entries.
  tutButtonArray[9].state = 0;

  // This starts a harmonic series at full amplitude: frequencies 1, 2, 3, ... up to numSine, with
  // all motion off.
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
    fv(i, random(1, 40));
    pv(i, random(-3.14f, 3.14f));
    av(i, random(100));
  }
}

public void randomTime()
{
  for (int i = 0; i < numSine; i++)
  {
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
  float[] newArray = new float[40];
  float val1 = random(0, 100);
  float val2 = random(0, 100);
  
  // The cast truncates, so pos is 2, 3 or 4. Slots 0, pos, 2*pos, ... get val1 and the rest get
  // val2.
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
  float[] newArray = new float[40];
  float freq = random(0.5f, 6);
  float phase = random(0, 3.14f);
  
  for(int i=0; i<newArray.length; i++)
    {
      // One cycle spans the 40 slots at freq = 1. For example, freq = 2 and phase = 0 peak at
      // slots 0 and 20. If min > max, map inverts the curve rather than failing.
      newArray[i] =  cos(freq * i * 6.28f / newArray.length + phase);
      newArray[i] = map(newArray[i], -1, 1, min, max);  
    }
    
  return newArray;
}

public float[] severalOn(float min, float max)
{
  float[] newArray = new float[40];
  
  int howMany = 0;
  
  float rnd = random(1);
  
  // Each count from 1 to 5 has a 20% chance.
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
    newArray[(int) random(0, 40)] = random(min, max);
  
  return newArray;
}
  

public float[] equalValues(float min, float max)
{
  float[] newArray = new float[40];
  float rand = random(min, max);
  
  for(int i=0; i<newArray.length; i++)
    {newArray[i] = rand;}
    
  return newArray;
}

// randomize everything at once!

public void randomRoulette()
{
  float r = 0;
  float roll = random(1);
  
  float[] newAmp = new float[40]; //amplitude
  float[] newFreq = new float[40]; //frequency
  float[] newPhase = new float[40]; //phase
  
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
      // This gives 100, 50, 33.3, 25 ..., so later sines get quieter.
      newAmp[i] = 100.0f/(i+1);
    }
  }
       
  // frequency rolls -------------------------------
  
  float p = random(1);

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
    
    // Each frequency is scaled by up to ±5%, so the sines no longer share one exact value.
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
        // With numSine = 20, this gives 20, 19, ..., 1. Slots at or past numSine go to zero or
        // negative, but they are never applied.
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
    // This reuses p from the frequency roll. Zero phases therefore come only with random
    // frequencies or the lower part of the regular branch (p below 0.15).
    if(p < 0.15f) // zeros
    {
      for(int i=0; i<newPhase.length; i++)
      { newPhase[i] = 0; }
    }
      
    // sine-wave phases
    else if(p < 1)
    {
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
  // This must come before randomLineStroke, which reads binSlider.
  randomSamples();
  
  // This only ever switches to state 1. Nothing here sets the background back.
  if(random(1) < 0.01f)
   { backgroundBang.state = 1; }
      
  // PATTERNS ------------------------------------
  for(int i=0; i<numSine; i++)
    {
      // The pattern arrays hold 40 entries, so numSine must not exceed 40. Only the first numSine
      // entries are used.
      av(i, newAmp[i]);
      fv(i, newFreq[i]);  
      pv(i, newPhase[i]);
    }
    
  // This must run after the av loop and after randomDeltaAmp, because it reads both the amplitude
  // and delta-amplitude sliders.
  autoAdjustGlobalAmp();  
  
  // Each setSLSF call passes all four flags, so whichever of the two calls below fires last
  // decides the drawing mode. This line is the default.
  setSLSF(0, 0, 0, 1);
  randomLineStroke();
  randomSumFill();
}

public void autoAdjustGlobalAmp()
{
  float tot = 0;
  // Each amplitude slider tops out at 100, so this is the largest possible total.
  float maxAmp = numSine*100;
  
  for(int i=0; i<numSine; i++)
  {
    float triangle;
    // A sine whose delta amplitude is nonzero counts at half weight.
    if(deltaAmpSliderControl.sliders[i].getValue() == 0)
    { triangle = 1.0f; }
    else
    { triangle = 0.5f; }

    tot = tot + ampSliderControl.sliders[i].getValue() * triangle;
  }
  
  // With 20 sines all at amplitude 100 and no delta amplitude, tot = 2000, normAmp = 1 and ga is
  // 0.85..1.3. At 50 each, normAmp = 0.5 and ga is 1.7..2.6.
  float normAmp = tot/maxAmp;
  float ga = (1/normAmp) * random(0.85f, 1.3f);
  
  globalAmp.setValue(ga);
}

public void randomGlobalFreq()
{ 
  // Results 5..9 all fall through to 1, giving a 50% chance of 1 and 10% for each other value.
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
  float r = random(1);
  
  // Positions 7 and 8 each get 40%. The remaining 20% is spread over positions 0..6.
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
  float outArray[] = new float[40];
  
  float r = random(1);
  
  // Leaving the branch empty keeps the freshly allocated zeros, which turns movement off for every
  // sine.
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
    
    
  for(int i=0; i<numSine; i++)
    { dpv(i, outArray[i]); }
}

public void randomDeltaFreq()
{  
  float outArray[] = new float[40];
  
  float r = random(1);
  
  if(r < 0.4f) // all off
  {
    //update all off
  }  
    
  else if(r < 0.45f)  // same ones
  {
    outArray = equalValues(0, 10);
    // A ±2% jitter keeps the "same" values slightly apart.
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
  float outArray[] = new float[40];
  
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
  float r = random(1);
  
  if(r < 0.01f)
    setSLSF(1, 0, 0, 1);
  else if(r < 0.02f)
    setSLSF(1, 0, 0, 0);
}

public void randomLineStroke()
{
  float r = random(1);
  
  // The three branches are tested in order with one roll r. Small products (under 2001, or under
  // 3001 with a bin index below 6, meaning 160 or fewer) get a 10%, then 20%, then 40% cumulative
  // chance of a line/stroke mode. Larger products keep the fill set just before this call.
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
    // Both slider positions are cast to array indices, so binSlider.pValue must stay within 0..8
    // and numSlider.pValue within 0..14. For example, positions 7 and 13 give 400 * 20 = 8000.
    return (float) binValues[ (int) binSlider.pValue ] * numSineValues[ (int) numSlider.pValue ];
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

public void hideSpaceButtonsime() {
  hideSpace();
  hideTime();
}

//hide buttons but not controls

public void hideSpaceButtons() {
  ampSliderControl.buttonsOff();
  phaseSliderControl.buttonsOff();
  freqSliderControl.buttonsOff();
}
  
public void hideTimeButtons() {
  deltaAmpSliderControl.buttonsOff();
  deltaPhaseSliderControl.buttonsOff();
  deltaFreqSliderControl.buttonsOff();
}



/**
 * showAllControls is not touched here.
 */
public void resetHideBooleans()
{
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

/**
 * showSines, showColorSliders and showAllControls are left as they are.
 */
public void hideAllControls()
{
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
}
