import processing.core.PApplet;
import processing.core.PFont;

public class Sum_Some_Sines extends PApplet {
	// Hide/Show the help tooltip
	BangButton helpBang;

	// Tooltip variables:
	int helpX = 263;
	int helpY = 107;
	int helpW = 754;
	int helpH = 40;
	PFont helpFont;
	PFont helpTitleFont;
	BangButton backgroundBang;

/**
 *   Flash class 
 *   
 *   Pulses a colored rectangle by varying its alpha over time.
 */

class Flash
{
	int x;
	int y;
	int w;
	int h;
	float freq;
	int flashColor;
	int hueF;
	int satF;
	int briF;
	float alphaVal;

	// Flash Constructor
	Flash(int x, int y, int w, int h, float freq, int hueF, int satF, int briF)
	{  
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.freq = freq;  // frequency of flashing
		this.hueF = hueF;
		this.satF = satF;
		this.briF = briF;
	}

	public void display()
	{
		// Alpha swings between 0 and 100 as 50*cos(...)+50. With freq 4 one pulse lasts 2π*20/4 ≈
		// 31 frames.
		alphaVal = 50 * cos(frameCount/20f * freq) + 50;    
		noStroke();
		fill(hueF, satF, briF,alphaVal);
		rect(x, y, w, h);
	}
}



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
	int pY;  // y position of the slider
	int pW;  // width of the slider
	int pH;  // height of the slider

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

	boolean rightClickReset = false;

	// ----------------------------------------------------------------------------
	// Bar variables
	// ----------------------------------------------------------------------------
	float pScaled = 0;  // value to draw bar (scaled from min/max to size of slider)
	float pValue = 0;   // pScaled converted back to original units

	float pScaled2 = 0;  // value to draw extra bar
	float pValue2 = 0;   // pScaled2 converted back to original units

	float resetValue;                // Value used by right click reset

	int adjustValue = 4;

	boolean debug = false;  // Enables moving the slider with Control + left drag

	/**
	 * When this is false, arrow keys are ignored until deBounce sets it back.
	 */
	boolean pressOnlyOnce = true;     // allows one key step until debounce releases it
	int deb = 0;

	float vMin = 0;   // original value min
	float vMax = 15;  // original value max

	// Orientation variables
	int O_HOR = 1;
	int O_VER = 2;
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
		// Width and height are swapped because a vertical slider draws pH wide and pW tall.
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
		textFont(helpTitleFont);
		textAlign(LEFT, TOP);
		text(helpTitleText, helpX + 10, helpY, helpW - 10, helpH);

		// This is measured while helpTitleFont is active, so it gives the title's own width. The
		// help text then starts 25 px after the title and keeps 10 px clear on the right.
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
		// Out-of-range values are clamped to 1 or 2. drawBar draws nothing for any other value
		// assigned directly to the field.
		if (orientation < O_HOR)
		{
			orientation = O_HOR;
		}
		if (orientation > O_VER)
		{
			orientation = O_VER;
		}
		// Only the field changes here. pScaled keeps its old mapping until the next setValue or
		// setValue2, or until checkKeyboard runs with the mouse over the slider.
		this.orientation = orientation;
	}

	// Set the range for the SLIDER
	public void setLimits(float vMin, float vMax)
	{
		this.vMin = vMin;
		this.vMax = vMax;
		// setValue maps with the current orientation, so limits set before setOrientation are
		// scaled horizontally.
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
		// pValue is set without clamping, and pScaled is not updated here.
		this.pValue = pValue;
	}

	public void setResetValue(float resetValue)  // Set the Reset value for right click reset
	{
		this.resetValue = resetValue;
	}

	public void labelsFromArray(int[] labelArray)
	{
		this.labelArray = labelArray;
		useLabelArray = true;
	} 

	// ----------------------------------------------------------------------------
	// Return true or false if mouse over SLIDER
	// ----------------------------------------------------------------------------
	private boolean mouseOver()
	{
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
		textSize(labelSize);
		textAlign(CENTER);

		// Set label text
		if (useLabelArray)
			labelText = str(labelArray[parseInt(pValue)]);
		else
			labelText = str((int) pValue);          // Convert num to string

		labelWidth = textWidth(labelText);
	}

	// ----------------------------------------------------------------------------
	// Draw the text for the SlideBar
	// ----------------------------------------------------------------------------
	private void drawText()
	{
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
		rect(pX+pScaled, pY, 5, pH);
	}

	// ----------------------------------------------------------------------------
	// Draw the Slider
	// ----------------------------------------------------------------------------
	private void drawBar()
	{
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

		this.pValue = pValue;    // Set our value

		// Calculate our SliderBar's position (scaled to our sketches units)
		if (orientation == O_HOR)
		{
			// adjustValue 4 keeps the 5-pixel marker ending at most one pixel past the track. With
			// pW 200 and range 0..15, a value of 7.5 gives 98. vMin and vMax must differ, or map
			// divides by zero.
			pScaled = map(this.pValue, vMin, vMax, 0, pW - adjustValue);
		}
		else
		{
			// The vertical mapping is inverted, so vMax sits at the top. With pW 200 and range
			// 0..15, a value of 15 gives 0 and a value of 0 gives 196.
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

		if (debug && mouseOver() && keyPressed && mouseButton == LEFT && mousePressed) // if the mouse is over the SlideBar...
		{
			if (keyCode == CONTROL)
			{ // Control + Left Click (click AND drag)
				// Only pX and pY move. Both Flash overlays keep the position they were built with.
				pX = pX + mouseX - pmouseX;
				pY = pY + mouseY - pmouseY;
			}
			// Clearing pressOnlyOnce blocks arrow-key steps until deBounce releases it.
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
				if (keyCode == LEFT || keyCode == DOWN) 
					pValue -= 1;
				if (keyCode == RIGHT || keyCode == UP) 
					pValue += 1;

				// keep bounded to min-max
				if (pValue > vMax) 
					pValue = vMax;
				if (pValue < vMin) 
					pValue = vMin;

				pressOnlyOnce = false;
			}

			// This also runs on the frame of the key step, and that frame counts toward the limit.
			// The counter only advances while the mouse is over the slider.
			deBounce(5);

			// rescale values to the slider size
			if (orientation == O_HOR)
			{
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
		checkKeyboard();
		checkMouse();
	}

	// ----------------------------------------------------------------------------
	// Main "work" method used to draw and change the SlideBar
	// ----------------------------------------------------------------------------
	public float update()
	{
		// Colors are chosen before setupTextLabels, because it fills with labelColor.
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

		// Input is handled after drawing, so this frame shows the previous value while the new one
		// is returned.
		change();

		// Turn drawing back on automatically
		showSlider = true;   // Turn drawing back on automatically  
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

		// The old value of deb is compared, so with limit 5 the flag comes back on the seventh
		// call. A held arrow key therefore steps once every seven frames while the mouse stays
		// over the slider. deb is shared with the deBounce(3) call in checkMouse.
		if (deb++ > limit)
		{
			deb = 0;
			pressOnlyOnce = true;
		}
	}
}
}
