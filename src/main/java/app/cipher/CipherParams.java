/*
 * Holds two static eighteen-entry tables: an int array and a char array whose entries alternate
 * 'R' and 'L', starting with 'R'.
 */
package app.cipher;

public class CipherParams {

    public static int[] key = {
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0};

    /**
     * Cipher.rotate treats 'R' as one direction and any other character, including 'L', as the
     * other; Cipher.decode reads only the first ten entries of the arrays it receives.
     */
    public static char[] rotation = {
                    'R',
                    'L',
                    'R',
                    'L',
                    'R',
                    'L',
                    'R',
                    'L',
                    'R',
                    'L',
                    'R',
                    'L',
                    'R',
                    'L',
                    'R',
                    'L',
                    'R',
                    'L'
            };
}
