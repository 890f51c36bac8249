/*
 * Receives each mouse button release forwarded by InputBridge from the canvas.
 */
package telvizo.input;

import java.awt.event.MouseEvent;

public interface MouseUpListener {

	public void reactToMouseUp(MouseEvent e);
	
}
