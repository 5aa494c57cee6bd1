/*
 * Runs a 2048-style sliding game on boards of many shapes. The flow builds each board and stores
 * the per-game counters on it as named vectors: the queue of upcoming tiles, the undo countdown
 * and the fractional extra-tile credit. Each Game2048State reads these back in beginGame before
 * any move. A move saves for undo and picks a sound, then repeats move1Step until nothing moves;
 * each step shifts tiles one cell and merges runs of countToMerge tiles, and merged cells stay
 * locked for the rest of that move. After a move that changed the board, the queued tiles drop
 * onto random empty cells, a new queue is drawn, and the game ends once no direction can move.
 */
package Game2048;

import GameEngine.ActionsType;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.EndGame;
import GameEngine.Games.GameBasic;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.Randomer.RandomerFactory;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;
import GameEngine.PrinterFactory;

import java.util.Iterator;
import java.util.Vector;

public class Game2048Flow<GuiData> extends BasicGameFlow<BoardWithScoreAndVectors,GuiData>
{
    /**
     * Filled from the first board that initBoard builds and reused afterwards. It is indexed by
     * direction, then by 0 or 1 for the two ends, and gives the cells where each line of that
     * direction starts.
     */
    private Vector<Vector<Vector<Move1On2>>> allDirectionsStart;
    private Game2048TypeInfo typeInfo;
    private Game2048Type gameType;
    /**
     * Whole number of new tiles placed after every move.
     */
    private int countNexts;
    /**
     * Fractional part of the per-turn tile count, added up in countToExtraNext to decide when an
     * extra tile appears.
     */
    private double toExtraNext;
    private int[] toStart;
    private GameBasic<GuiData> game;
    /**
     * Number of moves that must pass before undo can be used again.
     */
    private int countToUndo;
    private int countToMerge;
    private IntToSold intToSold;
    /**
     * False unless set, so by default new tiles are shown through an insert event rather than a
     * create animation.
     */
    private boolean useCreateSoldMovie;

    public Game2048Flow(GameBasic<GuiData> game, PrinterFactory<GuiData> printerFactory, String key, Game2048TypeInfo typeInfo, Game2048Type gameType, int countToUndo)
    {
        super(game, printerFactory, key, ActionsType.moveToDirection);
        this.typeInfo = typeInfo;
        this.gameType = gameType;
        // The per-turn count may be fractional: 5.0/3 gives countNexts 1 and toExtraNext about
        // 0.667, so one tile every turn plus an extra one on some turns.
        countNexts = (int)typeInfo.getCountNexts();
        toExtraNext = typeInfo.getCountNexts()-countNexts;
        toStart = gameType.toStart();
        this.game = game;
        this.countToUndo = countToUndo;
        this.countToMerge = gameType.getCountToMerge();

        intToSold = gameType.getIntToSold();
        useCreateSoldMovie = false;
    }

    @Override
    public BoardWithScoreAndVectors initBoard()
    {
        BoardWithScoreAndVectors board = new BoardWithScoreAndVectors(typeInfo.getBoardType());

        // Only the first board fills the cache, so every later board of this flow is walked with
        // that board's line layout.
        if(allDirectionsStart == null)
            this.allDirectionsStart = board.getAllDirectionsStart();

        Vector<Integer> nexts = new Vector<>();

        // The slots hold placeholders until newNexts fills them in beginGame.
        for(int i=0; i<countNexts; i++)
            nexts.add(0);

        // A fractional rate adds one extra slot at index countNexts, where -1 means no extra tile
        // this turn.
        if(toExtraNext > 0) {
            nexts.add(-1);
        }

        // The credit starts at the fraction itself, so the first newNexts call sees less than 1
        // and leaves the extra slot empty.
        Vector<Double> countToExtraNext = new Vector<>();
        countToExtraNext.add(toExtraNext);

        // Entry 0 counts down the moves until undo is allowed, and entry 1 keeps the full count.
        // Both start full, so no undo is possible before countToUndo moves.
        Vector<Integer> showUndo = new Vector<>();
        showUndo.add(countToUndo);
        showUndo.add(countToUndo);

        board.addVectorInt("next", nexts);
        board.addVectorInt("undo", showUndo);
        board.addVectorDouble("countToExtraNext", countToExtraNext);
        // Raised in move1Step to the largest merge result seen.
        board.setScore("Highest Number", 0);

        return board;
    }

