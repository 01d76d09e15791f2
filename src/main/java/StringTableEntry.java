// Holds a set of static integer comparison helpers and a constructor that stores a value.
public class StringTableEntry extends StringTable {

    /**
     * Splits the int range at zero together with isNonNegative and isPositive.
     */
    private static boolean isZero(final int _n) {
        return _n == 0;
    }

    private static boolean isNonNegative(final int _n) {
        return _n >= 0;
    }

    private static boolean isPositive(final int _n) {
        return _n > 0;
    }

    /**
     * Strict comparison, so equal arguments give false: isLessThan(3, 3) is false.
     */
    private static boolean isLessThan(final int _lhs, final int _rhs) {
        return _lhs < _rhs;
    }

    private static boolean isEqual(final int _lhs, final int _rhs) {
        return _lhs == _rhs;
    }

    private static boolean isNotEqual(final int _lhs, final int _rhs) {
        return _lhs != _rhs;
    }

    public StringTableEntry(final int _value) {
        // The inherited clear runs first, so the assignment below is the last write to value in
        // this constructor.
        super.clear();
        value = _value;
    }

    /**
     * Complement of isNonNegative: every int makes exactly one of the two true.
     */
    private static boolean isNegative(final int _n) {
        return _n < 0;
    }
}
