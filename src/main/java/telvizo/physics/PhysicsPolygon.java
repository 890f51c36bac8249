/*
 * Models a 2D polygon body that stores its vertices relative to their own centroid and keeps the
 * centroid's original position as a translation. Each constructor builds its own vertex array,
 * computes the centroid, shifts the vertices so the centroid sits at the origin, and then resets
 * motion state and derives area and mass for the GENERIC material. World-space vertices are made
 * on demand by applying the transformation matrix and then adding the translation, and toPolygon
 * and contains build on that.
 */
package telvizo.physics;

import telvizo.maths.Matrix2D;
import telvizo.maths.Vector2D;

import java.awt.Polygon;

public class PhysicsPolygon {

	/**
	 * Vertices are relative to the centroid, so the transformation turns them about the body's
	 * centre.
	 */
	private Vector2D[] points;
	private Vector2D centroid;
	private Matrix2D transformation;
	private Vector2D translation;
	private float angularMomentum;
	private Vector2D acceleration;
	private Vector2D velocity;
	private float mass;	//the mass can be calculated using the area and density
	private int material;
	private float area;
	
	public PhysicsPolygon(float[] pointsX, float[] pointsY, int numberOfPoints) {
		points = new Vector2D[numberOfPoints];
		for(int i = 0; i < numberOfPoints; i ++) {
			points[i] = new Vector2D(pointsX[i], pointsY[i]);
		}
		
		translation = new Vector2D();
		transformation = new Matrix2D();
		// The centroid must be computed before calculateTranslation, which reads it, and
		// translation must already exist for that call to write into.
		calculateCentroid();
		calculateTranslation();
		initValues();
	}
	
	public PhysicsPolygon(Vector2D[] points) {
		this.points = new Vector2D[points.length];
		for(int i = 0; i < points.length; i ++) {
			this.points[i] = new Vector2D(points[i]);
		}
		
		translation = new Vector2D();
		transformation = new Matrix2D();
		calculateCentroid();
		calculateTranslation();
		initValues();
	}
	
	public PhysicsPolygon(float[] manyPoints) {
		if(manyPoints.length % 2 == 0) {
			points = new Vector2D[manyPoints.length/2];
			for(int i = 0; i < manyPoints.length; i+=2) {
				points[i/2] = new Vector2D(manyPoints[i], manyPoints[i+1]);
			}
		} else {
			System.out.println("The given points must be in the format [x1, y1, x2, y2...]");
		}
		
		translation = new Vector2D();
		transformation = new Matrix2D();
		calculateCentroid();
		calculateTranslation();
		initValues();
	}
	
	private void initValues() {
		angularMomentum = 0;
		velocity = new Vector2D();
		acceleration = new Vector2D();
		material = PhysicsMaterialConstants.GENERIC;
		calculateArea();
		calculateMass();
	}
	
	public Vector2D getTransformedCentroid() {
		// The centroid is zeroed during construction, so this normally equals the translation.
		return Vector2D.add(new Vector2D(centroid), translation);
	}
	
	private void calculateCentroid() {
		int n = points.length;
		Vector2D summed = new Vector2D();
		for(int i = 0; i < n; i ++) {
			summed = Vector2D.add(summed, points[i]);
		}
		// This is the plain average of the vertices: for (0,0),(2,0),(2,2),(0,2) it gives (1,1).
		centroid = Vector2D.scale(summed, 1f/n);
	}
	
	public void updateCalculations() {
		calculateMass();
	}
	
	public void calculateMass() {
		mass = area * PhysicsMaterialConstants.getDensityByID(material);
	}
	
	/**
	 * Shoelace formula. For the square (0,0),(2,0),(2,2),(0,2) the terms are 0, 4, 4 and 0, giving
	 * 8/2 = 4.
	 */
	public void calculateArea() {
		float working = 0;
		int n = points.length;
		for(int i = 0; i < n; i ++) {
			// The last vertex pairs with the first so that the polygon closes.
			if(i == n-1) {
				working += points[i].getX() * points[0].getY() - (points[0].getX() * points[i].getY());
			} else {
				working += points[i].getX() * points[i+1].getY() - (points[i+1].getX() * points[i].getY());
			}
		}
		working /= 2;
		// The absolute value makes the result the same for clockwise and counter-clockwise vertex
		// order.
		area = Math.abs(working);
		System.out.println("The area is " + area + "");
	}
	
	/**
	 * For the square above, translation becomes (1,1) and the vertices become
	 * (-1,-1),(1,-1),(1,1),(-1,1). The area does not change, because the shoelace sum is
	 * unaffected by shifting every vertex.
	 */
	private void calculateTranslation() {
		translation.setX(centroid.getX());
		translation.setY(centroid.getY());
		for(int i = 0; i < points.length; i ++) {
			points[i].setX(points[i].getX() - centroid.getX());
			points[i].setY(points[i].getY() - centroid.getY());
		}
		centroid.setX(0);
		centroid.setY(0);
	}
	
	public Vector2D getCentroid() {
		if(centroid == null) {
			calculateCentroid();
		}
		return centroid;
	}
	
	public Vector2D[] getPoints() {
		return points;
	}
	
	public Vector2D[] getTransformedPoints() {
		Vector2D[] transformed = new Vector2D[points.length];
		for(int i = 0; i < transformed.length; i ++) {
			// The matrix is applied before the translation, so it turns and scales about the
			// centroid rather than the world origin.
			transformed[i] = transformation.transform(points[i]);
			transformed[i] = Vector2D.add(transformed[i], translation);
		}
		return transformed;
	}
	
	public boolean contains(int x, int y) {
		//since the transformed points aren't stored, these points need to be calc.ed
		Polygon poly = toPolygon();
		if(poly.contains(x, y)) {
			return true;
		}
		return false;
	}
	
	public Polygon toPolygon() {
		Polygon poly = new Polygon();
		Vector2D[] transPoints = getTransformedPoints();
		for(int i = 0; i < transPoints.length; i ++) {
			// Casting to int truncates toward zero, so containment works on rounded vertices.
			poly.addPoint((int)transPoints[i].getX(), (int)transPoints[i].getY());
		}
		return poly;
	}
	
	public Matrix2D getTransformation() {
		return transformation;
	}

	public void setTransformation(Matrix2D transformation) {
		this.transformation = transformation;
	}

	public Vector2D getTranslation() {
		return translation;
	}

	public void setTranslation(Vector2D translation) {
		this.translation = translation;
	}

	public float getAngularMomentum() {
		return angularMomentum;
	}

	public void setAngularMomentum(float angularMomentum) {
		this.angularMomentum = angularMomentum;
	}

	public Vector2D getAcceleration() {
		return acceleration;
	}

	public void setAcceleration(Vector2D acceleration) {
		this.acceleration = acceleration;
	}

	public Vector2D getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector2D velocity) {
		this.velocity = velocity;
	}
	
	public int getMaterial() {
		return material;
	}

	public void setMaterial(int material) {
		this.material = material;
		// Mass depends on material density, so it must be recomputed whenever the material
		// changes.
		calculateMass();
	}

	public void printInfo() {
		System.out.print("Translation: ");
		translation.printVector();
		System.out.print("Centroid: ");
		centroid.printVector();
		System.out.print("Velocity: ");
		velocity.printVector();
		System.out.print("Acceleration: ");
		acceleration.printVector();
		System.out.print("Area: " + area + "");
	}
	
}