    public void setUseCreateSoldMovie(boolean useCreateSoldMovie)
    {
        this.useCreateSoldMovie = useCreateSoldMovie;
    }

    @Override
    public BasicGameState getState(BoardWithScoreAndVectors boardNext, int playerTurn, MarksBoard marksBoard, GuiData guiData, EndGame endGame, boolean firstTime)
    {
        return new Game2048State(game, boardNext, playerTurn, marksBoard, guiData, endGame, firstTime);
    }

    private class Game2048State extends BasicGameFlow<BoardWithScoreAndVectors,GuiData>.BasicGameState
    {
        private Vector<Integer> nexts;
        private Vector<Integer> undo;
        private Vector<Double> countToExtraNext;
        private RandomerFactory<BoardWithScoreAndVectors>.Randomer randomer;

        private Game2048State(GameBasic<GuiData> game, BoardWithScoreAndVectors newBoard, int playerTurn, MarksBoard lastMoves, GuiData guiData, EndGame gameWiner, boolean firstTime)
        {
            super(newBoard, playerTurn, lastMoves, guiData, gameWiner, firstTime);
        }

        @Override
        public void beginGame(boolean isFirstTime)
        {
            // The queue, undo counter and extra credit are fetched from the board on every
            // beginGame, so the state works on the board's own vector objects. A new randomer is
            // drawn each time.
            randomer = gameType.getRandomer().getRandomer();
            nexts = board.getVectorInt("next");
            undo = board.getVectorInt("undo");
            countToExtraNext = board.getVectorDouble("countToExtraNext");

            if(isFirstTime)
            {
                Vector<Move1On2> emptyPlaces = new Vector<>();
                board.addAllEmplyLocs(emptyPlaces);

                // Each start value is mapped by intToSold to a player and tile type and goes to a
                // different random empty cell. Values beyond the number of empty cells are
                // skipped.
                for(int i: toStart)
                {
                    if(emptyPlaces.size()!=0)
                    {
                        int randPlace = (int) (Math.random() * emptyPlaces.size());
                        board.setSold(emptyPlaces.get(randPlace),intToSold.getPlayer(i),intToSold.getType(i));
                        emptyPlaces.remove(randPlace);
                    }
                }

                // Fills the queue that is placed after the first move.
                newNexts();
            }
        }

        /**
         * @param locked if null, not used
         */
        private int mergeFromHere(int direction, int j, Move1On2 loc, boolean onlyIfCanMergeThemAll, Vector<Move1On2> moveToGetResult, boolean[][] locked)
        {
            // Slides a window of countToMerge cells along the line from loc and returns the first
            // result gameType.merge accepts, or -1. A locked cell in a window ends the search with
            // -1, so a tile made by a merge this move is not merged again. With
            // onlyIfCanMergeThemAll only the window starting at loc is tried. On success the
            // window's cells are appended in line order, so the last entry is where the result
            // goes.
            Vector<Move1On2> dir = board.getDirectionsVector(loc.getX(),loc.getY(),direction,j);

            // With 5 cells and countToMerge 2, windows start at indexes 0 to 3. A line shorter
            // than countToMerge has no window and gives -1.
            for(int i=0; i<dir.size()+1-countToMerge; i++)
            {
                int[] toMerger = new int[countToMerge];

                int t=0;

                for( ; t<toMerger.length; t++)
                {
                    if(locked != null && locked[dir.get(i+t).getX()][dir.get(i+t).getY()])
                        break;

                    toMerger[t] = board.getType(dir.get(i+t));
                }

                if(t != toMerger.length)
                    return -1;

                int type = gameType.merge(toMerger);

                if(type != -1)
                {
                    if(moveToGetResult != null)
                    {
                        for(int k=0; k<countToMerge; k++)
                            moveToGetResult.add(dir.get(i+k));
                    }

                    return type;
                }

                if(onlyIfCanMergeThemAll)
                    return -1;
            }

            return -1;
        }

