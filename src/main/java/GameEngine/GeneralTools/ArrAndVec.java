package GameEngine.GeneralTools;

/**
 * Small helpers for arrays and vectors.
 */
public class ArrAndVec {
	/**
	 * The array of the indexes of an array of length n.
	 * @param n the length
	 * @return a new array {0,1,...,n-1}
	 */
	public static int[] getIndexArr(int n){
		int[] ans=new int[n];
		for (int i=0;i<n;i++) ans[i]=i;
		return ans;
	}
}
