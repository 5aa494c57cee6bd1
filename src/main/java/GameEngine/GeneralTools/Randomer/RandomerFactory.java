package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;
import GameEngine.GeneralTools.ArrAndVec;

/**
 * The RandomerFactory creates a Randomer object this object can create
 * to a board of the right type, and return a int which is random.
 *
 */
public abstract class RandomerFactory<B extends BoardBasic>{
	/**
	 * Takes a number of different random indexes from the indexes 0 to lenVector-1.
	 * @param count the number of indexes that we actually want
	 * @param lenVector the number of indexes from 0 to lenVector
	 * @return An int[] of random indexes, no index appears twice.
	 */
	public static int[] getRandomIndexs(int count,int lenVector){
		int[] toRandomIndexs=ArrAndVec.getIndexArr(lenVector);
		int[] randomIndexs=new int[count];
		for (int i=0;i<count;i++){
			// This is a partial shuffle. It picks among the first lenVector-i unused entries, then
			// copies the last unused entry over the picked slot, so no index repeats. count must
			// not exceed lenVector. From 0,1,2,3, picking slot 1 leaves 0,3,2 for the next pick.
			int cInd=(int)(Math.random()*(lenVector-i));
			randomIndexs[i]=toRandomIndexs[cInd];
			toRandomIndexs[cInd]=toRandomIndexs[lenVector-i-1];
		}
		return randomIndexs;
	}
	/**
	 * Creates the object that makes the random choices
	 * @return the Randomer object
	 */
	public abstract RandomerFactory<B>.Randomer getRandomer();
	/**
	 * The Randomer object has the function "random"
	 */
	public abstract class Randomer{
		/**
		 * Make the next random choice
		 * @param board the board to which the random gets a value
		 * @return a random index
		 */
		public abstract int random(B board);
	}
}
