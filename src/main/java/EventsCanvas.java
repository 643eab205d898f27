/*
 * Draws an analog clock exercise on a MIDP canvas: a target time appears in digits under the face,
 * and the player moves the hour and minute hands with number keys until they match it. The key
 * handlers only record the key code and ask for a repaint; paint does the rest. Paint picks a new
 * random target when clock_learn.first_time is 0, turns the stored key into a hand step, and
 * redraws the whole face. It then shows a full-screen success message when the hands equal the
 * target. The target and the round flags live in static fields of clock_learn, while the hand
 * positions live in this canvas and carry over between rounds.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class EventsCanvas extends Canvas {

    /**
     * Parallel to keyNames: the name at index i labels the key code at index i, and paint relies
     * on that order when it maps a pressed key to a name.
     */
    static int[] keyCodes = {KEY_NUM0, KEY_NUM1, KEY_NUM2, KEY_NUM3,
                             KEY_NUM4, KEY_NUM5, KEY_NUM6, KEY_NUM7,
                             KEY_NUM8, KEY_NUM9, KEY_POUND, KEY_STAR};
    static String[] keyNames = {"KEY_NUM0", "KEY_NUM1", "KEY_NUM2",
                                "KEY_NUM3", "KEY_NUM4", "KEY_NUM5",
                                "KEY_NUM6", "KEY_NUM7", "KEY_NUM8",
                                "KEY_NUM9", "KEY_POUND", "KEY_STAR"};
    /**
     * Parallel to gameNames in the same way; these are game actions, not key codes, so paint turns
     * each into a device key code with getKeyCode before comparing.
     */
    static int[] gameActions = {UP, DOWN, LEFT, RIGHT, FIRE, GAME_A,
                                GAME_B, GAME_C, GAME_D};
    static String[] gameNames = {"UP", "DOWN", "LEFT", "RIGHT",
                                       "FIRE", "GAME_A", "GAME_B",
                                       "GAME_C", "GAME_D"};
     private String tempstring;
    /**
     * Key code waiting to be handled by paint; 0 means none, and paint then only redraws.
     */
    int lastKeyCode = 0;
    int show_hide =1;
     public int number1;
    public int number2;

    private String aString1 = "";
    private String aString2 ="";
    private String aString3 ="";
    private String aString4 ="";
    private String results_s="";
    int lastX ;
    int st1;
    int st2;
    int lastY;
    int c_wn = 2;
    boolean pointer;
    int no_key;
    private Font systemFont;
    /**
     * Hand positions set by the player: minutes stays in 0..59 and hours in 1..12, starting at
     * 12:00, and a new round does not reset them.
     */
    int minutes = 0, hours = 12;
    private Font monospaceFont;
    private Font proportionalFont;
	

                               
    /**
     * Does the same as keyPressed, so a held key keeps stepping the hands on devices that report
     * repeats.
     */
    protected void keyRepeated(int keyCode) {
         serviceRepaints();
    	 lastKeyCode = keyCode; 
         repaint(); 
    }

    

    protected void keyPressed(int keyCode) {

        // Finishing any pending paint first lets it consume the previous key code; without this,
        // two fast presses could collapse into one repaint and one step would be lost.
        serviceRepaints();
        lastKeyCode = keyCode;
        repaint();
    }
    

    /**
     * Redraws the whole screen every time; the key handlers have the last key painted, then store
     * their own key code and request a repaint, so each press moves the hands once.
     */
    protected void paint(Graphics g) {
    	
    	no_key = 0;
    	
    	// The flag is 0 at start-up, after a resume and after a correct answer; each time, a new
    	// target comes from a generator seeded with the current time.
    	if (clock_learn.first_time == 0)
    	{
    		
    		Random r1 = new Random(System.currentTimeMillis());			
	
	                  // nextInt(12) gives 0..11, so the hour is 1..12, the same range the hour
	                  // hand uses.
	                  clock_learn.Ihours = r1.nextInt(12) + 1; 
	                  
	             	
        		
        		// The minute comes from the same generator as the hour, so it does not follow from it.
                clock_learn.Iminutes = r1.nextInt(60); 
                // Set to 1 so later paints keep this target until it is matched.
                clock_learn.first_time = 1;
    	}

        // res_index starts at 0 and this block sets it to 1 at its end, and no other code sets it,
        // so the block runs on the first paint only; the drawing further down repeats the same
        // layout on every paint.
        if (clock_learn.res_index == 0)
    	{	

    	        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, 
    	    			Font.STYLE_BOLD, Font.SIZE_SMALL));
    	    	g.setColor(0xCCFFFF);
    	    	g.fillRect(0, 0, getWidth(), getHeight());
    	    	g.setColor(0x00000080);
    	    	// The header band is two small-font rows tall; the face and the texts below are
    	    	// offset by this height.
    	    	g.fillRect(0, 0, getWidth(), 2*g.getFont().getHeight());
    	    	g.setColor(0x00FFFFFF);
                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, 
	    			Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("www.clockgame.example", getWidth()/2, g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
              
                int headerHeight = 2*g.getFont().getHeight();
    	        g.setColor(0x00000066);			  
    	        g.fillArc(getWidth()/4,0+headerHeight, getWidth()/2, getWidth()/2 , 0, 360);//suuri kehä
    	        g.setColor(0xCCFFFF);	
    	        g.fillArc(getWidth()/4+3,3+headerHeight, getWidth()/2-6, getWidth()/2-6 , 0, 360);//suuri kehä
    	        g.setColor(0x00000066);	
    	         int j;
    	        for (j=0; j<=330;j+=30)
    	        	g.fillArc(getWidth()/4,0+headerHeight, getWidth()/2, getWidth()/2 , j-2, 5);
    	          
    	        g.setColor(0xCCFFFF); 
    	        for (j=0; j<330;j+=30)
    	        
    	        	g.fillArc(getWidth()/4+(int)(getWidth()/2*0.1),0+(int)(getWidth()/2*0.1+headerHeight), (int)(getWidth()/2*0.8), (int)(getWidth()/2*0.8), 0 ,360);
    	        g.setColor(0x00000000);
    	        g.fillArc(getWidth()/2-getWidth()/60, getWidth()/4-getWidth()/60+headerHeight, getWidth()/30, getWidth()/30 , 0, 360);
    	        
    	        
        		g.setColor(0x000000FF);
        		g.fillArc(getWidth()/4+(int)(getWidth()/2*0.12),headerHeight+0+(int)(getWidth()/2*0.12), (int)(getWidth()/2*0.76), (int)(getWidth()/2*0.76) , (60-minutes)*6+90-3, 6);//minute
        		//------------------------ Hours hand --------------------
        		
        		
        			
        		
        		g.setColor(0x00FF0000);
        		g.fillArc(getWidth()/4+(int)(getWidth()/2*0.2), 0+headerHeight+(int)(getWidth()/2*0.2), (int)(getWidth()/2*0.6), (int)(getWidth()/2*0.6) , (12-hours)*30-(minutes/2)+90-4, 8);			//hours
        		
        		
        		g.setColor(0);
        		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));        		
        		if (clock_learn.Ihours < 10 & clock_learn.Iminutes <10)
        			g.drawString("0"+clock_learn.Ihours + ":" + "0" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
        		else if (clock_learn.Ihours < 10 & clock_learn.Iminutes >=10)
        			g.drawString("0"+clock_learn.Ihours + ":" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
        		else if (clock_learn.Ihours >= 10 & clock_learn.Iminutes <10)
        			g.drawString(clock_learn.Ihours + ":" + "0" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
        		else
        			g.drawString(clock_learn.Ihours + ":" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
        		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, 
        	    			Font.STYLE_BOLD, Font.SIZE_SMALL));
        		g.drawString("1,4:hour +/- 3,6:minutes +/-" , getWidth()/2,getWidth()/2+headerHeight+3*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
        		
        		g.drawString("www.clockgame.example", getWidth()/2, getWidth()/2+headerHeight+4*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);

    		clock_learn.res_index = 1;
    	}

    	
    	
        String keyName = null;
        
        // Runs only after a key event has stored a key code.
        if (lastKeyCode != 0) {
          
            // Number, star and pound keys are searched first, so on a device where a digit key
            // also maps to a game action, the digit wins.
            for(int i = 0; i < keyCodes.length; i++) {
                if (lastKeyCode == keyCodes[i]) {
                    keyName = keyNames[i];
                    break;
                }
            }
            
            // Game-action names are found here, but none of them moves a hand; they end in the
            // final else branch.
            if(keyName == null) {
              
                for(int i = 0; i < gameActions.length; i++) {
                    if (lastKeyCode == getKeyCode(gameActions[i])) {
                        keyName = gameNames[i];
                        break;
                    }
                }
            }
            
    		
    		// keyName is null or taken from keyNames or gameNames, and equal string literals are
    		// the same interned object, so == matches here. Keys 3 and 6 step minutes with carry
    		// into the hour, while 1 and 4 step the hour alone. Each inner if/else pairs with its
    		// own if, so the chain still reaches the next else if.
    		if(keyName=="KEY_NUM3")  {
    		
    			// Minute up with carry: 3:59 becomes 4:00 and 12:59 becomes 1:00, since the hour
    			// wraps from 12 to 1, not to 0.
    			if (minutes < 59)
    					minutes++;
    			else
    			{
    				minutes = 0;
    				if (hours < 12)
    					hours ++;
    				else
    					hours = 1;
    			}
    		}
    		else if(keyName=="KEY_NUM6")  {
        		
    			// Minute down with borrow: 4:00 becomes 3:59 and 1:00 becomes 12:59.
    			if (minutes > 0)
					minutes--;
    			else
    			{
    				minutes = 59;
    				if (hours > 1)
    					hours --;
    				else
    					hours = 12;
    			}
        	}
    		else if(keyName=="KEY_NUM1") 
            	if (hours < 12)
					hours ++;
    			else
    				hours = 1;
    		else if(keyName=="KEY_NUM4") 
            	if (hours > 1)
					hours --;
    			else
    				hours = 12;
        
        	else {
        		// Any other key moves no hand; the clock below is still drawn with the
        		// current time.
        		lastKeyCode =0;
        		no_key = 1;
        	}
        	// Each stored key moves the hands once; a later paint, such as the phone's own, only
        	// redraws.
        	lastKeyCode = 0;
        }
            	
                
        	//*********** clock ****************
        	
        	g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, 
			Font.STYLE_BOLD, Font.SIZE_SMALL));
        	// Clears the whole screen, so nothing from an earlier paint stays visible, including
        	// the success screen.
        	g.setColor(0xCCFFFF);
        	g.fillRect(0, 0, getWidth(), getHeight());
        	g.setColor(0x00000080);
        	g.fillRect(0, 0, getWidth(), 2*g.getFont().getHeight());
        	g.setColor(0x00FFFFFF);
        	g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
        	g.drawString("www.clockgame.example", getWidth()/2, g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
        	
        	int headerHeight = 2*g.getFont().getHeight();
        	
	        g.setColor(0x00000066);
	        
	        // The face is a disc of diameter width/2 with its top at headerHeight, centered at
	        // (width/2, headerHeight + width/4); the light disc inset 3 px leaves a 3 px rim.
	        g.fillArc(getWidth()/4,0+headerHeight, getWidth()/2, getWidth()/2 , 0, 360);

	        g.setColor(0xCCFFFF);	
	        g.fillArc(getWidth()/4+3,3+headerHeight, getWidth()/2-6, getWidth()/2-6 , 0, 360);
	        g.setColor(0x00000066);
	         int j;
	        // Twelve 5-degree wedges, one every 30 degrees from j-2 to j+3; the light disc of 80%
	        // diameter drawn next covers their inner parts, leaving short tick marks in the outer
	        // tenth of the radius.
	        for (j=0; j<=330;j+=30)
	        	g.fillArc(getWidth()/4,0+headerHeight, getWidth()/2, getWidth()/2 , j-2, 5);
	          
	        g.setColor(0xCCFFFF); 
	        for (j=0; j<330;j+=30)
	        	g.fillArc(getWidth()/4+(int)(getWidth()/2*0.1),0+(int)(getWidth()/2*0.1+headerHeight), (int)(getWidth()/2*0.8), (int)(getWidth()/2*0.8), 0 ,360);
	        g.setColor(0x00000000);
	        // A dot width/30 wide centered on the face: for width 240 it is 8 px wide, with its
	        // corner at x 116, y headerHeight + 56.
	        g.fillArc(getWidth()/2-getWidth()/60, getWidth()/4-getWidth()/60+headerHeight, getWidth()/30, getWidth()/30 , 0, 360);
	        
	        
    		g.setColor(0x000000FF);
    		// fillArc angles run counterclockwise from 3 o'clock, and each hand is a thin pie
    		// slice of an oval concentric with the face (0.12 + 0.76 + 0.12 of its diameter).
    		// Starting at (60-minutes)*6+87 with a 6-degree sweep centers the slice on 90 -
    		// 6*minutes. At 0 minutes that gives 87..93, pointing straight up; at 15 it gives
    		// 357..363, pointing right.
    		g.fillArc(getWidth()/4+(int)(getWidth()/2*0.12),headerHeight+0+(int)(getWidth()/2*0.12), (int)(getWidth()/2*0.76), (int)(getWidth()/2*0.76) , (60-minutes)*6+90-3, 6);//minute
    		//------------------------ Hours hand --------------------
    		
    		
    			
    		
    		g.setColor(0x00FF0000); 
    		// A shorter slice, 0.6 of the face, 8 degrees wide and centered on 90 - 30*hours -
    		// minutes/2, so it creeps between hour marks. At 3:00 it spans 356..364 and points
    		// right; at 3:30, 15 is subtracted and it points halfway to 4. minutes/2 is integer
    		// division, so the hand moves one degree every two minutes.
    		g.fillArc(getWidth()/4+(int)(getWidth()/2*0.2), 0+headerHeight+(int)(getWidth()/2*0.2), (int)(getWidth()/2*0.6), (int)(getWidth()/2*0.6) , (12-hours)*30-(minutes/2)+90-4, 8);			//hours
    		
        	g.setColor(0);
    		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, 
        			Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    		// The digits show the target, not the hands, and each part below 10 gets a leading
    		// zero: hour 7 and minute 5 read "07:05 ?". The text sits one font height below the
    		// bottom of the face, which is at headerHeight + width/2.
    		if (clock_learn.Ihours < 10 & clock_learn.Iminutes <10)
    			g.drawString("0"+clock_learn.Ihours + ":" + "0" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
    		else if (clock_learn.Ihours < 10 & clock_learn.Iminutes >=10)
    			g.drawString("0"+clock_learn.Ihours + ":" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
    		else if (clock_learn.Ihours >= 10 & clock_learn.Iminutes <10)
    			g.drawString(clock_learn.Ihours + ":" + "0" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
    		else
    			g.drawString(clock_learn.Ihours + ":" + clock_learn.Iminutes +" ?" , getWidth()/2,getWidth()/2+headerHeight+1*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
    		
    		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, 
	    			Font.STYLE_BOLD, Font.SIZE_SMALL));
    		// The key legend and footer sit three and four small-font rows below the face.
    		g.drawString("1,4:hour +/- 3,6:minutes +/-" , getWidth()/2,getWidth()/2+headerHeight+3*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
		
    		g.drawString("www.clockgame.example", getWidth()/2, getWidth()/2+headerHeight+4*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
    		
    		
    		// Checked after the key step above, so the press that reaches the target shows this
    		// screen at once. A target of 12:00 equals the starting hands and is matched before
    		// any key is pressed.
    		if (clock_learn.Ihours == hours && clock_learn.Iminutes ==minutes)
    		{
    			g.setColor(0x0000ff00);
    			g.fillRect(0, 0, getWidth(), getHeight());
    			g.setColor(0);
    			g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, 
    	    			Font.STYLE_BOLD, Font.SIZE_LARGE));
    			g.drawString("Correct answer" ,  getWidth()/2,getHeight()/4, Graphics.HCENTER |Graphics.BASELINE);
    			g.drawString("Press any key" ,  getWidth()/2,getHeight()/4+2*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
    			g.drawString("www.clockgame.example" ,  getWidth()/2,getHeight()/4+3*g.getFont().getHeight(), Graphics.HCENTER |Graphics.BASELINE);
    			// Clearing the flag makes the next paint, triggered by any key, draw a new target;
    			// that key is still applied to the hands in the same paint.
    			clock_learn.first_time = 0;
    		}
   
            
    }
         
}
