/**
 * Models a puzzle as a 4x4x4 grid of numbers: init loads either a playable start layout or a
 * target layout, and shiftA, shiftB and shiftC each rotate rings and blocks of cells with one
 * index fixed. A grid being played holds a second State in completionRules as its target. Every
 * shift ends in checkComplete, which compares the outer-shell cells against that target and, on a
 * match, records the level in BingoVS.scores and loads the next level into both grids. shiftCache
 * is the shared rotate helper the shifts use.
 */
public class State {

	/**
	 * Indexed [a][b][c], each from 0 to 3; init replaces it with an all-zero array before placing
	 * a layout.
	 */
	int values[][][] = new int[4][4][4];
	/**
	 * Target grid; while it is null, checkComplete does nothing and init(1000) skips its scramble.
	 */
	State completionRules;
	boolean completed = false;
	/**
	 * Level last passed to init; checkComplete records it and loads levelNo + 1 after a match.
	 */
	int levelNo = 0;

	/**
	 * Returns the id of the target layout that goes with the loaded level, for the caller to pass
	 * to completionRules.init: levels 0 to 5 return 600 to 605, and 1000 returns itself. Target
	 * ids 600 to 605 and unknown levels return 0, and an unknown level leaves every cell zero.
	 */
	public int init(int level) {
		completed = false;
		int returns = 0;
		// A fresh array, so no cell of the previous layout carries over.
		values = new int[4][4][4];
		levelNo = level;
		switch (level) {
		case 0:
			values[2][0][0] = 2;
			values[0][2][0] = 2;
			values[0][0][2] = 2;
			returns = 600;
			break;
		case 1:
			values[1][0][2] = 1;
			values[0][2][1] = 1;
			values[2][1][0] = 1;
			returns = 601;
			break;
		case 2:
			values[0][0][2] = 3;
			values[0][1][2] = 3;
			values[1][0][2] = 3;
			values[0][2][0] = 3;
			values[0][2][1] = 3;
			values[1][2][0] = 3;
			values[2][0][0] = 3;
			values[2][0][1] = 3;
			values[2][1][0] = 3;
			returns = 602;
			break;
		case 3:
			values[0][0][2] = 4;
			values[0][1][2] = 4;
			values[1][0][2] = 4;
			returns = 603;
			break;
		case 4:
			values[2][0][1] = 5;
			values[2][1][0] = 5;
			values[0][2][1] = 5;
			values[1][2][0] = 5;
			values[0][1][2] = 5;
			values[1][0][2] = 5;
			returns = 604;
			break;
		case 5:
			values[2][0][1] = 6;
			values[2][1][1] = 6;
			values[1][2][0] = 6;
			values[1][2][1] = 6;
			values[0][1][2] = 6;
			values[1][1][2] = 6;
			returns = 605;
			break;
		// rules level
		case 600:
			values[3][1][1] = 2;
			values[1][3][1] = 2;
			values[1][1][3] = 2;
			break;
		case 601:
			values[3][1][0] = 1;
			values[0][3][1] = 1;
			values[1][0][3] = 1;
			break;
		case 602:
			values[3][1][1] = 3;
			values[3][1][0] = 3;
			values[2][1][1] = 3;
			values[1][3][1] = 3;
			values[0][3][1] = 3;
			values[1][2][1] = 3;
			values[1][1][3] = 3;
			values[1][0][3] = 3;
			values[1][1][2] = 3;
			break;
		case 603:
			values[2][1][1] = 4;
			values[1][2][1] = 4;
			values[1][1][2] = 4;
			break;
		case 604:
			values[3][0][1] = 5;
			values[3][1][0] = 5;
			values[0][3][1] = 5;
			values[1][3][0] = 5;
			values[0][1][3] = 5;
			values[1][0][3] = 5;
			break;
		case 605:
			values[3][1][0] = 6;
			values[0][3][1] = 6;
			values[1][0][3] = 6;
			values[2][1][0] = 6;
			values[0][2][1] = 6;
			values[1][0][2] = 6;
			break;
		case 1000:
			values[2][0][0] = 2;
			values[2][0][1] = 2;
			values[2][1][1] = 2;
			values[2][1][0] = 2;
			values[3][0][0] = 1;
			values[3][0][1] = 1;
			values[3][1][1] = 1;
			values[3][1][0] = 1;
			values[0][3][0] = 3;
			values[0][3][1] = 3;
			values[1][3][1] = 3;
			values[1][3][0] = 3;
			values[0][2][0] = 4;
			values[0][2][1] = 4;
			values[1][2][1] = 4;
			values[1][2][0] = 4;
			values[0][0][2] = 5;
			values[0][1][2] = 5;
			values[1][1][2] = 5;
			values[1][0][2] = 5;
			values[0][0][3] = 6;
			values[0][1][3] = 6;
			values[1][1][3] = 6;
			values[1][0][3] = 6;
			returns = 1000;
			// Each shift here calls checkComplete against the attached target as the scramble
			// runs.
			if (completionRules != null) {
				shiftA(-2, 0);
				shiftB(2, 1);
				shiftA(2, 0);
				shiftC(-2, 1);
				shiftB(-2, 0);
				shiftA(2, 1);
				shiftA(2, 0);
				shiftB(2, 1);
				shiftC(-2, 0);
				shiftA(2, 0);
				shiftC(-2, 1);
				shiftB(-2, 0);
				shiftA(-2, 0);
				shiftA(2, 1);
				shiftA(2, 0);
				shiftB(2, 1);
				shiftC(-2, 0);
			}
			break;
		default:
			break;
		}
		return returns;
	}

