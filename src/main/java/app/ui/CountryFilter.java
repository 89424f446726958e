/*
 * Filter over CountryAdapter's allCountries. performFiltering keeps the servers whose name
 * contains the search text, ignoring case. publishResults puts that list into displayedCountries
 * and refreshes the adapter.
 */
package app.ui;

import android.widget.Filter;

import java.util.ArrayList;

import model.Server;

public class CountryFilter extends Filter {
    public final CountryAdapter adapter;

    public CountryFilter(CountryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence searchText) {
        FilterResults result = new FilterResults();
        ArrayList<Server> filteredCountries = new ArrayList<>();

        if (searchText != null) {
            if (adapter.allCountries != null && adapter.allCountries.size() > 0) {
                for (Server country : adapter.allCountries) {
                    // For example, ger matches Germany because both sides are lowercased; empty
                    // text matches every name.
                    if (country.name.toLowerCase().contains(searchText.toString().toLowerCase())) {
                        filteredCountries.add(country);
                    }
                }
            }
            // A null or empty allCountries yields an empty list here.
            result.values = filteredCountries;
        } else {
            // No search text: return all countries
            result.values = adapter.allCountries;
        }

        return result;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // A full refresh is needed because the whole backing list is replaced.
        adapter.displayedCountries = (ArrayList<Server>) results.values;
        adapter.notifyDataSetChanged();
    }
}
