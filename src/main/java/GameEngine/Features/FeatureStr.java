package GameEngine.Features;

/**
 * A feature whose options are shown as strings.
 */
public class FeatureStr extends Feature {
	private String[] options;

	public FeatureStr(String name,String[] options,int defultOption){
		super(name,options.length,defultOption);
		this.options=options;
	}

	public String getOption(int index){
		return options[index];
	}
}
