package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * پشنهادهایی که در زمان سرچ کردن اهنگ نمایش داده
 * میشود و یکی از آنها را کاربر ممکن است انتخاب کند
 * به لیست ان بر میگردد
 */
public class SuggestionAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * Starts empty, so getCount is 0 before any suggestions arrive.
     */
    private List<String> items = new ArrayList<>();


    public List<String> getItems() {
        return items;
    }

    /**
     * Keeps the given list reference rather than a copy, then redraws. Null is allowed and shows
     * as an empty list.
     */
    public void setItems(final List<String> items) {
        this.items = items;
        notifyDataSetChanged();

    }

    public SuggestionAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Inflates only when no recycled row is offered. A recycled row is reused and only its
        // text is reset.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.simple_dropdown_item, parent, false);
        }
        TextView txtView = (TextView) convertView.findViewById(R.id.txtSuggestion);
        txtView.setText(getItem(position).toString());
        return convertView;

    }


    /**
     * این فیلتر باعث میشود که به محض نوشتن عبارت ما مقدار انرا به سرور ارسال کنیم و
     * داخل خود انجام کار شبکه انجام شده است
     * و بعد از گرفتن پاسخ ان را نمایش میدهیم
     */

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();

                // A null constraint returns empty results with count 0, which publishResults
                // ignores.
                if (constraint != null) {

                    loadSuggestions(constraint.toString());
                    // Takes whatever items holds once loadSuggestions returns. The listener in
                    // loadSuggestions replaces items through setItems.
                    List<String> results = getItems();
                    oReturn.values = results;
                    oReturn.count = results != null ? results.size() : 0;
                }

                return oReturn;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Empty or missing results keep the previous suggestions on screen.
                if (filterResults != null && filterResults.count > 0) {
                    items = (List<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };

    }

    /**
     * <p/>
     * لیست پیشنهادهای مربوط به عبارت تایپ شده را میگیرد و نمایش میدهد
     *
     * @param term چیزی که کاربر تایپ میکند
     */
    private void loadSuggestions(String term) {
        RequestContext requestContext = new RequestContext(context);
        new SearchPresenter(requestContext, new SearchCallback() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onSearchResult(boolean isSuccessful, SearchModel searchModel) {

            }

            @Override
            public void onSuggestResult(boolean isSuccessful, List<String> suggestions) {
                // setItems also calls notifyDataSetChanged, so the dropdown redraws here.
                setItems(suggestions);
            }
        }).searchSuggest(term);
    }
}