        private boolean canMove(int direction, int j)
        {
            for(Move1On2 loc: allDirectionsStart.get(direction).get(j))
            {
                // A tile with an empty cell after it can slide. Otherwise the tiles of the line lie
                // together at its end, and merges are looked for from the first of them.
                Move1On2 firstTile = null;
                for(Move1On2 at: board.getDirectionsVector(loc.getX(),loc.getY(),direction,j))
                {
                    if(board.getPlayer(at) != -1 && firstTile == null)
                        firstTile = at;
                    else if(board.getPlayer(at) == -1 && firstTile != null)
                        return true;
                }

                // Reached only when no tile has an empty cell after it. An empty line has no first
                // tile and cannot move.
                int type = firstTile == null ? -1 : mergeFromHere(direction, j, firstTile, false, null, null);

                if(type != -1)
                    return true;
            }

            return false;
        }

        private boolean canMove()
        {
            // Any empty cell makes the board count as movable without checking the directions.
            if(board.countSold(-1)!=0)
                return true;

            // Otherwise every direction is tried from both ends, with j being 0 or 1.
            for(int i=0; i<allDirectionsStart.size(); i++)
                for(int j=0; j<2; j++)
                    if(canMove(i,j))
                        return true;

            return false;
        }

        private int biggestMove(int direction, boolean rev)
        {
            int biggestMove = -1;

            // Empty cells are skipped when collecting each line's types, so tiles split by gaps
            // are checked as neighbours. The result is the largest merge any window of tiles in
            // any line of this direction could make; it only picks the sound, and -1 means none.
            for(Move1On2 loc: allDirectionsStart.get(direction).get(rev ? 1 : 0))
            {
                Vector<Integer> toCheck = new Vector<>();

                Iterator<Move1On2> it = board.getDirectionsIterator(loc,direction,rev);

                while(it.hasNext())
                {
                    Move1On2 locAfter = it.next();

                    if(board.getPlayer(locAfter)!=-1)
                        toCheck.add(board.getType(locAfter));
                }

                for(int t=0; t<=toCheck.size()-countToMerge; t++)
                {
                    int[] toMergeAra = new int[countToMerge];

                    for(int i=0; i<countToMerge; i++)
                        toMergeAra[i] = toCheck.get(t+i);

                    if(toMergeAra.length>=countToMerge && gameType.merge(toMergeAra)!=-1)
                        biggestMove = Math.max(biggestMove, gameType.merge(toMergeAra));
                }
            }

            return biggestMove;
        }

