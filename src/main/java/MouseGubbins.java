/*
 * Turns mouse releases into game actions. A release on a control segment shifts the current State,
 * and one on a level button or the final circle starts that level after a two-second pause. The
 * State sits in a static field, so every instance, including the one Renderer registers without
 * calling init, acts on the state set here.
 */
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class MouseGubbins implements MouseListener 
{
	public static State currentState;
	
	public void init(State state)
	{
		currentState = state;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) 
	{
		// Input is ignored while a level is marked completed.
		if (currentState.completed) return;
		
		Point p = e.getPoint();
		for (Shape shape : ShapeStore.controlShapes.keySet())
		{
			if (!shape.contains(p)) continue;
			Point info = ShapeStore.controlShapes.get(shape);
			// info.x picks the shift method and its direction flag, and info.y is passed through
			// as the signed amount; e.g. Point(3,-2) calls shiftA(-2, 1).
			switch (info.x)
			{
				case 1: currentState.shiftC(info.y, 1); break;
				case 2: currentState.shiftC(info.y, 0); break;
				
				case 3: currentState.shiftA(info.y, 1); break;
				case 4: currentState.shiftA(info.y, 0); break;
				
				case 5: currentState.shiftB(info.y, 1); break;
				case 6: currentState.shiftB(info.y, 0); break;
			}
		}
		for (Shape shape : ShapeStore.levels.keySet())
		{
			if (!shape.contains(p)) continue;
			int level = ShapeStore.levels.get(shape);
			// completed is set before the sleep so the renderer fades to white meanwhile; the key
			// returned by init reloads the completion rules.
			currentState.completed = true;
			try 
			{ 
				Thread.sleep(2000); 
				int completion = currentState.init(level);
				currentState.completionRules.init(completion);
			}
			catch(Exception e2) {}
		}
		
		// The final level (1000) opens only once scores holds six entries; finalLevel is null
		// until Renderer has drawn a frame.
		if (ShapeStore.finalLevel != null && ShapeStore.finalLevel.contains(p) && BingoVS.scores.size() == 6) {
			int level = 1000;
			currentState.completed = true;
			try
			{
				Thread.sleep(2000); 
				int completion = currentState.init(level);
				currentState.completionRules.init(completion);
			}
			catch (Exception e3) {}
		}

	}

}
