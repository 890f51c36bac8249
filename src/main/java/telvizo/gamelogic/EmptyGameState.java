package telvizo.gamelogic;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Simple GameState implementation which represents a default empty state of a game<br>
 * It contains no logic and simply fills the whole buffer
 * 
 */
public class EmptyGameState extends GameState {

	@Override
	public void updateLogic() {
		// nothing
	}

	@Override
	public BufferedImage render(BufferedImage bImage, Graphics2D g2d) {
		g2d = (Graphics2D)bImage.getGraphics();
		g2d.fillRect(0, 0, bImage.getWidth(), bImage.getHeight());
		return bImage;
	}

	@Override
	public void initState() {
		// Nothing
	}

}
