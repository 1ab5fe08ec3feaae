package com.zenralio.rotateme.tool;

import java.util.Random;

/**
 * Pick random texture for falling balls
 */
public final class TexturePicker {

    // For random object selection
    public static Random random = new Random();

    /**
     * Pick a random ball texture, skipping grey while it is disabled
     * @return Texture for falling ball
     */
    public static TextureName nextTexture(){
        while (true) {
            // nextInt(6) yields 0 to 5, one case per ball colour.
            switch(random.nextInt(6)){
                case 0:
                    return TextureName.blue;
                case 1:
                    return TextureName.green;
                case 2:
                    // break leaves only the switch, so the while loop draws again and the other
                    // five colours stay at one in five each.
                    if (!GameSettings.greyDisabled)
                        return TextureName.grey;
                    else
                        break;
                case 3:
                    return TextureName.purple;
                case 4:
                    return TextureName.red;
                default:
                    return TextureName.yellow;
            }
        }
    }
}
