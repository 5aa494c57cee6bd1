package com.Printer;

import GameEngine.ActionsType;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.General.Pair;
import com.Printer.Help.HelpItem;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.HashMap;
import java.util.Vector;

/**
 * The panel that draws the board, its pieces and the movies, and turns touches on the board into
 * calls on the game state.
 * The cell geometry comes from the subclasses: init() runs initGrow (growX, growY, soldRadius),
 * centres the board across the zone, then initPathsOuter, which builds the paths with initPaths.
 * Movies: makeMove, makeDragMove, makeInsertMove and makeEvent queue; startMovie closes the queue
 * into one movie with a copy of the board cells. The movies play in order, one frame per pulse;
 * while one plays, print draws the copy (without the cells the moves start from) and the moving
 * pieces, and when none is left it draws the live board.
 */
public abstract class MainPanelPrinter extends PanelPrinter {
	/**
	 * Movies advance one frame per pulse, and MainActivity pulses this many times a second.
	 */
	public static final int pulsesPerSecond=25;
	/**
	 * The steps SoldPrinter draws a moving piece in.
	 */
	private static final int countSteps=20;

	protected BoardBasic board;
	protected MarksBoard markBoard;
	protected int growX,growY;
	protected int soldRadius;
	protected ImagesAndColorsTotal imagesAndColorsTotal;

	/**
	 * One piece of a movie, moving in pixels from (fromX,fromY) to (toX,toY).
	 */
	private static class MovingSold {
		int fromX,fromY,toX,toY;
		/**
		 * The cell the piece leaves, hidden in the movie's copy of the board; null for none
		 */
		Move1On2 source;
		int player,toPlayer,type;
		MoveOption moveOption;

		MovingSold(int fromX,int fromY,int toX,int toY,Move1On2 source,int player,int toPlayer,int type,MoveOption moveOption){
			this.fromX=fromX;
			this.fromY=fromY;
			this.toX=toX;
			this.toY=toY;
			this.source=source;
			this.player=player;
			this.toPlayer=toPlayer;
			this.type=type;
			this.moveOption=moveOption;
		}
	}

	/**
	 * What startMovie closed: the moves, the events and the board cells as they stood.
	 */
	private static class Movie {
		Vector<MovingSold> moves;
		Vector<String> events;
		/**
		 * player and type per cell, player -1 where nothing is drawn (empty, out of range or a
		 * source of a move)
		 */
		int[][] players,types;
		int frames;
		int frame;
	}

	private SoldBitmapCreatorFactory soldBitmapCreatorFactory;
	private boolean haveAnimation;
	private BasicGameFlow<?,?>.BasicGameState gameState;
	/**
	 * The zone as given, before init centred it on the board; touches are looked for in it.
	 */
	private Rect touchZone;

	private Vector<MovingSold> queuedMoves=new Vector<MovingSold>();
	private Vector<String> queuedEvents=new Vector<String>();
	private Vector<Movie> movies=new Vector<Movie>();
	/**
	 * The pieces that stand still, drawn once per (player,type)
	 */
	private HashMap<Long,Bitmap> soldCache=new HashMap<Long,Bitmap>();

	private Vector<Pair<Move1On2,HelpItem>> helpItems;

	/**
	 * The finger, in screen pixels
	 */
	private int fingerX,fingerY;
	/**
	 * Where a swipe started, or null when no swipe is in progress
	 */
	private Move1On2 swipeStart;
	/**
	 * The cell a drag started on and the last cell the finger was over; null when no drag
	 */
	private Move1On2 dragFrom,dragLast;
	/**
	 * The picked piece, drawn under the finger while showDrag
	 */
	private int dragPlayer,dragType;
	private boolean showDrag;

	/**
	 * @param haveAnimation false drops every movie at startMovie
	 * @param gameState the state touches go to, or null for a board that is only shown
	 */
	public MainPanelPrinter(Rect zone,BoardBasic board,MarksBoard markBoard,SoldBitmapCreatorFactory soldBitmapCreatorFactory,
			ImagesAndColorsTotal imagesAndColorsTotal,boolean haveAnimation,BasicGameFlow<?,?>.BasicGameState gameState){
		super(zone);
		this.board=board;
		this.markBoard=markBoard;
		this.imagesAndColorsTotal=imagesAndColorsTotal;
		this.soldBitmapCreatorFactory=soldBitmapCreatorFactory;
		this.haveAnimation=haveAnimation;
		this.gameState=gameState;
		this.touchZone=zone;
	}

