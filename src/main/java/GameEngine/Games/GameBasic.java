package GameEngine.Games;

/**
 * A game known by its name.
 * @param <GuiData> the data of the GUI that shows the game
 */
public abstract class GameBasic<GuiData> {
	private String name;

	public GameBasic(String name){
		this.name=name;
	}

	public String getName(){
		return name;
	}
}
