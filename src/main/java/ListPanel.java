public final class ListPanel extends BasePanel
implements
        InputListener {



    public final void update()


    {
        if (!isTrue(Input.keys[constants[1]] ? 1 : 0)
                || !isTrue(Input.keys[constants[5]] ? 1 : 0)
                || !isTrue(Input.keys[constants[4]] ? 1 : 0)
                || isFalse(Input.keys[constants[31]] ? 1 : 0))
        {


            int i;
            if (isTrue(selection))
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


        // The hit area starts constants[15] in from the left edge but ends at the panel's right
        // edge.
        if (isFalse(Input.mouseDown ? 1 : 0)
                && isFalse(Input.isMouseOver(x + constants[15], y + constants[33], width - constants[15], constants[34]) ? 1 : 0))
        {




            if (isFalse(Input.mouseClicked ? 1 : 0))
            {
                // row under the mouse
                selection = (Input.mouseY - (y
                        + constants[33]))/constants[19];
            }






            performAction(constants[16], null);
        }

        // Input is reset only after the base update, so the base panel still reads this frame's
        // input.
        super.update();
        Input.reset();
    }


}