	protected abstract double getCountX();
	protected abstract double getCountY();
	protected abstract double getStartX();
	protected abstract double getStartY();
	protected abstract void initGrow();
	protected abstract void initPaths();
	public abstract int locX(int x,int y);
	public abstract int locY(int x,int y);
	public abstract Move1On2 realXAndY(int screenX,int screenY);
	protected abstract Move1On2[][] distancesForDrage();
	protected abstract int maxDistancesFor1Drage();
	protected abstract void printSquare(Canvas canvas,int x,int y);
	protected abstract void printBackground(Canvas canvas);

	/**
	 * Sets the sizes, moves the zone right so the board is centred across it, then builds the
	 * paths. Called once, right after the panel is built.
	 */
	public void init(){
		initGrow();
		int spare=zone.width()-(int)(growX*getCountX());
		if(spare>1)
			zone=new Rect(zone.left+spare/2,zone.top,zone.right-spare/2,zone.bottom);
		initPathsOuter();
	}

	protected void initPathsOuter(){
		initPaths();
	}

	/**
	 * @return the right pixel edge of the board
	 */
	protected int getEndOfX(){
		return zone.left+(int)(growX*getCountX());
	}

	/**
	 * @return the bottom pixel edge of the board, not of the zone
	 */
	@Override
	public int getEndOfY(){
		return zone.top+(int)(growY*getCountY());
	}

	/**
	 * Draws what a panel adds over its background, at the end of the background; nothing here.
	 */
	protected void printFromAddToBackground(Canvas canvas){
	}

	/**
	 * Draws the pieces: the current movie's frame while movies are left, the live board
	 * otherwise; then the dragged piece and printInEnd.
	 */
	@Override
	public void print(Canvas canvas){
		if(movies.isEmpty()){
			for(int x=0;x<board.getLenX();x++)
				for(int y=0;y<board.getLenY();y++)
					if(board.inRange(x,y)&&!board.isEmpty(x,y))
						drawBitmap(canvas,getSoldBitmap(board.getPlayer(x,y),board.getType(x,y)),locX(x,y),locY(x,y));
		}else{
			Movie movie=movies.get(0);
			for(int x=0;x<board.getLenX();x++)
				for(int y=0;y<board.getLenY();y++)
					if(movie.players[x][y]!=-1)
						drawBitmap(canvas,getSoldBitmap(movie.players[x][y],movie.types[x][y]),locX(x,y),locY(x,y));
			int step=movie.frame*countSteps/movie.frames;
			for(MovingSold move:movie.moves){
				Bitmap bitmap=soldBitmapCreatorFactory.getBitmap(soldRadius,move.player,move.toPlayer,move.type,step,move.moveOption);
				drawBitmap(canvas,bitmap,
						move.fromX+(move.toX-move.fromX)*movie.frame/movie.frames,
						move.fromY+(move.toY-move.fromY)*movie.frame/movie.frames);
				bitmap.recycle();
			}
			printMovie(canvas,movie.frame,movie.frames);
		}
		if(showDrag)
			drawBitmap(canvas,getSoldBitmap(dragPlayer,dragType),fingerX,fingerY);
		printInEnd(canvas);
	}

	private void drawBitmap(Canvas canvas,Bitmap bitmap,int centreX,int centreY){
		canvas.drawBitmap(bitmap,centreX-bitmap.getWidth()/2,centreY-bitmap.getHeight()/2,null);
	}

	/**
	 * The bitmap of a piece that stands still, kept for later frames.
	 */
	private Bitmap getSoldBitmap(int player,int type){
		long key=((long)player<<32)+type;
		Bitmap bitmap=soldCache.get(key);
		if(bitmap==null){
			bitmap=soldBitmapCreatorFactory.getBitmap(soldRadius,player,-1,type,0,MoveOption.non());
			soldCache.put(key,bitmap);
		}
		return bitmap;
	}

	@Override
	public void recycleBitmap(){
		for(Bitmap bitmap:soldCache.values())
			bitmap.recycle();
		soldCache.clear();
	}

