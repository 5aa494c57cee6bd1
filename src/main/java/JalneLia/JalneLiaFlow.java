package JalneLia;

import GameEngine.ActionsType;
import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.DirectionType;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.EndGame;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.Randomer.RandomerFactory;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;
import GameEngine.PrinterFactory;

import java.util.Iterator;
import java.util.Vector;

/**
 * This is the game flow of games like RoundMerge and Game2048 games.
 * <br>
 * The action types doing by the user are:
 * <BR>
 * undo -> make the undo if its undo counter reached 0 (the counter is reduced by one each time a merge is done). <br>
 * roundCW -> round the numbers clockwise in the board. <br>
 * roundCCW -> round the numbers counterclockwise the board. <br>
 * drag -> if the dragged piece can be merged with the neighbour it is dropped on, the board will merge the pieces, add a score
 *  and fall down the pieces from that row or column that brought to the merge. <br>
 *  After the merge a new piece is born in the board at the top of that row or column,
 *  and if the game is ended ends the game.
 *
 */
public class JalneLiaFlow<GuiData> extends BasicGameFlow<BoardWithScoreAndVectors,GuiData>{
	/**
	 * This is the game type for games that the numbers are powers of three, two players for each number.
	 */
	public static final int gameType2187=2;
	/**
	 * This is the game type for games that the main number is the fibonachi serials.
	 */
	public static final int gameTypeFibonacci=1;
	/**
	 * This is the game type for normal games that equal numbers merge.
	 */
	public static final int gameTypeNormal=0;
	/**
	 * For each direction, the cells where the lines in that direction start.
	 */
	private Vector<Vector<Move1On2>> allDirectionsStart;
	/**
	 * the board type to play on it
	 */
	private BoardType boardType;
	/**
	 * This is the game type ,from the 3 types of games done here.
	 */
	private int gameType;
	/**
	 * The Number of Arms of the starts that has to be rounded.
	 */
	private int countToRound;
	/**
	 * The number of merges needed before the user can do the undo
	 */
	private int countToUndo;
	/**
	 * A randomer
	 */
	private RandomerFactory<BoardWithScoreAndVectors>.Randomer randomer;
	/**
	 * For each location, the location it moves to when rounding clockwise. 
	 */
	private Move1On2[][] roundMatCW;
	/**
	 * For each location, the location it moves to when rounding counterclockwise. 
	 */
	private Move1On2[][] roundMatCCW;
	/**
	 * The direction and sense index that go up on this board
	 */
	private int upDirection,upSenseIdx;
	/**
	 * How many different numbers in the game. For the 2187 game type it is multiplied by 2.
	 */
	private int countNumber;
	/**
	 * Translates an int to the player and type of a sold
	 */
	private IntToSold intToSold;
	/**
	 * If true the created number is shown with a create move, otherwise with an insert event
	 */
	private boolean useCreateSoldMovie;
	/**
	 * Constractor
	 * @param game The game rules of the game
	 * @param boardType the board type to play on it
	 * @param countToRound The Number of Arms of the starts that has to be rounded.
	 * @param gameType This is the game type ,from the 3 types of games done here.
	 * @param createNext A randomer factory
	 * @param countToUndo The number of merges needed before the user can do the undo
	 * @param countType How many different numbers in the game. For the 2187 game type it is multiplied by 2.
	 * @param printerFactory gives the printer, the object to graphically display the game
	 * @param key the game details string (Game.typeToStr)
	 */
	public JalneLiaFlow(JalneLiaGame<GuiData> game,BoardType boardType,int countToRound,int gameType,RandomerFactory<BoardWithScoreAndVectors> createNext,int countToUndo,int countType,PrinterFactory<GuiData> printerFactory,String key){
		// Drag is the action type of this flow; rounds and undo arrive as commands through
		// innerOnClick.
		super(game,printerFactory,key,ActionsType.drag);
		this.boardType=boardType;
		this.gameType=gameType;
		this.countToRound=countToRound;
		this.countToUndo=countToUndo;
		randomer=createNext.getRandomer();
		roundMatCW=roundMatCCW=null;
		// Iterating from a cell in the up direction reaches the pieces above it. fallDown moves
		// each of them one step back toward the emptied cell, which is the fall.
		int[]direction=boardType.getDirection(DirectionType.up);
		upDirection=direction[0];
		upSenseIdx=direction[1];
		// 2187 keeps two sold values per number, so the count doubles. canMergeWith treats
		// countNumber-1 as the top type.
		if (gameType==gameType2187) countNumber=countType*2;
		else countNumber=countType;
		intToSold=game.getIntToSold(key);
		useCreateSoldMovie=false;
	}
	
