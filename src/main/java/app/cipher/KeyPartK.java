/*
 * Key fragment that Cipher.decode places seventh when joining the ten parts.
 */
package app.cipher;

public class KeyPartK {
    public static String key = "RwwX";
}
