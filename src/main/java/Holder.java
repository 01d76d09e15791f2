/**
 * Plain mutable holder of public fields with no behavior; any code holding a reference reads or
 * changes them directly.
 */
public final class Holder
{
  public String[] names;
  public int index;
  public int length;
  public int offset;
  public Item[] items;
  public String title;
  public byte flag;
  public int position;


	
	
	public  String label;
	public  String text;
	public  int count;
}
