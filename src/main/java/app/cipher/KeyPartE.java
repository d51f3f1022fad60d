/*
 * Key fragment that Cipher.decode places fifth when joining the ten parts.
 */
package app.cipher;

public class KeyPartE {
    public static String key = "Cs0g";
}
