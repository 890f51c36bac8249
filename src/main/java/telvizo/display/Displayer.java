package telvizo.display;

import telvizo.maths.Vector2D;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JFrame;

/**
 * Class which represents the module for the game's display
 * 
 */
public class Displayer {
	
	/** Configuration of the display */
	private DisplayConfiguration config;
	
	/** Info and methods for rendering case */
	private DisplayCanvas drawingOn;
	
	/** Displayers camera */
	private DisplayCamera cam;
		
	/**
	 * Creates a new Displayer with the given configuration
	 * @param config
	 */
	public Displayer(DisplayConfiguration config) {
		this.config = config;
		cam = new DisplayCamera(config.getWidth(), config.getHeight());
		// The camera keeps the size given here; a later setDisplayConfiguration call does not
		// resize it.
		this.setDisplayConfiguration(config);
	}
	
	/**
	 * Creates a new 800 width, 600 height, STATIC_WINDOW Displayer
	 */
	public Displayer() {
		this.config = new DisplayConfiguration(800, 600, DisplayConfiguration.STATIC_WINDOW);
		cam = new DisplayCamera(800, 600);
		this.setDisplayConfiguration(config);
	}
	
	/**
	 * Displays a given Displayable via it's render method
	 * @param displayable
	 */
	public void display(Displayable displayable) {
		// drawingOn is only set for the four known modes or by setDisplayCanvas; with any other
		// mode, every display call throws NullPointerException.
		drawingOn.render(displayable);
	}
	
	/**
	 * Displays an array of Displayables in order of [0 - n]
	 * @param displayable - Array of Displayables in order of [0 - n]
	 */
	public void display(Displayable[] displayable) {
		// Later elements render after earlier ones, so they can cover them.
		for (int i = 0; i < displayable.length; i++) {
			drawingOn.render(displayable[i]);
		}
	}
	
	/**
	 * Displays an Arraylist of Displayables
	 * @param displayable
	 */
	public void display(ArrayList<Displayable> displayable) {
		for (int i = 0; i < displayable.size(); i++) {
			drawingOn.render(displayable.get(i));
		}
	}
	
	/**
	 * Displays a single given image display
	 * @param image - ImageDisplay to display
	 */
	public void displayImage(ImageDisplay image) {
		drawingOn.render(image);
	}
	
	/**
	 * Displays an array of ImageDisplays in order of [0 - n]
	 * @param images
	 */
	public void displayImages(ImageDisplay[] images) {
		for (int i = 0; i < images.length; i++) {
			displayImage(images[i]);
		}
	}
	
	/**
	 * Displays an Arraylist of ImageDisplays in order of [0 - n]
	 * @param displayable
	 */
	public void displayImages(ArrayList<ImageDisplay> displayable) {
		for (int i = 0; i < displayable.size(); i++) {
			displayImage(displayable.get(i));
		}
	}
	
	/**
	 * Draws a given DisplayLayer to the canvas
	 * @param layer - DisplayLayer to draw
	 */
	public void drawLayer(DisplayLayer layer) {
		drawingOn.render(layer);
	}
	
	/**
	 * Draws the canvases bImage to the canvas drawing off
	 */
	public void drawBuffer() {
		drawingOn.drawBuffer();
	}
	
	/**
	 * Creates a new ImageDisplay with no display link
	 * @param image - BufferedImage this display uses
	 * @return ImageDisplay
	 */
	public ImageDisplay createImageDisplay(BufferedImage image) {
		// The empty braces make an anonymous subclass of ImageDisplay.
		ImageDisplay id = new ImageDisplay(image) {};
		// Every ImageDisplay made here holds this same camera object, so moveCamera and
		// setCameraLocation changes reach all of them.
		id.setCameraReference(cam);
		return id;
	}
	
	/**
	 * Creates a new ImageDisplay with a given display link
	 * @param image - BufferedImage this display uses
	 * @param link - DisplayLink for the display
	 * @return ImageDisplay
	 */
	public ImageDisplay createImageDisplay(BufferedImage image, DisplayLink link) {
		ImageDisplay id = new ImageDisplay(image) {};
		id.setCameraReference(cam);
		id.setDisplayLink(link);
		return id;
	}
	
	/**
	 * Moves the camera by a given x and y value
	 * @param x - Units to move camera over x axis
	 * @param y - Units to move camera over y axis
	 */
	public void moveCamera(float x, float y) {
		// Relative move: the offsets are added to the current position.
		cam.setX(cam.getX() + x);
		cam.setY(cam.getY() + y);
	}
	
	/**
	 * Sets the camera to a given x and y location absoutely
	 * @param x - New camera location along the x axis
	 * @param y - New camera location along the y axis
	 */
	public void setCameraLocation(float x, float y) {
		cam.setX(x);
		cam.setY(y);
	}
	
	/**
	 * Returns a Vector2D of the current cameras x and y location
	 * @return Vector2D
	 */
	public Vector2D getCameraLocation() {
		// A new vector holding copied values; changing it does not move the camera.
		return (new Vector2D(cam.getX(), cam.getY()));
	}

