/*
 * Checks program classes after Host has started the program once: a hand-built byte table goes
 * through BinaryTableReader, ByteCodec messages round-trip, SyncVector and SyncTable are filled
 * from two threads, frames resolve nodes through Registry, and several value rules are checked.
 * Expected constants come from the program's own private tables through Host.table, so the checks
 * follow those tables. Static state such as Registry, Node.current, Settings and SharedState is
 * shared between tests, so some tests clear what they set.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** Binary table, messages, thread-safe list and table, frames and registry, value rules. */
public class DataTest {
    /**
     * Host.start returns at once after its first call, so every test class can call it.
     */
    @BeforeClass
    public static void start() throws Exception {
        Host.start();
    }

    /**
     * Builds the reader's input; only the leading count varies, and the test reads it with 2 and
     * with 200.
     */
    static byte[] table(int slotCount) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(slotCount);
        // Exactly two slot records are written whatever slotCount says; each record's first data
        // byte is 40 plus its place.
        for (int slot = 0; slot < 2; slot++) {
            out.writeByte(99);
            out.write(new byte[]{(byte) (40 + slot), 2, 3, 4});
        }
        out.writeShort(1);
        out.writeByte(3);
        // Each pair is {index, flag}; the assertions find 5 and 7 in the flagged list and 6 in the
        // unflagged one, so flags 1 and 3 count as set and 0 does not.
        int[][] refs = {{5, 1}, {6, 0}, {7, 3}};
        for (int[] ref : refs) {
            out.writeShort(10);
            out.writeShort(20);
            out.writeByte(ref[0]);
            out.writeByte(9);
            out.writeByte(ref[1]);
        }
        // The value count of two is followed by two shorts whose low bytes, 0x34 and 0x56, are all
        // the test expects in values.
        out.writeByte(2);
        out.writeShort(0x0134);
        out.writeShort(0x0256);
        out.writeByte(0);
        // Three length-prefixed blocks follow; the assertions find them at blocks[0], blocks[1]
        // and blocks[3].
        out.writeByte(2);
        out.write(new byte[]{11, 12});
        out.writeByte(1);
        out.write(new byte[]{21});
        out.writeByte(3);
        out.write(new byte[]{31, 32, 33});
        // These last three bytes become header, which the test expects as four bytes, 7, 8, 9, 9.
        out.write(new byte[]{7, 8, 9});
        return bytes.toByteArray();
    }

    @Test
    public void binaryTableIsReadIntoSlotsGroupsValuesBlocksAndHeader() throws Exception {
        BinaryTableReader reader = new BinaryTableReader();
        // The owner list is seeded before the read with 7 and 6, the same values as two of the
        // written reference indexes.
        reader.owner.addElement(new Byte((byte) 7));
        reader.owner.addElement(new Byte((byte) 6));
        reader.read(table(2));
        assertEquals(2, reader.slots.length);
        // slotValue matches the first slot's first data byte, 40, while slots[1].value holds the
        // second's, 41.
        assertEquals(40, reader.slotValue);
        assertEquals(41, reader.slots[1].value);
        Link link = (Link) reader.entries.elementAt(0);
        assertEquals(2, link.flagged.size());
        assertEquals(7, ((Reference) link.flagged.elementAt(1)).index);
        assertEquals(9, ((Reference) link.flagged.elementAt(1)).kind);
        assertEquals(6, ((Reference) link.unflagged.elementAt(0)).index);
        assertEquals(1, reader.highestIndex);
        assertArrayEquals(new byte[]{0x34, 0x56}, reader.values);
        assertArrayEquals(new byte[]{11, 12}, reader.blocks[0]);
        assertArrayEquals(new byte[]{21}, reader.blocks[1]);
        assertArrayEquals(new byte[]{31, 32, 33}, reader.blocks[3]);
        assertArrayEquals(new byte[]{7, 8, 9, 9}, reader.header);
        assertTrue(reader.active);

        // Reading again with a count of 200 leaves slots null and entries empty, while values keep
        // the low bytes from before.
        reader.read(table(200));
        assertNull(reader.slots);
        assertEquals(0, reader.entries.size());
        assertArrayEquals(new byte[]{0x34, 0x56}, reader.values);
    }

    @Test
    public void messageIsReadBackAndCodecsAreFoundByType() throws Exception {
        // A codec built from a type alone is for writing; one built from a type and bytes reads
        // them back, and the writer has no input stream.
        ByteCodec out = new ByteCodec((byte) 3);
        out.dataOut.writeInt(-5);
        // The accented character checks that writeUTF and readUTF carry non-ASCII text through the
        // byte array.
        out.dataOut.writeUTF("h\u00e9llo");
        out.dataOut.writeShort(300);
        ByteCodec in = new ByteCodec(out.type, out.outBuffer.toByteArray());
        assertEquals(3, in.type);
        assertEquals(-5, in.getDataIn().readInt());
        assertEquals("h\u00e9llo", in.getDataIn().readUTF());
        assertEquals(300, in.getDataIn().readShort());
        assertNull(out.getDataIn());
        in.closeStreams();

        // The registry returns the very entry registered under a type, and null for a type never
        // registered.
        CodecEntry entry = new CodecEntry((short) 12);
        CodecRegistry.register(entry);
        assertSame(entry, CodecRegistry.lookup((short) 12));
        assertNull(CodecRegistry.lookup((short) 13));
    }

    @Test
    public void listAndTableKeepEveryElementAddedFromTwoThreads() throws Exception {
        SyncVector list = new SyncVector();
        SyncTable table = new SyncTable();
        Thread[] threads = new Thread[2];
        for (int t = 0; t < 2; t++) {
            // The threads add disjoint keys, 0 to 4999 and 10000 to 14999, so any lost update
            // shows as a size under 10000.
            int base = t * 10000;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    list.addElement(new Integer(base + i));
                    table.put(new Integer(base + i), "v");
                }
            });
            threads[t].start();
        }
        // Sizes are read only after both joins, once no thread can still be adding.
        for (Thread thread : threads) thread.join();
        assertEquals(10000, list.size());
        assertEquals(10000, table.size());
        // 10004 is the fifth key of the second thread.
        assertEquals("v", table.get(new Integer(10004)));
        table.remove(new Integer(10004));
        assertNull(table.get(new Integer(10004)));
        list.removeElementAt(0);
        assertEquals(9999, list.size());
    }

    @Test
    public void framesTakeTheCurrentNodeOrLookTheirsUpAndReResolve() throws Exception {
        int[] opcodes = Host.table(Frame.class, "TABLE");
        Node current = new Node(3);
        Node five = new Node(5);
        Node.current = current;
        Registry.nodes.put(new Integer(5), five);
        // A frame built with true takes Node.current; frames built with false take the node
        // Registry holds for their id, and the one made with code 9 gets opcode 0.
        Frame here = new Frame(3, (byte) 1, "here", true);
        Frame there = new Frame(5, (byte) 6, "there", false);
        Frame again = new Frame(5, (byte) 9, "again", false);
        assertSame(current, here.cursor);
        assertSame(five, there.cursor);
        assertEquals(opcodes[1], here.opcode);
        assertEquals(opcodes[6], there.opcode);
        assertEquals(0, again.opcode);
        Registry.frames.removeAllElements();
        Registry.frames.addElement(here);
        Registry.frames.addElement(there);
        Registry.frames.addElement(again);

        // Both nodes are replaced before execute: the frames built with false move to the new node
        // 5, while the one built with true keeps the current node.
        Node moved = new Node(5);
        Registry.nodes.put(new Integer(5), moved);
        Registry.nodes.put(new Integer(3), new Node(3));
        Frame.execute();
        assertSame(current, here.cursor);
        assertSame(moved, there.cursor);
        assertSame(moved, again.cursor);
        // step(5) clears the cursor of the frame made with code 6 but leaves the one made with
        // code 9 on the moved node.
        Frame.step(5);
        assertNull(there.cursor);
        assertSame(moved, again.cursor);
        // Registry.frames is static, so it is emptied for later tests.
        Registry.frames.removeAllElements();
    }

    static Element element(int remaining) {
        Element element = new Element();
        element.remaining = remaining;
        return element;
    }

    @Test
    public void registryResetsEachElementDropsTheRunOutOnesPassesNullsAndClearsOnTheTwoSignals() {
        Registry registry = new Registry();
        Element lasting = element(3);
        registry.items.addElement(lasting);
        registry.items.addElement(null);
        registry.items.addElement(element(1));
        registry.items.addElement(element(1));
        // Of the four items two remain, with lasting first and its count down from 3 to 2.
        registry.process((byte) 0, 13);
        assertEquals(2, registry.items.size());
        assertSame(lasting, registry.items.elementAt(0));
        assertEquals(2, lasting.remaining);
        // With type 0 the signal 14 empties the list, and so does type 1 with 0.
        registry.process((byte) 0, 14);
        assertEquals(0, registry.items.size());
        registry.items.addElement(element(3));
        registry.process((byte) 1, 0);
        assertEquals(0, registry.items.size());
    }

    @Test
    public void codeEntrySplitsItsNameByTheChunkWidthTheSettingsChoose() throws Exception {
        int[] codes = Host.table(CodeEntry.class, "codes");
        String name = "a rather long name of a code entry that takes several chunks to show in full";
        // Mode above codes[1] with version above codes[2] picks chunk width codes[0]; mode equal
        // to codes[1], or mode 0 with version codes[2], picks codes[3].
        Settings.mode = codes[1] + 1;
        Settings.version = codes[2] + 1;
        assertArrayEquals(Fonts.DEFAULT.wrap(name, codes[0]), new CodeEntry(1, "d", name, (short) 0, 2, "t").names);
        Settings.mode = codes[1];
        assertArrayEquals(Fonts.DEFAULT.wrap(name, codes[3]), new CodeEntry(1, "d", name, (short) 0, 2, "t").names);
        Settings.mode = 0;
        Settings.version = codes[2];
        assertArrayEquals(Fonts.DEFAULT.wrap(name, codes[3]), new CodeEntry(1, "d", name, (short) 0, 2, "t").names);
        // codes[3] gives more chunks than codes[0], so the two widths are told apart by the
        // results.
        assertTrue(Fonts.DEFAULT.wrap(name, codes[3]).length > Fonts.DEFAULT.wrap(name, codes[0]).length);
    }

    static Options options(int byteValue) {
        // Only the second value varies; every other argument is zero, empty or false.
        return new Options((short) 0, (byte) byteValue, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
    }

    @Test
    public void optionsRangesLookupRatioLayoutCellsAndResourceValue() throws Exception {
        int[] codes = Host.table(Options.class, "codes");
        // isValid holds from 0 through codes[0] and fails at -1 and codes[0] + 1; isAltValid holds
        // at codes[3] and codes[4] and fails just outside them.
        assertTrue(options(0).isValid());
        assertTrue(options(codes[0]).isValid());
        assertFalse(options(codes[0] + 1).isValid());
        assertFalse(options(-1).isValid());
        assertTrue(options(codes[3]).isAltValid());
        assertTrue(options(codes[4]).isAltValid());
        assertFalse(options(codes[3] - 1).isAltValid());
        assertFalse(options(codes[4] + 1).isAltValid());

        Lookup.entries = new Entry[]{new Entry(1, 2, 3, 4)};
        assertEquals(2, new Lookup((byte) 0, 1, 2999, (short) 4).ratio);

        int[] offsets = Host.table(Layout.class, "offsets");
        // Types 0 to 3 take their cell counts from offsets at places 0, 2, 4 and 3, not in order;
        // type 4 gets no cells.
        assertEquals(offsets[0], new Layout(0).cells.length);
        assertEquals(offsets[2], new Layout(1).cells.length);
        assertEquals(offsets[4], new Layout(2).cells.length);
        assertEquals(offsets[3], new Layout(3).cells.length);
        assertNull(new Layout(4).cells);

        Resources resources = new Resources();
        resources.label = new Label();
        resources.label.values = new Entry[]{new Entry(8, 0, 0, 0), new Entry(9, 0, 0, 0)};
        // With count 1, getValue returns the first number of the second label value, 9.
        resources.count = 1;
        assertEquals(9, resources.getValue());
    }

    @Test
    public void counterStepsAndResetsPastTheScaledBound() throws Exception {
        int[] table = Host.table(ArrayMixer.class, "stringTable");
        ArrayMixer mixer = new ArrayMixer();
        // The counter starts table[6] below the bound; one update lands exactly on the bound, and
        // the next wraps it to table[7].
        int bound = Settings.factor * table[32] + table[7];
        SharedState.counter = bound - table[6];
        mixer.update();
        assertEquals(bound, SharedState.counter);
        mixer.update();
        assertEquals(table[7], SharedState.counter);
    }
}