        private boolean[] move1Step(int direction, boolean rev, boolean[][] lockedPlaces, boolean changed)
        {
            // Placements are queued and written only after the scan. A tile that shifts into a
            // cell is therefore not found there again in the same step, so each step moves a tile
            // at most one cell.
            Vector<int[]> move = new Vector<>();

            boolean moved = false;
            boolean merged = false;

            // Lines are scanned with the opposite orientation from the one tiles move in, which is
            // rev.
            for(Move1On2 startLoc: allDirectionsStart.get(direction).get(!rev ? 1 : 0))
            {
                Iterator<Move1On2> it = board.getDirectionsIterator(startLoc,direction,!rev);

                while(it.hasNext())
                {
                    Move1On2 loc = it.next();

                    // Tiles on locked cells were made by a merge earlier in this move and neither
                    // slide nor merge again.
                    if(board.getPlayer(loc) != -1 & !lockedPlaces[loc.getX()][loc.getY()])
                    {
                        Iterator<Move1On2> nextIt = board.getDirectionsIterator(loc,direction,rev);
                        // The first element is discarded as loc itself. If none follows, loc is at
                        // the end of the line and stays.
                        nextIt.next();

                        if(nextIt.hasNext())
                        {
                            Move1On2 nextLoc = nextIt.next();

                            if(board.getPlayer(nextLoc) == -1)
                            {
                                int intOnSold = board.getType(loc);
                                int player = board.getPlayer(loc);
                                board.removeSold(loc);
                                printer.makeMove(loc,nextLoc,player,player,intOnSold, MoveOption.non());
                                move.add(new int[]{nextLoc.getX(),nextLoc.getY(),player,intOnSold});
                                moved = true;
                            }
                            else if(!lockedPlaces[nextLoc.getX()][nextLoc.getY()])
                            {
                                Vector<Move1On2> merge = new Vector<>();
                                // Only the run that starts at this tile is tried, and a locked
                                // cell inside it blocks the merge.
                                int type = mergeFromHere(direction, rev ? 1 : 0, loc, true, merge, lockedPlaces);

                                if(type != -1)
                                {
                                    Move1On2 lastLoc = merge.get(merge.size()-1);

                                    for(int i=0; i<merge.size(); i++)
                                    {
                                        Move1On2 mergeLoc = merge.get(i);

                                        int player = board.getPlayer(mergeLoc);
                                        int t = board.getType(mergeLoc);

                                        board.removeSold(mergeLoc);

                                        int typeTo = type - t - 1;

                                        // Every tile of the run is animated toward the run's last
                                        // cell, where the result lands.
                                        printer.makeMove(mergeLoc,lastLoc,player,intToSold.getPlayer(type),t, MoveOption.action(typeTo));
                                    }

                                    move.add(new int[]{lastLoc.getX(),lastLoc.getY(),intToSold.getPlayer(type),intToSold.getType(type)});
                                    // The lock grid lasts for the whole move, so the new tile
                                    // stays put for all later steps.
                                    lockedPlaces[lastLoc.getX()][lastLoc.getY()] = true;

                                    // A merge to result n adds n+1 to the score, and Highest
                                    // Number keeps the largest n.
                                    board.addScore(type+1);
                                    board.putMaxScore("Highest Number", type);

                                    moved = true;
                                    merged = true;
                                }
                            }
                        }
                    }
                }
            }

            if (moved) {
                // All slides and merges of one step play as one short movie before the queued
                // tiles are written back.
                printer.startMovie(0.15);
                for (int[] i : move)
                    board.setSold(i[0], i[1], i[2], i[3]);
            }

            return new boolean[]{moved,merged};
        }

        private Move1On2[] getEmptyPlace(int count)
        {
            Move1On2[] r = new Move1On2[count];

            Vector<Move1On2> empty = board.getAllEmpty();

            // Fewer empty cells than requested gives null, which createSold treats as game over.
            // Count is the full queue size, including an extra slot that may hold -1.
            if(empty.size() < count)
                return null;

            // partial shuffle: the first count places are picked at random
            for(int i=0; i<count; i++)
            {
                int toSwap = i + (int)(Math.random()*(empty.size()-i));

                Move1On2 temp = empty.get(i);
                empty.set(i,empty.get(toSwap));
                empty.set(toSwap,temp);

                r[i] = empty.get(i);
            }

            return r;
        }

