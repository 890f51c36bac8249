/*
 * Runs a small demo in a 640 by 480 window, where three polygons fall in a physics world with weak
 * gravity and each logic tick advances the simulation. Each render clears the frame to white,
 * draws every shape, then draws an orange circle last so it lies on top. That circle is linked to
 * this object as its DisplayLink, which supplies 560 and 20 through giveRenderX and giveRenderY.
 * Arrow keys move the displayer's camera by 10 pixels, and a click asks the world which polygon
 * holds the point. initState must run first, since it creates the world, shapes and listeners.
 */
import telvizo.display.DisplayConfiguration;
import telvizo.display.DisplayLink;
import telvizo.display.ImageDisplay;
import telvizo.gamelogic.GameRunner;
import telvizo.gamelogic.GameState;
import telvizo.input.KeyDownListener;
import telvizo.input.MouseDownListener;
import telvizo.physics.PhysicsPolygon;
import telvizo.physics.PhysicsWorld;
import telvizo.physics.SimpleDisplayablePhysicsPolygon;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Example game: shapes fall through a PhysicsWorld, the arrow keys move the camera
 * (and with it the sun), and a click picks the shape under the pointer
 * 
 */
public class FallingShapes extends GameState implements KeyDownListener, MouseDownListener, DisplayLink {

	/** World the shapes fall in */
	private PhysicsWorld world;
	
	/** Shapes that fall */
	private SimpleDisplayablePhysicsPolygon[] shapes;
	
	/** Image drawn through the camera */
	private ImageDisplay sun;
	
	/**
	 * Starts the example in a titled window
	 * @param args - unused
	 */
	public static void main(String[] args) {
		GameRunner runner = new GameRunner(new DisplayConfiguration(640, 480, DisplayConfiguration.STATIC_WINDOW, "Falling Shapes"), false);
		runner.changeState(new FallingShapes());
		runner.startGame();
	}

	@Override
	public void initState() {
		world = new PhysicsWorld();
		world.setGravity(0.01f);
		// Coordinates are flat x,y pairs, so the first array is a square from (100,50) to
		// (180,130), the second a three-point triangle and the third a four-point shape.
		shapes = new SimpleDisplayablePhysicsPolygon[] {
			new SimpleDisplayablePhysicsPolygon(new float[]{100,50, 180,50, 180,130, 100,130}),
			new SimpleDisplayablePhysicsPolygon(new float[]{320,40, 400,140, 240,140}),
			new SimpleDisplayablePhysicsPolygon(new float[]{450,60, 530,60, 560,120, 420,120})
		};
		// Only the triangle gets angular momentum.
		shapes[1].setAngularMomentum(0.02f);
		for (int i = 0; i < shapes.length; i++) {
			shapes[i].setLineWidth(3);
			world.addPhysicsPolygon(shapes[i]);
		}
		// TYPE_INT_ARGB pixels start fully transparent, so the corners outside the filled oval
		// stay see-through.
		BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = image.createGraphics();
		g2d.setColor(Color.ORANGE);
		g2d.fillOval(0, 0, 60, 60);
		sun = displayer.createImageDisplay(image, this);
		input.addKeyDownListener(this);
		input.addMouseDownListener(this);
	}

	@Override
	public void updateLogic() {
		world.updateSimulation();
	}

	@Override
	public BufferedImage render(BufferedImage bImage, Graphics2D g2d) {
		// The passed graphics is replaced by one made from bImage, so the white fill lands on that
		// image.
		g2d = (Graphics2D)bImage.getGraphics();
		g2d.setColor(Color.WHITE);
		g2d.fillRect(0, 0, bImage.getWidth(), bImage.getHeight());
		for (int i = 0; i < shapes.length; i++) {
			// Each shape's returned image becomes the target for the next shape and finally for
			// the sun.
			bImage = shapes[i].render(bImage, g2d);
		}
		return sun.render(bImage, g2d);
	}

	@Override
	public void reactToKeyDown(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			displayer.moveCamera(-10, 0);
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			displayer.moveCamera(10, 0);
		} else if (e.getKeyCode() == KeyEvent.VK_UP) {
			displayer.moveCamera(0, -10);
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			displayer.moveCamera(0, 10);
		}
	}

	@Override
	public void reactToMouseDown(MouseEvent e) {
		PhysicsPolygon picked = world.getPolygonThatHasThisPoint(e.getX(), e.getY());
		for (int i = 0; i < shapes.length; i++) {
			// Matching is by reference, so a picked polygon that is not one of these shapes, or
			// none at all, falls through to the message below.
			if (shapes[i] == picked) {
				shapes[i].setColor(Color.RED);
				System.out.println("Picked shape " + i + " at (" + e.getX() + ", " + e.getY() + ")");
				return;
			}
		}
		System.out.println("Nothing at (" + e.getX() + ", " + e.getY() + ")");
	}

	@Override
	public int giveRenderX() {
		return 560;
	}

	@Override
	public int giveRenderY() {
		return 20;
	}
}
