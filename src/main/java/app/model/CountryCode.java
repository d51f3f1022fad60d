/*
 * Mutable holder for a country entry with a code, dial code, display name and priority. The
 * display name is filled in from the code when none is set.
 */
package app.model;

import android.text.TextUtils;

import java.util.Locale;

public class CountryCode {
    public String code, dialCode, displayName;
    public int priority;

    public CountryCode() {
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getPriority() {
        return priority;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * displayName is derived only while it is empty (null or ""). For example, setCode("FR") on a
     * new object takes Locale's name for that region in the default language, and a later setCode
     * with another code leaves that name unchanged.
     */
    public void setCode(String code) {
        this.code = code;
        if (TextUtils.isEmpty(this.displayName))
            this.displayName = new Locale("", code).getDisplayName();
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
