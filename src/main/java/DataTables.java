/**
 * Groups one byte array and two short arrays, each null until assigned.
 */
public final class DataTables {

	public byte[] bytes;
	public short[] shorts;
	public short[] extraShorts;

	public DataTables() {
	}
}
