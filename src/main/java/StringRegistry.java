/**
 * Keeps an ordered list of named StringListBuilder sections with a cursor index into it, and a
 * separate list of name strings that addUnique keeps free of duplicates. One shared registry is
 * created lazily by current(). The constructor seeds four sections, and add or addBoth append more
 * later. The cursor is moved by select, setIndex, selectLast and the wrapping increment and
 * decrement, and selectedSection reads the section it points at. The constants table supplies the
 * small integers 1, 0, 3, 4 and 2 used for start indices, steps and results.
 */
public final class StringRegistry {
   public SyncVector sections = new SyncVector();
   public SyncVector names;
   /**
    * selectedSection reads this position without checking it, so it must lie inside sections when
    * that call is made.
    */
   public int index;
   public static boolean flagOne;
   public static boolean flagTwo;
   private static int[] constants;
   public static boolean flagThree;
   public static boolean flagFour;
   private static StringRegistry instance;

   // Adds a key/value pair to the named section, creating the section if needed.
   public final void addBoth(String sectionName, String key, String value) {
      StringListBuilder section;
      if (isNullRef(section = this.find(sectionName))) {
         section = this.add(sectionName);
      }

      section.addMessage(key, value);
   }

   static {
      // Runs before any instance is built, so the constructor and every method can read constants.
      initConstants();
   }
   private static void initConstants(){
      constants = new int[5];
      constants[0] = 1;
      constants[1] = 0;
      constants[2] = 3;
      constants[3] = 4;
      constants[4] = 2;
   }

   private static boolean isNegative(int t) {
      return (t < 0);
   }

   private static boolean isNullRef(Object t) {
      return (t == null);
   }

   private static boolean isLess(int t, int u) {
      return (t < u);
   }

   private static boolean isGreater(int t, int u) {
      return (t > u);
   }

   public final StringListBuilder add(String name) {
      // The second argument is constants[4], which is 2. The "c2" marker entry is added only when
      // Settings.enabled is false.
      StringListBuilder section = new StringListBuilder(name, constants[4]);
      if (!Settings.enabled) {
         section.add(new StringBuffer("c2").append(Keys.marker).toString());
      }

      this.sections.addElement(section);
      return section;
   }

   public final void select(StringListBuilder section) {
      this.index = this.sections.indexOf(section);
   }

   public final void remove(String name) {
      // Only the first match is removed, and the method returns at once, so the index shift after
      // removeElementAt never affects the loop.
      for(int i = constants[1]; isLess(i, this.names.size()); ++i) {
         if (((String)this.names.elementAt(i)).equals(name)) {
            this.names.removeElementAt(i);
            return;
         }
      }

   }

   public final void addUnique(String name) {

      for(int i = constants[1]; isLess(i, this.names.size()); ++i) {
         if (((String)this.names.elementAt(i)).equals(name)) {
            return;
         }
      }

      this.names.addElement(name);
   }

   public final StringListBuilder selectedSection() {
      return (StringListBuilder)this.sections.elementAt(this.index);
   }

   public final StringListBuilder find(String name) {

      for(int i = constants[1]; isLess(i, this.sections.size()); ++i) {
         StringListBuilder section;
         if ((section = (StringListBuilder)this.sections.elementAt(i)).text.equals(name)) {
            return section;
         }
      }

      return null;
   }

   public final boolean lookup(String name) {

      for(int i = constants[1]; isLess(i,this.names.size()); ++i) {
         if (((String)this.names.elementAt(i)).equals(name)) {
            // constants[0] is 1, so a match gives true. The fall-through below compares
            // constants[1], which is 0, so a miss gives false.
            return (constants[0] != 0);
         }
      }

      return (constants[1] != 0);
   }

   public final void setIndex(int val) {
      this.index = val;
   }

   public final void selectLast() {
      // With only the four seeded sections, index becomes 3.
      this.index = this.sections.size() - constants[0];
   }

   // Moves to the next section, wrapping around to the first.
   public final void incrementIndex() {
      // Example: with four sections and index 3, index becomes 4, which is greater than 3, so it
      // wraps to 0.
      this.index += constants[0];
      if (isGreater(this.index, this.sections.size() - constants[0])) {
         this.index = constants[1];
      }

   }

   // Moves to the previous section, wrapping around to the last.
   public final void decrementIndex() {
      // Example: from index 0 this gives -1, which is reset to size minus one, the last section.
      this.index -= constants[0];
      if (isNegative(this.index)) {
         this.index = this.sections.size() - constants[0];
      }
   }

   public static void resetInstance() {
      // The next current() call builds a fresh registry with only the four seeded sections and an
      // empty names list.
      instance = null;
   }

   // Lazily creates the shared registry.
   public static StringRegistry current() {
      if (isNullRef(instance)) {
         return instance = new StringRegistry();
      }
      return instance;
   }

   public StringRegistry() {
      this.index = constants[1];
      this.names = new SyncVector();
      // The four sections take element 0 of each Keys group as their text, with second arguments
      // 0, 1, 3 and 4.
      this.sections.addElement(new StringListBuilder(Keys.groupOne[constants[1]], constants[1]));
      this.sections.addElement(new StringListBuilder(Keys.groupTwo[constants[1]], constants[0]));
      this.sections.addElement(new StringListBuilder(Keys.groupThree[constants[1]], constants[2]));
      this.sections.addElement(new StringListBuilder(Keys.groupFour[constants[1]], constants[3]));
      // find only works after the four addElement calls above; called earlier, it would return
      // null.
      StringListBuilder section;
      (section = this.find(Keys.groupThree[constants[1]]))
            .add(new StringBuffer("c8").append(Keys.groupThree[constants[0]]).toString());
      section.add(new StringBuffer("c8").append(Keys.groupThree[constants[4]]).toString());
      section.add(new StringBuffer("c8").append(Keys.groupThree[constants[2]]).toString());
      // The other three groups each get one "c8" entry built from their element 1.
      this.find(Keys.groupTwo[constants[1]])
            .add(new StringBuffer("c8").append(Keys.groupTwo[constants[0]]).toString());
      this.find(Keys.groupFour[constants[1]])
            .add(new StringBuffer("c8").append(Keys.groupFour[constants[0]]).toString());
      this.find(Keys.groupOne[constants[1]])
            .add(new StringBuffer("c8").append(Keys.groupOne[constants[0]]).toString());
   }
}
