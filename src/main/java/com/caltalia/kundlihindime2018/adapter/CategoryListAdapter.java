/*
 * Shows a list of ContentItem objects as rows displaying each item's name, and tags each row with
 * the item's categoryId so code holding the view can read the id back. Title lists and file lists
 * from DatabaseManager both fit this adapter, since each stores its row id through setCategoryId.
 */
package com.caltalia.kundlihindime2018.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltalia.kundlihindime2018.ContentItem;
import com.caltalia.kundlihindime2018.R;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

    Context context;
    List<ContentItem> categories;

    public CategoryListAdapter(Context context, List<ContentItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {

        // getItem is null and getItemId is 0 for every position, so the row tag or the list itself
        // is the only way to identify an item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated each time without reusing convertView; the context must be an
        // Activity for the cast to work.
        View singleRow = ((Activity) context).getLayoutInflater().inflate(R.layout.list_category, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder();

        holder.categoryName = singleRow.findViewById(R.id.category_name);
        holder.icon = singleRow.findViewById(R.id.image);

        try {
            holder.categoryName.setText(categories.get(position).getName());
            // A null name would make trim() throw here, after setText has already run; the catch
            // absorbs it.
            Log.d("appdebug",categories.get(position).getName().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The row's tag holds the item's id
        singleRow.setTag(categories.get(position).getCategoryId());
        // The tag is set outside the try, so it is applied even when setting the text fails.
        return singleRow;
    }

    static class CategoryViewHolder {
        TextView categoryName;
        ImageView icon;
    }

}