	/**
	 * Advances the current movie one frame; at its end calls endMove and starts the next one.
	 */
	@Override
	public void pulse(){
		if(movies.isEmpty())
			return;
		Movie movie=movies.get(0);
		movie.frame++;
		if(movie.frame>=movie.frames){
			endMove();
			movies.remove(0);
			if(!movies.isEmpty())
				startHeadMovie();
		}
	}

	/**
	 * Hands the events of the movie that starts now to startMove.
	 */
	private void startHeadMovie(){
		for(String event:movies.get(0).events)
			startMove(event);
	}

	/**
	 * An event of a movie that starts now; nothing here.
	 */
	public void startMove(String moveInfo){
	}

	/**
	 * The movie whose events went to startMove ended; nothing here.
	 */
	public void endMove(){
	}

	/**
	 * Draws the event movies at frame messageNo of msgNumInTime; nothing here.
	 */
	public void printMovie(Canvas canvas,int messageNo,int msgNumInTime){
	}

	/**
	 * Draws over the pieces, last in print; nothing here.
	 */
	public void printInEnd(Canvas canvas){
	}

	/**
	 * Draws the help items on their cells, over every panel.
	 */
	public void printAfterMovie(Canvas canvas){
		if(helpItems==null)
			return;
		for(Pair<Move1On2,HelpItem> item:helpItems)
			item.second.print(canvas,locX(item.first.getX(),item.first.getY()),locY(item.first.getX(),item.first.getY()),
					soldRadius,imagesAndColorsTotal);
	}

	/**
	 * @param helpItems the pictures of a help page, each on its cell; null or empty for none
	 */
	public void setHelpItems(Vector<Pair<Move1On2,HelpItem>> helpItems){
		this.helpItems=helpItems;
	}

	/**
	 * No board of this app holds several boards, so the convertor is not used.
	 */
	public void setPlayerAndTypeConverterForBoardMulti(ConvertorForBoardMulti convertorForBoardMulti){
	}

	/**
	 * Moves touches to the state: a swipe for ActionsType.moveToDirection, a drag for
	 * ActionsType.drag. Nothing without a state.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if(gameState==null)
			return false;
		int x=(int)event.getX();
		int y=(int)event.getY();
		if(gameState.getActionsType()==ActionsType.moveToDirection)
			return onSwipe(event.getActionMasked(),x,y);
		return onDrag(event.getActionMasked(),x,y);
	}

	/**
	 * A swipe that starts in the zone and is at least maxDistancesFor1Drage() long becomes the
	 * direction of distancesForDrage() nearest to it.
	 */
	private boolean onSwipe(int action,int x,int y){
		if(action==MotionEvent.ACTION_DOWN){
			swipeStart=touchZone.contains(x,y)?new Move1On2(x,y):null;
			return swipeStart!=null;
		}
		if(action!=MotionEvent.ACTION_UP||swipeStart==null)
			return false;
		int dx=x-swipeStart.getX();
		int dy=y-swipeStart.getY();
		swipeStart=null;
		Move1On2[][] distances=distancesForDrage();
		double length=Math.sqrt((double)dx*dx+(double)dy*dy);
		if(distances==null||length==0||length<maxDistancesFor1Drage())
			return false;
		// The best match has the largest cosine with the swipe.
		int bestI=0,bestJ=0;
		double best=-2;
		for(int i=0;i<distances.length;i++)
			for(int j=0;j<2;j++){
				Move1On2 d=distances[i][j];
				double cos=(dx*d.getX()+dy*d.getY())/(length*Math.sqrt((double)d.getX()*d.getX()+(double)d.getY()*d.getY()));
				if(cos>best){
					best=cos;
					bestI=i;
					bestJ=j;
				}
			}
		gameState.onMoveToDirection(bestI,bestJ==1);
		return true;
	}

