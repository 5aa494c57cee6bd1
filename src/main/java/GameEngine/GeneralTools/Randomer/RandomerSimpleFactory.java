package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;

/**
 * Makes randomers that ignore the board and give index i with probability weight i / sum of the
 * weights.
 */
public class RandomerSimpleFactory<B extends BoardBasic> extends RandomerFactory<B>{
	private int[] weights;

	public RandomerSimpleFactory(int... weights){
		this.weights=weights;
	}

	@Override
	public RandomerFactory<B>.Randomer getRandomer(){
		final RandomMaker randomMaker=new RandomMaker(weights);
		return new Randomer(){
			@Override
			public int random(B board){
				return randomMaker.makrRandom();
			}
		};
	}
}
