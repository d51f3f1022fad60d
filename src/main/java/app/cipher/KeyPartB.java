/*
 * Key fragment that Cipher.decode places eighth when joining the ten parts.
 */
package app.cipher;

public class KeyPartB {
    public static String key = "0P1g";
}
