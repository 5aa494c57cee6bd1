package GameEngine.Boards;

import GameEngine.BoardTypes.BoardTypeTriangle;

/**
 * The cell centres and + drag vectors of the printers, in units of their cell size, read off
 * their locX/locY and distancesForDrage.
 */
abstract class Layouts {
	static final double R3=Math.sqrt(3);
	/**
	 * @return the centre of cell (x,y) on the screen
	 */
	abstract double[] pos(int x,int y);
	/**
	 * distancesForDrage()[direction][1]
	 */
	final double[][] drag;

	Layouts(double[][] drag){
		this.drag=drag;
	}

	/** PanelPrinterSquare */
	static final Layouts SQUARE=new Layouts(new double[][]{{1,0},{0,1}}){
		double[] pos(int x,int y){return new double[]{x,y};}
	};
	/** PanelPrinterHexagon1Round, 2048 Hex */
	static final Layouts HEX1_ROUND=new Layouts(new double[][]{{1,0},{.5,-R3/2},{.5,R3/2}}){
		double[] pos(int x,int y){return new double[]{x+y,(x-y)*R3};}
	};
	/** PanelPrinterHexagon1, Round and Merge */
	static final Layouts HEX1=new Layouts(new double[][]{{0,1},{-R3/2,.5},{R3/2,.5}}){
		double[] pos(int x,int y){return new double[]{(x-y)*R3,x+y};}
	};
	/** PanelPrinterHexagonWithHandRound */
	static final Layouts HEX2_ROUND=new Layouts(new double[][]{{.5,R3/2},{-.5,R3/2},{1,0}}){
		double[] pos(int x,int y){return new double[]{y,x*R3};}
	};

	/** PanelPrinterSquare3D and PanelPrinterSquare4D: a gap of 0.2 between the inner boards */
	static Layouts layered(final int innerLenX,final int innerLenY){
		return new Layouts(SQUARE.drag){
			double[] pos(int x,int y){return new double[]{x+.2*(x/innerLenX),y+.2*(y/innerLenY)};}
		};
	}

	/** PanelPrinterTriangleRound: the centroid of the triangle */
	static Layouts triangleRound(final BoardTypeTriangle type){
		return new Layouts(new double[][]{{.5,R3/2},{-1,0},{.5,-R3/2}}){
			double[] pos(int x,int y){return new double[]{y+.5,x*R3+(type.isEven(x,y)?-R3:R3)/6};}
		};
	}
}
