package GameEngine.GeneralTools.Randomer;

/**
 * Giving input of probabilities of specific like 0.3 probability to 1, 0.4 probability to 2 and 0.3 probability to 3 
 * the chosen number will be 0.3 possibility to be 1, 0.4 possibility to be 2 and 0.3 possibility to be 3.
 *
 */
public class RandomMaker {
	/**
	 * probabilities given by the user
	 */
	private int[] numbers;
	/**
	 * The sum of probabilities from the user
	 */
	private int allNumbers;
	/**
	 * The constructor
	 * @param numbers probabilities given by the user
	 */
	public RandomMaker(int[] numbers){
		super();
		// The weights are copied and then turned into running sums: weights 3, 4, 3 become 3, 7,
		// 10, and allNumbers is 10.
		this.numbers=numbers.clone();
		for (int i=1;i<numbers.length;i++) this.numbers[i]+=this.numbers[i-1];
		// An empty weight array throws here.
		allNumbers=this.numbers[numbers.length-1];
	}
	/**
	 * Making a choose of the random number corresponding to the probabilities given before at the constructor.
	 * @return a random number
	 */
	public int makrRandom(){
		// The first index whose running sum exceeds c is returned. With weights 3, 4, 3, c of 5
		// gives 1. With all weights 0, c is 0 and -1 is returned.
		int c=(int)(Math.random()*allNumbers);
		for (int i=0;i<numbers.length;i++)
			if (c<numbers[i]) return i;
		return -1;
	}
	
}
