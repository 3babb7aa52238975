/*
 * Draws each frame into an offscreen image and copies it to the canvas through a double buffer.
 * Layers in order: the current State's coloured cells, completion-rule borders, control and button
 * fills, a white fade overlay driven by the completed flag, all outlines, and a pie of completed
 * levels. Geometry comes from ShapeStore's static fields and scores from BingoVS, so
 * ShapeStore.init, setCurrentState and init must all run before trialDraw.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;

public class Renderer extends Canvas
{
	/**
	 * Fixed at BingoVS.size; the final drawImage scales it to the canvas's actual size.
	 */
	BufferedImage fullRender = new BufferedImage(BingoVS.size.x,BingoVS.size.y,BufferedImage.TYPE_INT_RGB);
	BufferStrategy strategy;
	State s;
	
	float fadeout = 1.0f;
	
	public Renderer()
	{
		setBackground(Color.gray);
		addMouseListener(new MouseGubbins());
	}
	
	public void init()
	{
		createBufferStrategy(2);
		strategy = getBufferStrategy();
	}
	
	public void setCurrentState(State state)
	{
		this.s = state;
	}
	
	public void trialDraw()
	{
		Graphics2D g = (Graphics2D) fullRender.getGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// Clears the previous frame; the rectangle reaches one pixel past each edge.
		Shape screenSize = new Rectangle2D.Double(-1,-1,BingoVS.size.x+1,BingoVS.size.y+1);
		g.fill(screenSize);

		g.setColor(Color.black);
		g.setStroke(new BasicStroke(4));
		for (short a = 0; a < 4; a++)
		{
			for (short b = 0; b < 4; b++)
			{
				for (short c = 0; c < 4; c++)
				{
					int otherCount = 0;
					if (a > 1) otherCount++;
					if (b > 1) otherCount++;
					if (c > 1) otherCount++;
					// Only cells where exactly one index is 2 or 3 exist in ShapeStore.areas; e.g.
					// (0,1,2) is drawn, (2,3,0) is skipped.
					if (otherCount == 1)
					{
						if (s.values[a][b][c] > 0)
						{
							g.setColor(keyToColor(s.values[a][b][c]));
							g.fill(ShapeStore.areas[a][b][c]);
						}
						// A thick border in the rule colour marks a target cell, shown only while
						// the state's level differs from the rules' level.
						if (s.completionRules != null && s.completionRules.values[a][b][c] > 0 && s.levelNo != s.completionRules.levelNo)
						{
							g.setColor(keyToColor(s.completionRules.values[a][b][c]));
							Stroke stroke = g.getStroke();
							g.setStroke(new BasicStroke(8));    //Area border thickness
							g.draw(ShapeStore.areas[a][b][c]);
							g.setStroke(stroke);
						}
					}
				}
			}
		}
		
		
		// draw fills
		for(Shape shape : ShapeStore.fills.keySet())
		{
			g.setColor(keyToColor(ShapeStore.fills.get(shape)));
			g.fill(shape);
			// Level buttons not yet in scores get a 75% white wash over their colour.
			if (ShapeStore.levels.containsKey(shape)) 
			{
				int levelNumber = ShapeStore.levels.get(shape);
				if (!BingoVS.scores.containsKey(levelNumber)) {
					g.setColor(new Color(1.0f,1.0f,1.0f,0.75f));
					g.fill(shape);
				}
			}
		} 
		
		// fade in/out
		if (s.completed) fadeout += 0.015;
		else fadeout -= 0.025;
		// Keeps fadeout in 0..1, the range Color accepts for alpha; it rises 0.015 per frame while
		// completed and falls 0.025 otherwise, so a full fade-in takes about 67 frames.
		if (fadeout < 0) fadeout = 0;
		if (fadeout > 1) fadeout = 1;
		g.setColor(new Color(1.0f,1.0f,1.0f,fadeout));
		g.fill(screenSize);
		
		// draw outlines
		g.setColor(Color.black);
		for(Shape shape : ShapeStore.outlines) 
		{
			g.draw(shape);
		}
		// draw final level
		int x = 375;
		int y = 630;
		int levelRadius = 60;
		// finalLevel is rebuilt every frame and read by MouseGubbins for hit tests.
		ShapeStore.finalLevel = new Ellipse2D.Float(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2);
		
		// Fill one pie segment of the final level for each completed level.
		int total = 0;
		// Each completed level adds a 60-degree slice after the last one, so slices pack from
		// angle 0 whichever levels are done. Indexes 0 and 1 swap keys to match the buttons: level
		// 0 uses key 2 (blue), level 1 key 1 (green), others i+1.
		for (int i = 0; i < 6; i++) {
			if (BingoVS.scores.containsKey(i)) {
				Shape shape = new Arc2D.Double(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2,total,60,Arc2D.PIE);
				
				if (i > 1) g.setColor(keyToColor(i + 1));
				else g.setColor(keyToColor(1-i + 1));
				
				g.fill(shape);
				total += 60;
			}
		}
		
		g.setColor(Color.black);
		g.draw(ShapeStore.finalLevel);
		
		g.dispose();

		g = (Graphics2D) strategy.getDrawGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g.drawImage(fullRender,0,0,getWidth(),getHeight(),this);
		g.dispose();
		strategy.show();
	}
	
	/**
	 * Unknown keys, including 0, give white.
	 */
	public Color keyToColor(int k)
	{
		Color color = Color.white;
		switch (k) {
			case 1: color = Color.green; break;	  // Fills level 1 key
			case 2: color = Color.blue; break; 	  // Fills level 0 key
			case 3: color = Color.orange; break;   // Fills level 2 key
			case 4: color = Color.red; break;		  // Fills level 3 key
			case 5: color = Color.yellow; break;	  // Fills level 4 key
			case 6: color = Color.pink; break;  // Fills level 5 key
			
			case 10: color = Color.LIGHT_GRAY; break; // For all the control shapes
			
			default: 
				color = Color.WHITE;
		}
		
		return color;
	}
}
