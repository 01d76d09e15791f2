/**
 * Keeps a list of Element objects plus shared static tables of frames, nodes and images. process
 * resets every element, drops those whose active flag is set after the reset, and then may clear
 * the whole list depending on its two arguments. scanForward and scanBackward hand the same
 * context, force and zone to each element in list order. Every loop starts at constants[0] and
 * skips null slots.
 */
public class Registry {

    public SyncVector items = new SyncVector();

    // The frames whose cursors point at nodes, the nodes by id, and the images by index.
    public static SyncVector frames = new SyncVector();
    public static SyncTable nodes = new SyncTable();
    public static SyncTable images = new SyncTable();

    /**
     * The id is boxed to an Integer so it matches entries stored under Integer keys.
     */
    public static Node find(int id)
    {
        return (Node) nodes.get(new Integer(id));
    }

    public final void process( byte acGrowDuration, int acGrowDuration0)
    {
        {
            int index = constants[0];
            while (isLess(index, items.size()))
            {
                final Element element;

                if (isNotNull(element = (Element) items.elementAt(index)))
                {
                    element.reset();

                    // The flag is read after reset, so it reflects the element's post-reset state.
                    if (isNonZero(element.active ? 1 : 0))
                    {
                        items.removeElement(element);
                        // The next element has moved to this index.
                        continue;
                    }
                }
                // Reached only when nothing was removed, including for null slots, so no element
                // is skipped.
                index++;
            }
        }

        // The two clears mirror each other: one needs a zero first argument, the other a zero
        // second argument.
        if (isZero(acGrowDuration) && isEqual(acGrowDuration0, constants[1]))
        {
            items.removeAllElements();
        }

        if (isEqual(acGrowDuration, constants[2]) && isZero(acGrowDuration0))
        {
            items.removeAllElements();
        }
    }

    public final void scanForward(Context context, int force, int zoneId)
    {
        int index = constants[0];
        while (isLess(index, items.size()))
        {
            final Element element;

            if (isNotNull(element = (Element) items.elementAt(index)))
            {
                element.applyForward(context, force, zoneId);
            }
            index++;
        }
    }

    /**
     * Walks the list in the same order as scanForward; only the element method called differs.
     */
    public final void scanBackward(Context context, int force, int zoneId)
    {
        int index = constants[0];
        while (isLess(index, items.size()))
        {
            final Element element;

            if (isNotNull(element = (Element) items.elementAt(index)))
            {
                element.applyBackward(context, force, zoneId);
            }
            index++;
        }
    }



    private static boolean isNotNull(Object o)
    {
        return o != null;
    }

    private static boolean isEqual(int i, int j)
    {
        return (i == j);
    }

    private static boolean isLess(int a, int b)
    {
        return a < b;
    }

    private static boolean isNonZero(final int a)
    {
        return a != 0;
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }


    //<editor-fold desc="initConstants">
    private static int[] constants;

    /**
     * Fills constants before any method reads them.
     */
    static
    {
        initConstants();
    }

    private static void initConstants()
    {
        // Holds the loops' starting index and the two values process compares against.
        constants = new int[3];
        constants[0] = (1 ^ 11) & ~(0x88 ^ 0x82);
        constants[1] = 0x34 ^ 0x5E ^ (0x50 ^ 0x34);
        constants[2] = " ".length();
    }
    //</editor-fold>
}
