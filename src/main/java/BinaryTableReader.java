import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class BinaryTableReader
{
	// Reads the slots, the groups of references, the value table, the three blocks and the
	// header bytes from the given data.
	public final void read(byte[] data)
	{
		if (isValid(data))
		{
			DataInputStream in = null;

			try
			{
				// Cleared first so links from an earlier read never mix with these.
				entries.removeAllElements();
				slots = null;

				// The count is a signed byte, so a stored value above 127 is negative and the
				// array allocation throws, ending the read.
				in = new DataInputStream(new ByteArrayInputStream(data));
				byte slotCount = in.readByte();

				slots = new Entry[slotCount];

				for (int index = counts[1]; lessThan(index, slotCount); index++)
				{
					// The first of each slot's five bytes is skipped.
					in.readUnsignedByte();

					slots[index] = new Entry(in.readUnsignedByte(), in.readUnsignedByte(),
							in.readUnsignedByte(), in.readUnsignedByte());
				}

				int maximumIndex = counts[1];

				short linkCount = in.readShort();

				for (int index = counts[1]; lessThan(index, linkCount); index++)
				{
					byte groupCount = in.readByte();

					SyncVector flagged = new SyncVector();
					SyncVector unflagged = new SyncVector();

					for (int index2 = counts[1]; lessThan(index2, groupCount); index2++)
					{
						Reference ref = new Reference(in.readShort(), in.readShort(), in.readByte());

						ref.kind = in.readByte();
						ref.flags = in.readByte();

						if (isFlagged(ref.flags))
						{
							flagged.addElement(ref);
						}
						else
						{
							unflagged.addElement(ref);
						}

						if (lessThan(maximumIndex, owner.indexOf(ref.index)))
						{
							maximumIndex = owner.indexOf(ref.index);
						}
					}
					entries.addElement(new Link(flagged, unflagged));
				}

				slotValue = slots[counts[1]].value;
				highestIndex = (short) maximumIndex;

				short valueCount = (short) in.readUnsignedByte();

				values = new byte[valueCount];

				for (int index = counts[1]; lessThan(index, valueCount); index++)
				{
					// Each value takes two bytes in the stream but only the low byte is kept, so
					// 0x0134 becomes 0x34.
					values[index] = (byte) (in.readShort());
				}

				// One byte between the value table and the first block is skipped.
				in.readByte();

				byte firstBlockLength = in.readByte();

				blocks[counts[1]] = new byte[firstBlockLength];

				for (int index = counts[1]; lessThan(index, firstBlockLength); index++)
				{
					blocks[counts[1]][index] = in.readByte();
				}

				byte secondBlockLength = in.readByte();

				blocks[counts[2]] = new byte[secondBlockLength];

				for (int index = counts[1]; lessThan(index, secondBlockLength); index++)
				{
					blocks[counts[2]][index] = in.readByte();
				}

				byte thirdBlockLength = in.readByte();

				blocks[counts[3]] = new byte[thirdBlockLength];

				for (int index = counts[1]; lessThan(index, thirdBlockLength); index++)
				{
					blocks[counts[3]][index] = in.readByte();
				}

				active = counts[2] != 0;

				try
				{
					// Provisional header bytes taken from the block lengths; the reads below
					// overwrite them, so these stay only if those reads fail.
					header[counts[1]] = (byte) (blocks[counts[1]].length - counts[4]);
					header[counts[2]] = (byte) (blocks[counts[2]].length - counts[4]);
					header[counts[5]] = (byte) (blocks[counts[3]].length - counts[4]);
					header[counts[3]] = (byte) (blocks[counts[3]].length - counts[4]);
				}
				catch (Exception readerException)
				{
					// ignored; the header bytes are read below
				}

				header[counts[1]] = in.readByte();

				header[counts[2]] = in.readByte();
				header[counts[5]] = in.readByte();
				// The fourth header byte is not in the stream; it copies the third.
				header[counts[3]] = header[counts[5]];
			}
			catch (Exception parseException)
			{
				// a broken table keeps what was read so far
			}
			finally
			{
				try
				{
					in.close();
				}
				catch (Exception closeException)
				{
					// nothing to do when the stream cannot be closed
				}
			}
		}
	}

	public SyncVector entries = new SyncVector();
	public Entry[] slots;
	public byte[] values;
	public byte[][] blocks = new byte[4][];
	public byte[] header = new byte[4];
	// The indices whose position the references are measured by.
	public SyncVector owner = new SyncVector();
	public int slotValue;
	public short highestIndex;
	public boolean active;

	// 0 and 1 are the first two block and header slots, 3 the third block and fourth header slot,
	// 2 the third header slot; 1 is also the provisional header's offset.
	private static int[] counts;

	static
	{
		initCounts();
	}

	private static void initCounts()
	{
		counts = new int[6];
		counts[1] = 0;
		counts[2] = 1;
		counts[3] = 3;
		counts[4] = 1;
		counts[5] = 2;
	}

	private static boolean isValid(byte[] data)
	{
		return data != null && data.length > 0;
	}

	// The lowest bit marks a flagged reference.
	private static boolean isFlagged(byte flags)
	{
		return (flags & 1) != 0;
	}

	private static boolean lessThan(int a, int b)
	{
		return a < b;
	}
}
