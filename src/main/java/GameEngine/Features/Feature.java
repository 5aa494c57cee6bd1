package GameEngine.Features;

/**
 * One choice the user makes before a game: a name and a number of options, one of them the
 * default. The selected option index reaches the game in the int[] of features.
 */
public abstract class Feature {
	private String name;
	private int countOptions;
	private int defultOption;

	public Feature(String name,int countOptions,int defultOption){
		this.name=name;
		this.countOptions=countOptions;
		this.defultOption=defultOption;
	}

	public String getName(){
		return name;
	}

	public int getCountOptions(){
		return countOptions;
	}

	public int getDefultOption(){
		return defultOption;
	}
}
