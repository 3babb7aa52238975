import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One test a job, through the game as BingoVS.main joins it. Clicks are mouse releases on the
 * Renderer canvas, whose MouseGubbins the game uses.
 */
public class BingoVSTest
{
	BingoVS game;

	@BeforeClass
	public static void shapes()
	{
		// ShapeStore.init adds to static collections, so it runs once per JVM.
		ShapeStore.init();
	}

	@Before
	public void start()
	{
		// Scores are static, so solved levels from earlier tests would otherwise unlock the final
		// level.
		BingoVS.scores.clear();
		game = new BingoVS();
	}

	@After
	public void close()
	{
		game.dispose();
	}

	State state()
	{
		return MouseGubbins.currentState;
	}

	void click(int x, int y)
	{
		BingoVS.ren.dispatchEvent(new MouseEvent(BingoVS.ren, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
	}

	int[][][] layout(int level)
	{
		State s = new State();
		s.init(level);
		return s.values;
	}

	boolean drawnBlue(int x, int y)
	{
		int rgb = BingoVS.ren.fullRender.getRGB(x, y);
		// The low byte is blue and bits 16 to 23 are red, so blue above red counts as drawn blue.
		return (rgb & 0xff) > (rgb >> 16 & 0xff);
	}

	@Test
	public void startShowsLevelZeroAndItsGoal()
	{
		BingoVS.ren.trialDraw();

		assertEquals(0, state().levelNo);
		// A level's goal is level 600 plus its number, so level 3 gets 603.
		assertEquals(600, state().completionRules.levelNo);
		// the middle of level-0 cell [2][0][0] is filled blue
		assertTrue(drawnBlue(349, 376));
		// goal cell [3][1][1] (x 498 to 544) has a blue outline round an empty middle
		boolean outlined = false;
		// Only the left half is scanned, because x 521 is the unfilled middle.
		for (int x = 498; x < 521; x++) outlined |= drawnBlue(x, 276);
		assertTrue(outlined);
		assertFalse(drawnBlue(521, 276));
	}

	@Test
	public void controlHalvesTurnARingAndBack()
	{
		click(315, 182);    // top inner ring, left half
		assertEquals(0, state().values[2][0][0]);
		assertEquals(2, state().values[1][2][0]);

		click(435, 173);    // top inner ring, right half
		assertArrayEquals(layout(0), state().values);
	}

	@Test
	public void solvedLevelIsRecordedAndNextLoads()
	{
		click(315, 182);
		click(315, 182);
		// Two left turns of the top ring, then this turn, solve level 0.
		click(252, 542);    // bottom left outer ring, right half

		assertTrue(BingoVS.scores.containsKey(0));
		assertEquals(1, state().levelNo);
		assertArrayEquals(layout(1), state().values);
		assertArrayEquals(layout(601), state().completionRules.values);
	}

	@Test
	public void levelButtonLoadsThatLevel()
	{
		click(670, 335);

		assertEquals(3, state().levelNo);
		assertArrayEquals(layout(3), state().values);
		assertArrayEquals(layout(603), state().completionRules.values);
	}

	@Test
	public void finalLevelOpensOnlyWithSixLevelsSolved()
	{
		BingoVS.ren.trialDraw();
		// Five solved levels (0 to 4) are one short, so the click leaves level 0 loaded.
		for (int level = 0; level < 5; level++) BingoVS.scores.put(level, true);
		click(375, 630);
		assertEquals(0, state().levelNo);
		assertArrayEquals(layout(0), state().values);

		BingoVS.scores.put(5, true);
		click(375, 630);
		assertEquals(1000, state().levelNo);
		assertArrayEquals(layout(1000), state().completionRules.values);
		assertFalse(Arrays.deepEquals(layout(1000), state().values));
	}

	@Test
	public void closingTheWindowEndsTheGame() throws Exception
	{
		File err = File.createTempFile("bingovs", ".err");
		err.deleteOnExit();
		// A separate JVM runs main, so the game ending its own process leaves this test run going.
		Process running = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "BingoVSTest")
				.redirectError(err).start();

		assertTrue(running.waitFor(30, TimeUnit.SECONDS));
		assertEquals(0, running.exitValue());
		assertEquals("", Files.readString(err.toPath()));
	}

	/** Runs the game and closes its window as a window manager would. */
	public static void main(String[] args)
	{
		new Thread(() -> {
			try
			{
				while (Frame.getFrames().length == 0 || !Frame.getFrames()[0].isShowing()) Thread.sleep(100);
				Thread.sleep(500);
			}
			catch (InterruptedException e) {}
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(Frame.getFrames()[0], WindowEvent.WINDOW_CLOSING));
		}).start();
		BingoVS.main(args);
	}
}
