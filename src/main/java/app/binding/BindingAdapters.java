/*
 * Data binding adapters that turn layout attributes into view updates. The list attributes refill
 * the adapter already attached to a RecyclerView, the text and boolean attributes switch
 * visibility, the "getView" attribute rewires links in a checkbox label, and the image attributes
 * load a resource or a Picasso URL. Each list method reads the RecyclerView's current adapter, so
 * that adapter must be set before binding runs. If no adapter is attached yet, the call does
 * nothing.
 */
package app.binding;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.calllog.adapter.CallLogAdapter;
import app.callhistory.list.CallHistoryAdapter;
import app.inject.searchhistory.SearchHistoryAdapter;
import app.inject.searchresult.SearchResultAdapter;

import com.renbero.kashif.R;
import com.renbero.kashif.data.model.db.CallLogModel;
import com.renbero.kashif.data.model.db.CallModel;
import com.renbero.kashif.data.model.db.SearchModel;
import com.renbero.kashif.ui.openurl.OpenURLActivity;

import java.util.ArrayList;

public final class BindingAdapters {

	@BindingAdapter("adapter_call")
	public static void bindCallAdapter(RecyclerView recyclerView, ArrayList<CallModel> callModels) {
		// The cast assumes a CallHistoryAdapter is attached, and any other adapter type throws
		// ClassCastException. A null adapter skips the update.
		CallHistoryAdapter adapter = (CallHistoryAdapter) recyclerView.getAdapter();
		if (adapter != null) {
			// Clearing before adding replaces the list instead of appending the new models to the
			// old ones.
			adapter.clearCallModels();
			adapter.addCallModels(callModels);
		}
	}

	@BindingAdapter("adapter_logs")
	public static void bindLogAdapter(RecyclerView recyclerView, ArrayList<CallLogModel> callLogModels) {
		CallLogAdapter adapter = (CallLogAdapter) recyclerView.getAdapter();
		if (adapter != null) {
			adapter.clearCallLogs();
			adapter.appendCallLogs(callLogModels);
		}
	}

	/**
	 * Same steps as adapter_logs, with a separate attribute name that binds to the same
	 * CallLogAdapter.
	 */
	@BindingAdapter("adapter_filter_logs")
	public static void bindFilterLogAdapter(RecyclerView recyclerView, ArrayList<CallLogModel> callLogModels) {
		CallLogAdapter adapter = (CallLogAdapter) recyclerView.getAdapter();
		if (adapter != null) {
			adapter.clearCallLogs();
			adapter.appendCallLogs(callLogModels);
		}
	}

	@BindingAdapter("adapter_search")
	public static void bindSearchAdapter(RecyclerView recyclerView,
	                                     ArrayList<SearchModel> searchModels) {
		SearchHistoryAdapter adapter = (SearchHistoryAdapter) recyclerView.getAdapter();
		if (adapter != null) {
			adapter.clear();
			adapter.addItems(searchModels);
		}
	}

	@BindingAdapter("adapter")
	public static void bindResultAdapter(RecyclerView recyclerView, ArrayList<SearchModel> searchModels) {
		// Calls clearItems then addPersonModels, so the result list shows only the latest search
		// models.
		SearchResultAdapter adapter = (SearchResultAdapter) recyclerView.getAdapter();
		if (adapter != null) {
			adapter.clearItems();
			adapter.addPersonModels(searchModels);
		}
	}

	// Replaces every link in the HTML text with a span that opens the terms of use page.
	@BindingAdapter("getView")
	public static void bindLinkText(CheckBox view, String value) {
		CharSequence sequence = Html.fromHtml(value);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		int length = sequence.length();
		// Collects every URLSpan across the whole parsed text, from offset 0 to its full length.
		URLSpan[] urls = strBuilder.getSpans(0, length, URLSpan.class);
		for (URLSpan span : urls) {
			final int start = strBuilder.getSpanStart(span);
			final int end = strBuilder.getSpanEnd(span);
			// Reusing the original span's range and flags gives the replacement the same extent
			// and edge behaviour as the link it replaces.
			int flags = strBuilder.getSpanFlags(span);

			strBuilder.setSpan(new ClickableSpan() {
				public void onClick(View view) {
					Context context = view.getContext();
					// Every link opens the same fixed terms of use page with the same title,
					// whatever href the HTML held.
					context.startActivity(OpenURLActivity.createIntent(view.getContext(),
							context.getString(R.string.terms_of_use),
							"https://docs.example/terms_of_use.html"));
				}
			}, start, end, flags);
			// Removing the URLSpan leaves the new ClickableSpan as the only clickable span on that
			// range to receive the tap.
			strBuilder.removeSpan(span);
		}
		view.setText(strBuilder);
		// Spans only get clicks when the view uses LinkMovementMethod.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@BindingAdapter("isEmpty")
	public static void bindEmptyVisibility(TextView textView, String str) {
		// An empty string hides the view with GONE, so it takes no layout space.
		if (str.isEmpty()) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
		}
	}


	@BindingAdapter("isVisible")
	public static void isVisible(View view, boolean isVisible) {
		if (isVisible)
			view.setVisibility(View.VISIBLE);
		else
			view.setVisibility(View.GONE);
	}

	@BindingAdapter("imageRes")
	public static void imageFromResource(ImageView imageView, @DrawableRes int resId) {
		// A resId of 0 means no drawable, and the current image is left unchanged.
		if (resId != 0)
			imageView.setImageResource(resId);
	}

	@BindingAdapter("imageUrl")
	public static void bindImageUrl(ImageView imageView, String imageUrl) {
		if (!TextUtils.isEmpty(imageUrl)) {
			// While the URL loads, the view shows the unknown_person placeholder, and the loaded
			// image is cropped to a circle.
			RequestCreator requestCreator = Picasso.get().load(imageUrl);
			requestCreator.placeholder(R.drawable.unknown_person);
			requestCreator.transform(new CircleTransformation());
			requestCreator.into(imageView);
		} else {
			// A null or empty URL loads the default drawable without the circle transformation.
			RequestCreator requestCreator = Picasso.get().load(R.drawable.unknown_person);
			requestCreator.into(imageView);
		}
	}
}
