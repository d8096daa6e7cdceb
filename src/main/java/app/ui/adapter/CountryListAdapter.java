/*
 * Backs an expandable list of size presets grouped under headings. groups holds the group titles
 * in display order, and itemsByGroup maps each title to a List of CropPreset rows, which are shown
 * with their drawable, head text and description. Filtering goes through the inner CountryFilter:
 * performFiltering reloads the groups with CropPreset.loadGroups and keeps the presets of the
 * fourth group whose head text contains the lowercased query. publishResults then stores that list
 * under "Choose your country", or reloads itemsByGroup when nothing matched. Group and child ids
 * are plain positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.passport.size.photo.maker.corner.passport.model.CropPreset;

import black.orange.passport.size.photo.maker.corner.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class CountryListAdapter extends BaseExpandableListAdapter implements Filterable {

    public Context context;
    /**
     * Each title is used as a key into itemsByGroup, so a title with no entry makes getChild and
     * getChildrenCount throw a NullPointerException.
     */
    public List groups;
    /**
     * Points at the same map object as itemsByGroup, not a copy, once performFiltering has run,
     * and is null until then.
     */
    public LinkedHashMap filteredItems;
    /**
     * Maps each group title to a raw List of CropPreset and is replaced as a whole when a filter
     * finds no match.
     */
    public LinkedHashMap itemsByGroup;
    public CountryFilter filter;

    // Constructor
    public CountryListAdapter(Context context, List groups, LinkedHashMap itemsByGroup) {
        this.context = context;
        this.groups = groups;
        this.itemsByGroup = itemsByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's title in itemsByGroup and indexes its child list, and the cast
        // assumes every value in the map is a List.
        return ((List) itemsByGroup.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CropPreset item = (CropPreset) getChild(groupPosition, childPosition);

        // A row is inflated only when no recycled row is offered, and every row is then refilled
        // below from the current preset.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(com.karumi.dexter.R.id.image);
        imageView.setImageResource(item.drawableId);

        TextView headline = (TextView) convertView.findViewById(R.id.txt_head);
        headline.setText(item.headText);

        TextView description = (TextView) convertView.findViewById(R.id.txt_desc);
        description.setText(item.descText);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List) itemsByGroup.get(groups.get(groupPosition))).size();
    }

    @Override
    public Filter getFilter() {
        // Creates the filter on first use, so every later query reuses the same instance.
        if (filter == null) {
            filter = new CountryFilter();
        }
        return filter;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupTitle = (String) groups.get(groupPosition);
        
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.listTitle);
        textView.setText(groupTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when a filter replaces a group's children, so the list
        // is told not to rely on them.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class CountryFilter extends Filter {
        /**
         * Being private, this constructor can only be called from the enclosing adapter, through
         * getFilter.
         */
        private CountryFilter() {
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            try {
                // The instanceof check keeps the LinkedHashMap that an empty query returns out of
                // the match branch, without a ClassCastException.
                ArrayList resultValues = filterResults.values instanceof ArrayList ? (ArrayList) filterResults.values : null;
                // filteredItems is the same map as itemsByGroup here, so a non-empty result
                // replaces that group's entries in place. An empty or null result, or the whole
                // map that an empty query gives, rebuilds itemsByGroup through CropPreset.loadGroups.
                if (resultValues != null && resultValues.size() > 0) {
                    // For example, a query matching two presets leaves this group showing only
                    // those two rows. The key must equal a title in groups, because groups is
                    // never changed and an unknown key would show nowhere.
                    filteredItems.put("Choose your country", resultValues);
                } else {
                    // Only the map reference is swapped and groups is left as it is, so loadGroups
                    // must return keys matching the existing titles.
                    CountryListAdapter.this.itemsByGroup = CropPreset.loadGroups(CountryListAdapter.this.context);
                }
                // Filter delivers publishResults on the UI thread, so the list redraws here with
                // the new data.
                CountryListAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                // Any exception skips notifyDataSetChanged, so the list keeps showing its previous
                // rows.
                e.printStackTrace();
            }
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The query and each head text below are both lowercased, which makes the match
            // case-insensitive: "FR" finds a name containing "fr" in any case.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            if (filterString != null) {
                try {
                    if (filterString.length() > 0) {
                        // Points filteredItems at the live itemsByGroup map so that publishResults
                        // can write the matches straight into it.
                        CountryListAdapter.this.filteredItems = CountryListAdapter.this.itemsByGroup;
                        ArrayList<CropPreset> filterList = new ArrayList();
                        ArrayList<CropPreset> items = new ArrayList();
                        items.clear();
                        
                        // Only the fourth group's entries are searched, as shipped, so a
                        // shorter query widens the list again
                        synchronized (this) {
                            // loadGroups runs again on every query, and toArray()[3] depends on
                            // the map's insertion order. With fewer than four groups this line
                            // throws, and the catch returns empty results.
                            items.addAll((Collection) CropPreset.loadGroups(CountryListAdapter.this.context).values().toArray()[3]);
                        }
                        
                        for (int i = 0; i < items.size(); i++) {
                            String cityName = items.get(i).headText.toLowerCase();
                            // contains matches the query anywhere in the head text, not only at
                            // the start.
                            if (cityName.contains(filterString)) {
                                filterList.add(items.get(i));
                            }
                        }
                        
                        // For example, three matches give a count of 3 and an ArrayList of those
                        // presets, which publishResults stores under the country group.
                        results.count = filterList.size();
                        results.values = filterList;
                        return results;
                    }
                } catch (Exception e) {
                    // The fresh FilterResults comes back with null values, which sends
                    // publishResults down its reload branch.
                    e.printStackTrace();
                    return results;
                }
            }
            try {
                // This is reached for an empty query. The whole map is returned, so count is the
                // number of groups, not the number of presets.
                CountryListAdapter.this.filteredItems = CountryListAdapter.this.itemsByGroup;
                synchronized (this) {
                    results.count = CountryListAdapter.this.filteredItems.size();
                    results.values = CountryListAdapter.this.filteredItems;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return results;
        }
    }
}
