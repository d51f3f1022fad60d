package app.cipher;

/**
 * Builds a string by cutting a fixed joined key into ten slices and rotating each.
 */
public class Cipher {

    /**
     * 'R' applies rotateLeft and any other char applies rotateRight; times of zero or less returns
     * input unchanged.
     */
    public final String rotate(String input, int times, char direction) {
        String ret = input;

        if (direction == 'R') {

            for (int i = 0; i < times; i++)
                ret = rotateLeft(ret);

        } else {

            for (int j = 0; j < times; j++)
                ret = rotateRight(ret);
        }

        return ret;
    }

    // returns null for strings of one character or less
    public final String rotateLeft(String input) {
        if (input.length() > 1) {
            // "abcd" becomes "bcda".
            return input.substring(1, input.length()) + input.charAt(0);
        }
        return null;
    }

    // returns null for strings of one character or less
    public final String rotateRight(String input) {
        if (input.length() > 1) {
            // "abcd" becomes "dabc".
            return input.charAt(input.length() - 1) + input.substring(0, input.length() - 1);
        }
        return null;
    }

    public String decode(String destructuredString, int[] rotation, char[] direction) {
        // A 40-character input gives x = 4, one whole key part per slice; characters past 10 * x
        // are ignored.
        int x = destructuredString.length() / 10;

        String key;

        String[] keyPartStrings = new String[10];
        String key_1, ret = "";

        // input split into ten equal parts
        for (int i = 0; i < 10; i++)
            keyPartStrings[i] = destructuredString.substring(i * x, (i * x) + x);

        // joined key parts
        key = KeyPartA.key + KeyPartL.key + KeyPartG.key + KeyPartH.key + KeyPartE.key + KeyPartC.key + KeyPartK.key + KeyPartB.key + KeyPartJ.key + KeyPartI.key;

        // the input only sets the part length; the key parts are what gets rotated
        for (int z = 0; z < 10; z++) {
            // The joined key is 40 characters, so x above 4 throws
            // StringIndexOutOfBoundsException.
            key_1 = key.substring(z * x, (z * x) + x);
            keyPartStrings[z] = key_1;
            // rotation and direction each need at least ten entries.
            ret = ret + rotate(keyPartStrings[z], rotation[z], direction[z]);
        }
        return ret;
    }
}
