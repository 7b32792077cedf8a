import processing.core.PApplet;

public class Sum_Some_Sines extends PApplet {
	int numSine = 20;
	int sinesTranslateY = 35+140;

	float boxHeight;
	float[] baselines;

	BangButton backgroundBang;

	class SliderControl
	{
		BangButton minus, explode, collapse, plus, labelButton;
		/**
		 * When false, the four buttons are neither updated nor drawn, but their toggleCounts are
		 * still compared in update.
		 */
		boolean showButtons = true;
		int x, y, w1, w2, w3, w4, h, yButton, numSliderBar, hSpace, wSpace, numValues;
		SliderBar[] sliders;
		float setValue, minimum, maximum, resetValue;
		float[] newValues;
		String label;
		float sliderLength, sliderWidth;
		int sliderWidth40, sliderWidth30, sliderWidthNorm, sliderWidth40odd;
		
		//variables for buttons
		int labelTextColor, labelBackgroundColor, buttonTextColor, minusColor, explodeColor, collapseColor, plusColor;
		int numStates = 1;
		int prevMinus, prevPlus, prevExplode, prevCollapse; // used to compare previous toggleCounts to see if button was just pushed

		SliderControl(int x, int y, float minimum, float maximum, int numSliderBar, float setValue, String label, int numValues, float resetValue)
		{

			this.x=x; this.y=y; this.minimum=minimum; this.maximum=maximum; this.numValues=numValues;
			this.numSliderBar=numSliderBar; this.setValue=setValue; this.label=label; this.resetValue=resetValue;
			sliders = new SliderBar[this.numSliderBar];
			newValues = new float [this.numSliderBar];
			w1 = 18; w2 = 19; w3 = 19; w4 = 18; h = 18;
			sliderLength = 74; 
			sliderWidthNorm = 20; sliderWidth30 = 17; sliderWidth40 = 12; sliderWidth40odd=13;

			wSpace = 0;
			hSpace = 10;
			for (int i=0; i<this.numSliderBar; i++)
			{
				// The width depends only on the slider count: 40 gives 12, 30 gives 17, any other
				// count gives 20.
				if (this.numSliderBar==40) sliderWidth = sliderWidth40;
				else if (this.numSliderBar==30) sliderWidth = sliderWidth30;
				else sliderWidth = sliderWidthNorm;
				// Centres each slider on its sine's baseline. For example, baseline 100, boxHeight
				// 30 and width 20 give 100-15-10+175 = 250. baselines and boxHeight must be set
				// before construction, and baselines needs at least numSliderBar entries.
				sliders[i] = new SliderBar (x,
					(int)(floor(baselines[i]) - floor(boxHeight/2) - sliderWidth/2) + sinesTranslateY,
					(int)(sliderLength), (int)(sliderWidth), minimum, maximum);
				// With exactly 40 sliders, the even-indexed ones are rebuilt one pixel wider (13
				// instead of 12), so widths alternate across the column.
				if (this.numSliderBar==40 && i%2==0) {
					sliders[i] = new SliderBar (x,
						(int)(floor(baselines[i]) - floor(boxHeight/2) - sliderWidth/2) + sinesTranslateY,
						(int)(sliderLength), (int)(sliderWidth40odd), minimum, maximum);
						}
				sliders[i].setOrientation(1);
				sliders[i].setValue(this.setValue);

				// Two-value sliders get no reset. Single-value sliders right-click reset to
				// resetValue. Any other numValues resets each slider to its 1-based index.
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
			// The buttons sit hSpace plus their own height above the last slider's position. With
			// the same numbers as above, that is 250-10-18 = 222. The label row goes 20 pixels
			// higher still.
			yButton = (int)(baselines[numSliderBar-1] - boxHeight/2 - sliderWidth/2) + sinesTranslateY-hSpace-h;
			minus = new BangButton(x, yButton, w1,h,"",numStates);
			explode = new BangButton(x+w1+wSpace, yButton, w2,h,"",numStates);
			collapse = new BangButton(x+w1+w2+2*wSpace, yButton, w3, h, "", numStates);
			plus = new BangButton(x+w1+w2+w3+3*wSpace, yButton, w4, h, "", numStates);
			labelButton = new BangButton( (int)(x), yButton-20, w1+w2+w3+w4, 20,"",numStates);

			updateColors();

			minus.setHelpText("-", "Minus decreases the value of all sliders in this column by an equal amount.");
			explode.setHelpText(")(", "Expand randomly steps each slider in this column up or down.\nThis is useful for making sines slightly out of sync with each other.");
			collapse.setHelpText("()", "Collapse calculates the average of all the sliders in this column, then moves each slider half the distance to the average. This is useful for bring sines in sync.");
			plus.setHelpText("+", "Plus increases the value of all sliders in this column by an equal amount.");
		}
		
		public void update()
		{
			updateColors();
			for (int i=0; i<numSliderBar; i++) {sliders[i].update();}
			if (showButtons) {
			minus.update();
			explode.update();
			collapse.update();
			plus.update();
			}
			labelButton.update();

			// A press shows up as a changed toggleCount. Only one action runs per frame, checked
			// in the order collapse, plus, explode, minus. updatePrevious stores all four counts,
			// so another button pressed in the same frame is not acted on.
			if (collapse.toggleCount != prevCollapse)
			{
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
					// Keeps the stored counts in step even when nothing was pressed. The array
					// read here is discarded.
					updatePrevious();				
				sliderValuesArray();
			}

		}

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

			// This runs every frame, so each button's text and colour follow the current
			// backgroundBang state.
			minus.setState(0, 0, "-", minusColor, buttonTextColor);
			explode.setState(0, 0, ")(", explodeColor, buttonTextColor);
			collapse.setState(0, 0, "()", collapseColor, buttonTextColor);
			plus.setState(0, 0, "+", plusColor, buttonTextColor);
			labelButton.setState(0, 0, label, labelBackgroundColor, labelTextColor);			
		}