	@Override
	public BoardWithScoreAndVectors initBoard() {
		BoardWithScoreAndVectors boardWithScoreAndVectors=new BoardWithScoreAndVectors(boardType);
		// The line starts and round matrices are built once from the first board and then reused.
		// This relies on boardType never changing for this flow.
		if (allDirectionsStart==null){
			allDirectionsStart=new Vector<Vector<Move1On2>>();
			for (int direction=0;direction<boardWithScoreAndVectors.getCountDirections();direction++)
				allDirectionsStart.add(boardWithScoreAndVectors.getDirectionStart(direction,true));
		}
		if (roundMatCW==null|roundMatCCW==null){
			Move1On2[][][] rounder=boardWithScoreAndVectors.getRounderMats(countToRound);
			roundMatCW=rounder[0];
			roundMatCCW=rounder[1];
		}
		//for the next number
		Vector<Integer> cVect=new Vector<Integer>();
		// A one-entry vector holding the sold value that fallDown places next. It is stored on the
		// board and read back in beginGame.
		cVect.add(randomer.random(boardWithScoreAndVectors));					
		boardWithScoreAndVectors.addVectorInt("next",cVect);
		//for undoing
		cVect=new Vector<Integer>();
		// Entry 0 is the undo counter. It starts at countToUndo and drops by one per merge, and
		// undo is allowed only when it reaches 0.
		cVect.add(countToUndo);
		cVect.add(countToUndo);
		boardWithScoreAndVectors.addVectorInt("undo",cVect);
		
		// Starts at 1 and is set to the board's highest type only when the game ends.
		boardWithScoreAndVectors.setScore("Highest Number",1L);
		return boardWithScoreAndVectors;
	}
	/**
	 * If true the created number is shown with a create move, otherwise with an insert event
	 * @param useCreateSoldMovie if true the created number is shown with a create move
	 */
	public void setUseCreateSoldMovie(boolean useCreateSoldMovie){
		this.useCreateSoldMovie=useCreateSoldMovie;
	}
	@Override
	public BasicGameState getState(BoardWithScoreAndVectors board, int player, MarksBoard markBoard, GuiData printerData,
			EndGame endGame,boolean firstTime) {
		return new JalneLiaState(board, player, markBoard,printerData, endGame,firstTime);
	}
	/**
	 * The object that stores the state of the board.
	 *
	 */
public class JalneLiaState extends BasicGameState{
	/**
	 * The place in the board that the user drag from or click
	 */
	private int x,y;
	/**
	 * The  number to be created by the Randomer factory
	 */
	private Vector<Integer> next;
	/**
	 * The type of the dragged piece
	 */
	private int dragType;
	/**
	 * a vector that represents the undo counter
	 */
	private Vector<Integer> undo;
	/**
	 * Constructor
	 * @param board the board to play on
	 * @param player the next player
	 * @param markBoard the mark board, a board of integers that tells the color that the cell to be marked
	 * @param printerData the printer data
	 * @param endGameRule the object that knows to determine who won 
	 * @param firstTime true for a new board
	 */
	public JalneLiaState(BoardWithScoreAndVectors board,int player,MarksBoard markBoard,GuiData printerData,EndGame endGameRule,boolean firstTime){
			super(board, player, markBoard,printerData, endGameRule,firstTime);
	}
	/**
	 * Begin game function, it is called at the start of the creation of the game.
	 * It fills a new board with random pieces and reads the next and undo vectors.
	 * @param newBoard if need to make a new board after some moves before like undo, new Game, etc...
	 */
	@Override
	public void beginGame(boolean newBoard){
		// Only for a new board: every in-range cell gets a random sold value, and cells outside
		// the board's shape are skipped.
		if (newBoard) for (int indX=0;indX<board.getLenX();indX++)
			for (int indY=0;indY<board.getLenY();indY++)
				if (board.inRange(indX, indY)){
					int argCreate=randomer.random(board);
					board.setSold(indX, indY, intToSold.getPlayer(argCreate), intToSold.getType(argCreate));
				}
		// Read on every call, also when the board is not new, so next and undo always come from
		// the board now in play.
		next=board.getVectorInt("next");
		undo=board.getVectorInt("undo");
	}
	/**
	 * Moves the pieces above this place one step down, with a movie, and puts the next number at the top.
	 * @param startX the x location to start
	 * @param startY the y location to start
	 */
	private void fallDown(int startX,int startY){
		//fall down the tool
		Iterator<Move1On2> it=board.getDirectionsIterator(startX,startY,upDirection,upSenseIdx);
		
		Vector<Integer> pDown=new Vector<Integer>();
		Vector<Integer> tDown=new Vector<Integer>();
		// The first cell is the start cell itself, emptied by the drag; it receives the first
		// piece that moves.
		Move1On2 last=it.next();
		while (it.hasNext()){
			Move1On2 curMov=it.next();
			int curPlayer=board.getPlayer(curMov);
			int curType=board.getType(curMov);
			pDown.add(curPlayer);
			tDown.add(curType);
			// Each piece is taken off and animated one step toward the previous cell. The board is
			// rewritten only after the movie.
			board.removeSold(curMov);
			printer.makeMove(curMov, last, curPlayer,-1, curType, MoveOption.non());//fall down one
			last=curMov;
		}
		
		// No movie when the start cell is the top of its line and nothing falls.
		if (pDown.size()>0) printer.startMovie(0.3);
		// A fresh iterator from the start writes piece i into cell i, one step down from where it
		// was. The cell left over is the top one, last, and it takes the new sold value.
		it=board.getDirectionsIterator(startX,startY,upDirection,upSenseIdx);
		for (int i=0;i<pDown.size();i++){
			board.setSold(it.next(), pDown.get(i), tDown.get(i));
		}
		// The queued value is taken and replaced before it is placed, so next always holds the
		// value after it.
		int argCreate=next.get(0);
		next.set(0,randomer.random(board));
		if (useCreateSoldMovie){
		printer.makeMove(last, null,intToSold.getPlayer( argCreate),-1, intToSold.getType( argCreate),MoveOption.create());
		printer.startMovie(0.3);
		}
		else {
			// Position and sold value are packed into the event name, so the printer side has to
			// read this exact format.
			printer.makeEvent("insert0InX"+last.getX()+"Y"+last.getY()+"Sold"+argCreate);
			printer.startMovie(0.5);}
		//new sold
		board.setSold(it.next(),intToSold.getPlayer( argCreate), intToSold.getType(argCreate));
	}
	/**
	 * Rounds all the pieces of the board, and of the undo board, with a movie.
	 * @param turnCW if the board round clockwise or counterClockwise. 
	 */
	private void round(boolean turnCW){
		printer.sound("round");
		//remake the board
		int[][] newPlayer=new int[board.getLenX()][board.getLenY()];
		int[][] newType=new int[board.getLenX()][board.getLenY()];
		int[][] newPlayerUndo=new int[board.getLenX()][board.getLenY()];
		int[][] newTypeUndo=new int[board.getLenX()][board.getLenY()];
		for (int curI=0;curI<board.getLenX();curI++)
			for (int curJ=0;curJ<board.getLenY();curJ++)
			if (board.inRange(curI, curJ)){
				int curPlayer=board.getPlayer(curI, curJ);
				int curType=board.getType(curI, curJ);
				board.removeSold(curI, curJ);
				Move1On2 newMove=(turnCW?roundMatCW:roundMatCCW)[curI][curJ];
				newPlayer[newMove.getX()][newMove.getY()]=curPlayer;
				newType[newMove.getX()][newMove.getY()]=curType;
				printer.makeMove(new Move1On2(curI, curJ), newMove, curPlayer, -1, curType, MoveOption.non());
				
				// The undo board is rotated with the same map, so an undo after a round still
				// matches the board's orientation.
				if (board.getBoardForUndo()!=null){
					newPlayerUndo[newMove.getX()][newMove.getY()]=board.getBoardForUndo().getPlayer(curI, curJ);
					newTypeUndo[newMove.getX()][newMove.getY()]=board.getBoardForUndo().getType(curI, curJ);
				}

			}
		// The movie gets shorter as countToRound grows: countToRound 4 gives 0.5.
		printer.startMovie(2./countToRound);
		for (int curI=0;curI<board.getLenX();curI++)
			for (int curJ=0;curJ<board.getLenY();curJ++)
			if (board.inRange(curI, curJ)){
				board.setSold(curI, curJ, newPlayer[curI][curJ], newType[curI][curJ]);
				if (board.getBoardForUndo()!=null)
					board.getBoardForUndo().setSold(curI, curJ, newPlayerUndo[curI][curJ], newTypeUndo[curI][curJ]);
			}
	}

