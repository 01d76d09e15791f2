/**
 * Fields are public and unchecked; callers may change them directly.
 */
public final  class Holder {

	
	
	public  String label;
	public  String text;
	public  int count;


	

}
