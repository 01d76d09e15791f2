/*
 * Bundles a sprite's data in public fields: a label, small numeric settings, images, nodes,
 * entries and tile bytes. Each new instance starts with firstByte set from a static table.
 */
import javax.microedition.lcdui.Image;

public final class Sprite {
	
	public String label;
	public byte firstByte;
	public byte secondByte;
	public byte byteThree;
	public byte byteFour;
	public short shortValue;
	public int count;
	public Image[] images;
	public Node[] nodes;
	public Entry[] entries;
	public byte[] bytes;
	public byte[][] tiles; 
	
	private static int[] constants;
	static{
		  // Runs once at class load, before any instance initialiser reads the table.
		  initKeys();
		
		}
	  // Fills the table of constants used by the field initialiser.
	  private static void initKeys(){
		   constants = new int[1];   
			  constants[0] = (116
	                + 112 - 215 + 170 ^ 98 + 158 - 235 + 151) & (100 + 98 - 39 + 9 ^ 96 + 145 - 197 + 135 ^ -" ".length());  
	     
	    }
	  
	  {firstByte = (byte) constants[0];};
		
	}
