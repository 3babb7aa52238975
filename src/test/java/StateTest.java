/*
 * Checks State directly: shiftCache rotates an array in place, positive counts leftward and
 * negative rightward, and init on an unknown level returns 0 and zeroes the board.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The board rules that turning rings and loading levels rest on. */
public class StateTest
{
	@Test
	public void shiftCacheWrapsBothWays()
	{
		int[] cells = { 1, 2, 3, 4 };
		State.shiftCache(cells, 1);
		assertArrayEquals(new int[] { 2, 3, 4, 1 }, cells);
		State.shiftCache(cells, -2);
		assertArrayEquals(new int[] { 4, 1, 2, 3 }, cells);
	}

	@Test
	public void unknownLevelLeavesAnEmptyBoard()
	{
		State s = new State();
		// Loading level 2 first means the zeroed board comes from init(7).
		s.init(2);
		assertEquals(0, s.init(7));
		assertArrayEquals(new int[4][4][4], s.values);
	}
}
