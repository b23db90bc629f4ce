/*
 * Supplies grid rows from a JSONArray of app objects, one row per element, showing each element's
 * "name" as text and its "icon_link" as an image. Images go through the Universal Image Loader
 * singleton, which fetches them asynchronously into the row's ImageView.
 */
package com.caltalia.kundlihindime2018.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caltalia.kundlihindime2018.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListAdapter extends BaseAdapter {

    Context context;
    JSONArray apps;
    /**
     * These are fields shared across getView calls, so after any call they hold only the last
     * drawn row's values.
     */
    String appName,iconLink;

    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;


    public AppListAdapter(Context context, JSONArray apps) {
        this.context = context;
        this.apps = apps;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

    }

    @Override
    public int getCount() {
        return apps.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the JSON entry, so callers index the array
        // themselves, as AppListItemClickListener does with its lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored. The context must be an
        // Activity, or this cast throws.
        View singleRow = ((Activity) context).getLayoutInflater().inflate(R.layout.list_apps, parent, false);
        AppViewHolder holder = new AppViewHolder();

        holder.logo = singleRow.findViewById(R.id.iv_app_logo);
        holder.name=singleRow.findViewById(R.id.tv_app_name);

        try {
            JSONObject jsonObject = apps.getJSONObject(position);
           appName = jsonObject.getString("name");
           iconLink=jsonObject.getString("icon_link");

           // An empty or "null" name leaves the layout's default text in place.
           if(!appName.equals("") && !appName.equals("null")){
               holder.name.setText(appName);
           }
          // With no usable link, the ImageView keeps whatever the layout defines.
          if(!iconLink.equals("") && !iconLink.equals("null")){

              imageLoader.displayImage(iconLink, holder.logo);
          }
        } catch (Exception e) {
            // A missing "name" or "icon_link" stops filling that row, but the row is still
            // returned, partly filled.
            e.printStackTrace();
        }



        return singleRow;

    }

    static class AppViewHolder {
        ImageView logo;
        TextView name;
    }

}
