/*
 * Receives each mouse button press forwarded by InputBridge from the canvas.
 */
package telvizo.input;

import java.awt.event.MouseEvent;

public interface MouseDownListener {

	public void reactToMouseDown(MouseEvent e);
	
}
