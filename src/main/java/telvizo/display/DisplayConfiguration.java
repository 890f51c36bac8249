package telvizo.display;

import java.awt.image.BufferedImage;

public class DisplayConfiguration {
	
	public static int FULLSCREEN = 0, RESIZABLE_WINDOW = 1;
		
	/** Frame is static size */
	public static int STATIC_WINDOW = 2;
	
	/** There is no frame surrounding, meaning no contained JFrame */
	public static int NO_FRAME = 3;
	
	/** What graphical configuration to render with */
	private int mode;
	
	/** Width of the display */
	private int width;
	
	/** Height of the display */
	private int height;
	
	/** The title of the JFrame */
	private String frameTitle;
	
	/** The icon for the frame */
	private BufferedImage imageIcon;
	
	/**
	 * Constructs a new display configuration with specific properties.
	 * @param width - Width of the window
	 * @param height - Height of the window
	 * @param mode - Graphical mode
	 */
	public DisplayConfiguration(int width, int height, int mode) {
		this.width = width;
		this.height = height;
		this.mode = mode;
		this.frameTitle = "";
	}
	
	/**
	 * Constructs a new display configuration with specific properties.
	 * @param width - Width of the window
	 * @param height - Height of the window
	 * @param mode - Graphical mode
	 * @param title - The title of the frame, used when graphical mode includes a frame
	 */
	public DisplayConfiguration(int width, int height, int mode, String title) {
		this.width = width;
		this.height = height;
		this.mode = mode;
		this.frameTitle = title;
	}
	
	public DisplayConfiguration(int width, int height, int mode, String title, BufferedImage image) {
		this.width = width;
		this.height = height;
		this.mode = mode;
		this.frameTitle = title;
		this.imageIcon = image;
	}
	
	/**
	 * Returns the graphics mode of this display configuration
	 * @return int - mode
	 */
	public int getMode() {
		return mode;
	}
	
	/**
	 * Returns the width of this display configuration
	 * @return int - width
	 */
	public int getWidth() {
		return width;
	}
	
	/**
	 * Returns the height of this display configuration
	 * @return int - height
	 */
	public int getHeight() {
		return height;
	}
	
	/**
	 * Returns the frame title of this display configuration
	 * @return String - frame title
	 */
	public String getFrameTitle() {
		return this.frameTitle;
	}
	
	/**
	 * Returns the frame icon of this display configuration
	 * @return BufferedImage - icon image
	 */
	public BufferedImage getImageIcon() {
		return this.imageIcon;
	}
	
}
