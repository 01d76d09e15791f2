/*
 * Wraps six Vector operations as final synchronized overrides that only delegate to the
 * superclass, so each call holds the instance's monitor and subclasses cannot replace them.
 */
import java.util.Vector;

public final class SyncVector extends Vector
{

    public final synchronized boolean removeElement(Object o)
    {
        return super.removeElement(o);
    }

    public final synchronized void removeAllElements()
    {
        super.removeAllElements();
    }

    /**
     * Out-of-range indexes throw, as in Vector.
     */
    public final synchronized Object elementAt(int i)
    {
        return super.elementAt(i);
    }

    public final synchronized void removeElementAt(int i)
    {
        super.removeElementAt(i);
    }

    public final synchronized void insertElementAt(Object o, int i)
    {
        super.insertElementAt(o, i);
    }

    public final synchronized void addElement(Object o)
    {
        super.addElement(o);
    }
}
