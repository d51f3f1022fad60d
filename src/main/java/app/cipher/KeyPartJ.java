/*
 * Key fragment that Cipher.decode places ninth when joining the ten parts.
 */
package app.cipher;

public class KeyPartJ {
    public static String key = "qBeV";
}