	@Override
	protected void innerOnClick(String actionCommand){
		// The && keeps undo.get(0) from being read for other commands. After an undo the counter
		// is reset, so another countToUndo merges are needed; with countToUndo 0, undo stays
		// always open.
		if (actionCommand.equals("undo")&&undo.get(0)==0){//undo
			printer.sound("undo");
			board.makeUndo();
			//if undo,reset the undo vector
			undo.set(0, countToUndo);
		}
		if (actionCommand.equals("roundCW")) round(true);
		if (actionCommand.equals("roundCCW")) round(false);
	}
	
	/**
	 * canMergePlayer checking if merge between two numbers are possible.
	 * @param pToMove the first number
	 * @param pBefore the sceond number
	 * @return true if can merge.
	 */
	private boolean canMergePlayer(int pToMove,int pBefore){
		// & binds tighter than |, so either two 0 types merge or two types one apart do. These are
		// the same pairs Game2048TypeFibonacci.mergeInner accepts.
		if (gameType==gameTypeFibonacci) return pToMove==0&pBefore==0|Math.abs(pToMove-pBefore)==1;
		else if (gameType==gameType2187) return (pToMove%2==1&pToMove-1==pBefore)|pToMove%2==0&(pToMove==pBefore|pToMove+1==pBefore);
		// Every other game type merges only equal types.
		return pToMove==pBefore;
	}
	
