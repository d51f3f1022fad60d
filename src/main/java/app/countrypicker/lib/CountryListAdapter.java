/*
 * The adapter keeps the full list and a shown list. shown begins as the same list object, and
 * filter swaps in a new list of the matches; count, items and rows all read shown.
 */
package app.countrypicker.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.CountryCode;

import com.renbero.kashif.R;

/**
 * Rows of flag and name; filter keeps the countries whose name or dial code holds the query.
 */
public class CountryListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<CountryCode> countries;
    private List<CountryCode> shown;

    public CountryListAdapter(Context context, List<CountryCode> countries) {
        this.inflater = LayoutInflater.from(context);
        this.countries = countries;
        this.shown = countries;
    }

    public void filter(String query) {
        // The query is trimmed and lowered, names are lowered in the same locale, and dial codes
        // are compared as they are. So "ger" matches Germany, "49" matches "+49", and an empty
        // query matches every country.
        String text = query.trim().toLowerCase(Locale.getDefault());
        shown = new ArrayList<>();
        for (CountryCode country : countries)
            if (country.getDisplayName().toLowerCase(Locale.getDefault()).contains(text)
                    || country.getDialCode().contains(text))
                shown.add(country);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public CountryCode getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in shown, so after filtering the same id can refer to another country.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one, and resets both its icon and its
        // title.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.row, parent, false);
        CountryCode country = getItem(position);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(Countries.flagOf(country.getCode()));
        ((TextView) row.findViewById(R.id.row_title)).setText(country.getDisplayName());
        return row;
    }
}