	/**
	 * Rotates an 8-cell ring in layer values[i] by positions steps, then turns the 2x2 block
	 * values[3][0..1][0..1] when i is 1, or values[2][0..1][0..1] for any other i, one step in the
	 * direction of positions's sign. positions must stay within -8 to 8, the range shiftCache
	 * accepts for eight slots.
	 */
	public void shiftA(int positions, int i) {

		int cache[] = new int[8];

		cache[0] = values[i][3][1];
		cache[1] = values[i][3][0];
		cache[2] = values[i][1][2];
		cache[3] = values[i][0][2];
		cache[4] = values[i][2][0];
		cache[5] = values[i][2][1];
		cache[6] = values[i][0][3];
		cache[7] = values[i][1][3];

		// The slots follow the ring order, so with positions 2 slot 0 takes the old slot 2:
		// values[i][3][1] receives what was in values[i][1][2].
		shiftCache(cache, positions);

		values[i][3][1] = cache[0];
		values[i][3][0] = cache[1];
		values[i][1][2] = cache[2];
		values[i][0][2] = cache[3];
		values[i][2][0] = cache[4];
		values[i][2][1] = cache[5];
		values[i][0][3] = cache[6];
		values[i][1][3] = cache[7];

		if (i == 1) {
			cache = new int[4];
			cache[0] = values[3][0][0];
			cache[1] = values[3][0][1];
			cache[2] = values[3][1][1];
			cache[3] = values[3][1][0];
			// A positions of zero takes the else branch, so the block still turns one step
			// backward while the ring stays in place.
			if (positions > 0)
				shiftCache(cache, 1);
			else
				shiftCache(cache, -1);
			values[3][0][0] = cache[0];
			values[3][0][1] = cache[1];
			values[3][1][1] = cache[2];
			values[3][1][0] = cache[3];
		} else {
			cache = new int[4];
			cache[0] = values[2][0][0];
			cache[1] = values[2][0][1];
			cache[2] = values[2][1][1];
			cache[3] = values[2][1][0];
			if (positions > 0)
				shiftCache(cache, 1);
			else
				shiftCache(cache, -1);
			values[2][0][0] = cache[0];
			values[2][0][1] = cache[1];
			values[2][1][1] = cache[2];
			values[2][1][0] = cache[3];
		}
		// Runs after both rotations so the check sees the finished move.
		checkComplete();
	}

	/**
	 * Same move as shiftA with the middle index fixed at i: the ring uses the same index pairs in
	 * the first and last positions, and the block turned is values[0..1][3][0..1] when i is 1,
	 * else values[0..1][2][0..1].
	 */
	public void shiftB(int positions, int i) {
		int cache[] = new int[8];

		cache[0] = values[3][i][1];
		cache[1] = values[3][i][0];
		cache[2] = values[1][i][2];
		cache[3] = values[0][i][2];
		cache[4] = values[2][i][0];
		cache[5] = values[2][i][1];
		cache[6] = values[0][i][3];
		cache[7] = values[1][i][3];
		shiftCache(cache, positions);
		values[3][i][1] = cache[0];
		values[3][i][0] = cache[1];
		values[1][i][2] = cache[2];
		values[0][i][2] = cache[3];
		values[2][i][0] = cache[4];
		values[2][i][1] = cache[5];
		values[0][i][3] = cache[6];
		values[1][i][3] = cache[7];

		if (i == 1) {
			cache = new int[4];
			cache[0] = values[0][3][0];
			cache[1] = values[0][3][1];
			cache[2] = values[1][3][1];
			cache[3] = values[1][3][0];
			if (positions > 0)
				shiftCache(cache, 1);
			else
				shiftCache(cache, -1);
			values[0][3][0] = cache[0];
			values[0][3][1] = cache[1];
			values[1][3][1] = cache[2];
			values[1][3][0] = cache[3];
		} else {
			cache = new int[4];
			cache[0] = values[0][2][0];
			cache[1] = values[0][2][1];
			cache[2] = values[1][2][1];
			cache[3] = values[1][2][0];
			if (positions > 0)
				shiftCache(cache, 1);
			else
				shiftCache(cache, -1);
			values[0][2][0] = cache[0];
			values[0][2][1] = cache[1];
			values[1][2][1] = cache[2];
			values[1][2][0] = cache[3];
		}
		checkComplete();
	}