	/**
	 * Check if we can merge with a specific neighbor
	 * @param boardXTo this is the x that we check
	 * @param boardYTo this is the y that we check if number
	 * @return  true if can merge
	 */
	private boolean canMergeWith(int boardXTo,int boardYTo){
		// Only first neighbours of the drag origin (x,y) qualify.
		if (!board.isFirstNeighbors(x, y, boardXTo, boardYTo)) return false;
		// Types run from 0 to countNumber-1. A pair whose larger type is already the top is
		// refused, so the merged type max+1 stays in range. With countNumber 16, a 15 never
		// merges.
		if (Math.max(dragType,board.getType(boardXTo, boardYTo))==countNumber-1) return false;
		return canMergePlayer(dragType,board.getType(boardXTo, boardYTo));
	}

	/**
	 * When the user start to drag the piece it picked the piece (the sold) of the start location in the board and makes an animation 
	 * of that piece picked (the sold in the start location erased) and meanwhile let the user to move.
	 * @param boardX the x location to start
	 * @param boardY the y location to start
	 */
	@Override
	protected void innerStartDrag(int boardX, int boardY){
		// The origin is kept for innerEndDrag, which either puts the piece back there or starts
		// the fall from it.
		x=boardX;
		y=boardY;
		//do the animation from player to object
		printer.click(x,y);
		//erase from board
		dragType=board.getType(boardX, boardY);//drug type now
		printer.startDrag();
		board.removeSold(x, y);
	}
	
