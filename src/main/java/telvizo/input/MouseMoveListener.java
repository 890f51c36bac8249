/*
 * Receives plain mouse movement from InputBridge; drags with a button held are not forwarded.
 */
package telvizo.input;

import java.awt.event.MouseEvent;

public interface MouseMoveListener {

	public void reactToMouseMove(MouseEvent e);
	
}
