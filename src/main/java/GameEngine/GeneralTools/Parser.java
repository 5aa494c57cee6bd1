package GameEngine.GeneralTools;

import java.util.Vector;

/**
 * Reads the numbers that follow given markers in a string, left to right: the markers
 * {"handInX","Y"} read "handInX3Y-1" as 3, -1.
 */
public class Parser {
	private String[] markers;

	public Parser(String[] markers){
		this.markers=markers;
	}

	public Vector<Integer> parse(String str){
		Vector<Integer> numbers=new Vector<Integer>();
		int index=0;
		for (String marker:markers){
			// Each search starts after the number before, so a marker may repeat.
			index=str.indexOf(marker,index)+marker.length();
			int end=index;
			if (end<str.length()&&str.charAt(end)=='-') end++;
			while (end<str.length()&&Character.isDigit(str.charAt(end))) end++;
			numbers.add(Integer.parseInt(str.substring(index,end)));
			index=end;
		}
		return numbers;
	}
}
