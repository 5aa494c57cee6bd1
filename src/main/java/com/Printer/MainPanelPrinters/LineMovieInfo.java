package com.Printer.MainPanelPrinters;

/**
 * Plain holder of the line movie parameters, each given at start, middle and end. The fields have
 * no setters and package visibility, so only this package reads them.
 */
public class LineMovieInfo {
	double lineStartGrow;//the thickness of the line in start
	double	lineMedGrow;//the thickness of the line in the middle
	double	lineEndGrow;//the thickness of the line in end
	double	lineStartAlpha;//the transparency of the line in start
	double	lineMedAlpha;//the transparency of the line in the middle
	double	lineEndAlpha;//the transparency of the line in end
	boolean goToEdge;//if the moving continue to the edge
	double	startPart;//from were it start
	double	endPart;//end the movie
	
	/**
	 * very simple. create the parameter of the movie
	 */
	public LineMovieInfo(double lineStartGrow, double lineMedGrow,
			double lineEndGrow, double lineStartAlpha, double lineMedAlpha,
			double lineEndAlpha, boolean goToEdge, double startPart,
			double endPart) {
		this.lineStartGrow = lineStartGrow;
		this.lineMedGrow = lineMedGrow;
		this.lineEndGrow = lineEndGrow;
		this.lineStartAlpha = lineStartAlpha;
		this.lineMedAlpha = lineMedAlpha;
		this.lineEndAlpha = lineEndAlpha;
		this.goToEdge = goToEdge;
		this.startPart = startPart;
		this.endPart = endPart;
	}
	

}
