/*
 * Maps material ids to densities: GENERIC (0) gives 10, WOOD (1) gives 22, and any other id falls
 * back to 10.
 */
package telvizo.physics;

public class PhysicsMaterialConstants {
	
	public static int GENERIC = 0;
	public static int WOOD = 1;
	
	public static float getDensityByID(int id) {
		float returningValue = 0;
		switch(id) {
			case 0:
				returningValue = 10;
				break;
			case 1:
				returningValue = 22;
				break;
			default:
				returningValue = 10;
		}
		return returningValue;
	}
	
	public int[] getMaterialList() {
		return new int[]{GENERIC, WOOD};
	}
	
}
