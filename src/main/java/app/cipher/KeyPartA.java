/*
 * Key fragment that Cipher.decode places first when joining the ten parts.
 */
package app.cipher;

public class KeyPartA {
    public static String key = "CQxn";
}
