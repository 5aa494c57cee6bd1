/*
 * Serves as its own factory, so a flow built with it prints straight into the public fields that
 * tests read. Sounds and events are kept in call order and movie starts are counted. Moves, drags,
 * clicks and remarks are ignored.
 */
package GameEngine;

import GameEngine.Moves.Move1On2;

import java.util.Vector;

/**
 * A printer for engine tests: it records the sounds, events and movies a flow asks for.
 */
public class RecordingPrinter<GuiData> implements Printer,PrinterFactory<GuiData> {
	public final Vector<String> sounds=new Vector<String>();
	public final Vector<String> events=new Vector<String>();
	/**
	 * Counts startMovie calls only; the length in seconds is not kept.
	 */
	public int movies;

	@Override
	public Printer getPrinter(GuiData guiData){
		return this;
	}

	@Override
	public void makeMove(Move1On2 from,Move1On2 to,int player,int toPlayer,int type,MoveOption moveOption){
	}

	@Override
	public void makeDragMove(Move1On2 to,int player,MoveOption moveOption){
	}

	@Override
	public void makeEvent(String event){
		events.add(event);
	}

	@Override
	public void startMovie(double seconds){
		movies++;
	}

	@Override
	public void sound(String name){
		sounds.add(name);
	}

	@Override
	public void click(int x,int y){
	}

	@Override
	public void startDrag(){
	}

	@Override
	public void remark(){
	}
}
