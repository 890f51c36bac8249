/*
 * Receives each key press forwarded by InputBridge from the linked canvas.
 */
package telvizo.input;

import java.awt.event.KeyEvent;

public interface KeyDownListener {

	public void reactToKeyDown(KeyEvent e);
	
}
