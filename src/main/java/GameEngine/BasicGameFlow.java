package GameEngine;

import GameEngine.Boards.Board;
import GameEngine.Games.GameBasic;

/**
 * The flow of one game: it builds the board and the state that plays on it. The GUI starts a game
 * with startGame and then talks to the returned state.
 * @param <B> the board the game is played on
 * @param <GuiData> the data of the GUI that shows the game
 */
public abstract class BasicGameFlow<B extends Board,GuiData> {
	/**
	 * Gives the printer of each state
	 */
	private PrinterFactory<GuiData> printerFactory;
	/**
	 * The kind of input the states expect
	 */
	private ActionsType actionsType;
	/**
	 * The game details string of the game played
	 */
	private String key;

	/**
	 * @param game the game rules
	 * @param printerFactory gives the printer of each state
	 * @param key the game details string (Game.typeToStr)
	 * @param actionsType the kind of input the states expect
	 */
	protected BasicGameFlow(GameBasic<GuiData> game,PrinterFactory<GuiData> printerFactory,String key,ActionsType actionsType){
		this.printerFactory=printerFactory;
		this.actionsType=actionsType;
		this.key=key;
	}

	/**
	 * Builds a fresh board with its vectors and scores.
	 */
	public abstract B initBoard();

	/**
	 * Builds the state that plays on the board.
	 */
	public abstract BasicGameState getState(B board,int playerTurn,MarksBoard marksBoard,GuiData guiData,EndGame endGame,boolean firstTime);

	/**
	 * Starts a new game: a fresh board, its state, and the state's beginGame on the new board.
	 * @param guiData the GUI that shows the game; the printer comes from it
	 * @return the state that gets the user's input
	 */
	public BasicGameState startGame(GuiData guiData){
		B board=initBoard();
		BasicGameState state=getState(board,0,new MarksBoard(board),guiData,null,true);
		state.beginGame(true);
		return state;
	}

	/**
	 * The state of a game in play. The GUI calls the public on* methods; the flows override the
	 * inner* methods they need.
	 */
	public abstract class BasicGameState {
		protected B board;
		protected MarksBoard markBoard;
		protected Printer printer;
		/**
		 * Set by endGame
		 */
		private boolean gameOver;

		protected BasicGameState(B board,int playerTurn,MarksBoard marksBoard,GuiData guiData,EndGame endGame,boolean firstTime){
			this.board=board;
			this.markBoard=marksBoard;
			this.printer=printerFactory.getPrinter(guiData);
		}

		/**
		 * Called once when the state starts, before any input.
		 * @param firstTime true for a new board, which the state fills
		 */
		public abstract void beginGame(boolean firstTime);

		protected void innerMoveToInDirection(int direction,boolean rev){
		}

		protected void innerOnClick(String action){
		}

		protected void innerStartDrag(int x,int y){
		}

		protected void innerDragToNeighbour(int xFrom,int yFrom,int xTo,int yTo){
		}

		protected void innerEndDrag(int xTo,int yTo,boolean drop){
		}

		/**
		 * Moves all the pieces along the direction; forward is the + sense.
		 */
		public void onMoveToDirection(int direction,boolean forward){
			innerMoveToInDirection(direction,forward);
		}

		/**
		 * A button command, such as "undo", "roundCW" or "roundCCW".
		 */
		public void onOtherClick(String command){
			innerOnClick(command);
		}

		public void onStartDrag(int x,int y){
			innerStartDrag(x,y);
		}

		public void onDragToNeighbour(int xFrom,int yFrom,int xTo,int yTo){
			innerDragToNeighbour(xFrom,yFrom,xTo,yTo);
		}

		/**
		 * @param drop false when the drag ended outside the board
		 */
		public void onEndDrag(int xTo,int yTo,boolean drop){
			innerEndDrag(xTo,yTo,drop);
		}

		/**
		 * @param gameOver true when no move is left
		 */
		protected void endGame(boolean gameOver){
			this.gameOver=gameOver;
		}

		public boolean isGameOver(){
			return gameOver;
		}

		public B getBoard(){
			return board;
		}

		public MarksBoard getMarkBoard(){
			return markBoard;
		}

		public ActionsType getActionsType(){
			return actionsType;
		}

		/**
		 * The game details string (Game.typeToStr) of the game played
		 */
		public String getKey(){
			return key;
		}
	}
}
