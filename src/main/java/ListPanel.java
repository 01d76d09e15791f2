/**
 * Updates a two-row list panel on each call, toggling the selection between rows 0 and 1 while any
 * of four watched keys is held, and choosing the row under the mouse on a click. While the mouse
 * is down over the list area, it fires action 1 each call, then runs the base panel update and
 * calls Input.reset().
 */
public final class ListPanel extends BasePanel
implements
        InputListener {



    public final void update()


    {
        if (!isZero(Input.keys[constants[1]] ? 1 : 0)
                || !isZero(Input.keys[constants[5]] ? 1 : 0)
                || !isZero(Input.keys[constants[4]] ? 1 : 0)
                || isNonZero(Input.keys[constants[31]] ? 1 : 0))
        {


            int i;
            // Selection 0 becomes 1 and any other value becomes 0, so the key check flips between
            // the two rows on every call a key stays down.
            if (isZero(selection))
            {

                i = constants[6];
                "".length();
                if (  "   ".length() <= 0)
                {
                    return;
                }
            }
            else
            {


                i = constants[2];
            }


            selection = i;
        }


        if (isNonZero(Input.mouseDown ? 1 : 0)
                && isNonZero(Input.isMouseOver(x + constants[15], y + constants[33], width - constants[15], constants[34]) ? 1 : 0))
        {




            if (isNonZero(Input.mouseClicked ? 1 : 0))
            {
                // row under the mouse
                selection = (Input.mouseY - (y
                        + constants[33]))/constants[19];
            }






            // Fires on every call while the button is held over the list, not only on the click
            // that moves the selection.
            performAction(constants[16], null);
        }

        super.update();
        Input.reset();
    }



    private static int[] constants;

    static {
        initConstants();
    }

    // Key slots (up, left, right, down), the two selections, row inset, action id, row height,
    // list top and the height of its two rows.
    private static void initConstants() {
        constants = new int[35];
        constants[1] = 1;
        constants[2] = 0;
        constants[4] = 2;
        constants[5] = 6;
        constants[6] = 1;
        constants[15] = 8;
        constants[16] = 1;
        constants[19] = 20;
        constants[31] = 5;
        constants[33] = 24;
        constants[34] = 40;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