	/**
	 * This function is called when the player finished the drag action
	 * @param boardXTo this is the x that we check
	 * @param boardYTo this is the y that we check
	 * @param drop if the drop is in the board or not
	 */
	@Override
	protected void innerEndDrag(int boardXTo,int boardYTo, boolean drop){
		markBoard.clearAllMark();
		printer.remark();
		// A drop outside the board returns the piece to its origin, with no merge and no change to
		// the undo counter.
		if (!drop){// in undrag we stay in the same place
			board.setSold(x, y,intToSold.getPlayer(dragType),intToSold.getType(dragType));
			return;
		}
		// saveForUndo runs while the dragged piece is off the board, so the piece is then written
		// back at (x,y) in the undo board. The score adds both types plus 2, so types 3 and 3 add
		// 8. The merged type is the larger plus one.
		if (canMergeWith(boardXTo,boardYTo)){
				//save for undo
				board.saveForUndo();
				//change the score. it is higher number + the dragged
				board.addScore(dragType+board.getType(boardXTo, boardYTo)+2);//+type+1+1 that start from 0
				//put the dragged piece back in the undo board
				board.getBoardForUndo().setSold(x, y,intToSold.getPlayer(dragType), intToSold.getType(dragType));
				//new type
				int cType=Math.max(dragType,board.getType(boardXTo, boardYTo))+1;
				printer.makeMove(new Move1On2(boardXTo,boardYTo), null, board.getPlayer(boardXTo, boardYTo),intToSold.getPlayer( cType),board.getType(boardXTo, boardYTo),MoveOption.action(cType-board.getType(boardXTo, boardYTo)-1));
				printer.makeDragMove(new Move1On2(boardXTo,boardYTo), intToSold.getPlayer( cType),MoveOption.action(intToSold.getType( cType)-intToSold.getType(dragType+1)));
				printer.sound("unite,"+(dragType+1));
				// The merge movie plays before the board changes and the line falls.
				printer.startMovie(0.2);//  then the player can move
				//merge
				board.setSold(boardXTo, boardYTo, intToSold.getPlayer( cType), intToSold.getType(cType));
				//fall down;
				fallDown(x,y);
			//dec the undo counter
			if (undo.get(0)>0) undo.set(0, undo.get(0)-1);
			// Checked only after a merge, once the new sold value is placed. The counter above
			// never goes below 0.
			if (isEnd()){
				board.setScore("Highest Number", board.getMaxType());
				endGame(true);
			}
		}
		else{//no merge, put the piece back
			// With no merge the piece goes back to its origin and nothing else changes.
			board.setSold(x, y, intToSold.getPlayer(dragType),intToSold.getType(dragType));
			return;
		}
	}

	/**
	 * Marks the cell the user drags to, by whether a merge with it is possible.
	 * @param boardXFrom the x location of the cell we drag a number from
	 * @param boardYFrom the y location of the cell we drag a number from
	 * @param boardXTo the x location of the cell a number to in the end.
	 * @param boardYTo the y location of the cell a number to in the end.
	 */
	@Override
	protected void innerDragToNeighbour(int boardXFrom,int boardYFrom, int boardXTo, int boardYTo){
		markBoard.clearAllMark();
		// The origin cell itself gets no mark. Mark 1 means a merge is possible and mark 2 means
		// it is not.
		if (boardXTo!=x|boardYTo!=y){
			if (!canMergeWith(boardXTo,boardYTo)){
				markBoard.setMark(boardXTo, boardYTo, 2);
			}
			else {
				printer.sound("canUnite");
				markBoard.setMark(boardXTo, boardYTo, 1);
			}
		}				
		printer.remark();
	}

	/**
	 * Check if the game is end. It checks if there are still pieces that can be marge together.
	 * @return true if the game is end and the payer can't play anymore.
	 */
	private boolean isEnd(){
		// The game ends when no two consecutive cells, on any line in any direction, hold types
		// that canMergePlayer accepts below the top type, as canMergeWith asks.
		for (int direction=0;direction<board.getCountDirections();direction++) for (Move1On2 start:allDirectionsStart.get(direction)){
			Iterator<Move1On2> it=board.getDirectionsIterator(start,direction,true);
			// Each line is assumed to hold at least its start cell.
			Move1On2 pre= it.next();
			while (it.hasNext()){
				Move1On2 now=it.next();
				if (Math.max(board.getType(pre),board.getType(now))!=countNumber-1&&canMergePlayer(board.getType(pre),board.getType(now))) return false;
				pre=now;
			}
		}
		return true;
	}
}
}
