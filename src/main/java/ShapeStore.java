/*
 * Builds all static geometry once at startup: three overlapping ring sets (bottom-left,
 * bottom-right, top), the cells where they overlap, clickable control segments, level buttons and
 * the outline list. areas takes one index per ring set; 0 to 3 select inner band, outer band,
 * whole disc or everything outside it, and 4 means that set is not involved. Renderer reads fills,
 * outlines, areas and levels; MouseGubbins reads controlShapes and levels. init must run before
 * either reads them.
 */
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;

public class ShapeStore 
{
	/**
	 * Only the ring entries and the 24 overlap cells are filled; other entries stay null.
	 */
	public static Area[][][] areas = new Area[5][5][5];
	/**
	 * Drawn in black by Renderer in insertion order.
	 */
	public static ArrayList<Shape> outlines = new ArrayList<Shape>();
	/**
	 * Shape to colour key for Renderer.keyToColor: 10 for control segments, 1 to 6 for level
	 * buttons.
	 */
	public static HashMap<Shape,Integer> fills = new HashMap<Shape,Integer>();
	/**
	 * Point.x selects the shift case in MouseGubbins (1 to 6) and Point.y is the signed amount,
	 * always 2 or -2.
	 */
	public static HashMap<Shape,Point> controlShapes = new HashMap<Shape,Point>();
	/**
	 * Button to level index 0 to 5; the index is also the key looked up in BingoVS.scores.
	 */
	public static HashMap<Shape,Integer> levels = new HashMap<Shape,Integer>();
	public static Shape finalLevel;
	
