/*
 * newInstance stores the title in the fragment arguments. onCreateView builds a fresh sorted
 * country list and shows it through a CountryListAdapter. It refilters that list as the search
 * text changes and sends a clicked country to the listener. onStart sizes the dialog window from
 * two dimension resources.
 */
package app.countrypicker.lib.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.countrypicker.lib.Countries;
import app.countrypicker.lib.CountryListAdapter;
import app.listener.ResultListener;
import app.model.CountryCode;

import com.renbero.kashif.R;

/**
 * Titled list of countries with a search box. A chosen row goes to the ResultListener as
 * (name, ISO code, dial code, flag drawable); the listener closes the dialog.
 */
public class CountryPickerDialog extends AppCompatDialogFragment {
    private static final String TITLE = "dialogTitle";
    private ResultListener resultListener;

    public static CountryPickerDialog newInstance(String dialogTitle) {
        CountryPickerDialog dialog = new CountryPickerDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, dialogTitle);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Read only when a row is clicked, so it can be set any time before that; with none set, a
     * click does nothing.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.country_picker, container, false);
        // Read from the arguments, which the fragment keeps across recreation, rather than from a
        // field.
        getDialog().setTitle(getArguments().getString(TITLE));
        CountryListAdapter adapter = new CountryListAdapter(getContext(), Countries.all());
        ListView listView = view.findViewById(R.id.country_code_picker_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // getItem reads the filtered list, so after a search the position still maps to the
            // row that was tapped.
            CountryCode country = adapter.getItem(position);
            if (resultListener != null)
                resultListener.onResult(country.getDisplayName(), country.getCode(), country.getDialCode(),
                        Countries.flagOf(country.getCode()));
        });
        EditText search = view.findViewById(R.id.country_code_picker_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is filtered again after each edit; clearing the box shows
                // every country.
                adapter.filter(s.toString());
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Resources res = getResources();
        // Sized in onStart, once the dialog window exists; both dimensions come from R.dimen in
        // pixels.
        getDialog().getWindow().setLayout(res.getDimensionPixelSize(R.dimen.cp_dialog_width),
                res.getDimensionPixelSize(R.dimen.cp_dialog_height));
    }
}
