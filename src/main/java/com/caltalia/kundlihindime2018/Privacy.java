/*
 * Shows a bundled HTML privacy page in a WebView, with an accept button handled by
 * PrivacyAcceptListener. An up arrow appears only when the launching intent carries "main" set to
 * true, and pressing it finishes this screen.
 */
package com.caltalia.kundlihindime2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;

public class Privacy extends AppCompatActivity {

    Button acceptButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Intent intent= getIntent();
        // Defaults to false, so a launch without the extra shows no up arrow.
        boolean showUp = intent.getBooleanExtra("main",false);
        if(showUp){
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        acceptButton = findViewById(R.id.accept);

        WebView view = findViewById(R.id.privacyweb);
        // Loads from the app's own assets folder, so the page is read locally and needs no
        // network.
        String path = "file:///android_asset/keshav.html";
        view.loadUrl(path);

        acceptButton.setOnClickListener(new PrivacyAcceptListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch(item.getItemId())
        {

            // The up arrow finishes the activity and reports the item handled. Every other item
            // goes to the parent handler.
            case android.R.id.home:
                finish();
                handled=true;
                break;

            default:
                handled=super.onOptionsItemSelected(item);
                break;
        }



        return handled;
    }
}