	/**
	 * Same move with the last index fixed at i; the block turned is values[0..1][0..1][3] when i
	 * is 1, else values[0..1][0..1][2].
	 */
	public void shiftC(int positions, int i) {
		int cache[] = new int[8];

		cache[0] = values[3][1][i];
		cache[1] = values[3][0][i];
		cache[2] = values[1][2][i];
		cache[3] = values[0][2][i];
		cache[4] = values[2][0][i];
		cache[5] = values[2][1][i];
		cache[6] = values[0][3][i];
		cache[7] = values[1][3][i];
		shiftCache(cache, positions);
		values[3][1][i] = cache[0];
		values[3][0][i] = cache[1];
		values[1][2][i] = cache[2];
		values[0][2][i] = cache[3];
		values[2][0][i] = cache[4];
		values[2][1][i] = cache[5];
		values[0][3][i] = cache[6];
		values[1][3][i] = cache[7];

		if (i == 1) {
			cache = new int[4];
			cache[0] = values[0][0][3];
			cache[1] = values[0][1][3];
			cache[2] = values[1][1][3];
			cache[3] = values[1][0][3];
			if (positions > 0)
				shiftCache(cache, 1);
			else
				shiftCache(cache, -1);
			values[0][0][3] = cache[0];
			values[0][1][3] = cache[1];
			values[1][1][3] = cache[2];
			values[1][0][3] = cache[3];
		} else {
			cache = new int[4];
			cache[0] = values[0][0][2];
			cache[1] = values[0][1][2];
			cache[2] = values[1][1][2];
			cache[3] = values[1][0][2];
			if (positions > 0)
				shiftCache(cache, 1);
			else
				shiftCache(cache, -1);
			values[0][0][2] = cache[0];
			values[0][1][2] = cache[1];
			values[1][1][2] = cache[2];
			values[1][0][2] = cache[3];
		}
		checkComplete();
	}

	/**
	 * The local completed hides the field; it starts true and any mismatch clears it, and only a
	 * full match sets the field.
	 */
	public void checkComplete() {
		// goal check
		boolean completed = true;
		if (completionRules != null) {
			for (short a = 0; a < 4; a++) {
				for (short b = 0; b < 4; b++) {
					for (short c = 0; c < 4; c++) {
						int otherCount = 0;
						if (a > 1)
							otherCount++;
						if (b > 1)
							otherCount++;
						if (c > 1)
							otherCount++;
						// Cell [3][1][0] has one index above 1 and is compared; [2][3][0] has two
						// and [1][1][0] has none, so both are skipped.
						if (otherCount == 1)// means only one is 2 or 3 to be on the outside shell
							if (values[a][b][c] != completionRules.values[a][b][c])
								completed = false;
					}

				}
			}
			if (completed) {
				this.completed = true;
				BingoVS.scores.put(levelNo, true);
				try {
					// Holds the calling thread two seconds before the next level replaces the
					// grid.
					Thread.sleep(2000);
					// Loads the next level here first, then passes the target id it returns to the
					// target grid; after level 0 this grid gets level 1 and completionRules gets
					// 601. Any exception, including an interrupted sleep, is swallowed, and the
					// score entry above is already written.
					int completion = init(levelNo + 1);
					completionRules.init(completion);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Shifts an array of data by the given amount, allowing for 'looping' from the
	 * end back to the start
	 * 
	 * @param array     array to shift - MUST BE 1 dimension
	 * @param positions distance to shift
	 */
	public static void shiftCache(int[] array, int positions) {
		// The copy keeps the original values readable while array is overwritten in place.
		int[] copy = array.clone();

		for (int i = 0; i < array.length; i++) {
			// With four slots and positions 1, [a, b, c, d] becomes [b, c, d, a]; with -1 it
			// becomes [d, a, b, c].
			int offset = i + positions;

			// fix bounds
			if (offset >= array.length) {
				// Each side is corrected only once, so positions must lie within minus to plus the
				// array length, or the read below goes out of bounds.
				offset -= array.length;
			}

			// fix bounds
			if (offset < 0) {
				offset += array.length;
			}

			// replace value
			array[i] = copy[offset];
		}
	}
}
