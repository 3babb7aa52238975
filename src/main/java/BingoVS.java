/*
 * Builds the window, attaches a game State plus a second State of completion rules to the mouse
 * listener and the shared Renderer, then redraws every 10 ms forever. ShapeStore.init runs first
 * because both read its static shapes.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.util.HashMap;

import javax.swing.JFrame;

public class BingoVS extends JFrame {

	public static Point size = new Point(768,768);
	public static Renderer ren = new Renderer();
	public static HashMap<Integer,Boolean> scores = new HashMap<Integer,Boolean>();
	
	public static void main(String[] args) {
		ShapeStore.init();
		BingoVS vs = new BingoVS();
		vs.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		while(true) 
		{
			try { Thread.sleep(10); } catch(Exception e) {}
			ren.trialDraw();
		}
	}
	
	public BingoVS()
	{
		State s = new State();
		// init returns a key from which the completion-rules State is initialised.
		int completionRulesKey = s.init(0);
		State completionRules = new State();
		completionRules.init(completionRulesKey);
		s.completionRules = completionRules;
		
		MouseGubbins mg = new MouseGubbins();
		mg.init(s);
		
		ren.setCurrentState(s);
		
		addMouseListener(mg);
		setPreferredSize(new Dimension(size.x,size.y));
		ren.setSize(size.x,size.y);
		add(ren);
		setLayout(new BorderLayout());
		pack();
		setVisible(true);
		// A buffer strategy needs a displayable canvas, so it is created only after setVisible.
		ren.init();
		pack();
	}
	
}