	/**
	 * Changes to a given display configuration
	 * @param config - DisplayConfiguration
	 */
	public final void setDisplayConfiguration(DisplayConfiguration config) {
		// Final because the constructors call it, and an override would run before subclass fields
		// are set. Each call builds a new canvas and replaces drawingOn.
		this.config = config;
		// Construct the display
		if (config.getMode() == DisplayConfiguration.STATIC_WINDOW) {
			JFrame frame = this.createContainedDisplay(config.getWidth(), config.getHeight(), false);
			this.decorateFrame(frame, config);
		} else if (config.getMode() == DisplayConfiguration.RESIZABLE_WINDOW) {
			JFrame frame = this.createContainedDisplay(config.getWidth(), config.getHeight(), true);
			this.decorateFrame(frame, config);
		} else if (config.getMode() == DisplayConfiguration.NO_FRAME) {
			/** The caller puts the canvas into a container of its own */
			DisplayPanel panel = new DisplayPanel();
			panel.setSize(config.getWidth(), config.getHeight());
			setDisplayCanvas(panel);
		} else if (config.getMode() == DisplayConfiguration.FULLSCREEN) {
			// Width and height from the configuration are not used; the size comes from the
			// screen.
			FullscreenDisplay fullDis = new FullscreenDisplay();
			fullDis.initFullscreen();
			setDisplayCanvas(fullDis);
		} 
	}
	
	/**
	 * If a frame configuration, decorates the given frame based on configuration information
	 * @param frame
	 * @param config
	 */
	private void decorateFrame(JFrame frame, DisplayConfiguration config) {
		// getFrameTitle must not be null; an empty title leaves the frame's default title.
		if (!config.getFrameTitle().equals("")) {
			frame.setTitle(config.getFrameTitle());
		}
		if (config.getImageIcon() != null) {
			frame.setIconImage(config.getImageIcon());
		}
	}
	
	/**
	 * Sets the canvas which is being drawn directly on
	 * @param drawOn
	 */
	public void setDisplayCanvas(DisplayCanvas drawOn) {
		drawingOn = drawOn;
	}
	
	/**
	 * Constructs a new JFrame with given dimensions and resizability
	 * @param width
	 * @param height
	 * @param resizable
	 * @return JFrame
	 */
	protected JFrame makeJFrame(int width, int height, boolean resizable) {
		JFrame frame = new JFrame();
		frame.setSize(width, height);
		// Closing the window ends the whole program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(resizable);
		frame.setVisible(true);
		return frame;
	}
	
	/**
	 * Creates a DisplayPanel contained in a JFrame
	 * @param width
	 * @param height
	 * @param resizable
	 * @return JFrame
	 */
	protected JFrame createContainedDisplay(int width, int height, boolean resizable) {
		JFrame frame = makeJFrame(width, height, resizable);
		DisplayPanel panel = new DisplayPanel();
		// Only resizable frames get the listener; a static window keeps the panel at its first
		// size.
		if (resizable) {
			frame = setupResizableFrame(frame, panel);
		}
		// Gives the panel a nonzero size at once, since DisplayPanel only creates a buffer when
		// width and height are above zero.
		panel.setSize(width, height);
		frame.add(panel);
		setDisplayCanvas(panel);
		return frame;
	}
	
	/**
	 * Sets up a given frame and panel to appropiate
	 * resizability - Used with the ResizeFixer class
	 * @param inFrame
	 * @param panel
	 * @return JFrame
	 */
	private JFrame setupResizableFrame(JFrame inFrame, DisplayPanel panel) {
		// create and add resize listener to frame
		inFrame.addComponentListener(new ResizeFixer(inFrame, panel));
		return inFrame;
	}
	
	/**
	 * Retruns the current DisplayCanvas being rendered to
	 * @return DisplayCanvas
	 */
	public DisplayCanvas getCanvas() {
		return this.drawingOn;
	}

	/**
	 * ComponentListener which re-size's a component that is attached.
	 * <br>
	 * If a Frame is being tracked, this allows for the frame to easily be resizable
	 * 
	 */
	class ResizeFixer extends ComponentAdapter {
		private JFrame resizing;
		private Component tracking;
		
		/**
		 * Constructs a new ResizeFixer, which resizes a component when 
		 * a given frame is resized
		 * @param resizing - JFrame being tracked
		 * @param tracking - Component being change
		 */
		public ResizeFixer(JFrame resizing, Component tracking) {
			this.resizing = resizing;
			this.tracking = tracking;
		}
		
		public void componentResized(ComponentEvent e) {
			// Zero sizes are ignored so the panel never shrinks to nothing.
			if (resizing.getWidth() > 0 && resizing.getHeight() > 0) {
				// Uses the content pane size, so the title bar and borders are left out of the
				// panel.
				tracking.setSize(resizing.getContentPane().getSize());
			}
		}
	}

}
