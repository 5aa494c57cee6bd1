package GameEngine;

/**
 * Gives the printer that shows a game on the GUI described by the gui data.
 */
public interface PrinterFactory<GuiData> {
	Printer getPrinter(GuiData guiData);
}