        private void createSold(int direction, boolean changeOrder)
        {
            // Either an empty cell is picked for every queued slot, or the game ends at once.
            Move1On2[] emptyPlace = getEmptyPlace(nexts.size());

            if(emptyPlace==null) {
                endGame(true);
                return;
            }

            int[] toCreate = new int[nexts.size()];

            // Copying into toCreate keeps this turn's tiles while newNexts below overwrites the
            // queue. A -1 slot ends the loop and is skipped when tiles are placed.
            for(int i=0; i<nexts.size(); i++) {
                toCreate[i] = nexts.get(i);

                if(nexts.get(i)==-1)
                    break;

                if(emptyPlace[i]==null)
                {
                    endGame(true);
                    break;
                }

                // The create animation or a text event is chosen by useCreateSoldMovie; the movie
                // speed below depends on the same flag.
                if(useCreateSoldMovie)
                {
                    int type = nexts.get(i);
                    printer.makeMove(emptyPlace[i],null,intToSold.getPlayer(type),-1,intToSold.getType(type),MoveOption.create());
                }
                else
                    printer.makeEvent("insert" + i + "InX" + emptyPlace[i].getX() + "Y" + emptyPlace[i].getY() + "Sold"+intToSold.getType(nexts.get(i)));
            }

            // The new queue is drawn before this turn's tiles are set, so randomer.random sees the
            // board without them.
            newNexts();

            printer.startMovie(useCreateSoldMovie ? 0.3 : 0.5);

            for(int i=0; i<nexts.size(); i++)
            {
                if(toCreate[i] != -1)
                {
                    int player = intToSold.getPlayer(toCreate[i]);
                    int soldType = intToSold.getType(toCreate[i]);

                    board.setSold(emptyPlace[i],player,soldType);
                }
            }
        }

        private void newNexts()
        {
            for(int i=0; i<countNexts; i++)
                nexts.set(i,randomer.random(board));

            // Ignoring rounding, with a fraction of 2/3 the first call leaves the slot at -1 and
            // raises the credit to 4/3. The next call places an extra tile and leaves 1/3 + 2/3 =
            // 1, and the third places one and returns to 2/3. That gives two extra tiles every
            // three turns.
            if(toExtraNext != 0) {
                if(countToExtraNext.get(0)>=1)
                {
                    nexts.set(countNexts, randomer.random(board));
                    countToExtraNext.set(0,countToExtraNext.get(0)-1);
                }
                else
                    nexts.set(countNexts,-1);

                countToExtraNext.set(0,countToExtraNext.get(0)+ toExtraNext);
            }
        }

        @Override
        protected void innerMoveToInDirection(int direction, boolean rev)
        {
            // Saved before any change, so undo restores the board as it was before this move. A
            // move that changes nothing keeps the last save.
            if(canMove(direction, rev ? 1 : 0))
                board.saveForUndo();

            // The lock grid is fresh for each move, so locks last across all steps of this move
            // only.
            boolean[][] locked = new boolean[board.getLenX()][board.getLenY()];

            int biggestMove = biggestMove(direction, rev);

            // The sound is chosen before any tile moves. It uses the biggest possible merge if
            // there is one, otherwise a plain slide sound when this direction can move.
            if(biggestMove != -1)
                printer.sound("unite,"+biggestMove);
            else if(canMove(direction, rev ? 1 : 0))
                printer.sound("noUnite");

            boolean changes = false;
            boolean moved = false;

            // Steps repeat until one moves nothing, so tiles slide as far as they can. Here
            // changes records whether any step merged, and moved whether any step changed the
            // board.
            while(true)
            {
                boolean[] stepResult = move1Step(direction, rev, locked, changes);

                if(stepResult[1])
                    changes = true;

                if (stepResult[0])
                    moved = true;
                else
                    break;
            }

            if(moved)
            {
                createSold(direction, changes);

                // Each move that changed the board brings the countdown one nearer 0, where
                // innerOnClick allows undo.
                if(undo.get(0)>0)
                    undo.set(0, undo.get(0)-1);

                // Checked after the new tiles are placed, since they may fill the last empty
                // cells.
                if(!canMove())
                    endGame(true);
            }
        }

        @Override
        protected void innerOnClick(String action)
        {
            // Undo works only once the countdown is 0. It restores the saved board and restarts
            // the countdown, so with the 8 passed by the game one undo is possible per 8 moves.
            if(action.equals("undo") && undo.get(0)==0)
            {
                printer.sound("undo");
                board.makeUndo();
                undo.set(0,countToUndo);
            }
        }
    }
}
