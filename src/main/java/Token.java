/**
 * Holds a text string with a buffer and an integer length; the one-argument constructor supplies
 * the default buffer and a fixed length from a static table.
 */
public final class Token {

  public int length;
  public Buffer buffer;
  public String text;

  private static int[] constants;
  static{
    initKeys();  
    }

  // Fills the table of constants used by the constructors.
  private static void initKeys(){
    constants = new int[1];    
      constants[0] = 0x60 ^ 5 ^ (5 ^ 0x74);    
    }

  /**
   * Leaves every field at its zero or null default.
   */
  public Token() {
  }

  public Token(String text) {
    this.buffer = Buffer.DEFAULT;
    this.text = text;
    this.length = constants[0];
  }

  public Token(String text, Buffer buffer, int position) {
    this.buffer = buffer;
    this.text = text;
    this.length = position;
  }
}