		public void updatePrevious()
		{
				prevMinus = minus.toggleCount;
				prevPlus = plus.toggleCount;
				prevCollapse = collapse.toggleCount;
				prevExplode = explode.toggleCount;
		}

		/**
		 * Reads every slider only to return the one at index.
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

		public float[] collapseEval(float[] inputArray)
		{
			float[] returnArray = new float[inputArray.length];
			float[] rawArray = new float[inputArray.length];
			float[] valuesArray = inputArray;
			float total = 0;
			float maxValue = 0;

			for(int j=0; j<valuesArray.length; j++) {
				total = total + valuesArray[j];
			}
			// Each value moves halfway to the mean. For example, 2 and 6 average to 4 and become 3
			// and 5.
			float average = total/valuesArray.length;
			for(int k=0; k<valuesArray.length; k++) {
				// averages with current value, so it steps it half way to average
				rawArray[k]=(valuesArray[k]+average)/2;
			}
			return rawArray;
		}

		public float[] explodeEval(float[] inputArray)
		{
			float[] returnArray = new float[inputArray.length];
			float[] rawArray = new float[inputArray.length];
			float[] valuesArray = inputArray;
			float total = 0;
			
			float r = 0.05f;

			for(int j=0; j<valuesArray.length; j++) {total = total + valuesArray[j];}			
			float average = total/valuesArray.length;
			for(int k=0; k<valuesArray.length; k++) 
			{
					// Each slider moves independently by up to 5% of the range. A range of 0 to
					// 100 gives up to ±5. The result is not clamped here.
					rawArray[k]=valuesArray[k]+random(-1,1)*r*(maximum-minimum);
			}
			return rawArray;
		}

		public float[] plusEval(float[] inputArray)
		{
			float[] returnArray = new float[inputArray.length];
			float[] rawArray = new float[inputArray.length];
			float[] valuesArray = inputArray;
			for(int m=0; m<valuesArray.length; m++) {
				// Adds a fixed 4% of the range, so a range of 0 to 50 adds 2. The result is not
				// clamped here.
				rawArray[m]=valuesArray[m]+0.04f*(maximum-minimum);
			}
			return rawArray;
		}

		public float[] minusEval(float[] inputArray)
		{
			float[] returnArray = new float[inputArray.length];
			float[] rawArray = new float[inputArray.length];
			float[] valuesArray = inputArray;
			for(int m=0; m<valuesArray.length; m++) {
				rawArray[m]=valuesArray[m]-0.04f*(maximum-minimum);
			}
			return rawArray;
	}
	
	public void buttonsOff()
	{
		showButtons=false;
	}
	public void buttonsOn()
	{
		showButtons=true;
	}
	
	/**
	 * Reverses the first numSine slider values, so there must be at least numSine sliders.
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
	
	public void setAllToZero()
	{
			for (int i=0;i<numSine;i++) {
				sliders[i].setValue(0);
			}
	}

	} //end class

	public static void main(String args[]) {
		String[] appletArgs = new String[] { "Sum_Some_Sines" };
		// The sketch class name goes first, followed by any command-line arguments.
		if (args != null) {
			PApplet.main(concat(appletArgs, args));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
