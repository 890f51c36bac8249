/*
 * Receives each key release forwarded by InputBridge from the linked canvas.
 */
package telvizo.input;

import java.awt.event.KeyEvent;

public interface KeyUpListener {

	public void reactToKeyUp(KeyEvent e);
	
}
