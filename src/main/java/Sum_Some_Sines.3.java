import processing.core.PApplet;
import processing.core.PFont;

public class Sum_Some_Sines  extends PApplet {
	
	PFont titleFont;
	
	// module for tutorial
	TutButton[] tutButtonArray;
	int[] previousTutButtonStates;
	RadioButtons tutorialRadio;
	
	/***********************************************************************************************/
	
	// interactive tutorial message for each section
	public void setupTutorial(int x, int y, int width, int height, int numTutButtons){
		// The radio group sits 85 pixels left of and 18 pixels below the tutorial box's corner, so
		// it moves with the box when x and y change. Its buttons are indexed like tutButtonArray;
		// resetTutorial relies on that.
		tutorialRadio = new RadioButtons(x-85,y+18,25,25,1,1,3,3,9);
		
		// numTutButtons must be at least 10, because slots 0 to 9 are filled below and a smaller
		// array throws ArrayIndexOutOfBoundsException. Slots past 9 stay null.
		previousTutButtonStates = new int[numTutButtons];
		// 999 is higher than any state index used here (the largest section has 13 states, 0 to
		// 12). So oneTimeEvent sees a change the first time any section is at any state, including
		// state 0.
		for(int idx = 0; idx < numTutButtons; idx++)
			previousTutButtonStates[idx] = 999;
		
		// this section matches Section # -> Button states -> Messages
		
		tutButtonArray = new TutButton[numTutButtons];

		// The last argument equals the number of setState calls that follow for this section (10
		// here, states 0 to 9). Keep the two in step when adding or removing a message.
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
		
		// Only section 0 turns this flag off. Its first message already tells the reader how to
		// advance.
		tutButtonArray[0].clickInstructions = false;

		tutButtonArray[1] = new TutButton(x,y,width,height,12);
		tutButtonArray[1].setState(0, "Here's a second cosine wave.\n\nClick to continue.");
		tutButtonArray[1].setState(1, "Adjust the frequency, phase and amplitude independently.");
		tutButtonArray[1].setState(2, "We can add the waves together by having them fall down onto each other. Click on the top wave and it will fall down.");
		// "\\" prints a single backslash, the key named as the shortcut.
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
		
		// Section 9 is the title and credit card, not a numbered lesson. It uses the title font,
		// credit and bold styling, and shows no progress numbers.
		tutButtonArray[9] = new TutButton(x,y,width,height,3);
		tutButtonArray[9].setState(0, "sum\nsome\nsines");
		tutButtonArray[9].setState(1, "This program was inspired by Albert Michelson's Harmonic Analyzer: a 19th century machine that adds together sine waves using gears, springs and levers.");
		tutButtonArray[9].setState(2, "To learn more check out 'Engineer Guy' on YouTube or www.engineerguy.com.");
		// titleFont is read here, so it must be loaded before setupTutorial is called.
		tutButtonArray[9].setFont(titleFont, 30, -13, 0);
		tutButtonArray[9].creditText = true;
		tutButtonArray[9].progressNumbers = false;
		tutButtonArray[9].boldText = true;
	}
	
	// true only on the frame the given tutorial section first reaches the given state
	public boolean oneTimeEvent(int ndx, int state){
		// This stays true on every frame until previousTutButtonStates[ndx] is set to the current
		// state. The caller must record the state after handling the event, or the event repeats.
		// Example: previous 999 and state 0 gives true; once 0 is recorded it gives false until
		// the state changes again.
		return  previousTutButtonStates[ndx] != state && tutButtonArray[ndx].state == state;
	}
	
	/**
	 * This is a level check that holds for as long as the section sits in that state, unlike the
	 * one-shot oneTimeEvent.
	 */
	public boolean tutState(int ndx, int state){
		return tutButtonArray[ndx].state == state;
	}
	
	// rewinds every tutorial section whose radio button is off
	public void resetTutorial(){
		// The loop bound comes from the radio group, not the array. tutorialRadio.numButtons must
		// not exceed numTutButtons, and every index it reaches must hold a TutButton.
		for(int button = 0; button < tutorialRadio.numButtons; button++){
			// Sections whose button is on keep their progress, so the lesson being viewed is not
			// rewound under the user.
			if(!tutorialRadio.radioButtons[button].isItOn){
				tutButtonArray[button].state = 0;
				// 998, like 999, is never a real state. After a reset, oneTimeEvent(button, 0)
				// fires again when the section is next shown.
				previousTutButtonStates[button] = 998;
			}
		}
	}
	/***********************************************************************************************/
}
