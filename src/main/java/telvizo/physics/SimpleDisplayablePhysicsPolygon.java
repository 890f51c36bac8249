/*
 * A physics polygon that draws its own outline onto an image, in a configurable color (black by
 * default) and stroke width (1 by default). Each constructor passes the points to the physics
 * base, then extraInit sets those defaults.
 */
package telvizo.physics;

import telvizo.display.DisplayLink;
import telvizo.display.Displayable;
import telvizo.maths.Vector2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class SimpleDisplayablePhysicsPolygon extends PhysicsPolygon implements Displayable {

	private Color color;
	private int lineWidth;
	
	public SimpleDisplayablePhysicsPolygon(float[] pointsX, float[] pointsY, int numberOfPoints) {
		super(pointsX, pointsY, numberOfPoints);
		extraInit();
	}

	public SimpleDisplayablePhysicsPolygon(Vector2D[] points) {
		super(points);
		extraInit();
	}

	public SimpleDisplayablePhysicsPolygon(float[] manyPoints) {
		super(manyPoints);
		extraInit();
	}

	private void extraInit() {
		color = Color.BLACK;
		lineWidth = 1;
	}
	
	@Override
	public BufferedImage render(BufferedImage bImage, Graphics2D g2d) {
		// The passed Graphics2D is replaced by a fresh one from the image, so the caller's context
		// settings are not used.
		g2d = (Graphics2D)bImage.getGraphics();
		g2d.setStroke(new BasicStroke(lineWidth));
		g2d.setColor(color);
		Vector2D[] tPoints = getTransformedPoints();
		for(int i = 0; i < tPoints.length; i ++) {
			try {
				// For the last point, index i+1 is out of range, and the exception routes to the
				// catch, which closes the outline back to point 0; e.g. 3 points draw 0-1, 1-2,
				// 2-0.
				g2d.drawLine((int)tPoints[i].getX(), (int)tPoints[i].getY(), (int)tPoints[i+1].getX(), (int)tPoints[i+1].getY());
			} catch(Exception e) {
				g2d.drawLine((int)tPoints[i].getX(), (int)tPoints[i].getY(), (int)tPoints[0].getX(), (int)tPoints[0].getY());
			}
		}
		return bImage;
	}
	
	@Override
	public void setDisplayLink(DisplayLink link) {
		//this physics polygon will stay a physics object
		//and will not be linked to a displayable object for generating the outline
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

}
