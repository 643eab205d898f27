/*
 * Starts the clock exercise: on the first startApp it creates the EventsCanvas, gives it an Exit
 * command with this MIDlet as listener, and makes it current. The canvas reads and writes the
 * static fields here, which carry the target time and the round flags between the two classes.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class clock_learn extends MIDlet implements CommandListener {


    private Alert mTimedAlert;
	private Display display;
	/**
	 * 0 asks the canvas's next paint for a new random target; the canvas sets it to 1 after
	 * drawing one and back to 0 on a correct answer.
	 */
	static int first_time;
	/**
	 * Target time shown in digits; the canvas fills it with hours 1..12 and minutes 0..59.
	 */
	static int Iminutes, Ihours;
	
	/**
	 * State is the MIDLet started (i.e. first startApp call)
	 */
	protected boolean started;
	
	// ----------------------------------------------------------------------------
	// MIDlet life-cycle methods
	// ----------------------------------------------------------------------------
	
	private Command quit;
	private Command check_result;
	static String SResult;
	static String USResult="";
	static int res_index =0;
	static int max_index = 4;	
	static String s1 = "", s2 = "", s3 = "", s4 = "", s5 = "";
	/**
	 * Cleared on every call, before the started check, so a resume after a pause also gets a new
	 * target while the reused canvas keeps its hands.
	 */
	protected void startApp() {
		first_time =0;
		if (!started) {
			display = Display.getDisplay(this);
			Canvas canvas = new EventsCanvas();

			quit = new Command("Exit", Command.EXIT, 0); 			 	
		 	canvas.addCommand(quit);
		
		 	display = Display.getDisplay(this);
			
		 	canvas.setCommandListener(this);
		 	
			display.setCurrent(canvas);
			started = true;
		}
	}
	
	/**
	 * Invoked when the MIDlet is paused.
	 */
	protected void pauseApp() {
	}


	/**
	 * Invoked to terminate the MIDlet
	 */
	protected void destroyApp(boolean unconditional) {
	}
	

	
	/*******************************************************************************************************************************************************************
	 * user interface commands
	 * @param c Command
	 * @param s Displayable
	 ******************************************************************************************************************************************************************/
	public void commandAction(Command c, Displayable s) {
		// Compared by reference with the Command made in startApp; any other command does nothing.
		if (c == quit) {
			notifyDestroyed();
			return;
		}
		
	}
	
	int first=0, second =0;
	private int types_ok=0;
	private boolean type0, type1, type2, type3;
	private Form form;
	
	public void calculate() {
		
	}

}
