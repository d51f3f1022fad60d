/*
 * all builds a new list on each call from libphonenumber's supported regions and drops every
 * region without a flag drawable. It gives each remaining region its dial code, then sorts by
 * display name with the default-locale Collator. flagOf finds a drawable's id by reflection on the
 * R.drawable field names.
 */
package app.countrypicker.lib;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.model.CountryCode;

import com.renbero.kashif.R;

/**
 * The countries the picker lists: every region libphonenumber dials that has a flag in
 * R.drawable, with its dial code, sorted by name.
 */
public final class Countries {

    private Countries() {
    }

    public static List<CountryCode> all() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<CountryCode> countries = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            if (flagOf(region) == 0)
                continue;
            CountryCode country = new CountryCode();
            country.setCode(region);
            // A plus sign and the region's calling code, so a calling code of 44 gives "+44".
            country.setDialCode("+" + util.getCountryCodeForRegion(region));
            countries.add(country);
        }
        Collator collator = Collator.getInstance();
        Collections.sort(countries, (a, b) -> collator.compare(a.getDisplayName(), b.getDisplayName()));
        return countries;
    }

    /**
     * The flag drawable of an ISO code (R.drawable.flag_ and the code in lower case), or 0 when
     * there is none.
     */
    public static int flagOf(String code) {
        try {
            // Lowered in Locale.ROOT, so "IN" gives flag_in even under a Turkish default locale.
            // getInt(null) reads the static field, and a missing field throws
            // NoSuchFieldException, caught below as 0.
            return R.drawable.class.getField("flag_" + code.toLowerCase(Locale.ROOT)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
