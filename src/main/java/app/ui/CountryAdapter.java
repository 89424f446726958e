/*
 * RecyclerView adapter that lists servers for the country picker. Each row shows the server name,
 * a flag image loaded with Glide, and a selected or unselected check. The check depends on whether
 * the row's name matches the server saved as JSON under the MyObject preference. CountryFilter
 * swaps displayedCountries for a filtered list while allCountries stays the source for filtering.
 * Row clicks go to a CountrySelectListener built with the row's position.
 */
package app.ui;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvirex.freevpn.R;
import com.calvirex.freevpn.SelectContryActivity;

import com.google.gson.Gson;
import model.Server;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter {
    public ArrayList<Server> allCountries; // Full list of countries
    public ArrayList<Server> displayedCountries; // This is what is displayed after filtering
    public SelectContryActivity activity;

    /**
     * Both fields start as the same list object, so until a filter publishes a new list, a change
     * through either field shows in both.
     */
    public CountryAdapter(SelectContryActivity activity, ArrayList<Server> countries) {
        this.activity = activity;
        this.displayedCountries = countries;
        this.allCountries = countries; // Keep the full list for filtering
    }

    @Override
    public int getItemCount() {
        return displayedCountries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder cvh = (CountryViewHolder) holder;
        Server server = displayedCountries.get(position);
        // The saved server is read and parsed again for every row that is bound.
        String storedServerJson = PreferenceManager.getDefaultSharedPreferences(activity).getString("MyObject", "");
        Server storedServer = new Gson().fromJson(storedServerJson, Server.class);
        String selectedName = "";

        // When parsing gives null, the check image is not set, so a recycled row keeps whatever
        // icon its earlier binding left.
        if(storedServer != null)
        {
            selectedName = storedServer.name;
            if (server.name.equals(selectedName)) {
                cvh.checkView.setImageResource(R.drawable.ic_selected); // Show selected icon.
            } else {
                cvh.checkView.setImageResource(R.drawable.ic_unselected); // Show deselected icon.
            }
        }


        cvh.nameView.setText(server.name);
        // A new listener is made on each bind, capturing a position that refers to
        // displayedCountries as it stands at click time.
        cvh.itemLayout.setOnClickListener(new CountrySelectListener(this, position));
        Glide.with(this.activity)
                .load(server.image)
                .into(cvh.flagView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_country, parent, false);
        return new CountryViewHolder(view);
    }

    /**
     * Holds the four views looked up once from item_select_country, so binding does no further
     * lookups.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout itemLayout;
        public ImageView flagView, checkView;

        public CountryViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.server_name);
            this.itemLayout = view.findViewById(R.id.server_layout);
            this.flagView = view.findViewById(R.id.selected_server_icon);
            this.checkView = view.findViewById(R.id.uselected);
        }
    }
}
