package GameEngine;

/**
 * What happens to a piece during one animated move: nothing but the move (non), it is created,
 * or it acts: a piece with label index t turns into label t+1+number.
 */
public class MoveOption {
	private static final int typeNon=0;
	private static final int typeCreate=1;
	private static final int typeAction=2;
	private int type;
	private int number;

	private MoveOption(int type,int number){
		this.type=type;
		this.number=number;
	}

	public static MoveOption non(){
		return new MoveOption(typeNon,0);
	}

	public static MoveOption create(){
		return new MoveOption(typeCreate,0);
	}

	/**
	 * @param number how many labels beyond the next one the piece turns into
	 */
	public static MoveOption action(int number){
		return new MoveOption(typeAction,number);
	}

	public boolean isCreate(){
		return type==typeCreate;
	}

	/**
	 * No move of these games destroys a piece, so this is always false.
	 */
	public boolean isDestroy(){
		return false;
	}

	public boolean isAction(){
		return type==typeAction;
	}

	public int getNumber(){
		return number;
	}
}