	public static void init()
	{
		// An 800x800 square, larger than the 768 window, used as the universe when taking the
		// outside of a disc.
		Area world = new Area(new Rectangle2D.Double(0,0,800,800));
		int x;
		int y;
		int bigcircle;
		int midcircle;
		int smallcircle;
		int arrowouter;
		int arrowinner;
		
		// big shapes
		
		// bottom left
		x = 300; y= 403; bigcircle = 169; midcircle = 128; smallcircle = 85; arrowouter = 147; arrowinner = 105;
		// Radii: big 169, middle 128, small 85; the arc marks at 147 and 105 sit roughly midway in
		// the outer and inner bands.
		Shape bl_bigcircle = new Ellipse2D.Float(x-bigcircle,	y-bigcircle,	bigcircle*2,	bigcircle*2);
		Shape bl_medcircle = new Ellipse2D.Float(x-midcircle,	y-midcircle,	midcircle*2,	midcircle*2);
		Shape bl_smlcircle = new Ellipse2D.Float(x-smallcircle,	y-smallcircle,	smallcircle*2,	smallcircle*2);
		// Outer band is big minus middle disc, inner band is middle minus small disc, invert is
		// world minus big disc.
		Area bl_outer = new Area(bl_bigcircle);
		bl_outer.subtract(new Area(bl_medcircle));
		Area bl_inner = new Area(bl_medcircle);
		bl_inner.subtract(new Area(bl_smlcircle));
		Area bl_invert = new Area(world);
		bl_invert.subtract(new Area(bl_bigcircle));
		
		// Bottom-left regions use the first index, bottom-right the second, top the third, each
		// with the other two at 4.
		areas[0][4][4] = bl_inner;
		areas[1][4][4] = bl_outer;
		areas[2][4][4] = new Area(bl_bigcircle);
		areas[3][4][4] = new Area(bl_invert);
		
		// Open 17-degree arcs; Arc2D angles are in degrees counter-clockwise from the 3 o'clock
		// direction.
		Shape bl_arrow_outer_left = new Arc2D.Double(x-arrowouter,	y-arrowouter,	arrowouter*2, arrowouter*2, 215, 17, Arc2D.OPEN);
		outlines.add(bl_arrow_outer_left);
		Shape bl_arrow_inner_left = new Arc2D.Double(x-arrowinner,	y-arrowinner,	arrowinner*2, arrowinner*2, 216, 17, Arc2D.OPEN);
		outlines.add(bl_arrow_inner_left);
		Shape bl_arrow_outer_right = new Arc2D.Double(x-arrowouter,	y-arrowouter,	arrowouter*2, arrowouter*2, 190, 17, Arc2D.OPEN);
		outlines.add(bl_arrow_outer_right);
		Shape bl_arrow_inner_right = new Arc2D.Double(x-arrowinner,	y-arrowinner,	arrowinner*2, arrowinner*2, 189, 17, Arc2D.OPEN);
		outlines.add(bl_arrow_inner_right);
		
		// bottom right
		x = 450;
		// Same y and radii as bottom-left, shifted 150 px right.
		Shape br_bigcircle = new Ellipse2D.Float(x-bigcircle,	y-bigcircle,	bigcircle*2,	bigcircle*2);
		Shape br_medcircle = new Ellipse2D.Float(x-midcircle,	y-midcircle,	midcircle*2,	midcircle*2);
		Shape br_smlcircle = new Ellipse2D.Float(x-smallcircle,	y-smallcircle,	smallcircle*2,	smallcircle*2);
		Area br_outer = new Area(br_bigcircle);
		br_outer.subtract(new Area(br_medcircle));
		Area br_inner = new Area(br_medcircle);
		br_inner.subtract(new Area(br_smlcircle));
		Area br_invert = new Area(world);
		br_invert.subtract(new Area(br_bigcircle));
		
		areas[4][0][4] = br_inner;
		areas[4][1][4] = br_outer;
		areas[4][2][4] = new Area(br_bigcircle);
		areas[4][3][4] = new Area(br_invert);
		
		Shape br_arrow_outer_left = new Arc2D.Double(x-arrowouter,	y-arrowouter,	arrowouter*2, arrowouter*2, 308, 17, Arc2D.OPEN);
		outlines.add(br_arrow_outer_left);
		Shape br_arrow_inner_left = new Arc2D.Double(x-arrowinner,	y-arrowinner,	arrowinner*2, arrowinner*2, 306, 17, Arc2D.OPEN);
		outlines.add(br_arrow_inner_left);
		Shape br_arrow_outer_right = new Arc2D.Double(x-arrowouter,	y-arrowouter,	arrowouter*2, arrowouter*2, 333, 17, Arc2D.OPEN);
		outlines.add(br_arrow_outer_right);
		Shape br_arrow_inner_right = new Arc2D.Double(x-arrowinner,	y-arrowinner,	arrowinner*2, arrowinner*2, 333, 17, Arc2D.OPEN);
		outlines.add(br_arrow_inner_right);
		
		// top
		x = 375; y = 275;
		// Centred at (375,275): midway between the bottom centres' x of 300 and 450, and 128 px
		// higher.
		Shape t_bigcircle = new Ellipse2D.Float(x-bigcircle,	y-bigcircle,	bigcircle*2,	bigcircle*2);
		Shape t_medcircle = new Ellipse2D.Float(x-midcircle,	y-midcircle,	midcircle*2,	midcircle*2);
		Shape t_smlcircle = new Ellipse2D.Float(x-smallcircle,	y-smallcircle,	smallcircle*2,	smallcircle*2);
		Area t_outer = new Area(t_bigcircle);
		t_outer.subtract(new Area(t_medcircle));
		Area t_inner = new Area(t_medcircle);
		t_inner.subtract(new Area(t_smlcircle));
		Area t_invert = new Area(world);
		t_invert.subtract(new Area(t_bigcircle));
		
		areas[4][4][0] = t_inner;
		areas[4][4][1] = t_outer;
		areas[4][4][2] = new Area(t_bigcircle);
		areas[4][4][3] = new Area(t_invert);
		
		Shape t_arrow_outer_left = new Arc2D.Double(x-arrowouter,	y-arrowouter,	arrowouter*2, arrowouter*2, 94, 17, Arc2D.OPEN);
		outlines.add(t_arrow_outer_left);
		Shape t_arrow_inner_left = new Arc2D.Double(x-arrowinner,	y-arrowinner,	arrowinner*2, arrowinner*2, 95, 17, Arc2D.OPEN);
		outlines.add(t_arrow_inner_left);
		Shape t_arrow_outer_right = new Arc2D.Double(x-arrowouter,	y-arrowouter,	arrowouter*2, arrowouter*2, 69, 17, Arc2D.OPEN);
		outlines.add(t_arrow_outer_right);
		Shape t_arrow_inner_right = new Arc2D.Double(x-arrowinner,	y-arrowinner,	arrowinner*2, arrowinner*2, 68, 17, Arc2D.OPEN);
		outlines.add(t_arrow_inner_right);
		
		// level areas
		for (short a = 0; a < 4; a++)
		{
			// Each cell intersects one region from each set; it exists only when exactly one index
			// is 2 or 3. E.g. (0,1,3) is the bottom-left inner band within the bottom-right outer
			// band, outside the top disc.
			Area areaA = new Area(areas[a][4][4]);
			for (short b = 0; b < 4; b++)
			{
				Area areaB = new Area(areas[4][b][4]);
				for (short c = 0; c < 4; c++)
				{
					int otherCount = 0;
					if (a > 1) otherCount++;
					if (b > 1) otherCount++;
					if (c > 1) otherCount++;
					if (otherCount == 1)
					{
						// Copies are taken because intersect changes an Area in place and would
						// otherwise alter the stored regions.
						Area areaC = new Area(areas[4][4][c]);
						Area combination = new Area(areaA);
						combination.intersect(areaB);
						combination.intersect(areaC);
						areas[a][b][c] = combination;
					}
				}
			}
		}
		
		// Makes both sets of left/right control arrows and corresponding fill colors
		// Coordinates within shape determine which is 'left' and which is 'right' for control arrows
		
		// Top control areas
		Area t_control_outer = new Area(t_outer);
		// Control segments are the parts of each band outside both other big discs, so they never
		// overlap a cell where sets meet.
		t_control_outer.subtract(new Area(bl_bigcircle));
		t_control_outer.subtract(new Area(br_bigcircle));
		Area t_control_inner = new Area(t_inner);
		t_control_inner.subtract(new Area(bl_bigcircle));
		t_control_inner.subtract(new Area(br_bigcircle));
		
		// Bottom Left control areas
		Area bl_control_outer = new Area(bl_outer);
		bl_control_outer.subtract(new Area(t_bigcircle));
		bl_control_outer.subtract(new Area(br_bigcircle));
		Area bl_control_inner = new Area(bl_inner);
		bl_control_inner.subtract(new Area(t_bigcircle));
		bl_control_inner.subtract(new Area(br_bigcircle));

		// Bottom Right control areas
		Area br_control_outer = new Area(br_outer);
		br_control_outer.subtract(new Area(t_bigcircle));
		br_control_outer.subtract(new Area(bl_bigcircle));
		Area br_control_inner = new Area(br_inner);
		br_control_inner.subtract(new Area(t_bigcircle));
		br_control_inner.subtract(new Area(bl_bigcircle));
		
		// Left-Right split arrow shapes
		Polygon t_control_leftright = new Polygon();
		// Each triangle starts at or near its ring centre and spreads to one side; intersecting a
		// control band with it gives the 'left' segment, subtracting it gives the 'right' one.
		t_control_leftright.addPoint(375,  275);
		t_control_leftright.addPoint(375,    0);
		t_control_leftright.addPoint(100,  275);
		Polygon bl_control_leftright = new Polygon();
		bl_control_leftright.addPoint(300,  405);
		bl_control_leftright.addPoint(300,   28);
		bl_control_leftright.addPoint(0,    580);
		Polygon br_control_leftright = new Polygon();
		br_control_leftright.addPoint(450,  405);
		br_control_leftright.addPoint(450,   28);
		br_control_leftright.addPoint(750,  580);
		
		
		// Left Right split
		Area t_control_outer_left = new Area(t_control_outer);
		t_control_outer_left.intersect(new Area(t_control_leftright));
		Area t_control_outer_right = new Area(t_control_outer);
		t_control_outer_right.subtract(new Area(t_control_leftright));
		Area t_control_inner_left = new Area(t_control_inner);
		t_control_inner_left.intersect(new Area(t_control_leftright));
		Area t_control_inner_right = new Area(t_control_inner);
		t_control_inner_right.subtract(new Area(t_control_leftright));
		
		// Top outer uses action 1 and inner action 2; the triangle side gets +2, the rest -2.
		controlShapes.put(t_control_outer_left,new Point(1,2));
		controlShapes.put(t_control_outer_right,new Point(1,-2));
		controlShapes.put(t_control_inner_left,new Point(2,2));
		controlShapes.put(t_control_inner_right,new Point(2,-2));
		
		Area bl_control_outer_left = new Area(bl_control_outer);
		bl_control_outer_left.intersect(new Area(bl_control_leftright));
		Area bl_control_outer_right = new Area(bl_control_outer);
		bl_control_outer_right.subtract(new Area(bl_control_leftright));
		Area bl_control_inner_left = new Area(bl_control_inner);
		bl_control_inner_left.intersect(new Area(bl_control_leftright));
		Area bl_control_inner_right = new Area(bl_control_inner);
		bl_control_inner_right.subtract(new Area(bl_control_leftright));

		// For the bottom sets the signs are reversed: the triangle side gets -2, the rest +2.
		controlShapes.put(bl_control_outer_left,new Point(3,-2));
		controlShapes.put(bl_control_outer_right,new Point(3,2));
		controlShapes.put(bl_control_inner_left,new Point(4,-2));
		controlShapes.put(bl_control_inner_right,new Point(4,2));

		Area br_control_outer_left = new Area(br_control_outer);
		br_control_outer_left.intersect(new Area(br_control_leftright));
		Area br_control_outer_right = new Area(br_control_outer);
		br_control_outer_right.subtract(new Area(br_control_leftright));
		Area br_control_inner_left = new Area(br_control_inner);
		br_control_inner_left.intersect(new Area(br_control_leftright));
		Area br_control_inner_right = new Area(br_control_inner);
		br_control_inner_right.subtract(new Area(br_control_leftright));
		
		controlShapes.put(br_control_outer_left,new Point(5,-2));
		controlShapes.put(br_control_outer_right,new Point(5,2));
		controlShapes.put(br_control_inner_left,new Point(6,-2));
		controlShapes.put(br_control_inner_right,new Point(6,2));
		

		// All twelve control segments are filled with key 10, light grey.
		fills.put(br_control_outer_left, 10);
		fills.put(br_control_inner_left, 10);
		fills.put(br_control_outer_right, 10);
		fills.put(br_control_inner_right, 10);
		
		fills.put(bl_control_outer_left, 10);
		fills.put(bl_control_inner_left, 10);
		fills.put(bl_control_outer_right, 10);
		fills.put(bl_control_inner_right, 10);
		
		fills.put(t_control_outer_left, 10);
		fills.put(t_control_inner_left, 10);
		fills.put(t_control_outer_right, 10);
		fills.put(t_control_inner_right, 10);
		

		// Segment edges and the nine circles go into outlines so Renderer draws them black over
		// the fills.
		outlines.add(br_control_inner_right);
		outlines.add(br_control_inner_left);
		outlines.add(br_control_outer_right);
		outlines.add(br_control_outer_left);

		outlines.add(bl_control_inner_right);
		outlines.add(bl_control_inner_left);
		outlines.add(bl_control_outer_right);
		outlines.add(bl_control_outer_left);

		outlines.add(t_control_inner_right);
		outlines.add(t_control_inner_left);
		outlines.add(t_control_outer_right);
		outlines.add(t_control_outer_left);
		
		
		outlines.add(bl_bigcircle);
		outlines.add(bl_medcircle);
		outlines.add(bl_smlcircle);
		outlines.add(br_bigcircle);
		outlines.add(br_medcircle);
		outlines.add(br_smlcircle);
		outlines.add(t_bigcircle);
		outlines.add(t_medcircle);
		outlines.add(t_smlcircle);
		
		
		// Add level buttons, mirrored in pairs around x = 375
		
		int levelRadius = 40;
		// Buttons have radius 40; each second button mirrors the first about x = 375, e.g. 230
		// becomes 375 - (230 - 375) = 520, and 80 becomes 670.
		x = 230; y = 95;
		
		Shape level1 = new Ellipse2D.Float(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2);
		x -= 375;
		x *= -1;
		x += 375;
		Shape level2 = new Ellipse2D.Float(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2);
		
		x = 80; y = 335;
		
		Shape level3 = new Ellipse2D.Float(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2);
		x -= 375;
		x *= -1;
		x += 375;
		Shape level4 = new Ellipse2D.Float(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2);
		
		x = 230; y = 620;
		
		Shape level5 = new Ellipse2D.Float(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2);
		x -= 375;
		x *= -1;
		x += 375;
		Shape level6 = new Ellipse2D.Float(x-levelRadius,y-levelRadius,levelRadius*2,levelRadius*2);
		
		// Fill colour keys for the level buttons
		
		fills.put(level1, 2);
		// Keys match the score pie: level1 (index 0) gets key 2, level2 (index 1) key 1, the rest
		// index + 1.
		fills.put(level2, 1);
		
		fills.put(level3, 3);
		fills.put(level4, 4);
		
		fills.put(level5, 5);
		fills.put(level6, 6);
		
		outlines.add(level1);
		outlines.add(level2);
		outlines.add(level3);
		outlines.add(level4);
		outlines.add(level5);
		outlines.add(level6);
		
		// Add level to the hashmap (keys for each level)
		
		levels.put(level1, 0);
		// Indexes run in screen order: top pair, middle pair, bottom pair; MouseGubbins passes the
		// index to State.init.
		levels.put(level2, 1);
		levels.put(level3, 2);
		levels.put(level4, 3);
		levels.put(level5, 4);
		levels.put(level6, 5);
		
	}
}
