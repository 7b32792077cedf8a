import processing.core.PApplet;
import processing.core.PFont;

public class Sum_Some_Sines extends PApplet {

	// MAIN SETTINGS WIDGET
	boolean sinesOrCosines = false; // false for cosines, true for sines

	PFont mainFont;
	PFont tutFont;
	PFont tutNumFont;

	int count = 0;
	float acceleration;
	BangButton stickyBang;

	// Background bang (other objects rely on it, too):
	// State 0 - light background
	// State 1 - dark background
	BangButton backgroundBang;

	float widthSine = 800;

	boolean showTut = true;

	// Rectangle whose transparency pulses over time
	class Flash {
		int x, y, w, h; // x and y position of corner
		float freq;
		int flashColor, hueF, satF, briF;

		float alphaVal;

		Flash(int x, int y, int w, int h, float freq, int hueF, int satF,
				int briF) {
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			this.freq = freq;
			this.hueF = hueF;
			this.satF = satF;
			this.briF = briF;
		}

		public void display() {
			// Alpha swings between 0 and 100; at freq 4 one pulse takes 2π * 20 / 4, about 31
			// frames.
			alphaVal = 50.0f * cos((frameCount / 20.0f) * freq) + 50.0f;
			noStroke();
			fill(hueF, satF, briF, alphaVal);
			rect(x, y, w, h);
		}
	}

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
				// Column is i % cols and row is i / cols; with cols = 3, the fifth button (i = 4)
				// sits in column 1, row 1. Labels are numbered from 1.
				radioButtons[i] = new ToggleButton(xR + (i % cols) * (wR + hSpace), yR + parseInt(i / cols) * (hR + hSpace), wR, hR, str(i + 1), str(i + 1), " ");
				radioButtons[i].isItOn = false;
				previousRadioChoose[i] = false;
			}

			// Spans three button widths and two gaps, 20 px above the grid.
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
			// Other buttons are not switched off here; the next update() sees this change and
			// turns them off then.
			radioButtons[n].isItOn = true;
		}

		public void turnOff(int n) {
			radioButtons[n].isItOn = false;
		}
		
		public boolean allOff() {
			int sum = 0;
			for (int i = 0; i<numButtons; i++) {
				// parseInt turns true into 1 and false into 0, so a sum of 0 means no button is
				// on.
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
		int N = 800; // default number of bins
		float[] barHeight; // array
		float[] barBottom;
		float[] barTop;
		float period;

		float amplitude;
		float dAmp, dPhase, dFreq;
		float currentAmp, currentPhase, currentFreq;
		float baseline;
		float phase;

		float[] velocity;

		boolean falling = false;

		Sine(float f1, float a1, float p, float b, float H) { // initialization
			n = f1;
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
				// Does not depend on i, so it is the same for every bin in a frame.
				currentPhase = phase + dPhase * frameCount;
				if (sinesOrCosines == true) {
					currentAmp = (amplitude
							* (sin((parseFloat(frameCount) * dAmp) + 1.5705f) + 1.00f) / 2.00f);
					// Ranges from 0 to 2n here; the cosine branch halves its sum, giving 0 to n.
					// Both equal n when dFreq is zero.
					currentFreq = (n * (sin(parseFloat(frameCount) * dFreq) + 1.00f)) / 1.00f;
					// i * (period / N) sweeps one full 2π over the N bins, so frequency n draws n
					// cycles across the width. Adding currentAmp keeps heights between 0 and 2 *
					// currentAmp, e.g. setAmplitude(200) stores 100 and bars reach at most 200.
					barHeight[i] = currentAmp * sin(currentFreq * i
							* (period / N) - currentPhase) + currentAmp;
				}
				else if (sinesOrCosines == false) {
					currentAmp = (amplitude
							* (cos((parseFloat(frameCount) * dAmp)) + 1.00f) / 2.00f);
					currentFreq = (n * (cos(parseFloat(frameCount) * dFreq) + 1)) / 2.0f;
					barHeight[i] = currentAmp * cos(currentFreq * i
									* (period / N) - currentPhase) + currentAmp;
				}
						barTop[i] = barBottom[i] - barHeight[i];
			}
		}

		public void fall(int n) { // falling boxes. Don't forget the velocity array!
			// Screen y grows downward, so adding velocity to barBottom moves the box down, faster
			// each call.
			velocity[n] += acceleration;
			barBottom[n] += velocity[n]; // This makes the thing fall.
		}

		public void halt(int n, float groundLevel) { // if box reaches the ground or is under the ground, stop it and put it on the ground
			barBottom[n] = groundLevel;
			// Without the sticky setting the velocity is kept, and the next fall() carries on with
			// it.
			if (stickyBang.state == 1)
				velocity[n] = 0;
		}

		public float checkTop(int i) {
			return barTop[i];
		}

		public float checkBot(int i) {
			return barBottom[i];
		}

		public int bins() {
			return N;
		}

		public void displayBoxes() { // draw boxes
			for (int i = 0; i < N; i++) {
				noStroke();
				fill(hueSine, satSine, valSine, 100);
				// The negative height draws the bar upward from its bottom. 800 px over 800 bins
				// gives 1 px per bar.
				rect(parseInt(i * (widthSine / N)), ceil(barBottom[i]),
						parseInt(widthSine/ N), floor(-barHeight[i])); // bins start at the left hand side
			}
		}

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

			// Wide lines use black or white against the background instead of the sine's own
			// colour.
			if (style > 6) {
				if (backgroundBang.state == 0) {
					sineCol = color(0, 0, 0);
				} else {
					sineCol = color(0, 0, 100);
				}
			} else {
				sineCol = color(hueSine, satSine, valSine);
			}

			for (int i = 0; i < N-1; i++) {
				stroke(sineCol);
				strokeWeight(style);
				// Adding widthSine / (2 * N) puts each point at the centre of its bar; N bins give
				// N - 1 segments.
				line(i*(widthSine/N)+widthSine/(2*N), barTop[i], (i+1)*(widthSine/N)+widthSine/(2*N), barTop[i + 1]);
				// connects the tops of neighbouring bars at their centres
			}
		}

		public void setAmplitude(float a) {
			amplitude = a / 2;
		}

		public void setPhase(float p) {
			phase = p;
		}

		public void setFreq(float freq) {
			n = freq;
		}

		public void setDeltaAmplitude(float dA) {
			// Scales slider input, e.g. 5 becomes 0.05 radians per frame.
			dAmp = dA / 100;
		}

		public void setDeltaPhase(float dP) {
			dPhase = dP / 100;
		}

		public void setDeltaFreq(float dF) {
			// Scaled ten times finer than amplitude and phase, e.g. 5 becomes 0.005.
			dFreq = dF / 1000;
		}

		public void setBinNum(int bin) {
			// Every loop runs to N over arrays made in the constructor with 800 entries, so bin
			// must stay at or below that length.
			N = bin;
		}

		public void setHue(float h) {
			// Wraps a negative hue once, e.g. -30 becomes 330; values below -360 stay negative.
			if (h < 0) {
				h += 360;
			}
			hueSine = h;
		}

		public void setVal(float v) {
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

			// Raising count makes every other widget that checks count == 0 ignore this same
			// press.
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
			// Cleared after each draw, so flashOn() has to be called every frame before update()
			// to keep the flash going.
			flashing = false;
		}

		public void toggle() {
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
		int[] vertTextOffsetArray;
		int textColor, minorTextColor, backgroundColor, highlightColor,
				shadowColor;
		String[] mainText;
		PFont[] tutFontArray;
		int[] tutLeadingArray;
		boolean clickInstructions = false;
		boolean creditText = false;
		boolean progressNumbers = true;
		boolean boldText = false;
		int creditState = 0;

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
				// Reads tutFont when the object is built, so the fonts must be loaded first. Text
				// offsets start at 0.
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
			if (boldText && state == 0) {
				fill(shadowColor);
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
				// Shows the page number from 1, e.g. "3/7".
				text(str(state + 1) + "/" + numStates, x, y, w - 4, h);
			}
		}

		public void update() {
			if (count == 0) { // FOR MOUSE PRESS LOGIC - ONLY ONE INTERACTION
								// PER FRAME CAN OCCUR OTHERWISE STUFF WILL BREAK!!!
				if (over()) { // over that object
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

			// Colours follow backgroundBang, with the text inverted against the background.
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
			// Steps forward one page and wraps from the last page back to page 0.
			state = (state + 1) % numStates; // toggle up until you get to number of entries, then reset to 0
		}

		public void toggleDown() {
			// Steps back one page and wraps from page 0 to the last page.
			state = state - 1; // toggle down until you get below 0, then wrap to the last entry
			if (state < 0)
				state = numStates - 1;
		}

		/**
		 * The parameter hides the field: this sets the text for that page and leaves the current
		 * page unchanged.
		 */
		public void setState(int state, String s) {
			mainText[state] = s;
		}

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

}