	/**
	 * DOWN on a piece starts a drag, MOVE onto a new cell reports it, UP drops on the cell under
	 * the finger or, outside the board, gives the piece back.
	 */
	private boolean onDrag(int action,int x,int y){
		fingerX=x;
		fingerY=y;
		Move1On2 cell=realXAndY(x,y);
		if(action==MotionEvent.ACTION_DOWN){
			if(cell==null||board.isEmpty(cell.getX(),cell.getY()))
				return false;
			dragFrom=cell;
			dragLast=cell;
			gameState.onStartDrag(cell.getX(),cell.getY());
			return true;
		}
		if(dragFrom==null)
			return false;
		if(action==MotionEvent.ACTION_MOVE){
			if(cell!=null&&(cell.getX()!=dragLast.getX()||cell.getY()!=dragLast.getY())){
				dragLast=cell;
				gameState.onDragToNeighbour(dragFrom.getX(),dragFrom.getY(),cell.getX(),cell.getY());
			}
			return true;
		}
		if(action==MotionEvent.ACTION_UP){
			dragFrom=null;
			showDrag=false;
			if(cell!=null)
				gameState.onEndDrag(cell.getX(),cell.getY(),true);
			else
				gameState.onEndDrag(-1,-1,false);
			return true;
		}
		return false;
	}

	/**
	 * Queues the move of a piece from one cell to another, or in place when to is null.
	 */
	public void makeMove(Move1On2 from,Move1On2 to,int player,int toPlayer,int type,MoveOption moveOption){
		Move1On2 end=(to==null)?from:to;
		queuedMoves.add(new MovingSold(locX(from.getX(),from.getY()),locY(from.getX(),from.getY()),
				locX(end.getX(),end.getY()),locY(end.getX(),end.getY()),from,player,toPlayer,type,moveOption));
	}

	/**
	 * Queues the flight of the dragged piece from the finger to the cell to, turning into player.
	 */
	public void makeDragMove(Move1On2 to,int player,MoveOption moveOption){
		queuedMoves.add(new MovingSold(fingerX,fingerY,locX(to.getX(),to.getY()),locY(to.getX(),to.getY()),null,
				dragPlayer,player,dragType,moveOption));
	}

	/**
	 * Queues a created piece sliding into the cell to from the top edge of the board, where the
	 * preview panel above it shows the next pieces; each slot starts one piece further right.
	 */
	public void makeInsertMove(int slot,Move1On2 to,int player,int type){
		queuedMoves.add(new MovingSold(zone.centerX()+slot*2*soldRadius,zone.top,locX(to.getX(),to.getY()),locY(to.getX(),to.getY()),
				null,player,-1,type,MoveOption.non()));
	}

	/**
	 * Queues an event string, handed to startMove when its movie starts.
	 */
	public void makeEvent(String event){
		queuedEvents.add(event);
	}

	/**
	 * Closes what was queued into one movie of that length with a copy of the board cells as they
	 * stand; without animation drops it.
	 */
	public void startMovie(double seconds){
		if(!haveAnimation){
			queuedMoves.clear();
			queuedEvents.clear();
			return;
		}
		Movie movie=new Movie();
		movie.moves=queuedMoves;
		movie.events=queuedEvents;
		queuedMoves=new Vector<MovingSold>();
		queuedEvents=new Vector<String>();
		movie.frames=Math.max(1,(int)Math.round(seconds*pulsesPerSecond));
		movie.players=new int[board.getLenX()][board.getLenY()];
		movie.types=new int[board.getLenX()][board.getLenY()];
		for(int x=0;x<board.getLenX();x++)
			for(int y=0;y<board.getLenY();y++){
				boolean drawn=board.inRange(x,y)&&!board.isEmpty(x,y);
				movie.players[x][y]=drawn?board.getPlayer(x,y):-1;
				movie.types[x][y]=drawn?board.getType(x,y):0;
			}
		for(MovingSold move:movie.moves)
			if(move.source!=null)
				movie.players[move.source.getX()][move.source.getY()]=-1;
		movies.add(movie);
		if(movies.size()==1)
			startHeadMovie();
	}

	/**
	 * The piece on cell (x,y) was picked: it is the one drawn under the finger while dragged.
	 */
	public void click(int x,int y){
		dragPlayer=board.getPlayer(x,y);
		dragType=board.getType(x,y);
	}

	/**
	 * The picked piece follows the finger until the drag ends.
	 */
	public void startDrag(){
		showDrag=true;
	}

	/**
	 * @return true while movies are left to play
	 */
	public boolean hasMovie(){
		return !movies.isEmpty();
	}
}
