package telvizo.display;

import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

/**
 * Class that sets up a full screen display if supported - <br/>
 * This has a DisplayCanvas that can be drawn on
 * 
 */
class FullscreenDisplay extends DisplayPanel implements DisplayCanvas {
	
	/**
	 * Constructs AWT Fullscreen window if supported by graphics environment,
	 * else a window covering the screen
	 */
	public void initFullscreen() {

	    JFrame screen = new JFrame();
	    // Must come before the frame becomes displayable; setUndecorated throws on a displayable
	    // frame.
	    screen.setUndecorated(true);
	    // The panel is added first so it fills the window once it is shown.
	    screen.add(this);
	    if (GraphicsEnvironment.getLocalGraphicsEnvironment()
	        .getDefaultScreenDevice().isFullScreenSupported()) {
	        
	        GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
	            .setFullScreenWindow(screen);
	        
	    } else {
	        System.out.println("Can't use Fullscreen!");
	        // Maximum window bounds leave out areas such as taskbars.
	        screen.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
	    }   
	    screen.setVisible(true);
	}
}
